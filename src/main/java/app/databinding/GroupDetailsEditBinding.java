/*
 * Exposes the member list, name editor, icon, progress bar, divider, save button and container of
 * the activity_group_details_edit layout. The layout is inflated with no parent, so it serves as a
 * standalone root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;
import com.orange.maison.connectee.R;

public abstract class GroupDetailsEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ClearableEditText nameEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final Button saveButton;

  protected GroupDetailsEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView membersList, LinearLayout container, TextView nameText, ImageView icon,
      ClearableEditText nameEditText, ProgressBar progressBar, ConstraintLayout topLayout,
      LinearLayout buttonLayout, View divider, TextView errorText, Button saveButton) {
    // Of the constructor's eleven views, nameText, topLayout, buttonLayout and errorText are not
    // stored, so the error text and name label can be reached only through the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.membersList = membersList;
    this.container = container;
    this.icon = icon;
    this.nameEditText = nameEditText;
    this.progressBar = progressBar;
    this.divider = divider;
    this.saveButton = saveButton;
  }

  @NonNull
  public static GroupDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component. inflateWithComponent passes a null parent and a
    // false attach flag, so the returned root gets no layout parameters from a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupDetailsEditBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    return ((GroupDetailsEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_details_edit, null, false, bindingComponent));
  }
}
