/*
 * Holds the name, state and icon views of the deep_link_camera_item_view row, plus the
 * DeepLinkCamera variable the row displays. The implementation passes the three views through the
 * constructor and implements setCamera, which updates mCamera and schedules a rebind. Rows are
 * created with inflate, which can attach the root to a given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.DeepLinkCamera;

public abstract class DeepLinkCameraItemBinding extends ViewDataBinding {
  public final TextView name;

  public final TextView state;

  public final DeviceIconAndStateView icon;

  protected DeepLinkCamera mCamera;

  protected DeepLinkCameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView state, DeviceIconAndStateView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.state = state;
    this.icon = icon;
  }

  public DeepLinkCamera getCamera() {
    return mCamera;
  }

  public abstract void setCamera(DeepLinkCamera camera);

  /**
   * attachToRoot is forwarded unchanged; with true, the inflated root is added to root
   * immediately.
   */
  public static DeepLinkCameraItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeepLinkCameraItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DeepLinkCameraItemBinding>inflateInternal(inflater, R.layout.deep_link_camera_item_view, root, attachToRoot, component);
  }
}
