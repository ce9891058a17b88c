/*
 * Exposes the device edit screen's views as final fields set once by the constructor: icon, name
 * input with pencil button, location button and text, an optional fragment container, progress
 * loader, titles, and the save and validate buttons. inflate builds it from the activity layout
 * with no parent and the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_device_edit: the device icon, the name and location inputs, the optional
 * fragment container and the buttons.
 */
public abstract class DeviceNameEditBindingBase extends ViewDataBinding {
  public final ImageView deviceIcon;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout locationButton;

  public final TextView locationText;

  public final ClearableEditText nameInput;

  public final ImageButton pencilButton;

  public final ProgressBar progressLoader;

  /**
   * This may be the same view as validateButton, as the subclass passes. A click listener set
   * through one field then replaces the one set through the other.
   */
  public final Button saveButton;

  public final TextView subtitleText;

  public final TextView titleText;

  public final Button validateButton;

  /**
   * Subclasses rely on this parameter order. saveButton comes between progressLoader and
   * subtitleText, not next to validateButton.
   */
  protected DeviceNameEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIcon,
      FragmentContainerView fragmentContainer,
      LinearLayout locationButton,
      TextView locationText,
      ClearableEditText nameInput,
      ImageButton pencilButton,
      ProgressBar progressLoader,
      Button saveButton,
      TextView subtitleText,
      TextView titleText,
      Button validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.fragmentContainer = fragmentContainer;
    this.locationButton = locationButton;
    this.locationText = locationText;
    this.nameInput = nameInput;
    this.pencilButton = pencilButton;
    this.progressLoader = progressLoader;
    this.saveButton = saveButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.validateButton = validateButton;
  }

  public static DeviceNameEditBindingBase inflate(LayoutInflater inflater) {
    // A null parent and false for attach leave the returned root unattached, with no parent layout
    // parameters applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
