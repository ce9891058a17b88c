/*
 * Binds a header row holding an icon, a switch label and a separator, with no data variables. The
 * constructor maps the inflated tree into a four-slot array, hands slots 1 to 3 to the parent
 * binding, keeps slot 0 itself and schedules a first pass. That pass only clears the dirty flags,
 * so nothing is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class CameraHeaderBinding extends SwitchItemBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slot 0 has no entry because
     * the root row is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_icon, 1);
        sViewsWithIds.put(R.id.camera_label_value, 2);
        sViewsWithIds.put(R.id.header_separator, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout cameraRow;
    //endregion

    //region constructor
    public CameraHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count: the root at 0 plus the three id entries at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    //endregion

    //region override
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a flag set by invalidateAll on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region private constructor
    private CameraHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched local fields, so onFieldChange never has work; slots 1 to 3 are cast to the
        // types the parent constructor expects.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.cameraRow = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that let mapBindings find the root row.
        this.cameraRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so false is returned for any id.
        return false;
    }
}
