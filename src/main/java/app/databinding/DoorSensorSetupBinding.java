/*
 * Exposes the ViewPager2 and its page indicator from the door sensor setup layout, and inflates
 * that layout with no parent using the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DoorSensorSetupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.orange.viewpagerindicator.ViewPagerIndicator pageIndicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected DoorSensorSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.orange.viewpagerindicator.ViewPagerIndicator pageIndicator
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // Both views are stored as given; the indicator is not linked to the pager here.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DoorSensorSetupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The returned root is unattached, so the caller adds it.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DoorSensorSetupBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflater does not attach the view anywhere.
        return (DoorSensorSetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup_door_sensor, null, false, component);
    }
}
