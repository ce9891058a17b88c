/*
 * Concrete binding for the smart plug setup layout. It finds the page indicator and the ViewPager2
 * by id and passes them to ActivitySetupTuyaSmartplugBinding. It accepts no variables, so its
 * binding work reduces to clearing a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.orange.maison.connectee.R;
import com.orange.viewpagerindicator.ViewPagerIndicator;

public class SetupTuyaSmartplugBindingImpl extends ActivitySetupTuyaSmartplugBinding {
  private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

  /**
   * pager_indicator goes to slot 1 and view_pager to slot 2. Slot 0 is the root, so three slots
   * are mapped.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pager_indicator, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public SetupTuyaSmartplugBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the super constructor received a local field count of 0.
    return false;
  }

  private SetupTuyaSmartplugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPagerIndicator) bindings[1]
        , (ViewPager2) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns false for every variable id, which tells the caller that no variable belongs to this
   * layout.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
