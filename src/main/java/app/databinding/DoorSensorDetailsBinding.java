/*
 * Binds the door sensor details layout to a DorbevioViewModel and a DoorSensor. setState and
 * setSensor store a value, set a dirty bit and request a rebind, and the library later calls
 * executeBindings to push values into the views. Two LiveData values from the view model are
 * observed; when either changes, onFieldChange sets its own bit so that only the dependent views
 * are redone. An included device_details_infos binding shares the lifecycle owner, invalidation
 * and pending checks, and its own bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import device.details.DorbevioViewModel;
import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;
import app.ui.binding.VisibilityBindingAdapter;
import com.orange.labs.smartfamily.devices.common.ui.BannerView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.DoorSensor;

/**
 * Dirty bits: 0x1 the LiveData from getBannerLiveData(), 0x2 the LiveData from getConnected(),
 * 0x4 sensor, 0x8 the view model, 0x10 full invalidation. Every mask in executeBindings includes
 * 0x10, so invalidateAll refreshes everything.
 */
public class DoorSensorDetailsBinding extends ActivityDoorSensorDetailsBinding {
  /**
   * 22 binding slots in total; slot 3 is the container of the included device_details_infos, whose
   * binding sits at index 8.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by tag occupy indices 9 to 21; indices 0 to 7 are the tagged
   * views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;

  private final CoordinatorLayout mboundView0;

  private final LinearLayout mboundView3;

  private final ItemTextBinding mboundView8;

  private final LinearLayout mboundView4;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before the
   * first pass.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(3, new String[] {"device_details_infos"}, new int[] {8}, new int[] {R.layout.device_details_infos});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 9);
    sViewsWithIds.put(R.id.waiting_indicator, 10);
    sViewsWithIds.put(R.id.device_layout, 11);
    sViewsWithIds.put(R.id.item_data_value, 12);
    sViewsWithIds.put(R.id.be_notified_switch, 13);
    sViewsWithIds.put(R.id.progress_bar, 14);
    sViewsWithIds.put(R.id.error_placeholder, 15);
    sViewsWithIds.put(R.id.events_empty_holder, 16);
    sViewsWithIds.put(R.id.no_event_open_door_illus, 17);
    sViewsWithIds.put(R.id.events_holder, 18);
    sViewsWithIds.put(R.id.event_list, 19);
    sViewsWithIds.put(R.id.events_see_more_button, 20);
    sViewsWithIds.put(R.id.waiting_events_indicator, 21);
  }

  public DoorSensorDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills a 22-entry array, which the private
    // constructor then casts into typed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private DoorSensorDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed LiveData: slot 0 for getBannerLiveData(), slot 1 for
    // getConnected().
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[5]
        , (SwitchCompat) bindings[13]
        , (LinearLayout) bindings[1]
        , (DeviceIconAndStateView) bindings[2]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[15]
        , (RecyclerView) bindings[19]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[18]
        , (Button) bindings[20]
        , (TextView) bindings[12]
        , (ImageView) bindings[17]
        , (ProgressBar) bindings[14]
        , (NestedScrollView) bindings[9]
        , (BannerView) bindings[7]
        , (BannerView) bindings[6]
        , (ProgressBar) bindings[21]
        , (ProgressBar) bindings[10]
        );
    this.content.setTag(null);
    this.contentContainer.setTag(null);
    this.iconAndState.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView8 = (ItemTextBinding) bindings[8];
    setContainedBinding(this.mboundView8);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.banner.setTag(null);
    this.secondaryBanner.setTag(null);
    setRootTag(root);
    // Forces the first pass to bind everything, including the included layout.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts too, so a caller waiting until nothing is pending
    // also waits for the include.
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any partial flags rather than OR-ing into them, because the full bit already
        // covers them; the include is invalidated as well before the rebind is requested.
        mDirtyFlags = 16;
    }
    mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the banner LiveData and
    // 1 for the connected LiveData. Any other slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeState((LiveData<Banner>) object, fieldId);
        case 1 :
            return onChangeOpened((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(LiveData<Banner> State, int fieldId) {
    // Only fieldId 0 is treated as a change; any other id returns false and leaves the flags
    // untouched.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeOpened(LiveData<Boolean> Opened, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setState(DorbevioViewModel State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
      notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setSensor(DoorSensor Sensor) {
    this.mSensor = Sensor;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
      notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared under the lock. A setter or LiveData change that arrives
    // during this pass sets fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Banner bannerState = null;
    Banner bannerSensor = null;
    DoorSensor sensor = mSensor;
    boolean opened = false;
    Boolean openedValue = null;
    LiveData<Boolean> opened1 = null;
    DorbevioViewModel state = mState;
    LiveData<Banner> state1 = null;

    // 0x1b is the union of 0x19, 0x1a and 0x18, so all view model reads are skipped when only the
    // sensor changed.
    if ((dirtyFlags & 0x1bL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                // Example: a banner LiveData change sets 0x1. Since 0x1 & 0x19 is nonzero, this
                // block calls getBannerLiveData() again, keeps it registered in slot 0 and takes
                // its current value; the 0x1a and 0x18 blocks are skipped.
                if (state != null) {
                    state1 = state.getBannerLiveData();
                }
                // With a null view model, state1 stays null, null is registered in slot 0, and
                // bannerSensor stays null.
                updateLiveDataRegistration(0, state1);

                if (state1 != null) {
                    bannerSensor = state1.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (state != null) {
                    opened1 = state.getConnected();
                }
                updateLiveDataRegistration(1, opened1);

                if (opened1 != null) {
                    openedValue = opened1.getValue();
                }

                // a missing value counts as false
                opened = ViewDataBinding.safeUnbox(openedValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (state != null) {
                    // getBanner() is read directly rather than observed, so it is refreshed only
                    // when the view model is set again or on full invalidation.
                    bannerState = state.getBanner();
                }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // content follows the connected value; when there is no view model, opened stays false.
        VisibilityBindingAdapter.setVisibility(this.content, opened);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        DeviceStatusIconKt.bindDeviceWithState(this.iconAndState, sensor);
        this.mboundView8.setViewModel(sensor);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        BannerBindings.bindBanner(this.banner, bannerState);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // secondaryBanner takes the value of getBannerLiveData(), while banner above takes
        // getBanner().
        BannerBindings.bindBanner(this.secondaryBanner, bannerSensor);
    }
    // Runs any pending bindings of the include within this same pass, after setViewModel has
    // handed it the sensor.
    ViewDataBinding.executeBindingsOn(this.mboundView8);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Dispatches on the library's generated ids; an unknown id returns false, telling the caller
    // the variable is not part of this layout.
    if (BR.state == variableId) {
      setState((DorbevioViewModel) variable);
    } else if (BR.sensor == variableId) {
      setSensor((DoorSensor) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
