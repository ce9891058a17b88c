/*
 * Connects the voice assistants layout to its base binding. Twelve ids take slots 1 to 12,
 * mapBindings fills a 13-slot array with the root ConstraintLayout at 0, and the private
 * constructor casts each slot to the widget type the superclass expects. The layout binds no
 * variables or observable fields, so the remaining methods keep only one dirty flag. It is set at
 * construction and by invalidateAll, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class VoiceAssistantsBindingImpl extends VoiceAssistantsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The scroll view id is read from the R class imported at the top, and every other id from
        // the fully qualified R class. Each must name the id used in the inflated layout for its
        // slot to be filled.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.vocal_assistants_title, 2);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.hey_google, 3);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.message_1, 4);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.message_2, 5);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.google_assistant_button, 6);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.chat_head, 7);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.alexa, 8);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.message_3, 9);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.message_4, 10);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.amazon_assistant_button, 11);
        sViewsWithIds.put(com.orange.maison.connectee.R.id.learn_more_button, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VoiceAssistantsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private VoiceAssistantsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order.
        // R.id.learn_more_button maps to 12, so bindings[12] is cast to Button and passed sixth.
        // R.id.scroll_view maps to 1, so bindings[1] goes eleventh as a ScrollView.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag is cleared.
        // invalidateAll then requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock, so a flag set from another thread is visible. Returns true until
        // the first executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
