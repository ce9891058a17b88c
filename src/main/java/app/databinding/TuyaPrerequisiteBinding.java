/*
 * Exposes the prerequisite screen's views as public final fields and inflates its layout with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_tuya_prerequisite: the Tuya app instructions, its store links and the
 * confirm and help buttons.
 */
public abstract class TuyaPrerequisiteBinding extends ViewDataBinding {
  public final ConstraintLayout appTuya;

  public final ImageView appTuyaLink;

  public final Button confirmButton;

  public final Button helpButton;

  public final TextView instruction2;

  public final ConstraintLayout contentLayout;

  /**
   * Takes twelve views but stores six: appTuyaLinkPowered, content, icGooglePlay, infoIcon,
   * instruction1 and scrollView are received and not kept, so callers cannot reach them through
   * this binding.
   */
  protected TuyaPrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appTuya,
      ImageView appTuyaLink,
      ImageView appTuyaLinkPowered,
      Button confirmButton,
      ConstraintLayout content,
      Button helpButton,
      ImageView icGooglePlay,
      ImageView infoIcon,
      TextView instruction1,
      TextView instruction2,
      ConstraintLayout contentLayout,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTuya = appTuya;
    this.appTuyaLink = appTuyaLink;
    this.confirmButton = confirmButton;
    this.helpButton = helpButton;
    this.instruction2 = instruction2;
    this.contentLayout = contentLayout;
  }

  /**
   * attachToRoot decides whether the root is added to the given parent; with false, the parent
   * only supplies the layout params.
   */
  public static TuyaPrerequisiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tuya_prerequisite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
