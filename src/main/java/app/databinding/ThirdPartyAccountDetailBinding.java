/*
 * Abstract binding for the activity_third_party_lorvivik_account_detail layout that exposes a
 * progress loader and a separator view. inflate calls inflateWithComponent with the default
 * binding component, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ThirdPartyAccountDetailBinding extends ViewDataBinding {

    public final ProgressBar progressLoader;
    public final View separator;

    protected ThirdPartyAccountDetailBinding(Object bindingComponent, View root, int localFieldCount,TextView configureHeaderTitle, ImageView logoThirdParty, RelativeLayout modifyUsageButton, ProgressBar progressLoader_, View sep1, ConstraintLayout usageContainer) {

        super(bindingComponent, root, localFieldCount);
        // The loader is passed as progressLoader_ and the separator as sep1, and they are stored
        // under progressLoader and separator.
        this.progressLoader = progressLoader_;
        this.separator = sep1;
    }

    public static ThirdPartyAccountDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThirdPartyAccountDetailBinding inflateWithComponent(android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the returned root is left detached, and
        // layout params from a parent are not applied.
        return (ThirdPartyAccountDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_lorvivik_account_detail, null, false, component);
    }
}
