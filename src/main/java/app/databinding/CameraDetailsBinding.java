/*
 * Declares the view holder for the activity_camera_details layout. The constructor receives views
 * that have already been located and keeps most of them in public final fields. A generated
 * subclass supplies setCamera and the binding logic. Callers get an instance from inflate, which
 * hands the layout to the data-binding library and returns the typed binding, then assign a Camera
 * so the subclass can fill the views. getCamera returns whatever camera is currently held in
 * mCamera.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.labs.smartfamily.video.MCLiveAndVideoPlayer;
import com.orange.smartlife.client.device.Camera;

public abstract class CameraDetailsBinding extends ViewDataBinding {
  public final ImageView cameraImage;

  public final Button powerButton;

  public final TextView nameText;

  public final TextView statusText;

  public final ImageView snapshotImage;

  public final TextView timestampText;

  public final LinearLayout controlsLayout;

  public final SwitchCompat soundSwitch;

  public final LottieAnimationView loadingAnimation;

  public final LinearLayout contentContainer;

  public final LinearLayout motionLayout;

  public final DeviceIconAndStateView deviceIcon;

  public final LinearLayout eventsLayout;

  public final MCLiveAndVideoPlayer videoPlayer;

  public final ImageView liveIcon;

  public final TextView liveText;

  public final RecyclerView eventList;

  public final TextView recordingText;

  public final PowerSwitchView powerSwitch;

  public final ProgressBar waitingIndicator;

  /**
   * Not assigned anywhere in this class, so it stays null until a subclass setter stores a camera;
   * getCamera returns it unchanged.
   */
  protected Camera mCamera;

  /**
   * The views arrive in the order the subclass reads them. nightModeLayout is stored as
   * contentContainer and progressBar as waitingIndicator. relativeLayout and constraintLayout are
   * accepted but kept in no field.
   */
  protected CameraDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraImage, Button powerButton, TextView nameText, TextView statusText,
      ImageView snapshotImage, TextView timestampText, LinearLayout controlsLayout,
      SwitchCompat soundSwitch, RelativeLayout relativeLayout,
      LottieAnimationView loadingAnimation, LinearLayout nightModeLayout,
      LinearLayout motionLayout, DeviceIconAndStateView deviceIcon,
      ConstraintLayout constraintLayout, LinearLayout eventsLayout, MCLiveAndVideoPlayer videoPlayer,
      ImageView liveIcon, TextView liveText, RecyclerView eventList, TextView recordingText,
      PowerSwitchView powerSwitch, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraImage = cameraImage;
    this.powerButton = powerButton;
    this.nameText = nameText;
    this.statusText = statusText;
    this.snapshotImage = snapshotImage;
    this.timestampText = timestampText;
    this.controlsLayout = controlsLayout;
    this.soundSwitch = soundSwitch;
    this.loadingAnimation = loadingAnimation;
    this.contentContainer = nightModeLayout;
    this.motionLayout = motionLayout;
    this.deviceIcon = deviceIcon;
    this.eventsLayout = eventsLayout;
    this.videoPlayer = videoPlayer;
    this.liveIcon = liveIcon;
    this.liveText = liveText;
    this.eventList = eventList;
    this.recordingText = recordingText;
    this.powerSwitch = powerSwitch;
    this.waitingIndicator = progressBar;
  }

  public Camera getCamera() {
    return mCamera;
  }

  /**
   * Abstract here; the subclass that the library instantiates provides the body.
   */
  public abstract void setCamera(Camera camera);

  /**
   * Uses the library's default component. The layout is inflated with no parent and without
   * attaching, so the caller must place the returned root view itself.
   */
  public static CameraDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied during
    // inflation, and the root comes back detached.
    return ViewDataBinding.<CameraDetailsBinding>inflateInternal(inflater, com.orange.maison.connectee.R.layout.activity_camera_details, null, false, component);
  }
}
