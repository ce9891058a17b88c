/*
 * Fills the titleText and icon fields of ViewDorbevioTunnelSuggestionListItemBinding from a layout
 * with several root views. With no id table, mapBindings fills two slots from the views it finds
 * in the roots. There are no variables, so the dirty flags only mark whether the first pass has
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ErrorBannerBinding extends ViewDorbevioTunnelSuggestionListItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public ErrorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots: the icon at 0 and the title text at 1, matching the casts in the private
        // constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    @Override protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  ErrorBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // The parent receives only the first root; setRootTag below tags the whole array.
        super(bindingComponent, roots[0], 0
              , (TextView) bindings[1]
              , (ImageView) bindings[0]
              );
        // Clears the tags of both mapped views before the first pass.
        this.titleText.setTag(null);
        this.icon.setTag(null);
        setRootTag(roots);
        // Sets a pending flag and schedules the first pass once all fields exist.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
