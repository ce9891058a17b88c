/*
 * Binds a five-view layout (a LottieAnimationView, three ImageViews and a TextView) to the fields
 * of RoutineButtonBinding, with no variables. The public constructor maps the views of the roots
 * into five slots. The private constructor passes them to the parent and clears each view's tag.
 * The dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class PairingAnimationBinding4 extends RoutineButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at start, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PairingAnimationBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private PairingAnimationBinding4(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The parent receives the slots in the order 1, 2, 0, 3, 4: slot 1 is the
        // LottieAnimationView and slot 4 the TextView. If the views at those slots change type,
        // the casts throw ClassCastException.
        super(bindingComponent, roots[0], 0, (LottieAnimationView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[0], (ImageView)bindings[3], (TextView)bindings[4]);
        this.animation.setTag((Object)null);
        this.leftIcon.setTag((Object)null);
        this.rightIcon.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.label.setTag((Object)null);
        // Tags the roots with this binding, then invalidateAll requests the first pass.
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
