/*
 * Holds a slideshow step's image, title and description views under a ConstraintLayout root and
 * binds no data. mapBindings fills four slots: the root at 0 and the three children from the
 * static id map. The parent receives the children in the order description, image, title. The root
 * is kept in a private field because it is not passed to the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class SlideshowStepBinding2 extends SlideshowStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is not in the map because the root is matched by its layout tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slideshow_step_image, 1);
        sViewsWithIds.put(R.id.slideshow_step_title, 2);
        sViewsWithIds.put(R.id.slideshow_step_description, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SlideshowStepBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    private SlideshowStepBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be of that type or
        // construction throws.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
