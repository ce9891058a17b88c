/*
 * Abstract binding for the activity_about_gdpr layout that exposes its coordinator and web view as
 * public fields. Callers get an instance from inflate, which hands off to inflateWithComponent
 * with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class AboutGdprBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public final WebView webView;

    protected AboutGdprBinding(Object bindingComponent, View root_, int localFieldCount,CoordinatorLayout coordinator, ProgressBar progressBar, LinearLayout appBarLayout, WebView webView) {
        super(bindingComponent, root_, localFieldCount);
        this.coordinator = coordinator;
        this.webView = webView;
    }

    public static AboutGdprBinding inflate(android.view.LayoutInflater inflater) {

        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutGdprBinding inflateWithComponent(android.view.LayoutInflater inflater, Object component) {

        // The layout is inflated with a null parent and attachToRoot false, so the caller must
        // attach the returned root view itself. The cast succeeds because the binding created for
        // this layout extends AboutGdprBinding.
        return (AboutGdprBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_gdpr, null, false, component);
    }

}
