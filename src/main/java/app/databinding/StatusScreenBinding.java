/*
 * Binds the recap layout, which has no variables. mapBindings finds the fourteen views by id or as
 * the root, the constructor passes them to the superclass, and one dirty bit marks the first pass
 * as pending. executeBindings has nothing to compute and only clears that bit, so the screen's
 * content is set by callers through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class StatusScreenBinding extends ActivityDorbevioRecapBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root and slots 1 to 13 are views found by id; content and image come from
    // another R class.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollingContent, 1);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.content, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.image, 5);
    sViewsWithIds.put(R.id.status_image, 6);
    sViewsWithIds.put(R.id.description, 7);
    sViewsWithIds.put(R.id.status_text, 8);
    sViewsWithIds.put(R.id.recap_hint, 9);
    sViewsWithIds.put(R.id.success_banner, 10);
    sViewsWithIds.put(R.id.main_header_separator, 11);
    sViewsWithIds.put(R.id.recap_placeholder, 12);
    sViewsWithIds.put(R.id.return_catalog_button, 13);
  }

  public StatusScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private StatusScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order; the root at index 0
    // is passed as the sixth argument.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[4]
        , (ImageView) bindings[5]
        , (View) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[12]
        , (Button) bindings[13]
        , (ScrollView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        );
    this.container.setTag(null);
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
        // Bit 1 only signals a pending pass; nothing is bound, so there is no finer state to
        // track.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
