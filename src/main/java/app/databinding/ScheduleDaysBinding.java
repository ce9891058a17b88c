/*
 * Binds a weekly recap row with seven day labels, a time range text and a separator, and applies
 * no variables. Eleven slots are mapped from the tree and all go to the parent constructor. The
 * first pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class ScheduleDaysBinding extends WeeklyPeriodRecapBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 10, with the days taking 2 to 8 from monday to sunday; the root
     * ConstraintLayout at slot 0 is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.days_of_week, 1);
        sViewsWithIds.put(R.id.monday, 2);
        sViewsWithIds.put(R.id.tuesday, 3);
        sViewsWithIds.put(R.id.wednesday, 4);
        sViewsWithIds.put(R.id.thursday, 5);
        sViewsWithIds.put(R.id.friday, 6);
        sViewsWithIds.put(R.id.saturday, 7);
        sViewsWithIds.put(R.id.sunday, 8);
        sViewsWithIds.put(R.id.from_to, 9);
        sViewsWithIds.put(R.id.header_separator, 10);
    }

    /**
     * Every bit is set, so a pending pass is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public ScheduleDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 matches slot 0 plus the ten id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
            // executeBindings reads no bits; this value only makes a pass pending.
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
    private ScheduleDaysBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not the week's; e.g. the friday id maps to slot 6,
        // which is the second view passed, while monday's slot 2 comes fifth.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // this.root is the parent's view field, not the View parameter of the same name, which
        // setRootTag receives next.
        this.root.setTag(null);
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
