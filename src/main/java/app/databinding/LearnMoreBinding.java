/*
 * Binds an icon resource and a message string into a layout that also has a learn-more button and
 * a separator. Each setter raises its own dirty bit and schedules a rebind. executeBindings
 * updates only the views whose inputs changed, and a full invalidation updates both. The button
 * and separator are found by id and are not touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

/**
 * Binds a battery icon and message. Bit 1 is warningIcon, bit 2 is message and bit 4 is a
 * full invalidation.
 */
public class LearnMoreBinding extends LowlevelBatteryMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the button and separator ids to slots 3 and 4. Slots 0 to 2 are the container,
        // message text and icon, found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.learn_more_button, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }

    private long mDirtyFlags = -1L;

    public LearnMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setMessage(@Nullable String Message) {
        // The field is written before the bit is raised, so the scheduled pass reads the new text.
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setWarningIcon(@Nullable Integer WarningIcon) {
        // A null icon is allowed here and is unboxed to 0 during binding.
        this.warningIcon = WarningIcon;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Integer batteryLevel = this.warningIcon;
        String batteryText = this.message;
        // safeUnbox(batteryLevel)
        int batteryLevelValue = 0;

        // Mask 5 is the icon bit (1) or the invalidation bit (4). safeUnbox turns a null icon into
        // 0, so 0 is passed to setImageResource.
        if ((dirtyFlags & 5L) != 0L) {

            batteryLevelValue = ViewDataBinding.safeUnbox(batteryLevel);
        }
        if ((dirtyFlags & 5L) != 0L) {

            this.iconImage.setImageResource(batteryLevelValue);
        }
        // Mask 6 is the message bit (2) or the invalidation bit (4). For example, after setMessage
        // only, the flags are 2, so the text is updated and the icon is left alone.
        if ((dirtyFlags & 6L) != 0L) {

            TextViewBindingAdapter.setText(this.messageText, batteryText);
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
            // Raises only bit 4, which both the mask 5 and mask 6 tests include.
            mDirtyFlags = 4L;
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

    private LearnMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Casts slots into the superclass fields in its parameter order. The icon is slot 2, the
        // message is slot 1 and the container is slot 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the message and warningIcon ids. Any other id returns false, and a value of the
        // wrong type fails at the cast.
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.warningIcon == variableId) {
            setWarningIcon((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
