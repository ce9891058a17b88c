/*
 * Connects the profile name editing layout to its base binding. Six ids take slots 1 to 6,
 * mapBindings fills a seven-slot array with the root LinearLayout at 0, and the private
 * constructor passes the slots to the superclass. The binding methods only manage one dirty flag,
 * since the layout binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class EditProfileBindingImpl extends NameEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must stay in step with the indexes the constructor reads below.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.edit_profil, 2);
        sViewsWithIds.put(R.id.display_name, 3);
        sViewsWithIds.put(R.id.alert_max_char_length, 4);
        sViewsWithIds.put(R.id.alert_icon, 5);
        sViewsWithIds.put(R.id.next, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go in the superclass parameter order, which here runs from 5 down to 1 and then 6.
        // R.id.alert_icon maps to 5, so bindings[5] is cast to ImageView and passed first.
        // R.id.next maps to 6 and is passed last as a Button.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        // The root sits in slot 0, outside the id table.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
