/*
 * Binds a timeline separator row that shows a recording's day and time. setModel stores a
 * VideoRecordViewInfo and raises bit 0x1 of dirtyFlags, and invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock, then copies the model's day and time
 * into the two labels if either bit was set. mapBindings fills a four-element array: the separator
 * is found through the id table, the labels by their binding tags, and the root container sits in
 * slot 0.
 */
package app.databinding;

import android.view.View;

import com.orange.maison.connectee.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimelineSeparatorBinding2 extends TimelineEventBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the separator needs an id entry, at slot 3. Slots 1 and 2 are filled from the labels'
     * binding tags and slot 0 from the root.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.separator, 3);
    }

    /**
     * Starts at -1 with all bits set, so the first executeBindings always writes the labels.
     */
    private long dirtyFlags = -1;

    public TimelineSeparatorBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TimelineSeparatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.orange.labs.smartfamily.devices.eventlist.VerticalTimelineSeparator) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags on the container and both labels are cleared once mapBindings has placed them in
        // the array.
        this.container.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@androidx.annotation.Nullable app.recording.VideoRecordViewInfo Model) {
        // The model is stored before the flag is raised, so the rebind requested below reads the
        // new value.
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any bit already pending. For example, after invalidateAll leaves 0x2, this
            // makes 0x3 and a single execution covers both.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a local copy and zeroing the field under the lock means a setModel that runs
        // during execution raises a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTime = null;
        app.recording.VideoRecordViewInfo model = this.mModel;
        java.lang.String modelDay = null;

        // Mask 0x3 covers both the model bit and the invalidate bit: 0x1 & 0x3 = 1 and 0x2 & 0x3 =
        // 2 both select this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, modelDay and modelTime stay null and both labels are given
                // null text.
                if (model != null) {
                    // read model.day
                    modelDay = model.getDay();
                    // read model.time
                    modelTime = model.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, modelDay);
            TextViewBindingAdapter.setText(this.secondLabel, modelTime);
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
            // Sets only the invalidate bit. Because mask 0x3 includes it, the next execution
            // rereads the model.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through setModel.
        return false;
    }
}
