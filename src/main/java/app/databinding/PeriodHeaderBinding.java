/*
 * Binds the period header layout to its views and declares no variables. mapBindings fills a
 * four-element array using the id table, with the root in slot 0. The constructor passes the
 * label, range text and separator to the superclass and keeps the root ConstraintLayout itself.
 * The dirtyFlags word is set by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class PeriodHeaderBinding extends TunnelPeriodRecapFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids map to slots 1 to 3, and the root takes slot 0, for four slots in all.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.period_label, 1);
        viewsWithIds.put(R.id.from_to, 2);
        viewsWithIds.put(R.id.header_separator, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * An initial value of -1 leaves every bit set, so the binding is pending until the first
     * execution.
     */
    private long dirtyFlags = -1;

    public PeriodHeaderBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PeriodHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the from-to text (slot 2) comes first, then the
        // separator (slot 3), then the period label (slot 1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held here because the superclass constructor receives only the three child
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so this only resets the pending flag.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so no variable id is accepted.
        return false;
    }
}
