/*
 * Exposes a resume button, two icon and text pairs and a footer from a resume layout, and inflates
 * that layout into an optional parent. With no layout variables, the caller sets the icons and
 * texts and handles the button itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class FragmentLorvivikResumeBinding extends ViewDataBinding {
  public final Button resumeButton;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView firstText;

  public final TextView secondText;

  public final LinearLayout footerLayout;

  /**
   * firstImage and secondImage are stored as firstIcon and secondIcon. The RelativeLayout
   * rootLayout is reached only through getRoot().
   */
  protected FragmentLorvivikResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button resumeButton, ImageView firstImage, ImageView secondImage,
      TextView firstText, TextView secondText, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resumeButton = resumeButton;
    this.firstIcon = firstImage;
    this.secondIcon = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.footerLayout = footerLayout;
  }

  public static FragmentLorvivikResumeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLorvivikResumeBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding cast to this type after inflateInternal has inflated the resume layout.
    return (FragmentLorvivikResumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lorvivik_resume, root, attachToRoot, component);
  }
}
