/*
 * Exposes the two buttons, a content layout and a spinner of the
 * activity_onboarding_reactivate_service layout, inflated with no parent for use as a screen root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class OnboardingReactivateBinding extends ViewDataBinding {
  /**
   * Both buttons are plain Buttons with no handlers set here; click handling is attached by the
   * code using the binding.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar spinner;

  protected OnboardingReactivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, Button primaryButton, LinearLayout contentLayout,
      ProgressBar progressBar, Button secondaryButton, TextView icon, TextView s,
      ScrollView footer, LinearLayout textsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    // The contentLayout field takes the textsLayout argument, and spinner the progressBar one. The
    // contentLayout argument is not stored, nor are headerLayout, icon, s or footer.
    this.contentLayout = textsLayout;
    this.spinner = progressBar;
  }

  @NonNull
  public static OnboardingReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component to inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingReactivateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // Passes a null parent and a false attach flag, so the root comes back detached and its own
    // layout parameters from the layout file are not applied.
    return ((OnboardingReactivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_reactivate_service, null, false, bindingComponent));
  }
}
