/*
 * Binds the shutter slider layout, which has more than one root view, to its child views and
 * declares no variables. mapBindings walks the whole roots array and fills a seven-element array
 * from the id table, with the root ConstraintLayout in slot 0. The constructor gives the
 * superclass the first root and six child views, and keeps the root layout in its own field. The
 * dirtyFlags word is raised by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class ShutterBinding2 extends ShutterSliderViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 6 belong to the shutter parts and slot 0 to the root, so seven slots in all.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.shutter_support, 1);
        viewsWithIds.put(R.id.shutter_top_space, 2);
        viewsWithIds.put(R.id.shutter_container, 3);
        viewsWithIds.put(R.id.shutter, 4);
        viewsWithIds.put(R.id.shutter_blades, 5);
        viewsWithIds.put(R.id.shutter_triangle, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    /**
     * Starts at -1 so the binding counts as pending until it first executes.
     */
    private long dirtyFlags = -1;

    /**
     * Takes an array of root views rather than a single root. mapBindings searches all of them for
     * the ids in the table.
     */
    public ShutterBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, includes, viewsWithIds));
    }

    private ShutterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root. The superclass expects the shutter, blades,
        // container, support, top space and triangle in that order, which are slots 4, 5, 3, 1, 2
        // and 6.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // The layout in slot 0 is kept here because the superclass does not receive it.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Registers this binding on every root in the array, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, executing only clears the flag.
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
        // Accepts no variable ids and always reports false.
        return false;
    }
}
