/*
 * Binds the third-party web view layout, which has no variables. The web view at slot 1 goes to
 * the base field, the root at slot 0 is untagged, and one dirty flag is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding of fragment_third_party_webview: the web view of the third-party login. The layout has
 * no variables.
 */
public class WebContentBinding extends ThirdPartyWebviewBinding {
  /**
   * This layout includes no other binding.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds;

  private final android.widget.LinearLayout mboundView0;

  private long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    // The only mapped view; slot 0 is the LinearLayout root.
    viewIds.put(R.id.web_view, 1);
  }

  public WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root and the web view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private WebContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.webkit.WebView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one pass that only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is refused because the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
