/*
 * Gives a fragment typed access to the fragment_dordatix_prerequisite layout: its root and content
 * constraint layouts and the primary and secondary buttons. inflate forwards the parent and attach
 * flag, with the default binding component, to inflateWithComponent, which calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Fragment binding for the Dordatix prerequisite screen. The rootLayout field is passed separately
 * from _root, so it is not the value returned by getRoot().
 */
public abstract class DordatixPrerequisiteBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The header, illustration, title and message are accepted but not stored, so text and images
   * cannot be changed through this type.
   */
  protected DordatixPrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView header, Button primaryButton, Button secondaryButton,
      ImageView illustration, TextView title, TextView message,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static DordatixPrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; inflateWithComponent is the way to supply another.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DordatixPrerequisiteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object dataBindingComponent) {
    // With attachToRoot false, the parent only lends layout parameters and the caller attaches the
    // returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dordatix_prerequisite, root, attachToRoot, dataBindingComponent);
  }
}
