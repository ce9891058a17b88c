/*
 * Concrete CreateAuthenticationBinding for a LinearLayout root that holds a progress bar and a
 * step description label. It maps three slots, passes the progress bar and label to the superclass
 * and keeps the root in a private field. No data is bound, so the dirty-flag methods only record
 * whether a pass is pending.
 */
package app.databinding;

import android.view.View;

import com.orange.essentials.otb.R;

public class StepDescriptionBindingImpl extends CreateAuthenticationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is the imported library resource class, so progressBar uses that library's ID.
        // The label's ID comes from the app's fully qualified R.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.step_description_label, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public StepDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StepDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes from slot 1 and the label from slot 2, in the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
