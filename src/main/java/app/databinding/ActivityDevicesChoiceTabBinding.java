/*
 * Abstract view binding for the R.layout.activity_devices_choice_tab layout that exposes its three
 * tab containers as public fields. A caller inflates it through inflate, which hands the default
 * binding component to inflateWithComponent. The concrete instance built by the data binding
 * runtime then fills the fields in this constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivityDevicesChoiceTabBinding extends ViewDataBinding {
    public final LinearLayout firstTabLayout;
    public final LinearLayout secondTabLayout;
    public final LinearLayout thirdTabLayout;
    protected ActivityDevicesChoiceTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstTabLayout
        , LinearLayout secondTabLayout
        , TextView secondText
        , TextView thirdText
        , LinearLayout thirdTabLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTabLayout = firstTabLayout;
        this.secondTabLayout = secondTabLayout;
        this.thirdTabLayout = thirdTabLayout;
    }
    public static ActivityDevicesChoiceTabBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDevicesChoiceTabBinding inflateWithComponent(LayoutInflater inflater,
            Object component) {
        // The null parent and false attach flag leave the inflated root detached, so the caller
        // adds getRoot() to a window or container itself.
        return ((ActivityDevicesChoiceTabBinding)inflateInternal(inflater, R.layout.activity_devices_choice_tab, null, false, component));
    }
}
