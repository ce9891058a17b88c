/*
 * Concrete binding for a home status screen that maps fifteen child views by id into a
 * sixteen-slot array, with the root LinearLayout in slot 0, and passes all of them to
 * HomeStatusHeaderBinding. The views cover a greeting text, the last device event row, a status
 * image, error, info and context panels, and accept and decline buttons. No variables are
 * declared, so the binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class HomeStatusBinding extends HomeStatusHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The numbers are array slots, not the order of views on screen, and the constructor below
     * reads them back by index when calling the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hello_user, 1);
        sViewsWithIds.put(R.id.last_device_event_container, 2);
        sViewsWithIds.put(R.id.last_device_event_icon, 3);
        sViewsWithIds.put(R.id.last_device_event_text, 4);
        sViewsWithIds.put(R.id.home_status_image, 5);
        sViewsWithIds.put(R.id.context_error_container, 6);
        sViewsWithIds.put(R.id.context_error_message, 7);
        sViewsWithIds.put(R.id.context_error_help_button, 8);
        sViewsWithIds.put(R.id.context_info_container, 9);
        sViewsWithIds.put(R.id.context_info_message, 10);
        sViewsWithIds.put(R.id.context_container, 11);
        sViewsWithIds.put(R.id.context_title, 12);
        sViewsWithIds.put(R.id.context_message, 13);
        sViewsWithIds.put(R.id.decline_button, 14);
        sViewsWithIds.put(R.id.accept_button, 15);
    }
    public HomeStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 15, the accept
        // button, comes first and slot 0, the root leftColumn, comes thirteenth.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[6]
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (Button) bindings[14]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        // leftColumn is slot 0, the root, and its tag is cleared before setRootTag records this
        // binding on it.
        this.leftColumn.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Setting the single bit keeps hasPendingBindings true until the pass scheduled by
        // requestRebind runs executeBindings.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
