/*
 * Binds a Shutter onto a layout with several root views: a device icon-and-state view and a
 * container holding the included device_infos layout. setShutter stores the shutter and sets a
 * dirty bit; executeBindings then passes the same shutter to the included binding and to the icon.
 * The included binding is a child, and its invalidation, pending state and execution all run
 * through this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;
import com.orange.smartlife.client.device.Shutter;
import devices.ui.DeviceStatusIconKt;

public class ShutterInfosBinding extends ShutterItemViewBinding {

    /**
     * Three slots: slot 0 is the icon view, slot 1 the container, and slot 2 the included
     * device_infos binding, which setIncludes places inside slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
                1,
                new String[]{"device_infos"},
                new int[]{2},
                new int[]{R.layout.device_infos});
        sViewsWithIds = null;
    }

    private final LinearLayout infosContainer;

    public ShutterInfosBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Takes an array of roots because the layout has more than one top-level view; mapBindings
        // searches all of them.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ShutterInfosBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 1
            , (TitleSubtitleBinding) bindings[2]
            , (DeviceIconAndStateView) bindings[0]
            );
        this.setContainedBinding(itemContent);
        this.deviceIconAndState.setTag(null);
        this.infosContainer = (LinearLayout) bindings[1];
        this.infosContainer.setTag(null);
        // Tags every root with this binding, then invalidates so the first pass binds the shutter
        // even if it is null.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 means the included binding changed, 0x2 a new shutter, 0x4 a full
            // invalidate.
            mDirtyFlags = 4L;
        }
        itemContent.invalidateAll();
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemContent(((TitleSubtitleBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 when the included binding reports a whole change. executeBindings tests no mask
     * containing 0x1, so that pass only runs the included binding.
     */
    private boolean onChangeItemContent(TitleSubtitleBinding itemContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShutter(Shutter shutter) {
        this.shutter = shutter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shutter shutter = this.shutter;
        // 0x6 covers a new shutter or a full invalidate. For example, setShutter alone leaves 0x2,
        // and 0x2 & 0x6 is non-zero, so both views are rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemContent.setModel(shutter);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIconAndState, shutter);
        }
        // Runs on every pass, so pending changes in the included binding are applied even when no
        // shutter bit is set.
        ViewDataBinding.executeBindingsOn(itemContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the shutter variable is accepted; any other id returns false.
        if (BR.shutter == variableId) {
            setShutter((Shutter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
