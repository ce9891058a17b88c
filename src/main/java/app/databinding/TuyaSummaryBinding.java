/*
 * Binds a summary layout with a tick icon, two texts, an illustration and a finish button, and
 * applies no variables. Seven slots are mapped: six go to the parent constructor and the
 * RelativeLayout at slot 0 is kept here. executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class TuyaSummaryBinding extends TuyaResumeBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 6; slot 0, the root, is found by its tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_container, 1);
        sViewsWithIds.put(R.id.ic_tick, 2);
        sViewsWithIds.put(R.id.tuyaSummary, 3);
        sViewsWithIds.put(R.id.tuyaDescription, 4);
        sViewsWithIds.put(R.id.illus_device_found, 5);
        sViewsWithIds.put(R.id.finish_button, 6);
    }

    // views
    private final RelativeLayout summaryRow;
    /**
     * Every bit is set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public TuyaSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks a pass as pending; no bit is tested later.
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
    private TuyaSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the finish button at slot 6 comes first and the
        // summary container at slot 1 is fourth.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.summaryRow = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that was used to find this root row.
        this.summaryRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id is rejected.
        return false;
    }
}
