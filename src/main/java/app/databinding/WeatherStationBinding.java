/*
 * Binds a weather station row from one WeatherStation variable, showing the outdoor and indoor
 * temperatures, a detail row visible only while the station is connected, a status icon and an
 * included info layout. setWeatherStation stores the value, sets flag 0x2 and schedules a rebind.
 * executeBindings reads the connection state and chooses which module temperatures to fetch by
 * setting extra bits on its local copy of the flags. It then writes the views and runs the
 * include's own bindings, while changes reported by the include come back through onFieldChange as
 * flag 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.SpannedFormatter;
import app.ui.binding.VisibilityBindingAdapter;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.WeatherModule;
import com.orange.smartlife.client.device.WeatherStation;
import devices.ui.DeviceStatusIconKt;

public class WeatherStationBinding extends WeatherStationItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all; the include at slot 5 sits inside the container at slot 1
        // and is built from the device_infos layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
                sIncludes.setIncludes(1, new String[]{"device_infos"},
                new int[]{5},
                new int[]{com.orange.maison.connectee.R.layout.device_infos});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_weather_module_internal_temp, 6);
        sViewsWithIds.put(R.id.device_internal_main_temperature_unit, 7);
        sViewsWithIds.put(R.id.device_weather_module_external_temp, 8);
        sViewsWithIds.put(R.id.device_external_temperature_unit, 9);
    }
    // views
    private final LinearLayout mContainer;
    public WeatherStationBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private WeatherStationBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The local field count of 1 reserves one observed field, which onFieldChange handles as
        // id 0 for the include.
        super(bindingComponent, roots[0], 1
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TitleSubtitleBinding) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (DeviceIconAndStateView) bindings[0]
            );
        this.nameText.setTag(null);
        // Registering the include as contained means its rebind requests are forwarded to this
        // binding.
        this.setContainedBinding(infoInclude);
        this.stateText.setTag(null);
        this.detailLayout.setTag(null);
        this.deviceIcon.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending here, even when this binding's own
        // flags are clear.
        if (infoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the no-variable flag and is part of the 0x6 mask, so a full invalidate
                // re-reads the station and redoes every view, and the include is invalidated too.
                mDirtyFlags = 0x4L;
        }
        infoInclude.invalidateAll();
        requestRebind();
    }
    private boolean onInfoChanged(TitleSubtitleBinding Info, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole include as changed; any other id is ignored and returns
            // false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((TitleSubtitleBinding) variable, fieldId);
        }
        return false;
    }



    @Override
    public void setWeatherStation(WeatherStation weatherStation) {
        this.weatherStation = weatherStation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean weatherStationIsConnected = false;
        WeatherStation weatherStation = this.weatherStation;

        // Bits 0x10 and 0x40 are added only to the local dirtyFlags copy, so they steer this pass
        // and are never stored back in mDirtyFlags.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null station counts as disconnected, so both temperatures stay null.
            if(weatherStation != null) {
                // read weatherStation.isConnected()
                weatherStationIsConnected = weatherStation.isConnected();
            }
            // the module temperatures are only read when the station is connected
            if(weatherStationIsConnected) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
        }
        Double outdoorCurrentTemperature = null;
        Double indoorTemperature;
        if ((dirtyFlags & 0x10L) != 0) {
            // For example, a connected station whose indoor module reports 21.5 gives
            // indoorTemperature 21.5, while a missing indoor module gives null.
            WeatherModule indoorModule = weatherStation != null ? weatherStation.findIndoorModule() : null;
            indoorTemperature = indoorModule != null ? indoorModule.getWeatherTemperature() : null;
        } else {
            indoorTemperature = null;
        }
        Double outdoorModuleTemperature;
        if ((dirtyFlags & 0x40L) != 0) {
            WeatherModule outdoorModule = weatherStation != null ? weatherStation.findOutdoorModule() : null;
            outdoorModuleTemperature = outdoorModule != null ? outdoorModule.getWeatherTemperature() : null;
        } else {
            outdoorModuleTemperature = null;
        }
        // When only the include changed (0x1), stationDirty is false, so no station view is
        // touched and only the include's bindings run.
        boolean stationDirty = (dirtyFlags & 0x6L) != 0;
        if (stationDirty) {
            if (!weatherStationIsConnected) {
                indoorTemperature = null;
            }
            if (weatherStationIsConnected) {
                outdoorCurrentTemperature = outdoorModuleTemperature;
            }
        } else {
            indoorTemperature = null;
        }
        if (stationDirty) {
            // nameText receives the outdoor temperature and stateText the indoor one; with a
            // disconnected station both get null and the detail row is hidden.
            SpannedFormatter.setFormattedText(this.nameText, outdoorCurrentTemperature);

                this.infoInclude.setModel(weatherStation);
            SpannedFormatter.setFormattedText(this.stateText, indoorTemperature);

            VisibilityBindingAdapter.setVisible(this.detailLayout, weatherStationIsConnected);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIcon, weatherStation);
        }
        // This runs after setModel so the include applies the new model in the same pass instead
        // of waiting for its own scheduled rebind.
        executeBindingsOn(infoInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoInclude
        flag 1 (0x2L): weatherStation
        flag 2 (0x4L): null
        flag 3 (0x8L): !weatherStation.isConnected()
        flag 4 (0x10L): weatherStation.isConnected(), indoor temperature
        flag 5 (0x20L): !weatherStation.isConnected()
        flag 6 (0x40L): weatherStation.isConnected(), outdoor temperature
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of another type for this id throws
        // ClassCastException on the cast.
        if (BR.weatherStation == variableId) {
            setWeatherStation((WeatherStation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
