/*
 * Binding for the colored light bulb prerequisite screen. It gives callers the root and content
 * layouts, the positive and negative buttons and the progress bar as fields, without further
 * lookups. The inflate methods build the layout under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class HueBulbPrerequisiteBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Button positiveButton;

  public final Button negativeButton;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  protected HueBulbPrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, Button positiveButton, Button negativeButton,
      ImageView linkModeImage, TextView title, TextView description,
      ConstraintLayout contentLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  /**
   * Delegates with the default component. root supplies layout parameters, and attachToRoot
   * decides whether the inflated view is also added to root.
   */
  public static HueBulbPrerequisiteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HueBulbPrerequisiteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the prerequisite fragment layout and returns the result typed as this binding.
    return ViewDataBinding.<HueBulbPrerequisiteBinding>inflateInternal(inflater, R.layout.fragment_hue_colored_light_bulb_prerequisite, root, attachToRoot, component);
  }
}
