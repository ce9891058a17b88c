package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding base for a screen with a toolbar, a web view and a progress bar.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  // Views

  @NonNull
  public final ConstraintLayout waitingView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final WebView webView;
  /**
   * The field waitingView takes rootLayout, the inner ConstraintLayout, while the parameter root is the
   * binding's root view. appbar is accepted but not stored.
   */
  protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
      WebView webView, AppBarLayout appbar, ContentLoadingProgressBar progressBar,
      Toolbar toolbar,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount
    );
    this.webView = webView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.waitingView = rootLayout;
  }

  public static WebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup root,
      boolean attachToRoot,
      Object component) {
    // The cast holds only if the webViewScreen layout yields a WebViewBinding. Otherwise it throws
    // ClassCastException.
    return (WebViewBinding)inflateInternal(layoutInflater,
        R.layout.was_webview, root,
        attachToRoot, component);
  }
}
