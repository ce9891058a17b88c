/*
 * Binds the privacy settings screen to its views and declares no variables. A static table gives
 * each of 21 view ids a slot from 1 to 21, and mapBindings fills a 22-element array whose slot 0
 * is the root CoordinatorLayout. The private constructor casts every slot to its view type and
 * passes them to the superclass in that constructor's own order. A single dirtyFlags word tracks
 * pending rebinds: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

public class PrivacySettingsBinding extends SettingsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Any new view with an id needs a new, unused slot here, and the array size given to
     * mapBindings must grow to match.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.settings_header, 1);
        viewsWithIds.put(R.id.bdc_title, 2);
        viewsWithIds.put(R.id.textView, 3);
        viewsWithIds.put(R.id.trust_badge_button, 4);
        viewsWithIds.put(R.id.bdc_illus, 5);
        viewsWithIds.put(R.id.my_smartuses_link, 6);
        viewsWithIds.put(R.id.third_party_accounts_link_separator, 7);
        viewsWithIds.put(R.id.third_party_accounts_link, 8);
        viewsWithIds.put(R.id.vocal_assistants_link, 9);
        viewsWithIds.put(R.id.my_account_link, 10);
        viewsWithIds.put(R.id.about_link_separator, 11);
        viewsWithIds.put(R.id.go_to_about, 12);
        viewsWithIds.put(R.id.faq_link, 13);
        viewsWithIds.put(R.id.orange_store_link, 14);
        viewsWithIds.put(R.id.slideshow_link, 15);
        viewsWithIds.put(R.id.survey_link, 16);
        viewsWithIds.put(R.id.self_notification_feature, 17);
        viewsWithIds.put(R.id.self_crash_feature, 18);
        viewsWithIds.put(R.id.whatsnew_test, 19);
        viewsWithIds.put(R.id.thirdPartyAssociation_test, 20);
        viewsWithIds.put(R.id.reset_consent, 21);
    }

    /**
     * Starts at -1, all bits set, so a rebind is pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public PrivacySettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 22 is the root plus the 21 ids in the table. Using a smaller count would leave the
        // highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private PrivacySettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 11
        // (the about separator) comes first and the root, slot 0, is ninth. Each cast must match
        // the view type in its slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            );
        // The coordinator field holds the root from slot 0, and its tag is cleared once the
        // mapping is done.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions in this layout, so executing only clears the flag.
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }
}
