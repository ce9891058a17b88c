/*
 * Binds the bulb group settings layout, whose root is a ScrollView, to the view fields declared by
 * ColoredLightbulbGroupDetailsBinding. The public constructor has mapBindings collect nine views
 * into an array. Each view listed in sViewsWithIds goes to its index there, and the root goes to
 * index 0. The private constructor then passes them to the parent in the parent's own order. There
 * are no variables and no observed fields, so the dirty flag only records whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class BulbGroupSettingsBinding extends ColoredLightbulbGroupDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array built by mapBindings. For example, group_name goes
        // to slot 3, which the private constructor casts to TextView. Slot 0 is left for the root
        // ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bulbs_group_image, 1);
        sViewsWithIds.put(R.id.warning_icon, 2);
        sViewsWithIds.put(R.id.group_name, 3);
        sViewsWithIds.put(R.id.group_switch, 4);
        sViewsWithIds.put(R.id.separator_header, 5);
        sViewsWithIds.put(R.id.bulb_settings, 6);
        sViewsWithIds.put(R.id.separator_footer, 7);
        sViewsWithIds.put(R.id.error_placeholder, 8);
    }


    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll later sets it back to 1.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final ScrollView scrollView;

    /**
     * Nine slots: the root at 0 plus the eight ids in sViewsWithIds at 1 to 8.
     */
    public BulbGroupSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    private BulbGroupSettingsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The parent's argument order differs from slot order: slot 6 (bulb_settings) comes first
        // and slot 2 (warning_icon) comes last. Editing sViewsWithIds therefore means editing
        // these casts too, or construction throws ClassCastException. Zero observed fields are
        // declared.
        super(bindingComponent, root, 0
                , (com.orange.labs.smartfamily.devices.coloredlightbulb.common.BulbSettingsView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[2]
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every id is refused.
        return false;
    }
}
