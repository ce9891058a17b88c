/*
 * Gives typed access to a light-bulb-found screen: two icons, three labels and a continue button.
 * No variables are bound, and executeBindings only clears the dirty flag, so any text or click
 * handling is set by the owner directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class HueLightBulbBinding extends HueColoredLightBulbResumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the six view ids to slots 1 to 6. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_tick, 1);
        sViewsWithIds.put(R.id.hueColoredLightBulbFoundLabel, 2);
        sViewsWithIds.put(R.id.hueColoredLightBulbBulletPoint1Label, 3);
        sViewsWithIds.put(R.id.hueColoredLightBulbBulletPoint2Label, 4);
        sViewsWithIds.put(R.id.ic_connection, 5);
        sViewsWithIds.put(R.id.continue_button, 6);
    }

    @NonNull
    private final LinearLayout mRoot;
    /**
     * Only bit 1 is used, as a full invalidation. It replaces the initial -1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HueLightBulbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag so that hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private HueLightBulbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts slots into the superclass fields in its parameter order. The continue button is
        // slot 6.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Requests the first pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because no variables are declared.
        return false;
    }
}
