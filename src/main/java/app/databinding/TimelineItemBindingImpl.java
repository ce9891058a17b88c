/*
 * Binds one timeline entry from a DeviceAlarmEventViewInfo model, writing its day and time into
 * two TextViews that the superclass does not expose. setModel stores the model, sets dirty bit
 * 0x1, notifies observers and requests a rebind. invalidateAll sets 0x2, and executeBindings
 * reacts to either bit through mask 0x3. The separator is the only view passed to the superclass;
 * the root and the two text views are held privately because only this class writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import devices.alarm.events.DeviceAlarmEventViewInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.orange.maison.connectee.R;
import com.orange.maison.connectee.BR;

public class TimelineItemBindingImpl extends TimelineSeparatorBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.separator, 3);
    }
    /**
     * The root and two text views come from slots 0 to 2. They are kept here rather than in the
     * superclass, and the constructor clears their mapping tags.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    private long dirtyFlags = -1L;
    public TimelineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the day and time texts at 1 and 2, and the separator mapped by id
        // at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private TimelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.orange.labs.smartfamily.devices.eventlist.VerticalTimelineSeparator) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is kept for setModel.
                dirtyFlags = 0x2L;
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
    public void setModel(@Nullable DeviceAlarmEventViewInfo Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The rebind requested next runs later, so the texts keep the previous model's values
        // until bindings execute.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setModel during this pass marks a
        // new rebind instead of being absorbed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelDayJavaLangObjectNull = null;
        DeviceAlarmEventViewInfo model = this.model;
        String modelGetTimeJavaLangObjectNull = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, so both texts are cleared rather than
                // left showing the previous entry's day and time.
                if (model != null) {
                    // read model.day
                    modelDayJavaLangObjectNull = model.getDay();
                    // read model.getTime()
                    modelGetTimeJavaLangObjectNull = model.getTime();
                }
        }
        // Same mask as above: a new model or a full invalidate rewrites both texts even if only
        // one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, modelDayJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.mboundView2, modelGetTimeJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of another type for this id throws ClassCastException at the cast; null is
        // accepted.
        if (BR.model == variableId) {
            setModel((DeviceAlarmEventViewInfo) variable);
        } else {
            // Any other id is rejected, since model is the only variable here.
            variableSet = false;
        }
        return variableSet;
    }
}
