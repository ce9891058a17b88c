/*
 * Exposes the accept button, title view and content container of the activity_cgu_accept layout,
 * together with one nullable Boolean variable, accepted. getAccepted reads mAccepted directly,
 * while setAccepted is abstract and left to the concrete subclass. inflate builds a detached tree
 * through inflateWithComponent with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class CguAcceptBinding extends ViewDataBinding {

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Null until assigned, so three states are possible: unset, true and false.
   */
  protected Boolean mAccepted;

  /**
   * Only acceptButton, titleView and contentContainer are kept; the other views, the spinners and
   * scrollView among them, are dropped here.
   */
  protected CguAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, TextView subtitle, TextView titleView, LinearLayout topContainer,
      LinearLayout container, RelativeLayout rootView, ImageView spinner,
      ProgressBar loadingSpinner, ScrollView scrollView, LinearLayout contentContainer,
      TextView contentFragment, TextView contentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
  }

  public Boolean getAccepted() {
    return mAccepted;
  }

  public abstract void setAccepted(@Nullable Boolean accepted);

  @NonNull
  public static CguAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CguAcceptBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object dataBindingComponent) {
    // A null parent and attachToRoot false give a detached root, ready to be an activity's
    // content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cgu_accept, null, false, dataBindingComponent);
  }
}
