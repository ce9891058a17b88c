/*
 * Shows one Ambiance value as an icon and a text label. setAmbiance, or setVariable with id 2,
 * stores the value, raises flag bit 0 and requests a rebind; invalidateAll raises bit 1 instead.
 * executeBindings takes and clears the flags under the lock and reads the image and label resource
 * ids from the stored ambiance. It pushes them to the icon and label views whenever either bit is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.maison.connectee.R;

public class AmbianceBindingImpl extends ViewAmbianceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the animation view is listed by id; the icon and label in slots 1 and 2 are located
        // through their layout tags.
        sViewsWithIds.put(R.id.animation_ambiance, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AmbianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, icon at 1, label at 2 and the animation at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmbianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag; bit 0 belongs to the ambiance variable.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setAmbiance((app.bulb.Ambiance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmbiance(@Nullable app.bulb.Ambiance Ambiance) {
        this.ambiance = Ambiance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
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
            // Copying then zeroing under the lock means a setAmbiance during the pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.bulb.Ambiance ambiance = this.ambiance;
        // These zero defaults are what reach the views when no ambiance is set.
        int ambianceImage = 0;
        int intAmbianceLabel = 0;

        // Mask 0x3 covers both bits: after setAmbiance alone the flags are 0x1, 0x1 & 0x3 = 1, so
        // the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ambiance != null) {
                    intAmbianceLabel = ambiance.getLabel();
                    ambianceImage = ambiance.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(ambianceImage);
            this.label.setText(intAmbianceLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ambiance
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
