/*
 * Gives a fragment typed access to the fragment_dlink_prerequisite layout's two constraint layouts
 * and its primary and secondary buttons. Unlike the activity bindings, inflate takes a parent and
 * an attach flag. Both pass unchanged through inflateWithComponent to inflateInternal, together
 * with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Fragment binding for the D-Link prerequisite screen. The field rootLayout is passed separately
 * from _root, so it is not the value returned by getRoot().
 */
public abstract class DlinkPrerequisiteBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The header, action container, both icons and their labels, scrollView and text are accepted
   * but not stored as fields.
   */
  protected DlinkPrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView header, Button primaryButton,
      ConstraintLayout actionContainer, Button secondaryButton, ImageView icon1, ImageView icon2,
      TextView icon1Label, TextView icon2Label, ScrollView scrollView,
      ConstraintLayout contentLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static DlinkPrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fixes the component to the default one; a caller that needs another must call
    // inflateWithComponent directly.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlinkPrerequisiteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object dataBindingComponent) {
    // A non-null parent with attachToRoot false only supplies layout parameters, and the returned
    // root stays unattached, as a fragment's onCreateView expects.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dlink_prerequisite, root, attachToRoot, dataBindingComponent);
  }
}
