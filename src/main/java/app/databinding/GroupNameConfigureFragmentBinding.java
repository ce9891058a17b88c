/*
 * Exposes five views of the group-name configuration fragment layout: an icon, a clearable name
 * input, a progress bar, a divider and a next button. Instances come from inflate, which inflates
 * R.layout.fragment_group_creation_configure_name through ViewDataBinding and casts the result. A
 * subclass supplies the constructor's view arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.utils.ui.ClearableEditText;
import com.orange.maison.connectee.R;

public abstract class GroupNameConfigureFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ClearableEditText nameInput;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View divider;
    @NonNull
    public final Button nextButton;

    /**
     * The constructor takes nine views but keeps five. bottomText, nameTitle, topContainer and
     * topText are not stored, so those views cannot be reached through this binding's fields.
     */
    protected GroupNameConfigureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                , TextView bottomText, TextView nameTitle, ImageView icon, ClearableEditText nameInput
                                                , ProgressBar progress, LinearLayout topContainer, View divider, TextView topText
                                                , Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameInput = nameInput;
        this.progress = progress;
        this.divider = divider;
        this.nextButton = nextButton;
    }

    @NonNull
    public static GroupNameConfigureFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, the view takes root's
        // layout params without being added, the form a fragment returns from onCreateView.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupNameConfigureFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummy) {
        // The dummy argument is passed on as the binding component. The cast throws
        // ClassCastException if the binding created for this layout is not a
        // GroupNameConfigureFragmentBinding.
        return (GroupNameConfigureFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_group_creation_configure_name,
                root, attachToRoot, dummy);
    }
}
