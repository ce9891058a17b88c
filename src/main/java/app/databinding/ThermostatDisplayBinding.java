/*
 * Exposes the thermostat screen views of view_thermostat_display: back and menu buttons, a
 * guideline, manual and read-only panels, an image, a footer and four temperature and mode texts.
 * inflate supplies the default binding component, and inflateWithComponent inflates the layout
 * under the optional container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ThermostatDisplayBinding extends ViewDataBinding {
  /**
   * Despite its name this is an ordinary field holding a ConstraintLayout argument; the binding's
   * own root view is passed separately as _root and returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton menuButton;

  /**
   * manualView and readOnlyView are separate panels; nothing here sets their visibility, so code
   * using the binding chooses which one shows.
   */
  @NonNull
  public final RelativeLayout manualView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout readOnlyView;

  @NonNull
  public final RelativeLayout footer;

  /**
   * The four texts come from label1Temperature, label1Information, label2Temperature and
   * label2Information: current temperature and manual target take the first pair, mode name and
   * read-only target the second.
   */
  @NonNull
  public final TextView currentTemperatureText;

  @NonNull
  public final TextView manualTargetTemperatureText;

  @NonNull
  public final TextView modeNameText;

  @NonNull
  public final TextView readOnlyTargetTemperatureText;

  protected ThermostatDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageButton backButton, LinearLayout content, TextView label1,
      TextView label2, Guideline guidelineLeft, Guideline guidelineRight, ImageButton menuButton,
      RelativeLayout top2, AppCompatImageView image, ConstraintLayout bottom2,
      RelativeLayout bottomLeton, TextView label1Temperature, TextView label1Information,
      TextView label2Temperature, TextView label2Information) {
    // Several fields take differently named arguments: guideline is guidelineLeft, manualView is
    // top2, readOnlyView is bottom2 and footer is bottomLeton. The content, label1, label2 and
    // guidelineRight arguments are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.backButton = backButton;
    this.guideline = guidelineLeft;
    this.menuButton = menuButton;
    this.manualView = top2;
    this.image = image;
    this.readOnlyView = bottom2;
    this.footer = bottomLeton;
    this.currentTemperatureText = label1Temperature;
    this.manualTargetTemperatureText = label1Information;
    this.modeNameText = label2Temperature;
    this.readOnlyTargetTemperatureText = label2Information;
  }

  @NonNull
  public static ThermostatDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // The container and attach flag pass unchanged to inflateInternal under LayoutInflater rules.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermostatDisplayBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    // The cast depends on inflateInternal returning the binding registered for
    // view_thermostat_display.
    return ((ThermostatDisplayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_thermostat_display, container, attachToContainer, bindingComponent));
  }
}
