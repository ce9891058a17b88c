/*
 * Exposes the dots layout, the next and previous buttons and the ViewPager2 of the slideshow
 * activity layout. inflate inflates R.layout.activity_slideshow detached from any parent, so the
 * caller attaches the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;

public abstract class SlideshowActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button previousButton;
    @NonNull
    public final ViewPager2 slidePager;

    /**
     * Every view argument is stored under its own name.
     */
    protected SlideshowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                       , LinearLayout dotsLayout, Button nextButton, Button previousButton, ViewPager2 slidePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsLayout = dotsLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.slidePager = slidePager;
    }

    @NonNull
    public static SlideshowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SlideshowActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull Object dummy) {
        // The cast throws ClassCastException if the layout's binding is another type.
        return (SlideshowActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_slideshow,
                null, false, dummy);
    }
}
