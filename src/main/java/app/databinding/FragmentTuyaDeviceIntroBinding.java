/*
 * Declares the data binding type for the fragment_tuya_device_intro layout. Of the views handed to
 * its constructor, only the button is kept as a public field. Inflation passes the container and
 * attach flag through to inflateInternal, with either the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class FragmentTuyaDeviceIntroBinding extends ViewDataBinding {
  public final Button button;

  protected FragmentTuyaDeviceIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView title, TextView subtitle, ImageView image,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static FragmentTuyaDeviceIntroBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot) {
    return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTuyaDeviceIntroBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToRoot, Object component) {
    // The result is cast to this type, so the layout's generated binding must extend it.
    return (FragmentTuyaDeviceIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tuya_device_intro, container, attachToRoot, component);
  }
}
