/*
 * Holds the views of a deactivation screen and binds no data. With no variables and no observed
 * fields, setVariable always returns false and executeBindings only clears the dirty flags. The
 * static id map tells mapBindings which array slot each view with an id goes to. Slot 0, the
 * RelativeLayout root, is kept as a private field, and the other slots go to the parent
 * constructor as typed views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class DeactivationBinding extends DeactivateServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the eight-slot array that mapBindings fills; the
        // scroll_view id comes from a different R class than the others.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.progress_loader, 2);
        sViewsWithIds.put(com.orange.essentials.otb.R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.deactivation_header_warning, 4);
        sViewsWithIds.put(R.id.deactivation_description, 5);
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.deactivate_button, 7);
    }

    private long mDirtyFlags = -1L;

    public DeactivationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (Object[]) mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only marks the binding clean, which is what
            // turns hasPendingBindings false.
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
    private final android.widget.RelativeLayout mRootLayout;

    private DeactivationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then tags the root with
        // this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
