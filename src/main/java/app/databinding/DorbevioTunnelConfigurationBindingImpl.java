/*
 * Binds the tunnel configuration layout, which has no variables, so its only state is a dirty
 * flag. The public constructor collects the views with mapBindings. The private one hands the
 * array slots to the base class, tags the root and schedules a first pass. Once executeBindings
 * has run, hasPendingBindings stays false until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Tunnel configuration binding with no variables. executeBindings only clears the dirty state.
 */
public class DorbevioTunnelConfigurationBindingImpl extends DorbevioTunnelConfigurationBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  /**
   * -1L has every bit set, so the binding counts as pending even before invalidateAll narrows it
   * to 1L.
   */
  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.page_indicator, 1);
    viewIds.put(R.id.view_pager, 2);
    viewIds.put(R.id.progress_bar, 3);
    viewIds.put(R.id.next_button, 4);
  }

  public DorbevioTunnelConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Array size 5 is the highest slot in viewIds (4) plus one, because slot 0 holds the root
    // view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private DorbevioTunnelConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[4], (androidx.viewpager2.widget.ViewPager2) bindings[2], (com.orange.viewpagerindicator.ViewPagerIndicator) bindings[1], (android.widget.ProgressBar) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
}
