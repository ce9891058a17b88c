/*
 * Binds a layout to one Boolean variable, accepted, which drives whether two views are enabled and
 * whether a container is visible. setAccepted, or setVariable with the matching id, stores the
 * value, raises bit 0x1 and requests a rebind. invalidateAll raises bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock, then re-applies all three views if
 * either bit is set. The root CoordinatorLayout is not given to the superclass, so this class
 * keeps it in its own field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.orange.maison.connectee.BR;

public class CguConditionBinding extends app.databinding.CguAcceptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are not listed here. They hold the root and the three views with bound
        // expressions, which the library finds through their layout tags instead of by id.
        sViewsWithIds.put(com.orange.maison.connectee.R.id.progress_loader, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.step_description_label, 5);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.header, 6);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.title, 7);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.illus_param, 8);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.scroll_view, 9);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.content, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.footer, 11);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.cgu_condition, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public CguConditionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CguConditionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.acceptButton.setTag(null);
        this.titleView.setTag(null);
        // The root is not passed to the superclass constructor, so it is held here.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentContainer.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask that executeBindings checks, so a full invalidate
            // re-applies the accepted state even if setAccepted was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAccepted(@Nullable java.lang.Boolean Accepted) {
        // The field is written before the flag is raised under the lock, so a pass that sees bit
        // 0x1 reads the new value.
        this.mAccepted = Accepted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules a later executeBindings pass; the views are not changed here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns null into false, so an unset value behaves like not accepted.
        java.lang.Boolean AcceptedBool = mAccepted;
        boolean androidxDatabindingViewDataBindingSafeUnboxAccepted = false;
        boolean acceptedBoolBoolean0 = false;

        // 0x3 covers both the accepted bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(accepted)
                acceptedBoolBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(AcceptedBool);
                // read !accepted
                androidxDatabindingViewDataBindingSafeUnboxAccepted = androidx.databinding.ViewDataBinding.safeUnbox(!acceptedBoolBoolean0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The negated value drives enablement. Accepted true gives false, so the button and
            // title view are disabled. Accepted null or false leaves both enabled.
            this.acceptButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAccepted);
            this.titleView.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAccepted);
            // The container gets the value without negation, so it receives true exactly when the
            // two views above are disabled. What true means for visibility is up to the adapter.
            app.ui.binding.VisibilityBindingAdapter.setVisibility(this.contentContainer, acceptedBoolBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accepted
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.accepted == variableId) {
            // A value that is not a Boolean throws ClassCastException here instead of returning
            // false.
            setAccepted((java.lang.Boolean) variable);
        } else {
            // Any other id returns false, which tells the caller this binding ignored it.
            variableSet = false;
        }
        return variableSet;
    }
}
