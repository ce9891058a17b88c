/*
 * Binding for a two-line text row driven by a DeviceItem view model. It exposes the title and
 * subtitle views, and a subclass decides how setViewModel stores the item and updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.device3.DeviceItem;

public abstract class ItemTextBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  protected DeviceItem viewModel;

  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(DeviceItem viewModel);
}
