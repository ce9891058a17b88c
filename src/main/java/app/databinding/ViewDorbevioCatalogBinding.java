/*
 * Exposes one catalog entry's card, image and two texts as public final fields, inflated from
 * view_dorbevio_catalog with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * One entry of the smart-use catalog: its card, image, name (subtitleView) and description
 * (titleView).
 */
public abstract class ViewDorbevioCatalogBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView titleView;

  public final ImageView imageView;

  public final TextView subtitleView;

  /**
   * The description view is stored as titleView and the name view as subtitleView, so titleView
   * holds the description text.
   */
  protected ViewDorbevioCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView description, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleView = description;
    this.imageView = image;
    this.subtitleView = name;
  }

  public static ViewDorbevioCatalogBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The explicit type argument fixes inflateInternal's generic result to this class.
    return ViewDataBinding.<ViewDorbevioCatalogBinding>inflateInternal(inflater, R.layout.view_dorbevio_catalog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
