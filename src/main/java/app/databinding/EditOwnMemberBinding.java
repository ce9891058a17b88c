/*
 * Abstract base for the member-editing screen binding. It keeps three views as public fields and
 * offers inflate helpers that build the binding from the activity_edit_own_member layout through
 * the data-binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class EditOwnMemberBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final View divider;

    /**
     * Receives eleven views in layout order but stores only three of them in fields.
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected EditOwnMemberBinding(Object bindingComponent, View root, int localFieldCount
            , TextView nameText
            , ImageView iconImage
            , TextView subtitleText
            , LinearLayout headerLayout
            , LinearLayout bodyLayout
            , TextView title
            , ImageView avatarImage
            , LinearLayout footerLayout
            , Button saveButton
            , View divider
            , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = title;
        this.saveButton = saveButton;
        this.divider = divider;
    }

    @NonNull
    public static EditOwnMemberBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditOwnMemberBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false. The caller attaches the root view
        // itself.
        return (EditOwnMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_own_member, null, false, bindingComponent);
    }

}
