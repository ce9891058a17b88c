/*
 * Binds two String variables, title and message, to two text views of a message layout. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings takes and
 * clears the bits, then writes only the texts whose bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.orange.maison.connectee.BR;

public class NeedHelpBinding extends DisconnectedObjectMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The icon and the button are found through the id table in slots 3 and 4; slots 1 and 2
        // come from tagged text views, and slot 0 is the root.
        viewsWithIds.put(R.id.icon, 3);
        viewsWithIds.put(com.orange.maison.connectee.R.id.need_help_button, 4);
    }

    public NeedHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private NeedHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // The root and both text views were found by tags, and those tags are cleared here once
        // the views are placed.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // title owns bit 0x2 and message owns bit 0x1, the reverse of the order in which the
            // setters appear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x2 from setTitle alone, titleFlag is true (0x2 & 0x6) and messageFlag is
        // false (0x2 & 0x5 is 0), so only primaryText is rewritten; invalidateAll's 0x4 matches
        // both masks.
        boolean messageFlag = (dirtyFlags & 0x5L) != 0;
        boolean titleFlag = (dirtyFlags & 0x6L) != 0;
        String mMessageValue = message;
        String mTitleValue = title;

        if (titleFlag) {
            // A null title is passed straight to the adapter; nothing here substitutes a default
            // text.
            TextViewBindingAdapter.setText(this.primaryText, mTitleValue);
        }
        if (messageFlag) {
            TextViewBindingAdapter.setText(this.secondaryText, mMessageValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 instead of OR-ing it in is enough, because 0x4 lies in both text
            // masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // dirtyFlag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value that is not a String makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
