/*
 * Holds typed references to the container and web view of the about-CGU activity layout, and
 * inflates that layout through the data binding library. The one-argument inflate supplies the
 * default binding component to the component-taking overload, which inflates with no parent and
 * without attaching, so the caller places the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class AboutCguBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final WebView webView;

    protected AboutCguBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar loader, LinearLayout container, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }

    public static AboutCguBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutCguBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, LayoutInflater applies no parent layout params to the inflated root.
        return ViewDataBinding.<AboutCguBinding>inflateInternal(inflater, R.layout.activity_about_cgu, null, false, component);
    }
}
