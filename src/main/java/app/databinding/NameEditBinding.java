/*
 * Declares the abstract binding type for a name-editing layout with an edit field, cancel and main
 * buttons, and a name label. Subclasses supply the views through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NameEditBinding extends ViewDataBinding {

    protected NameEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cancelButton
        , android.widget.RelativeLayout customEdit
        , android.widget.EditText customEditName
        , android.widget.LinearLayout deviceNameButton
        , android.widget.TextView deviceNameWithConnectLabel
        , android.widget.Button mainButton
        ) {
            super(_bindingComponent, _root, _localFieldCount);
    }
}
