/*
 * Inflates the cloud activation waiting layout, which has an instruction text, a layout and a
 * progress bar. It returns a binding that exposes no view fields and no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class FragmentDlinkCloudActivationWaitingBinding extends ViewDataBinding {
  /**
   * Only the root view is reachable from this class, through getRoot().
   */
  protected FragmentDlinkCloudActivationWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cloudInstructionDisplay, LinearLayout layoutERP,
      ProgressBar progressBarSense) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentDlinkCloudActivationWaitingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDlinkCloudActivationWaitingBinding inflateWithComponent(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Passes root and attachToRoot straight to inflateInternal. With a null root the layout comes
    // back detached.
    return (FragmentDlinkCloudActivationWaitingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dlink_cloud_activation_waiting, root, attachToRoot, component);
  }
}
