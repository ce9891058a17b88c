/*
 * Holds the single WebView of the activity_cgu_display layout. It inflates that layout through the
 * data binding library with no parent and no attachment, so the result is a standalone root view
 * that the caller places itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class CguDisplayBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected CguDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static CguDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, so callers need not supply one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CguDisplayBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    return ((CguDisplayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cgu_display, null, false, bindingComponent));
  }
}
