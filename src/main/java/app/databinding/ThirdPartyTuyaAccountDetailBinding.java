/*
 * Exposes the header title, third-party logo, loading indicator and separator of a third-party
 * account detail screen. The constructor takes six views in a fixed order, and there are no data
 * variables. inflate builds the layout with no parent and the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ThirdPartyTuyaAccountDetailBinding extends ViewDataBinding {
  public final TextView configureHeaderTitle;

  public final ImageView logoThirdParty;

  public final ProgressBar progressLoader;

  public final View separator;

  protected ThirdPartyTuyaAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appTuyaLinkPowered, TextView configureHeaderTitle,
      ImageView logoThirdParty, ProgressBar progressLoader, View separator,
      ConstraintLayout usageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configureHeaderTitle = configureHeaderTitle;
    this.logoThirdParty = logoThirdParty;
    this.progressLoader = progressLoader;
    this.separator = separator;
  }

  /**
   * No parent is passed, so the result is detached and the caller must attach the root.
   */
  public static ThirdPartyTuyaAccountDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdPartyTuyaAccountDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ThirdPartyTuyaAccountDetailBinding>inflateInternal(inflater, R.layout.activity_third_party_tuya_account_detail, null, false, component);
  }
}
