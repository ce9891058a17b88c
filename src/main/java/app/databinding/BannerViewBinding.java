/*
 * Declares the data binding type for the banner_view layout, with a button, a title, an image and
 * one bound variable of type BannerResources. Unlike the activity bindings, inflate takes a parent
 * and an attachToRoot flag, so the banner can be placed inside an existing view group. A subclass
 * supplies setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;
import devices.ui.BannerResources;

public abstract class BannerViewBinding extends ViewDataBinding {
  public final Button button;

  public final TextView title;

  public final ImageView image;

  /**
   * Nothing in this class assigns item, so getItem reflects only what a subclass or package code
   * stores.
   */
  protected BannerResources item;

  protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView title, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.title = title;
    this.image = image;
  }

  public BannerResources getItem() {
    return item;
  }

  public abstract void setItem(BannerResources item);

  public static BannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BannerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_view, root, attachToRoot, component);
  }
}
