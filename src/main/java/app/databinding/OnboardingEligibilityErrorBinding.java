/*
 * Exposes the back-home and need-help buttons and the two description texts of the
 * activity_onboarding_not_principal_eligibility_error layout, for an activity to fill and wire. A
 * concrete subclass passes the views to the protected constructor. inflate builds a detached tree
 * through inflateWithComponent with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class OnboardingEligibilityErrorBinding extends ViewDataBinding {

  @NonNull
  public final Button backHomeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eligibilityDescription;

  @NonNull
  public final Button needHelpButton;

  /**
   * The buttons, descriptionLayout, eligibilityTitle and header arguments are accepted but not
   * stored, so they cannot be reached through this type.
   */
  protected OnboardingEligibilityErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backHomeButton, LinearLayout buttons,
      LinearLayout descriptionLayout, TextView description, TextView eligibilityTitle,
      TextView eligibilityDescription, ImageView header, Button needHelpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeButton = backHomeButton;
    this.description = description;
    this.eligibilityDescription = eligibilityDescription;
    this.needHelpButton = needHelpButton;
  }

  @NonNull
  public static OnboardingEligibilityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingEligibilityErrorBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @NonNull Object dataBindingComponent) {
    // A null parent and attachToRoot false, so the activity attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_not_principal_eligibility_error, null, false, dataBindingComponent);
  }
}
