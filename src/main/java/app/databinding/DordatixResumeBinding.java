/*
 * Gives typed access to the button, left and right icons, title, subtitle and container of the
 * fragment_dordatix_resume layout. The layout is inflated through DataBindingUtil's default
 * component or through one the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class DordatixResumeBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout container;

  protected DordatixResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout iconLayout, Button button, ImageView leftIcon, ImageView rightIcon,
      TextView titleText, TextView subtitleText, LinearLayout container) {
    // The iconLayout argument is received but kept in no field, so the RelativeLayout around the
    // icons can be reached only by searching the view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @NonNull
  public static DordatixResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // With attachToContainer true the root is added to the container during inflation; with false
    // the container only supplies layout parameters.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DordatixResumeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    // The cast relies on R.layout.fragment_dordatix_resume being bound by this class, since
    // inflateInternal returns the binding built for that layout.
    return ((DordatixResumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dordatix_resume, container, attachToContainer, bindingComponent));
  }
}
