/*
 * Abstract base for a water-leak sensor item view. It exposes an included title/subtitle binding
 * for the state text and the device icon-and-state view. Callers inflate it through the data
 * binding library into an optional parent, then pass it a sensor through setWaterLeakSensor, which
 * concrete subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.WaterLeakSensor;

public abstract class WaterLeakSensorItemBinding extends ViewDataBinding {
    /**
     * Protected slot for the bound sensor; only this class, its subclasses and the package can
     * read or set it.
     */
    protected WaterLeakSensor mWaterLeakSensor;

    public final TitleSubtitleBinding deviceState;

    public final DeviceIconAndStateView deviceIconAndState;

    protected WaterLeakSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleSubtitleBinding deviceState, DeviceIconAndStateView deviceIconAndState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceState = deviceState;
        this.deviceIconAndState = deviceIconAndState;
    }

    public static WaterLeakSensorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WaterLeakSensorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<WaterLeakSensorItemBinding>inflateInternal(inflater, R.layout.water_leak_sensor_item_view, root, attachToRoot, component);
    }

    public abstract void setWaterLeakSensor(WaterLeakSensor wle);
}
