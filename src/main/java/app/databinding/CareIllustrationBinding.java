/*
 * Attaches a binding object to a layout with no data variables whose root is a RelativeLayout.
 * mapBindings fills five slots from the root. The private constructor casts slot 0 to root and
 * slots 1–4 to the superclass's image, button and two text fields, then calls invalidateAll to
 * request a first rebind. executeBindings only clears dirtyFlags, so hasPendingBindings is true
 * just from an invalidate until the next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class CareIllustrationBinding extends FragmentGenericDeviceInstallMoreHelpBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final RelativeLayout root;

  private long dirtyFlags = -1L;

  static {
    // Resource ids come from two R classes; each maps to its slot, with slot 0 left for the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.care_illustration, 1);
    viewIds.put(com.orange.essentials.otb.R.id.title, 2);
    viewIds.put(R.id.description, 3);
    viewIds.put(com.orange.essentials.otb.R.id.confirm_button, 4);
  }

  public CareIllustrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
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
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private CareIllustrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order: image, button, description, then title.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so no field change is handled.
      default:  return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
