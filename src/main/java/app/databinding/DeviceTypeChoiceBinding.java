/*
 * Gives typed access to the device type choice screen used during group creation. Four of the
 * views passed to the constructor are kept as public final fields under names that differ from
 * their parameters. The inflate overloads build the layout resource, optionally under a parent,
 * and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DeviceTypeChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Mapping by position: deviceIndentity becomes linearLayout, mainLayout becomes
   * coordinatorLayout, progressLayout becomes linearLayout2 and hostLayout becomes actionLayout.
   * Code that reads these fields must use the field names, not the parameter names.
   */
  protected DeviceTypeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountIllustration, LinearLayout deviceIndentity,
      ConstraintLayout header, TextView accountSummary, TextView accountTitle,
      CoordinatorLayout mainLayout, LinearLayout progressLayout, ImageView host,
      LinearLayout hostLayout, ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = deviceIndentity;
    this.coordinatorLayout = mainLayout;
    this.linearLayout2 = progressLayout;
    this.actionLayout = hostLayout;
  }

  @NonNull
  public static DeviceTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceTypeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, the tree comes back with no parent and the caller decides where to attach
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_creation_device_type_choice, root, attachToRoot, component);
  }
}
