/*
 * Binds a PermissionsViewModel to the Bluetooth activation layout. Each rebind reads the view
 * model's bluetoothActivated LiveData, registers it as local field 0, and shows the enable button
 * only while its value is not true. A LiveData update arrives through onFieldChange, which sets
 * the dirty bit so the next rebind reads the new value. The other mapped views get no bindings
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.devicesetup.PermissionsViewModel;
import app.ui.binding.VisibilityBindingAdapter;

import com.orange.maison.connectee.BR;
import com.orange.maison.connectee.R;

/**
 * Binding of fragment_tuya_device_bluetooth_activation: the activate button shows until the
 * activation state reports Bluetooth on.
 */
public class BluetoothActivationBinding extends TuyaBluetoothActivationBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    // Maps the four views with ids to slots 1 to 4; slot 0 is the root LinearLayout, which has no
    // entry here.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.enable_button, 1);
    viewIds.put(R.id.image_view, 2);
    viewIds.put(R.id.status_message_text, 3);
    viewIds.put(R.id.cancel_button, 4);
  }

  public BluetoothActivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private BluetoothActivationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 leaves room for the LiveData registration at index 0.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.Button) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setActivationState(PermissionsViewModel activationState) {
    this.activationState = activationState;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.activationState);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    // With no view model, bluetoothActivated stays null. The registration at index 0 then holds
    // nothing, and safeUnbox turns null into false, so the button shows.
    PermissionsViewModel activationState = this.activationState;
    MutableLiveData<Boolean> bluetoothActivated = null;
    if (activationState != null) {
      bluetoothActivated = activationState.getBluetoothActivated();
    }
    updateLiveDataRegistration(0, bluetoothActivated);
    boolean activated = ViewDataBinding.safeUnbox(bluetoothActivated != null ? bluetoothActivated.getValue() : null);
    // Example: a value of true hides the button, while false or null shows it.
    VisibilityBindingAdapter.setVisible(this.enableButton, !activated);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.activationState == variableId) {
      setActivationState((PermissionsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field id 0 marks the binding dirty; other ids are reported as not handled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
}
