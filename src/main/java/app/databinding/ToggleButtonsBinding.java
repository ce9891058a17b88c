/*
 * Holds seven day-of-week ToggleButtons, Monday to Sunday, and binds no data; the layout has
 * several roots, so the constructors take a View array. With no id map or includes given,
 * mapBindings fills all seven slots from layout tags. The private constructor hands the slots to
 * the parent in Monday-to-Sunday order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleButtonsBinding extends WeekDayScheduleBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToggleButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, (Object[]) mapBindings(bindingComponent, roots, 7, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ToggleButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.ToggleButton) bindings[0]
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.ToggleButton) bindings[6]
            );
        // Each button's binding tag is cleared once mapping is done; setRootTag then tags every
        // root with this binding.
        this.mondayToggle.setTag(null);
        this.tuesdayToggle.setTag(null);
        this.wednesdayToggle.setTag(null);
        this.thursdayToggle.setTag(null);
        this.fridayToggle.setTag(null);
        this.saturdayToggle.setTag(null);
        this.sundayToggle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
