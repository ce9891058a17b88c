/*
 * Exposes the login button of the onboarding login layout and inflates that layout. It declares no
 * layout variables, so a caller only inflates it and wires the button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ActivityOnboardingLoginBinding extends ViewDataBinding {
  public final Button loginButton;

  /**
   * The subclass passes views from its bindings array in this order: illustration image, info
   * text, login button, title.
   */
  protected ActivityOnboardingLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView illuCreateJoin, TextView info, Button loginButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
  }

  public static ActivityOnboardingLoginBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingLoginBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    return (ActivityOnboardingLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_login, null, false, component);
  }
}
