/*
 * Binds a layout holding a spinner container, a progress loader and a WebView, and applies no
 * variables. Four slots are mapped: three go to the parent constructor and the CoordinatorLayout
 * at slot 0 is kept here. The first pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class WebViewBinding extends AboutCguBinding {

    //region variables(final)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 3; the root at slot 0 has no entry and is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    //endregion

    //region variables(initialized)
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.progress_loader, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout webRoot;
    /**
     * Every bit is set, so a pass is pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region constructor
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    //endregion

    //region override
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // executeBindings reads no bits; this value only marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region private constructor
    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ProgressBar at slot 2 comes first, then the spinner container at slot 1 and the
        // WebView at slot 3.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.webkit.WebView) bindings[3]
        );
        this.webRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that was used to find the root.
        this.webRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so false is returned for any id.
        return false;
    }
}
