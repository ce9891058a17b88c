/*
 * Exposes the icon of the catalog device-type layout and inflates that layout into an optional
 * parent. The three-argument inflate fills in the default binding component and delegates to the
 * component-taking overload, which passes the layout resource, parent and attach flag to the data
 * binding library and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class CatalogDeviceTypeBinding extends ViewDataBinding {
  public final ImageView icon;

  protected CatalogDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static CatalogDeviceTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogDeviceTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root at once; with
    // false, root only supplies layout params.
    return ViewDataBinding.<CatalogDeviceTypeBinding>inflateInternal(inflater, R.layout.view_dorbevio_catalog_device_type, root, attachToRoot, component);
  }
}
