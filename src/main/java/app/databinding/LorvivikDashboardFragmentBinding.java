/*
 * Wraps the inflated Lorvivik dashboard fragment layout so a caller can reach its root
 * LinearLayout. inflate does the inflation through ViewDataBinding and casts the created binding
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Abstract base for fragment_dashboard_lorvivik that exposes rootLayout.
 */
public abstract class LorvivikDashboardFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * mosaicIcon is accepted but not stored; rootLayout is the only view kept.
     */
    protected LorvivikDashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , ImageButton mosaicIcon, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LorvivikDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LorvivikDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The cast throws ClassCastException if the layout's binding is not a
        // LorvivikDashboardFragmentBinding.
        return (LorvivikDashboardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_lorvivik,
                root, attachToRoot, dummy);
    }
}
