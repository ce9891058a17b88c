/*
 * Exposes a small label-editing layout: a container view and a ClearableEditText. No bindable
 * variables are declared, so callers read and write the label through labelEdit after inflating
 * with a parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;
import com.orange.maison.connectee.R;

public abstract class DorbevioTunnelLabelEditBinding extends ViewDataBinding {

    /**
     * It is typed as a plain View, although the constructor parameter is named constraintLayout.
     * Cast it before calling layout-specific methods.
     */
    @NonNull
    public final View container;

    /**
     * Assigned from the parameter editText. Text is read and written here by callers, not through
     * a bound expression.
     */
    @NonNull
    public final ClearableEditText labelEdit;

    protected DorbevioTunnelLabelEditBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View constraintLayout, ClearableEditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = constraintLayout;
        this.labelEdit = editText;
    }

    @NonNull
    public static DorbevioTunnelLabelEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards everything else unchanged.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DorbevioTunnelLabelEditBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root as
        // well as returned.
        return inflateInternal(inflater, R.layout.fragment_dorbevio_tunnel_label_edit, root, attachToRoot, component);
    }
}
