/*
 * Gives typed access to the reset service screen and keeps the reset button and content layout as
 * public final fields. The inflate methods build the layout with no parent and return the binding,
 * so the caller attaches the root.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ResetServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Only resetButton and contentLayout are stored, each under the field of the same name, so
   * subclasses must pass these views in those argument positions.
   */
  protected ResetServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consumptionChartLayout, ProgressBar consumptionChartView,
      Button resetButton, TextView penaltyTitle, TextView penaltyDescription, ScrollView scrollView,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetButton = resetButton;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static ResetServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree unattached, ready to be set as an activity's
    // content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_service, null, false, component);
  }
}
