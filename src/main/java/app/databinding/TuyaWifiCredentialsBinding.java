/*
 * Exposes the Wi-Fi credentials form (network name and password inputs, remember check box and
 * connect and next buttons) along with a bindable WifiSetupViewModel. The inflate methods load the
 * layout through the data binding runtime, which creates a concrete subclass. That subclass passes
 * views to the constructor and implements setViewModel to store and bind the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.devicesetup.WifiSetupViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.orange.maison.connectee.R;

public abstract class TuyaWifiCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView descriptionView;

  /**
   * Set only through the subclass's setViewModel, which is where changes get marked dirty and
   * rebound.
   */
  @Bindable
  protected WifiSetupViewModel viewModel;

  @NonNull
  public final EditText ssidInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox rememberCheckBox;

  /**
   * Fourteen views are passed in, and ten of them are assigned to fields here.
   */
  protected TuyaWifiCredentialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectButton, TextView titleView, ImageView logoView, TextView descriptionView,
      Button nextButton, CheckBox rememberCheckBox, ScrollView scrollViewWrapper,
      LinearLayout formLayout, ProgressBar progressBar, TextView wifiNetworkText,
      EditText ssidInput, TextInputLayout ssidLayout, EditText passwordInput,
      TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButton = connectButton;
    this.titleView = titleView;
    this.logoView = logoView;
    this.descriptionView = descriptionView;
    this.nextButton = nextButton;
    this.rememberCheckBox = rememberCheckBox;
    this.formLayout = formLayout;
    // ssidInput and passwordInput are the EditTexts inside the layouts; only passwordLayout, the
    // wrapping TextInputLayout, is kept.
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Callers pass the model here instead of writing the field, so the binding can react.
   */
  public abstract void setViewModel(@Nullable WifiSetupViewModel viewModel);

  @NonNull
  public static TuyaWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TuyaWifiCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is false for fragments, which return the view and let the framework attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tuya_device_wifi_credentials, root, attachToRoot, component);
  }
}
