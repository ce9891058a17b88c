/*
 * Concrete binding for a web page screen that finds a spinner container, a progress loader, a
 * WebView and the root CoordinatorLayout and passes them to AboutGdprBinding. The layout declares
 * no variables, so setVariable returns false for every id and each binding pass only resets the
 * dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class WebViewBinding2 extends AboutGdprBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids fill slots 1 to 3 and the root is slot 0, which gives the four-slot array the
     * public constructor requests.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.progress_loader, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the root comes first, then the loader in slot 2
        // before the spinner container in slot 1.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[1]
            , (WebView) bindings[3]
            );
        // coordinator is the root, and clearing its tag comes before setRootTag stores this
        // binding on it.
        this.coordinator.setTag(null);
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
