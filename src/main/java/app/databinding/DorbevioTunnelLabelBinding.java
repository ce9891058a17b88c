/*
 * Gives typed access to the icon, clearable label editor, constraint Group, title and two dividers
 * of the fragment_dorbevio_tunnel_label layout. inflate supplies the default binding component,
 * and inflateWithComponent inflates the layout under the given container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;
import com.orange.maison.connectee.R;

public abstract class DorbevioTunnelLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ClearableEditText labelEditText;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  protected DorbevioTunnelLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ClearableEditText labelEditText, Group group, TextView titleText,
      TextView subtitleText, View firstDivider, View secondDivider) {
    // The subtitleText argument is received but kept in no field, so the subtitle view can be
    // reached only through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.labelEditText = labelEditText;
    // A ConstraintLayout Group applies visibility changes to all of its referenced views together,
    // so toggling group affects several views at once.
    this.group = group;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static DorbevioTunnelLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // Attaching follows LayoutInflater rules: with attachToContainer false the root only takes
    // layout parameters from the container.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DorbevioTunnelLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    return ((DorbevioTunnelLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_label, container, attachToContainer, bindingComponent));
  }
}
