/*
 * Holds the single WebView of the fragment_third_party_webview layout, inflated under an optional
 * container through the default or a supplied binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ThirdPartyWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ThirdPartyWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only stores the WebView; its settings, clients and loaded pages are left to the code using
    // the binding.
    this.webView = webView;
  }

  @NonNull
  public static ThirdPartyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // With attachToContainer false the root takes layout parameters from the container but is not
    // added to it.
    return inflateWithComponent(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThirdPartyWebviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer, @NonNull Object bindingComponent) {
    return ((ThirdPartyWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_party_webview, container, attachToContainer, bindingComponent));
  }
}
