/*
 * Abstract binding for the onboarding create-authentication layout that keeps only the title text
 * view as a field. inflate supplies the default binding component, and inflateWithComponent
 * inflates R.layout.activity_onboarding_create_authentication without attaching it to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class CreateAuthenticationBinding extends ViewDataBinding {
    public final TextView titleText;
    protected CreateAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public static CreateAuthenticationBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateAuthenticationBinding inflateWithComponent(LayoutInflater inflater,
            Object component) {
        // With a null parent and attach set to false, the caller places getRoot() in the view
        // hierarchy itself.
        return ((CreateAuthenticationBinding)inflateInternal(inflater, R.layout.activity_onboarding_create_authentication, null, false, component));
    }
}
