/*
 * Binds the dashboard footer layout, which has no variables. Twelve views found by id are mapped
 * to slots 1–12 and the root LinearLayout to slot 0; the twelve are then passed to the base in
 * slot order. Nothing is bound, so executeBindings just clears the dirty flag after each rebind
 * request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_dashboard_footer: the footer texts, images and buttons. The layout has no
 * variables.
 */
public class DashboardFooterBindingImpl extends DashboardFooterBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    // The slot numbers here must match the bindings[] indices cast in the constructor. The 13
    // slots cover indices 0–12.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.close_button, 1);
    viewIds.put(R.id.footer_layout, 2);
    viewIds.put(R.id.image_view, 3);
    viewIds.put(R.id.primary_button, 4);
    viewIds.put(R.id.constraint_layout, 5);
    viewIds.put(R.id.title_text, 6);
    viewIds.put(R.id.image_view2, 7);
    viewIds.put(R.id.image_view3, 8);
    viewIds.put(R.id.subtitle_text, 9);
    viewIds.put(R.id.secondary_button, 10);
    viewIds.put(R.id.help_layout, 11);
    viewIds.put(R.id.footer_text, 12);
  }

  public DashboardFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
  }

  private DashboardFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base receives the views in slot order, 1 through 12. Two Buttons, three ImageViews and
    // three TextViews share types, so a wrong index would still compile and would bind the wrong
    // view.
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.Button) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.Button) bindings[10]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.TextView) bindings[12]);
    // The root is kept in this class, not in the base, and is used here only to clear its tag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One dirty bit suffices because the layout has no expressions to track separately.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no views to update. Clearing the flag is what makes hasPendingBindings report
    // false afterwards.
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
