/*
 * Abstract base that exposes the button, icon, badge, content container, title and subtitle of the
 * Tuya resume fragment layout. The short inflate overload supplies the default binding component.
 * The longer one asks the data binding library to inflate the layout into the given parent and
 * returns the typed binding, whose subclass fills these fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class TuyaResumeBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView icon;

  public final ImageView badge;

  public final LinearLayout content;

  public final TextView title;

  public final TextView subtitle;

  protected TuyaResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView icon, ImageView badge, LinearLayout content, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.badge = badge;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static TuyaResumeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuyaResumeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<TuyaResumeBinding>inflateInternal(inflater, R.layout.fragment_tuya_resume, root, attachToRoot, component);
  }
}
