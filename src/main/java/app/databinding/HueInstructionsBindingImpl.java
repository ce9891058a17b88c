/*
 * Binds an instructions layout with a loader, two instruction texts, an app entry with a link and
 * a store icon, and two buttons, none of which depend on binding variables. The eight ids map to
 * slots 1 to 8 and the root ConstraintLayout is slot 0. The private constructor casts each slot
 * and passes them to the superclass in its own parameter order. All display state is therefore set
 * by the caller on the exposed views, and a rebind only clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class HueInstructionsBindingImpl extends HueBulbPrerequisiteBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_loader, 1);
        viewIds.put(R.id.instruction_1, 2);
        viewIds.put(R.id.instruction_2, 3);
        viewIds.put(R.id.app_philips_hue, 4);
        viewIds.put(R.id.app_philips_hue_link, 5);
        viewIds.put(R.id.ic_google_play, 6);
        viewIds.put(R.id.check_hue_installation_button, 7);
        viewIds.put(R.id.help_hue_button, 8);
    }

    private long dirtyFlags = -1L;
    public HueInstructionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped ids. A new id added to viewIds needs this count
        // raised so it fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private HueInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 0, the root, is
        // the eighth argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind; no variable bits exist because nothing here is
                // bound to a variable.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
