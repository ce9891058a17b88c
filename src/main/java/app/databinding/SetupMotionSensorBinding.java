/*
 * Abstract binding for the motion-sensor setup layout that exposes a ViewPager2 and its page
 * indicator. inflate passes the default binding component to inflateWithComponent, which inflates
 * R.layout.activity_setup_motion_sensor without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public abstract class SetupMotionSensorBinding extends ViewDataBinding {
    public final ViewPagerIndicator pageIndicator;
    public final ViewPager2 pager;
    protected SetupMotionSensorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPagerIndicator pageIndicator
        , ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.pager = pager;
    }
    public static SetupMotionSensorBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SetupMotionSensorBinding inflateWithComponent(LayoutInflater inflater,
            Object component) {
        // The cast relies on the runtime building a subclass of this type for that layout, and the
        // root comes back unattached.
        return ((SetupMotionSensorBinding)inflateInternal(inflater, R.layout.activity_setup_motion_sensor, null, false, component));
    }
}
