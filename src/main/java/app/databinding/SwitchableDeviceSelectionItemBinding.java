/*
 * Wraps one selectable device item: an included device selection header, an enable switch and
 * their container, inflated into a parent the caller gives. No variables are declared, so callers
 * work on the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class SwitchableDeviceSelectionItemBinding extends ViewDataBinding {

  @NonNull
  public final DeviceSelectionItemBinding includedHeader;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final LinearLayout container;

  /**
   * The deviceSelectionItem argument is stored as includedHeader, so the field name differs from
   * the parameter name.
   */
  protected SwitchableDeviceSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceSelectionItemBinding deviceSelectionItem,
      SwitchCompat enabledSwitch, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedHeader = deviceSelectionItem;
    this.enabledSwitch = enabledSwitch;
    this.container = container;
  }

  @NonNull
  public static SwitchableDeviceSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; inflateWithComponent takes another.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwitchableDeviceSelectionItemBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @NonNull Object dataBindingComponent) {
    // The parent and attach flag pass through unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_dorbevio_tunnel_switchable_device_selection_item, root, attachToRoot, dataBindingComponent);
  }
}
