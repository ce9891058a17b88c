/*
 * Concrete binding for a weekly schedule screen whose root is a ScrollView. It maps eleven child
 * views by id, among them start and end hour buttons, four separator views and a
 * WeekDayScheduleView, and hands them to WeeklyScheduleBinding. The root is kept in a private
 * field because the superclass does not receive it. With no variables, the invalidate, rebind and
 * execute cycle only raises and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.WeekDayScheduleView;
import com.orange.maison.connectee.R;

public class WeekDayScheduleBinding extends WeeklyScheduleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11 and slot 0 is the root, so mapBindings is asked for twelve.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tunnel_screen_title, 1);
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.from_title, 3);
        sViewsWithIds.put(R.id.dorbevio_start_hour, 4);
        sViewsWithIds.put(R.id.separator2, 5);
        sViewsWithIds.put(R.id.to_title, 6);
        sViewsWithIds.put(R.id.dorbevio_end_hour, 7);
        sViewsWithIds.put(R.id.separator3, 8);
        sViewsWithIds.put(R.id.days_title, 9);
        sViewsWithIds.put(R.id.days_of_week, 10);
        sViewsWithIds.put(R.id.separator4, 11);
    }
    // views
    private final ScrollView mScrollView;
    public WeekDayScheduleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WeekDayScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 10, the WeekDayScheduleView, comes first and
        // slot 1, the screen title, comes last. The end hour button (slot 7) is passed before the
        // start hour button (slot 4).
        super(bindingComponent, root, 0
            , (WeekDayScheduleView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (View) bindings[5]
            , (View) bindings[8]
            , (View) bindings[11]
            , (Button) bindings[7]
            , (Button) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mScrollView = (ScrollView) bindings[0];
        // Clearing the root's tag comes before setRootTag, which stores this binding on the
        // ScrollView.
        this.mScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
