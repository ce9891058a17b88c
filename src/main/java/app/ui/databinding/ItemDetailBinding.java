/*
 * Abstract base for a row layout that stores the views a generated subclass passes in and declares
 * the Account model setter that subclass implements. Both static inflate methods go through
 * inflateInternal with one fixed layout and cast the result, so callers receive the subclass
 * instance.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.account.Account;

/**
 * Binding base for a list item showing a title and subtitle taken from an {@link Account}.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {
  // Views

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView caption;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatar;

  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  /**
   * The subclass sets this in setModel and reads it when bindings execute; while it is null, the
   * title and subtitle are both given null text.
   */
  @Nullable
  protected Account model;
  /**
   * Parameter order differs from field order, and the subclass passes views by position, so the
   * two must stay in step.
   */
  protected ItemDetailBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      androidx.appcompat.widget.AppCompatTextView subtitle,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatImageView avatar,
      View status,
      androidx.constraintlayout.widget.ConstraintLayout statusInner,
      androidx.appcompat.widget.AppCompatTextView caption,
      android.widget.ImageView badge) {
    super(bindingComponent, root, localFieldCount
    );
    this.caption = caption;
    this.icon = icon;
    this.avatar = avatar;
    this.badge = badge;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ItemDetailBinding inflate(
      LayoutInflater layoutInflater,
      ViewGroup root,
      boolean attachToRoot) {
    // Supplies the library's default binding component.
    return inflate(layoutInflater, root, attachToRoot,
    DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot,
  Object component) {
    // The cast holds only while this layout resource is generated with this binding type; any
    // other layout here fails at the cast.
    return (ItemDetailBinding)inflateInternal(layoutInflater,
        R.layout.was_sso_fragment, root,
    attachToRoot, component);
  }

  public abstract void setModel(@Nullable Account model);
}
