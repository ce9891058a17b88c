/*
 * Holds typed references to the fourteen views with ids in the was_mobile_connect_fragment layout
 * (images, texts, a FrameLayout and six buttons), plus its LinearLayout root. The public
 * constructor has mapBindings walk the root into a fifteen-slot array using viewsWithIds. The
 * private constructor casts each slot into its final field, tags the root with this binding and
 * marks the binding dirty. The layout declares no variables or expressions: setVariable and
 * onFieldChange return false, and a binding pass only clears the dirty flag.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the Mobile Connect screen (was_mobile_connect_fragment); it binds views only.
 */
public class RalviRexFragmentBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Slots 1 to 14 follow this put order; slot 0 is reserved for the root, which is why the
    // public constructor asks for 15 entries.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.calme_rex_mc_brand_logo, 1);
    viewsWithIds.put(R.id.calme_rex_mc_logo, 2);
    viewsWithIds.put(R.id.calme_rex_mclogin, 3);
    viewsWithIds.put(R.id.calme_rex_mc_secu, 4);
    viewsWithIds.put(R.id.calme_rex_mc_background, 5);
    viewsWithIds.put(R.id.calme_rex_mc_ic, 6);
    viewsWithIds.put(R.id.calme_rex_mc_title, 7);
    viewsWithIds.put(R.id.calme_rex_mc_subtitle, 8);
    viewsWithIds.put(R.id.calme_rex_mc_button_start, 9);
    viewsWithIds.put(R.id.calme_rex_mc_button_restart, 10);
    viewsWithIds.put(R.id.calme_rex_mc_button_login, 11);
    viewsWithIds.put(R.id.calme_rex_mc_button_classic, 12);
    viewsWithIds.put(R.id.calme_rex_mc_button_codeconf, 13);
    viewsWithIds.put(R.id.calme_rex_mc_button_lost, 14);
  }

  @NonNull
  public final android.widget.ImageView calmeRexMcBrandLogo;

  @NonNull
  public final android.widget.ImageView calmeRexMcLogo;

  @NonNull
  public final android.widget.TextView calmeRexMclogin;

  @NonNull
  public final android.widget.TextView calmeRexMcSecu;

  @NonNull
  public final android.widget.FrameLayout calmeRexMcBackground;

  @NonNull
  public final android.widget.ImageView calmeRexMcIc;

  @NonNull
  public final android.widget.TextView calmeRexMcTitle;

  @NonNull
  public final android.widget.TextView calmeRexMcSubtitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonStart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonRestart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonLogin;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonClassic;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonCodeconf;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMcButtonLost;

  public RalviRexFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private RalviRexFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing is observed, so no change ever reaches onFieldChange.
    super(bindingComponent, root, 0);
    // Each cast must match the view class at that id in the layout, or it throws
    // ClassCastException while the binding is built.
    this.calmeRexMcBrandLogo = (android.widget.ImageView) bindings[1];
    this.calmeRexMcLogo = (android.widget.ImageView) bindings[2];
    this.calmeRexMclogin = (android.widget.TextView) bindings[3];
    this.calmeRexMcSecu = (android.widget.TextView) bindings[4];
    this.calmeRexMcBackground = (android.widget.FrameLayout) bindings[5];
    this.calmeRexMcIc = (android.widget.ImageView) bindings[6];
    this.calmeRexMcTitle = (android.widget.TextView) bindings[7];
    this.calmeRexMcSubtitle = (android.widget.TextView) bindings[8];
    this.calmeRexMcButtonStart = (androidx.appcompat.widget.AppCompatButton) bindings[9];
    this.calmeRexMcButtonRestart = (androidx.appcompat.widget.AppCompatButton) bindings[10];
    this.calmeRexMcButtonLogin = (androidx.appcompat.widget.AppCompatButton) bindings[11];
    this.calmeRexMcButtonClassic = (androidx.appcompat.widget.AppCompatButton) bindings[12];
    this.calmeRexMcButtonCodeconf = (androidx.appcompat.widget.AppCompatButton) bindings[13];
    this.calmeRexMcButtonLost = (androidx.appcompat.widget.AppCompatButton) bindings[14];
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so DataBindingUtil.getBinding on that view returns it.
    setRootTag(root);
    // Field initialisation after super() left every dirty bit set; invalidateAll narrows the flags
    // to 0x1 and asks for one pass.
    invalidateAll();
  }

  @NonNull
  public static RalviRexFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.was_mobile_connect_fragment, root, attachToRoot);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written under this object's lock, the same lock that hasPendingBindings and
      // executeBindings take.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no binding expressions.
    synchronized(this) {
      // Clearing the flag is the whole pass; hasPendingBindings stays false until invalidateAll
      // runs again.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
