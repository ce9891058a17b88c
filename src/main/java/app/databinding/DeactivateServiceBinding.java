/*
 * Exposes the views of the deactivate-service screen to code that inflates it. The static inflate
 * methods load the layout through the data binding runtime, which creates the concrete subclass
 * and hands the views to the protected constructor. Callers then use confirmButton and
 * contentLayout directly.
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
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DeactivateServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The runtime calls this with views taken from the inflated layout, in this argument order; a
   * subclass must keep the same order or fields get the wrong views.
   */
  protected DeactivateServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendarLayout, Button confirmButton, TextView deactivateDescription,
      TextView deactivateHeader, ProgressBar loader, ScrollView scrollView,
      LinearLayout spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    // contentLayout holds the layout passed in the spinner position.
    this.contentLayout = spinner;
  }

  @NonNull
  public static DeactivateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default binding component, so callers need no component of
    // their own.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeactivateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached to any
    // parent and the caller must place it, for example as an activity content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_deactivate_service, null, false, component);
  }
}
