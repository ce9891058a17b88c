/*
 * Exposes the Lorvivik link button and its container from fragment_dashboard_lorvivik as final
 * fields set by a subclass constructor. It also inflates that layout through the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_dashboard_lorvivik: the Lorvivik link button and the container holding it.
 */
public abstract class LorvivikSectionBinding extends ViewDataBinding {
  public final ImageButton lorvivikSection;

  public final LinearLayout lorvivikContainer;

  protected LorvivikSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton lorvivikSection, LinearLayout lorvivikContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lorvivikSection = lorvivikSection;
    this.lorvivikContainer = lorvivikContainer;
  }

  /**
   * The result is typed as this class through inflateInternal's generic return type; with
   * attachToRoot true, the new view is added to root.
   */
  public static LorvivikSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_lorvivik, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
