/*
 * Binds the device pairing screen to its views and declares no variables. The static table assigns
 * each identified view a slot in a six-element array, with the root in slot 0. The private
 * constructor passes the five child views to the superclass and keeps the root ConstraintLayout in
 * its own field. One dirtyFlags word records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class PairingBinding extends TuyaDevicePairingFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pairing_title, 1);
        viewsWithIds.put(R.id.pairing_info, 2);
        viewsWithIds.put(R.id.pairing_animation, 3);
        // This id comes from a different package's R class than the others, so that resource must
        // be present in the merged resources for the mapping to find the button.
        viewsWithIds.put(com.orange.essentials.otb.R.id.confirm_button, 4);
        viewsWithIds.put(R.id.need_help_button, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1 so a rebind counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public PairingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private PairingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the buttons first, then the animation view and the two texts, so
        // slots are passed in the order 4, 5, 3, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in this class's own field because the superclass constructor takes only
        // the five child views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so executing only clears the pending flag.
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
        // Rejects every variable id, because this layout declares none.
        return false;
    }
}
