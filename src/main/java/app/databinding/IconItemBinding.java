/*
 * Binds a BannerResources item to a layout with several top-level views: a button, a title and an
 * image. setItem stores the item, marks bit 1 and requests a rebind. executeBindings takes and
 * clears the bits; when the item bit or the invalidate bit is set, it writes the button text, the
 * description and the image, and shows the title only when a description exists.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.VisibilityBindingAdapter;
import devices.ui.BannerResources;
import com.orange.maison.connectee.BR;

public class IconItemBinding extends BannerViewBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No view is looked up by id; all three slots are filled from tagged views.
   */
  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  public IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
    // Takes the layout's top-level views as an array rather than a single root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  @Override
  public void setItem(BannerResources Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed together under the lock, so a concurrent setItem is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BannerResources item = this.item;
    boolean itemDescriptionNotNull = false;
    String itemDescription = null;
    Drawable itemImage = null;
    String itemButtonText = null;
    // Mask 3 covers the item bit and the invalidate bit that invalidateAll sets.
    long jComAppSmartlifeClientGroupGroupDataNull3 = (dirtyFlags & 3L);
    if (jComAppSmartlifeClientGroupGroupDataNull3 != 0) {
      if (item != null) {
        itemDescription = item.getDescription();
        itemImage = item.getImage();
        itemButtonText = item.getButtonText();
      }
      // A null item or a null description gives false here. The title is then both cleared and
      // hidden, and the image and button text are cleared too.
      itemDescriptionNotNull = itemDescription != null;
    }
    if (jComAppSmartlifeClientGroupGroupDataNull3 != 0) {
        TextViewBindingAdapter.setText(this.button, itemButtonText);
        TextViewBindingAdapter.setText(this.title, itemDescription);
        VisibilityBindingAdapter.setVisibility(this.title, itemDescriptionNotNull);
        ImageViewBindingAdapter.setImageDrawable(this.image, itemImage);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  private IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    // The superclass receives the first top-level view as its root.
    super(bindingComponent, root[0], 0
        , (Button) bindings[1]
        , (TextView) bindings[0]
        , (ImageView) bindings[2]
        );
    this.button.setTag(null);
    this.title.setTag(null);
    this.image.setTag(null);
    // The array overload tags each top-level view with this binding.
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
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((BannerResources) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
