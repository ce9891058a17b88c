/*
 * Maps the views of a name and location configuration layout, including a ClearableEditText, two
 * buttons and a ProgressBar, and binds no variables. Fourteen slots are mapped. Thirteen go to the
 * parent constructor, and slot 0, the root coordinator, is kept here. The first pass only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class SelectNameLocationBinding extends DeviceInstallConfigureBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 13; slot 0 has no entry because the root is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.configure_header_title, 1);
        sViewsWithIds.put(R.id.configure_header_instruction, 2);
        sViewsWithIds.put(R.id.usage_illus, 3);
        sViewsWithIds.put(R.id.sep1, 4);
        sViewsWithIds.put(R.id.select_name_location, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.go_to_select_location, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.arrow_select_location, 10);
        sViewsWithIds.put(R.id.finish_button, 11);
        sViewsWithIds.put(R.id.continue_button, 12);
        sViewsWithIds.put(R.id.progress_loader, 13);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * Starts with every bit set, so a pass is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public SelectNameLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is slot 0 plus the thirteen id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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
            // Only marks a pass as pending; executeBindings reads no bits.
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
    private SelectNameLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor; e.g. continue_button maps to slot 12 and is the
        // fourth argument, finish_button's slot 11 is the fifth, and the ClearableEditText at slot
        // 7 is the eighth.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.orange.labs.smartfamily.utils.ui.ClearableEditText) bindings[7]
                , (android.widget.ProgressBar) bindings[13]
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[3]
        );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that let mapBindings find the root coordinator.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass sees them all.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false is returned for any id.
        return false;
    }
}
