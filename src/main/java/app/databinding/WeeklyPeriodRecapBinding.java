/*
 * Abstract base for the weekly period recap layout that exposes its container, title, divider and
 * root constraint layout as public fields. Two inflate overloads pass the layout resource, parent
 * and attach flag to the data binding library; the shorter one fills in the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class WeeklyPeriodRecapBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView title;

  public final View divider;

  public final ConstraintLayout root;

  protected WeeklyPeriodRecapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView lastWeekLabel, TextView title, View view, TextView periodLabel,
      TextView startLabel, TextView endLabel, TextView sumLabel, TextView averageLabel,
      TextView countLabel, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    // The constructor parameter named view becomes the public divider field.
    this.divider = view;
    this.root = root;
  }

  public static WeeklyPeriodRecapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyPeriodRecapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<WeeklyPeriodRecapBinding>inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_weekly_period_recap, root, attachToRoot, component);
  }
}
