/*
 * Binds the waiting-for-deploy layout, which has no variables. The constructor locates the title,
 * message and progress views plus the root, passes them to the superclass and schedules one empty
 * pass. A single dirty bit tracks only whether that pass has run, and every other hook reports no
 * change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.orange.essentials.otb.R;

public class MessageDialogBinding extends ActivityWaitingForDorbevioDeployBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Four slots: the root at 0, then title, message and progress at 1 to 3. The first two ids
    // come from the imported R class, and progress comes from the app's own R class.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.progress, 3);
  }

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in a different order from their slots: message, progress,
    // title, then the root.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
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
    return false;
  }
}
