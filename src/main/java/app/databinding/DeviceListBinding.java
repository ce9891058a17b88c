/*
 * Exposes the title, device list and create button of the group-creation device selection screen
 * as final fields. inflate builds it from the layout into an optional parent and attaches it only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_group_creation_devices_select: the title, the list of devices to pick and
 * the create button.
 */
public abstract class DeviceListBinding extends ViewDataBinding {
  public final RecyclerView bulbs;

  public final Button create;

  public final TextView title;

  protected DeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bulbs,
      Button create,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulbs = bulbs;
    this.create = create;
    this.title = title;
  }

  /**
   * With attachToRoot true, the view is added to root at once. A caller that adds the view itself,
   * such as a fragment, must pass false.
   */
  public static DeviceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_creation_devices_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
