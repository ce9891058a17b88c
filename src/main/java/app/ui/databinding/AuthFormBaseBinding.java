/*
 * Abstract data binding for the password form. Its constructor takes views of that layout and
 * keeps eight of them in public final fields under the calmeRex names that the password screen
 * reads. inflate goes through DataBindingUtil, which picks the binding class for the layout and
 * returns it as this type.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the password form (was_password_fragment) that the password screen uses. The barrier,
 * the header layout, the second text, the icon and the container are accepted but not stored.
 */
public abstract class AuthFormBaseBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView calmeRexLogo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexButtonConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexButtonLost;

  @NonNull
  public final android.widget.TextView calmeRexGivenLogin;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout calmeRexInputLayoutPassword;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView calmeRexPwdEditextError;

  @NonNull
  public final com.orange.authentication.manager.ui.PasswordEditText calmeRexSmartauthentExplicitIdPassword;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat calmeRexWithFingerprint;

  /**
   * Views are matched to fields by position, not by name: authImage becomes calmeRexLogo, the two
   * buttons become confirm and lost, authText the given login, authMessage the error text,
   * authPassword the password field and authSwitch the fingerprint switch.
   */
  protected AuthFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
      androidx.constraintlayout.widget.Barrier authBarrier,
      androidx.appcompat.widget.AppCompatImageView authImage,
      androidx.appcompat.widget.AppCompatButton authFirstButton,
      androidx.appcompat.widget.AppCompatButton authSecondButton,
      android.widget.TextView authText,
      com.google.android.material.textfield.TextInputLayout authInputLayout,
      android.widget.RelativeLayout authLayout,
      android.widget.TextView authSecondText,
      android.widget.ImageView authIcon,
      androidx.appcompat.widget.AppCompatTextView authMessage,
      android.widget.LinearLayout authContainer,
      com.orange.authentication.manager.ui.PasswordEditText authPassword,
      androidx.appcompat.widget.SwitchCompat authSwitch) {
    // localFieldCount tells the base class how many observable fields this binding tracks.
    super(bindingComponent, root, localFieldCount);
    this.calmeRexLogo = authImage;
    this.calmeRexButtonConfirm = authFirstButton;
    this.calmeRexButtonLost = authSecondButton;
    this.calmeRexGivenLogin = authText;
    this.calmeRexInputLayoutPassword = authInputLayout;
    this.calmeRexPwdEditextError = authMessage;
    this.calmeRexSmartauthentExplicitIdPassword = authPassword;
    this.calmeRexWithFingerprint = authSwitch;
  }

  @NonNull
  public static AuthFormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The generic result is inferred as this type. If the layout's binding class were not a
    // subclass of it, the cast would fail at run time.
    return DataBindingUtil.inflate(inflater, R.layout.was_password_fragment, root, attachToRoot);
  }
}
