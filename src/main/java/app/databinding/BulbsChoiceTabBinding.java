/*
 * Binds the bulbs choice tab screen. The constructor keeps the two tab containers and the title
 * text view. The static inflate methods build the layout and return the matching binding subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class BulbsChoiceTabBinding extends ViewDataBinding {
  public final LinearLayout whiteBulbsTab;

  public final LinearLayout colorBulbsTab;

  public final TextView tabTitle;

  protected BulbsChoiceTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout whiteBulbsTab, LinearLayout colorBulbsTab, TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whiteBulbsTab = whiteBulbsTab;
    this.colorBulbsTab = colorBulbsTab;
    this.tabTitle = tabTitle;
  }

  /**
   * Delegates to the two-argument overload with the default binding component, so callers that
   * pass none get the one registered globally.
   */
  public static BulbsChoiceTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BulbsChoiceTabBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<BulbsChoiceTabBinding>inflateInternal
        (inflater, R.layout.activity_bulbs_choice_tab, null, false, component);
  }
}
