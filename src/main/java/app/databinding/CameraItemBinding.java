/*
 * Holds typed references to the views of a camera row layout, together with the Camera value shown
 * in that row. The constructor stores each view it receives in a public final field, matched by
 * argument position. The static inflate methods build the view tree from the layout resource and
 * return a binding over it. Subclasses supply setCamera, and getCamera reads the shared camera
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.Camera;

public abstract class CameraItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final DeviceIconAndStateView deviceIconAndStateView;

  @NonNull
  public final PowerSwitchView powerSwitchView;

  protected Camera camera;

  /**
   * Arguments are matched to fields by position: cameraName goes to textView,
   * powerSwitchPlaceholder to textView2 and redirectionPlaceholder to lottieAnimationView.
   * Reordering the arguments changes which view each field points at.
   */
  protected CameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraName, TextView powerSwitchPlaceholder,
      LottieAnimationView redirectionPlaceholder, DeviceIconAndStateView deviceIconAndStateView,
      PowerSwitchView powerSwitchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = cameraName;
    this.textView2 = powerSwitchPlaceholder;
    this.lottieAnimationView = redirectionPlaceholder;
    this.deviceIconAndStateView = deviceIconAndStateView;
    this.powerSwitchView = powerSwitchView;
  }

  /**
   * Returns whatever the camera field holds, which is null until a subclass assigns it.
   */
  public Camera getCamera() {
    return camera;
  }

  public abstract void setCamera(@Nullable Camera camera);

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only provides
    // layout parameters and the caller attaches the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.camera_item_view, root, attachToRoot, component);
  }
}
