/*
 * Holds the pager, its indicator and the content layout of the group creation activity layout.
 * inflate inflates R.layout.activity_create_group through ViewDataBinding with no parent and
 * without attaching, then casts the binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class CreateGroupActivityBinding extends ViewDataBinding {
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ViewPager2 pager;

    /**
     * All three view arguments are stored under their own names.
     */
    protected CreateGroupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , ViewPagerIndicator indicator, LinearLayout contentLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.contentLayout = contentLayout;
        this.pager = pager;
    }

    @NonNull
    public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component as the binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateGroupActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @NonNull Object dummy) {
        // Passes a null root and false, so the layout is inflated detached; the caller must attach
        // getRoot() itself. The cast throws ClassCastException if the layout's binding is another
        // type.
        return (CreateGroupActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group,
                null, false, dummy);
    }
}
