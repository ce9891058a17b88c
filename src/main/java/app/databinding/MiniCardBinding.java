/*
 * Binds a small card with an illustration, a count text and a chevron, and applies no variables.
 * Four slots are mapped and all of them go to the parent constructor in its own order. The
 * constructor ends by scheduling a pass that only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class MiniCardBinding extends CardViewBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3; the CardView at slot 0 has no entry and is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.illus_mini_card, 1);
        sViewsWithIds.put(R.id.nb_configured_smartuses, 2);
        sViewsWithIds.put(R.id.chevron, 3);
    }

    /**
     * Every bit is set, so a pass is pending from construction until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public MiniCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 covers slot 0 plus the three id entries.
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
    private MiniCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: the chevron at slot 3 first, then the card at 0,
        // the illustration at 1 and the count text at 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tag that let mapBindings find the card.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false is returned for any id.
        return false;
    }
}
