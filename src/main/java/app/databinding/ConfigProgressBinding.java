/*
 * Holds references to twenty views spread across several root views and binds no data. mapBindings
 * fills the view slots, and the constructor clears their lookup tags and tags the roots.
 * executeBindings only resets the dirty flags, so a rebind changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConfigProgressBinding extends McMediaPlayerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings can place views only by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    public ConfigProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // This constructor takes an array of root views rather than one; mapBindings searches all
        // of them into a 20-slot array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 20, includes, viewsWithIds));
    }
    private ConfigProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root goes to the base class as its root view; all roots are still tagged
        // below by setRootTag(roots).
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        // Every one of the twenty views was found through a lookup tag, so each tag is cleared
        // once the view is placed.
        this.overlay.setTag(null);
        this.topText.setTag(null);
        this.bottomText.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.loadingGroup.setTag(null);
        this.actionButton.setTag(null);
        this.contentGroup.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.errorGroup.setTag(null);
        this.spinner.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.thumbnail.setTag(null);
        this.timeText.setTag(null);
        this.dateText.setTag(null);
        this.progressSpinner.setTag(null);
        
        setRootTag(roots);
        // invalidateAll overwrites the all-ones starting flags with 0x1, so hasPendingBindings
        // reports true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables, so a pass only resets the flags.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; every call returns false.
        return false;
    }
}
