/*
 * Holds the views of the pairing error screen: a message, three buttons, two check boxes, two
 * ConstraintLayout Groups, and divider and spacer views. It also holds two bindable booleans,
 * showRetry and showCancel. Inflation takes only an inflater and returns a detached concrete
 * subclass. That subclass passes the views to this constructor and implements the two abstract
 * setters, and the getters read the protected fields back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class PairingErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View spacer1;

    @NonNull
    public final View spacer2;

    @NonNull
    public final CheckBox checkBox1;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * group1 shows or hides all of its members together.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Button tertiaryButton;

    @NonNull
    public final CheckBox checkBox2;

    /**
     * Like group1, it controls the visibility of all the views it references at once.
     */
    @NonNull
    public final Group group2;

    /**
     * It is a primitive field, so it starts false rather than null until setShowRetry stores a
     * value.
     */
    @Bindable
    protected boolean showRetry;

    /**
     * Also starts false; only the subclass's setShowCancel changes it.
     */
    @Bindable
    protected boolean showCancel;

    /**
     * This constructor takes twenty-one parameters, many of the same type (TextView, Button, View,
     * CheckBox, Group). They are matched by position, so a reordered call still compiles but
     * stores the wrong view in fields such as divider1 or checkBox2.
     */
    protected PairingErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText, TextView subtitleText, Button primaryButton,
            Button secondaryButton, ImageView imageView, TextView imageLabel, TextView text3,
            View divider1, View divider2, View spacer1, View spacer2, CheckBox checkBox1,
            Group group1, Button tertiaryButton, TextView text2, CheckBox checkBox2,
            Group group2, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.checkBox1 = checkBox1;
        this.group1 = group1;
        this.tertiaryButton = tertiaryButton;
        this.checkBox2 = checkBox2;
        this.group2 = group2;
    }

    @NonNull
    public static PairingErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PairingErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must install the returned root itself.
        return inflateInternal(inflater, R.layout.activity_pairing_error, null, false, component);
    }

    public boolean getShowRetry() {
        return showRetry;
    }

    /**
     * Abstract here; the concrete subclass stores the value that getShowRetry returns.
     */
    public abstract void setShowRetry(boolean showRetry);

    public boolean getShowCancel() {
        return showCancel;
    }

    public abstract void setShowCancel(boolean showCancel);
}
