/*
 * Holds the two views of a camera-link setup screen: an included switch layout for the camera
 * parameters and a label. Both are final fields, set once by the constructor after the superclass
 * has stored the component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_dorbevio_tunnel_setup_camera_link: the included camera parameters and the
 * camera label.
 */
public abstract class CameraSettingsBinding extends ViewDataBinding {
  public final SwitchLayoutBinding cameraParameters;

  public final TextView dorbevioCameraLabel;

  protected CameraSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchLayoutBinding cameraParameters, TextView dorbevioCameraLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraParameters = cameraParameters;
    this.dorbevioCameraLabel = dorbevioCameraLabel;
  }
}
