/*
 * Builds an ActivityErrorBinding from an inflated root. mapBindings walks the tree once into an
 * array indexed by the table in the static block, and the private constructor casts each slot to
 * its view type and passes it to the parent. It then tags the root and schedules a first pass. The
 * layout binds no variables and observes no fields, so mDirtyFlags only records whether that pass
 * has run, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.essentials.otb.R;

public class ErrorActivityBindingImpl extends ActivityErrorBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  // Maps each view id to its index in the bindings array.
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 holds the root RelativeLayout.
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.description, 4);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.account_detail_label, 5);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.error_code, 6);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.buttons, 7);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.retry_button, 8);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.close_button, 9);
    sViewsWithIds.put(com.orange.maison.connectee.R.id.help_error_button, 10);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings returns true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ErrorActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus the ten ids mapped at 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
    // Returning false means no field change ever calls for a rebind, since nothing observable is
    // bound.
    return false;
  }

  private  ErrorActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Each cast reads the slot its id was given; for example, account_detail_label was put at 5,
    // so bindings[5] becomes accountDetailLabel. The argument order must follow the parent
    // constructor's parameters.
    super(bindingComponent, root, 0
          , (TextView) bindings[5]
          , (LinearLayout) bindings[7]
          , (Button) bindings[9]
          , (TextView) bindings[4]
          , (TextView) bindings[6]
          , (Button) bindings[10]
          , (ImageView) bindings[2]
          , (Button) bindings[8]
          , (ScrollView) bindings[1]
          , (TextView) bindings[3]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last so that every field is set before requestRebind can schedule executeBindings.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused with false.
    return false;
  }
}
