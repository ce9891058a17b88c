/*
 * Binds the about-settings layout, whose views carry no data expressions, so the binding only
 * locates views and tracks one invalidate flag. The constructor asks mapBindings to fill a 19-slot
 * array from the id table built in the static block. It passes the located views to the
 * superclass, then tags the root and calls invalidateAll. invalidateAll sets the flag and requests
 * a rebind, executeBindings later just clears it, and hasPendingBindings reports true until that
 * happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.maison.connectee.R;

public class AboutSettingsBindingImpl extends AboutSettingsBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // 18 ids take slots 1 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.version_info, 2);
        sViewsWithIds.put(R.id.legal_information_link, 3);
        sViewsWithIds.put(R.id.go_to_legal_information, 4);
        sViewsWithIds.put(R.id.third_party_software_link, 5);
        sViewsWithIds.put(R.id.go_to_third_party_software, 6);
        sViewsWithIds.put(R.id.tos_link, 7);
        sViewsWithIds.put(R.id.go_to_ToS, 8);
        sViewsWithIds.put(R.id.gdpr_link, 9);
        sViewsWithIds.put(R.id.go_to_gdpr, 10);
        sViewsWithIds.put(R.id.deactivation_link, 11);
        sViewsWithIds.put(R.id.go_to_deactivate_service, 12);
        sViewsWithIds.put(R.id.reset_link, 13);
        sViewsWithIds.put(R.id.go_to_reset_service, 14);
        sViewsWithIds.put(R.id.reset_separator, 15);
        sViewsWithIds.put(R.id.rcu_handling_link, 16);
        sViewsWithIds.put(R.id.go_to_rcu_handling_service, 17);
        sViewsWithIds.put(R.id.rcu_separator, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AboutSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots are the root plus the 18 ids in the table; the resulting array feeds the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AboutSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. Each cast picks the slot the
        // static table assigned, so bindings[11] is the view with id deactivation_link;
        // renumbering the table means reordering these casts to match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root view now that it has been placed in the bindings array.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0, the only flag this layout
                // has.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled, yet true is returned for every id and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
