/*
 * Gives typed access to the light bulb install help screen and keeps its install button and help
 * title as public final fields. The inflate methods take no parent, so the returned root is
 * unattached and the caller places it, usually as an activity's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class LightBulbInstallHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button installButton;

  @NonNull
  public final TextView helpTitle;

  /**
   * The installButton and helpTitle arguments are stored under fields with the same names.
   */
  protected LightBulbInstallHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button installButton, TextView helpTitle, TextView webViewHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.installButton = installButton;
    this.helpTitle = helpTitle;
  }

  @NonNull
  public static LightBulbInstallHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LightBulbInstallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false makes the inflater return the new tree unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_light_bulb_install_help, null, false, component);
  }
}
