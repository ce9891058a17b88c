/*
 * Exposes the licences text of the licences activity layout; inflate inflates
 * R.layout.activity_licences detached from any parent and casts the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class LicencesActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView licencesText;

    /**
     * sourcesText is accepted but not stored, so licencesText is the only view reachable as a
     * field.
     */
    protected LicencesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView licencesText, TextView sourcesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.licencesText = licencesText;
    }

    @NonNull
    public static LicencesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LicencesActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull Object dummy) {
        // A null root and false attach mean the caller must set getRoot() as content itself.
        return (LicencesActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_licences,
                null, false, dummy);
    }
}
