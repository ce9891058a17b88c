/*
 * Exposes the action button and content layout of R.layout.activity_rcu_handling. inflate inflates
 * that layout with no parent and without attaching, then casts the created binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class RcuHandlingActivityBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Seven views are passed, but only actionButton and contentLayout are stored. buttonsLayout,
     * progressbar, pinText, pin and pinLayout are not kept as fields.
     */
    protected RcuHandlingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                         , LinearLayout buttonsLayout, ProgressBar progressbar, Button actionButton
                                         , TextView pinText, TextView pin, ScrollView pinLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static RcuHandlingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component; the caller attaches the returned root itself,
        // for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcuHandlingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull Object dummy) {
        // The cast throws ClassCastException if the layout's binding is another type.
        return (RcuHandlingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rcu_handling,
                null, false, dummy);
    }
}
