/*
 * Wires the shutter details layout to two variables: a Shutter and a view model whose banner and
 * connected LiveData are observed. Each setter stores its variable, sets the single dirty bit and
 * schedules a rebind. executeBindings then reads both variables, re-registers the two LiveData
 * slots, and pushes the banners, the icon state, the status visibility and the shutter into the
 * included info binding. The included binding in slot 18 is invalidated, checked for pending work
 * and given the lifecycle owner along with this one, so its state follows the outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.binding.VisibilityBindingAdapter;
import com.orange.smartlife.client.device.Shutter;
import device.details.DorbevioViewModel;
import devices.ui.Banner;
import devices.ui.BannerBindings;
import devices.ui.DeviceStatusIconKt;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

/**
 * Binding of activity_shutter_details: the shutter drives its icon and the included
 * device_details_infos; the device view model drives both banners and, while the shutter is
 * connected, shows the status layout.
 */
public class ShutterBinding extends ShutterDetailsBinding3 {
  /**
   * Declares one included layout, inside the view at slot 2, whose binding lands in slot 18 of the
   * 20-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps the ids of views that carry no binding expression to their slots: 7 to 17 and 19.
   */
  private static final SparseIntArray viewIds;

  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  private final ItemTextBinding mboundView18;

  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 1; any nonzero
   * value means a rebind is pending.
   */
  private long dirtyFlags = -1L;

  static {
    // 20 matches the slot count given to mapBindings, so slots run from 0 to 19.
    includes = new ViewDataBinding.IncludedLayouts(20);
    includes.setIncludes(2, new String[] {"device_details_infos"}, new int[] {18},
        new int[] {R.layout.device_details_infos});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.content_container, 7);
    viewIds.put(R.id.my_button, 8);
    viewIds.put(R.id.controlPanel, 9);
    viewIds.put(R.id.device_layout, 10);
    viewIds.put(R.id.open_button, 11);
    viewIds.put(R.id.close_button, 12);
    viewIds.put(R.id.waiting_indicator, 13);
    viewIds.put(R.id.shutterAccessibilitySeekBar, 14);
    viewIds.put(R.id.shutter_slider, 15);
    viewIds.put(R.id.stop_button, 16);
    viewIds.put(R.id.progress_bar, 17);
    viewIds.put(R.id.error_placeholder, 19);
  }

  public ShutterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a 20-entry array with one slot per tagged
    // view, included binding or mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIds));
  }

  private ShutterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the local field count handed to the base; slots 0 and 1 are the ones executeBindings
    // uses for the banner and connected LiveData.
    super(bindingComponent, root, 3
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageButton) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.LinearLayout) bindings[4]
      , (com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.ImageButton) bindings[11]
      , (android.widget.ImageButton) bindings[12]
      , (android.widget.ProgressBar) bindings[13]
      , (android.widget.SeekBar) bindings[14]
      , (com.orange.labs.smartfamily.devices.lorvivik.details.ShutterSliderView) bindings[15]
      , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[5]
      , (com.orange.labs.smartfamily.devices.common.ui.BannerView) bindings[6]
      , (android.widget.ImageButton) bindings[16]
      , (android.widget.ProgressBar) bindings[17]
      , (android.widget.LinearLayout) bindings[19]);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Each captured view is untagged here; the root's tag is replaced by setRootTag below.
    this.mboundView0.setTag(null);
    this.mboundView18 = (ItemTextBinding) bindings[18];
    // Links the include to this binding so that its rebind requests go through this one.
    setContainedBinding(this.mboundView18);
    this.statusLayout.setTag(null);
    this.iconAndState.setTag(null);
    ((View) bindings[2]).setTag(null);
    this.topBanner.setTag(null);
    this.bottomBanner.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since bit 1 is the only flag this binding uses.
      dirtyFlags = 1L;
    }
    // The include is invalidated too, so a full refresh also rebinds the info layout.
    mboundView18.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // With no work of its own pending, the answer falls to the include, so an update waiting only
    // inside it still counts.
    return mboundView18.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the include observes with the same owner as this binding.
    mboundView18.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setDeviceState(Shutter deviceState) {
    this.deviceState = deviceState;
    synchronized (this) {
      // OR keeps any bit already set; both variables share bit 1, so either change reruns the
      // whole binding.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.deviceState);
    super.requestRebind();
  }

  @Override
  public void setBaseViewModel(DorbevioViewModel baseViewModel) {
    this.baseViewModel = baseViewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.baseViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the variables are read, so a setter running meanwhile sets the bit again
      // and schedules another pass instead of being lost.
      dirtyFlags = 0L;
    }
    Shutter shutter = this.deviceState;
    DorbevioViewModel deviceState = this.baseViewModel;
    LiveData<Banner> bannerLiveData = null;
    LiveData<Boolean> connected = null;
    if (deviceState != null) {
      bannerLiveData = deviceState.getBannerLiveData();
      connected = deviceState.getConnected();
    }
    // Registering on every pass moves observation to the current view model's LiveData; a null
    // view model passes null here and drops the old observers.
    updateLiveDataRegistration(0, bannerLiveData);
    updateLiveDataRegistration(1, connected);
    Banner banner = bannerLiveData != null ? bannerLiveData.getValue() : null;
    // safeUnbox turns a null value or a missing LiveData into false, so the status layout stays
    // hidden until connected holds true.
    boolean isConnected = ViewDataBinding.safeUnbox(connected != null ? connected.getValue() : null);
    // The bottom banner follows the LiveData value, while the top one takes the view model's plain
    // banner, read once per pass.
    BannerBindings.bindBanner(this.bottomBanner, banner);
    BannerBindings.bindBanner(this.topBanner, deviceState != null ? deviceState.getBanner() : null);
    DeviceStatusIconKt.bindDeviceWithState(this.iconAndState, shutter);
    VisibilityBindingAdapter.setVisible(this.statusLayout, isConnected);
    this.mboundView18.setViewModel(shutter);
    // Runs the include's pending work now, in this same pass.
    ViewDataBinding.executeBindingsOn(mboundView18);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller the variable does not belong to this layout.
    if (BR.deviceState == variableId) {
      setDeviceState((Shutter) variable);
    } else if (BR.baseViewModel == variableId) {
      setBaseViewModel((DorbevioViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A LiveData change arrives with fieldId 0 whichever local field holds it, so a banner or
    // connected update sets bit 1 and returns true to request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
}
