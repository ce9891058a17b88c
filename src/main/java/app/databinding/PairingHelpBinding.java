/*
 * Binds a layout with no variables: an image, two title and message pairs and a confirm button
 * under a ConstraintLayout root. mapBindings fills seven slots by id. The private constructor
 * passes six of them to the superclass and keeps slot 0 as root. invalidateAll then asks for a
 * rebind that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public class PairingHelpBinding extends ActivityPairingHelpBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;

  static {
    // Slot 0 stays free for the root; the mapped views take slots 1–6.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.first_aid_kit, 1);
    viewIds.put(R.id.pairing_help_title1, 2);
    viewIds.put(R.id.pairing_help_message1, 3);
    viewIds.put(R.id.pairing_help_title2, 4);
    viewIds.put(R.id.pairing_help_message2, 5);
    viewIds.put(com.orange.essentials.otb.R.id.confirm_button, 6);
  }

  public PairingHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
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
    // Setting the bit makes hasPendingBindings true until the scheduled executeBindings zeroes it.
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  private PairingHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order is button, image, both messages, then both titles, so slots are passed as
    // 6, 1, 3, 5, 2, 4.
    super(bindingComponent, root, 0, (Button) bindings[6], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:  return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
