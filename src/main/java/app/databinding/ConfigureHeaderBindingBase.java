/*
 * Exposes the views of the D-Link account detail screen as final fields set by the constructor:
 * header title, third-party logo, modify-usage button, progress loader, separator and usage
 * container. inflate creates it from the layout with no parent and the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_third_party_dlink_account_detail: the header of the D-Link account screen,
 * its usage section and the progress loader.
 */
public abstract class ConfigureHeaderBindingBase extends ViewDataBinding {
  public final TextView configureHeaderTitle;

  public final ImageView logoThirdParty;

  public final RelativeLayout modifyUsageButton;

  public final ProgressBar progressLoader;

  public final View sep1;

  public final ConstraintLayout usageContainer;

  /**
   * Arguments follow the field order, and subclasses cast each mapped slot to the matching type
   * here.
   */
  protected ConfigureHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configureHeaderTitle,
      ImageView logoThirdParty,
      RelativeLayout modifyUsageButton,
      ProgressBar progressLoader,
      View sep1,
      ConstraintLayout usageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configureHeaderTitle = configureHeaderTitle;
    this.logoThirdParty = logoThirdParty;
    this.modifyUsageButton = modifyUsageButton;
    this.progressLoader = progressLoader;
    this.sep1 = sep1;
    this.usageContainer = usageContainer;
  }

  public static ConfigureHeaderBindingBase inflate(LayoutInflater inflater) {
    // inflateInternal is generic, so the result is cast to the declared return type. If the
    // default component maps this layout to another binding type, the cast throws
    // ClassCastException at runtime.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_dlink_account_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
