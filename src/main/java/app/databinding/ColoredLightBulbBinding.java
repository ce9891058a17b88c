/*
 * Binds one colored light bulb to a list item that has several root views. The bulb drives the
 * device icon, the power switch and an included device-infos header. setBulb stores the bulb,
 * marks it dirty and asks for a rebind. executeBindings later reads and clears the dirty bits
 * under the lock and pushes the bulb into the three views. The header is a nested binding, so
 * invalidation, pending checks and execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView;
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView;
import com.orange.maison.connectee.R;
import com.orange.smartlife.client.device.ColoredLightBulb;

import devices.ui.DeviceStatusIconKt;
import devices.ui.PowerSwitchBindings;

/**
 * Binding for colored_light_bulb_item_view (several roots): the device infos included in slot 1
 * land in slot 3 as header, the icon is slot 0 and the power switch slot 2.
 */
public class ColoredLightBulbBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in all, which matches the count that the public constructor
        // passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"device_infos"}
            , new int[] {3}
            , new int[] {R.layout.device_infos});
        // No view is looked up by id, so every slot comes from tagged views or from the include.
        sViewsWithIds = null;
    }

    public final TitleSubtitleBinding header;
    public final DeviceIconAndStateView deviceIcon;
    public final PowerSwitchView powerSwitch;
    @NonNull
    private final LinearLayout infoContainer;

    @Nullable
    protected ColoredLightBulb mBulb;

    /**
     * Dirty bits: 1 header changed, 2 bulb set, 4 invalidate all.
     */
    private long mDirtyFlags = -1L;

    public ColoredLightBulbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a four-element array from the roots, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ColoredLightBulbBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root becomes the binding root. The local field count of 1 matches the
        // single field id 0 handled in onFieldChange.
        super(bindingComponent, roots[0], 1);
        this.header = (TitleSubtitleBinding) bindings[3];
        this.deviceIcon = (DeviceIconAndStateView) bindings[0];
        this.powerSwitch = (PowerSwitchView) bindings[2];
        this.infoContainer = (LinearLayout) bindings[1];
        // Links the header binding to this one before any rebind, so executeBindingsOn below can
        // run it.
        setContainedBinding(this.header);
        // Clearing the tags removes the binding markers left by the layout, which mapBindings has
        // already consumed.
        this.deviceIcon.setTag(null);
        this.powerSwitch.setTag(null);
        this.infoContainer.setTag(null);
        setRootTag(roots);
        // Setting bit 4 here makes the first executeBindings bind the bulb even if setBulb was
        // never called. In that case all three views receive null.
        invalidateAll();
    }

    public void setBulb(@Nullable ColoredLightBulb bulb) {
        this.mBulb = bulb;
        // Only the flag update is guarded, because executeBindings reads and clears the flags
        // under the same monitor.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so the bulb can be set only through setBulb and this returns
        // false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ColoredLightBulb bulb = this.mBulb;
        // Mask 6 covers bits 2 and 4. After setBulb the flags are 2, and 2 & 6 = 2, so the views
        // rebind. Flags of 1 alone give 1 & 6 = 0, so only the header runs. The initial -1 also
        // passes.
        if ((dirtyFlags & 6L) != 0L) {
            this.header.setModel(bulb);
            DeviceStatusIconKt.bindDeviceWithState(this.deviceIcon, bulb);
            // With a null bulb the state argument is null too, instead of being read from the
            // bulb.
            PowerSwitchBindings.bindPowerSwitch(this.powerSwitch, bulb, bulb == null ? null : bulb.getState());
        }
        // Runs outside the mask check, so the header's own pending changes are applied on every
        // pass.
        executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports work pending if this binding has dirty bits or its header still has work.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4 instead of OR-ing. This drops bits 1 and 2, which the mask
            // in executeBindings already covers through bit 4.
            mDirtyFlags = 4L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    public static ColoredLightBulbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.colored_light_bulb_item_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
