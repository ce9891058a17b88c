/*
 * Exposes a list-row layout with an icon, a RelativeLayout container and a TextView for an account
 * name. No bindable variables are declared, so callers set the icon and the text on these fields
 * after inflating with a parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class ThirdPartyAccountChoiceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * Assigned from the constructor parameter titleText, so the field name and the parameter name
     * differ.
     */
    @NonNull
    public final TextView accountName;

    /**
     * The three view arguments have different types, so a swapped call fails to compile instead of
     * silently rewiring fields.
     */
    protected ThirdPartyAccountChoiceItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView iconView, RelativeLayout itemLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.accountName = titleText;
    }

    @NonNull
    public static ThirdPartyAccountChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; root and attachToRoot pass through as given.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThirdPartyAccountChoiceItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the row is added to root as well as
        // returned.
        return inflateInternal(inflater, R.layout.view_third_party_account_choice_item, root, attachToRoot, component);
    }
}
