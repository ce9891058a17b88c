/*
 * Gives typed access to the title and subtitle texts, two icons, two buttons and the container of
 * the fragment_dlink_resume layout. The layout is inflated through the default binding component
 * or through one the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DlinkResumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout container;

  protected DlinkResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView titleText, TextView subtitleText, Button actionButton,
      ImageView firstIcon, ImageView secondIcon, Button secondaryButton, LinearLayout container) {
    // The linearLayout argument is accepted but not stored in any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.secondaryButton = secondaryButton;
    this.container = container;
  }

  @NonNull
  public static DlinkResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // Delegates with DataBindingUtil's default component; inflateWithComponent then casts
    // inflateInternal's result to this type, which holds only while the layout id is bound by this
    // class.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlinkResumeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    // The container parameter here is the parent ViewGroup and is unrelated to the container
    // field, which holds the inner LinearLayout.
    return ((DlinkResumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dlink_resume, container, attachToContainer, bindingComponent));
  }
}
