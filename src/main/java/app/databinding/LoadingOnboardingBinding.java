/*
 * Binds the onboarding finalize layout, which has no variables or observed data. The constructor
 * locates the views once and hands them to the superclass, and a single dirty bit records only
 * that the first pass has not yet run. Because nothing is bound, executeBindings just clears that
 * bit and setVariable always returns false. Callers update the animation, texts and progress views
 * directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public class LoadingOnboardingBinding extends ActivityOnboardingFinalizeHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // No included layouts. There are six slots: the root RelativeLayout at index 0 and five views
    // found by id at 1 to 5, one of which uses an id from another R class.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_onboarding, 1);
    sViewsWithIds.put(R.id.loading_text_1, 2);
    sViewsWithIds.put(R.id.loading_text_2, 3);
    sViewsWithIds.put(com.orange.essentials.otb.R.id.progressBar, 4);
    sViewsWithIds.put(R.id.step_description_label, 5);
  }

  public LoadingOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LoadingOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        // Only bit 1 is used; it keeps hasPendingBindings true until the next executeBindings
        // clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observed fields, so no change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
