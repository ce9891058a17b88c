/*
 * Concrete binding for a pairing screen that collects an animation view, a progress loader, two
 * texts and the root ConstraintLayout into a five-slot array and passes them to
 * DeviceInstallPairingBinding. Without declared variables, setVariable refuses every id and
 * executeBindings has nothing to write, so the only state is the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public class PairingAnimationBinding extends DeviceInstallPairingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root, so mapBindings is asked for five.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pairing_animation, 1);
        sViewsWithIds.put(R.id.progress_loader, 2);
        sViewsWithIds.put(R.id.ongoing_search, 3);
        sViewsWithIds.put(R.id.wait_pairing, 4);
    }
    public PairingAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PairingAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: slot 3, the ongoing search text, comes
        // first and slot 4, the wait text, comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[1]
            , (ProgressBar) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }




    /**
     * Taking the same lock that invalidateAll and hasPendingBindings use makes the reset visible
     * to them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
