/*
 * Binds a bridge-pairing screen that has a progress loader, an instruction text, an image and two
 * buttons inside a coordinator layout. The views are resolved by id into a six-slot array and
 * handed to the superclass. Nothing is bound from data, so invalidateAll, hasPendingBindings and
 * executeBindings only manage one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HueBridgeLinkBinding extends HueColoredLightBulbPairingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five id-mapped views take slots 1 to 5; the root is slot 0, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.maison.connectee.R.id.progress_loader, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.instruction_1, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.hue_bridge, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.check_press_bridge_button, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.help_hue_button, 5);
    }


    public HueBridgeLinkBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private HueBridgeLinkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the buttons in slots 4
        // and 5 come first, then image 3, text 2, root 0 and loader 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's single invalidation bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
