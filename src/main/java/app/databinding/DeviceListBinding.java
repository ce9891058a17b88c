package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

/**
 * Binding for fragment_group_creation_devices_select: the title, the list of devices to pick and
 * the create button. No variables; executeBindings only clears the dirty state.
 */
public class DeviceListBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  public final TextView title;

  public final RecyclerView bulbs;

  public final Button create;

  private final LinearLayout root;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.title, 1);
    viewIds.put(R.id.bulbs, 2);
    viewIds.put(R.id.create, 3);
  }

  public DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  private DeviceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.bulbs = (RecyclerView) bindings[2];
    this.create = (Button) bindings[3];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static DeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (DeviceListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_creation_devices_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
