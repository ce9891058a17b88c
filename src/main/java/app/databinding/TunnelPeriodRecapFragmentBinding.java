/*
 * Lets a fragment reach three views of its recap layout. The static inflate methods inflate
 * R.layout.fragment_dorbevio_tunnel_period_recap into an optional parent and cast the created
 * binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Abstract base for fragment_dorbevio_tunnel_period_recap, with a title, a separator and a recap
 * text.
 */
public abstract class TunnelPeriodRecapFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView recapText;

    /**
     * Arguments arrive under other names: titleText is activityTitleText, separator is divider and
     * recapText is activityRecapText. All three are stored.
     */
    protected TunnelPeriodRecapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView activityTitleText, View divider, TextView activityRecapText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = activityTitleText;
        this.separator = divider;
        this.recapText = activityRecapText;
    }

    @NonNull
    public static TunnelPeriodRecapFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view takes root's layout params without being added, the
        // form a fragment returns from onCreateView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TunnelPeriodRecapFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The dummy argument is passed on as the binding component. The cast throws
        // ClassCastException if the layout's binding is another type.
        return (TunnelPeriodRecapFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dorbevio_tunnel_period_recap, root, attachToRoot, dummy);
    }
}
