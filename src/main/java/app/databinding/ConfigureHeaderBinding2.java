/*
 * Attaches the configure-header layout to its binding base class. It locates the title,
 * third-party logo, modify-usage button, loader, separator and usage container by id, and it holds
 * the root coordinator layout. The layout has no variables or observed fields, so the dirty flag
 * only records that a first pass is due, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ConfigureHeaderBinding2 extends DordatixAccountDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included; the six views go to slots 1–6 by id, and the root goes to slot
        // 0 of the seven-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_loader, 1);
        sViewsWithIds.put(R.id.configure_header_title, 2);
        sViewsWithIds.put(R.id.usage_container, 3);
        sViewsWithIds.put(R.id.modify_usage_button, 4);
        sViewsWithIds.put(R.id.logo_third_party, 5);
        sViewsWithIds.put(R.id.sep1, 6);
    }

    // views
    private final CoordinatorLayout root;

    private long mDirtyFlags = -1L;

    public ConfigureHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConfigureHeaderBinding2(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Zero local fields are reserved, so no observed source ever reaches onFieldChange, which
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[1]
            , (View) bindings[6]
            , (ConstraintLayout) bindings[3]
            );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /**
     * Setting the single flag keeps hasPendingBindings true until the scheduled pass runs
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Every variable id is rejected because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
