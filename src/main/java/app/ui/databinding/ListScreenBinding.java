/*
 * Abstract base for a scrolling screen that keeps the views a generated subclass hands it and
 * declares the click listener setter that subclass applies. Both static inflate methods lead to
 * inflateInternal with a fixed layout and return the subclass instance through a cast.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Binding base for a scrollable screen with a list and a clickable header.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  // Views

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  /**
   * Holds the inner RelativeLayout passed as rootLayout, which the subclass makes clickable; it is
   * not the view that getRoot returns.
   */
  @NonNull
  public final android.widget.RelativeLayout root;

  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;

  @NonNull
  public final android.widget.ImageView logo;

  // Variables

  @Nullable
  protected android.view.View.OnClickListener onClickListener;
  protected ListScreenBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      androidx.constraintlayout.widget.Barrier accounts,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView title,
      android.widget.ImageView logo,
      androidx.appcompat.widget.AppCompatImageView avatar,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.core.widget.NestedScrollView scroll,
      androidx.appcompat.widget.AppCompatTextView subtitle,
      Space avatarTop,
      Space avatarBottom,
      android.widget.RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount
    );
    this.icon = icon;
    this.title = title;
    this.logo = logo;
    this.avatar = avatar;

    this.list = list;
    this.scroll = scroll;
    this.subtitle = subtitle;
    // The field needs the this prefix because the constructor's root parameter, the outer view,
    // shadows it.
    this.root = rootLayout;
  }

  public static ListScreenBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default binding component.
    return inflate(layoutInflater, root, attachToRoot,
    DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot,
  Object component) {
    // The cast holds only while this layout is generated with this binding type.
    return (ListScreenBinding)inflateInternal(layoutInflater,
        R.layout.was_sso_fragment_list, root,
    attachToRoot, component);
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener onClickListener);
}
