package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView helpText;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView gtuText;
    @NonNull
    public final TextView contactText;
    @NonNull
    public final TextView rateText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView copyright;

    protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background, ImageView backgroundIcon, TextView logoutText, TextView titleText
        , TextView subtitleText, TextView versionText, TextView emailText, TextView helpText
        , CoordinatorLayout coordinator, TextView aboutText, TextView privacyText
        , TextView cguText, ConstraintLayout footerLayout, TextView contactText, TextView rateText, TextView copyrightText, TextView shareText, View separator, TextView blockText, Button block, TextView connectOnText, TextView someText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The rest are stored under the same names as their arguments.
        this.background = background;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.emailText = emailText;
        this.helpText = helpText;
        this.coordinator = coordinator;
        this.aboutText = aboutText;
        this.privacyText = privacyText;
        this.gtuText = cguText;
        this.contactText = contactText;
        this.rateText = rateText;
        this.shareText = shareText;
        this.separator = separator;
        this.logoutText = blockText;
        this.logoutButton = block;
        this.footerText = connectOnText;
        this.copyright = someText;
    }

    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, the view takes root's
        // layout params without being added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The dummy argument is passed on as the binding component. The cast throws
        // ClassCastException if the layout's binding is not a SettingsFragmentBinding.
        return (SettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings,
                root, attachToRoot, dummy);
    }
}
