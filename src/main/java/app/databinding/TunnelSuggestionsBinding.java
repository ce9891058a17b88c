/*
 * Holds the views of a layout whose root includes a child layout bound as ItemInfoBinding. This
 * binding has no data variables of its own. Its only work is keeping that child in step.
 * invalidateAll and hasPendingBindings also reach the child, and each pass of executeBindings ends
 * by running the child's pending pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TunnelSuggestionsBinding extends app.databinding.TunnelInputHourOrDurationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The layout included directly in the root (slot 0) becomes the child binding in slot 1.
        // The 4 is the same array length that mapBindings receives.
        sIncludes.setIncludes(0, 
            new String[] {"view_dorbevio_tunnel_suggestion_custom_choice"},
            new int[] {1},
            new int[] {com.orange.maison.connectee.R.layout.view_dorbevio_tunnel_suggestion_custom_choice});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.tunnel_screen_title, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.tunnel_screen_suggestions, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TunnelSuggestionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TunnelSuggestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, id 0, which onFieldChange treats as the included
        // binding.
        super(bindingComponent, root, 1
            , (app.databinding.ItemInfoBinding) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Links the included binding to this one as its parent.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. This class binds nothing else, so the value only
            // records pending work.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass re-applies its views as well.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestionChoice((app.databinding.ItemInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestionChoice(app.databinding.ItemInfoBinding ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, raises bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No flag selects any work here, so they are just cleared.
            mDirtyFlags = 0;
        }
        // Every pass hands over to the child, whatever the flags were.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
