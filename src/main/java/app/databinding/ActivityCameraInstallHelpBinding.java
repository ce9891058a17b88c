/*
 * Declares the typed view handles and two Boolean layout variables for the camera install help
 * screen, and inflates that layout through the data binding library. A subclass implements the
 * abstract setters. Callers get an instance from inflate, then read the public view fields or call
 * setHelpVisible and setSkipVisible.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivityCameraInstallHelpBinding extends ViewDataBinding {
  public final TextView titleText;

  public final Button cancelButton;

  public final Button nextButton;

  public final ConstraintLayout rootLayout;

  /**
   * Both visibility flags are boxed Boolean, so they stay null until their setter runs, and
   * getHelpVisible returns that null as it is.
   */
  protected Boolean helpVisible;

  protected Boolean skipVisible;

  protected ActivityCameraInstallHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, Guideline guidelineStart,
      ImageView helpIconEnd, ImageView helpIconStart, Button cancelButton, TextView subtitleText,
      Button nextButton, Guideline guidelineEnd, TextView footerText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
  }

  public Boolean getHelpVisible() {
    return helpVisible;
  }

  public abstract void setHelpVisible(Boolean helpVisible);

  public abstract void setSkipVisible(Boolean skipVisible);

  public static ActivityCameraInstallHelpBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraInstallHelpBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and attachToRoot false, so the view tree comes back detached and
    // the caller attaches getRoot() itself.
    return (ActivityCameraInstallHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_install_help, null, false, component);
  }
}
