/*
 * Builds an OnboardingEligibilityErrorBinding from an inflated root. mapBindings collects the root
 * and the eight id-bearing views into a nine-slot array, and the private constructor casts the
 * slots into the parent's parameters. It then tags the root and schedules a first pass. Nothing is
 * bound or observed, so mDirtyFlags only tells whether executeBindings has run since the last
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.orange.maison.connectee.R;

public class OnboardingEligibilityErrorBindingImpl extends OnboardingEligibilityErrorBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  // Maps each view id to its index in the bindings array.
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Starts at 1 because slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.eligibility_title, 3);
    sViewsWithIds.put(R.id.eligibility_description, 4);
    sViewsWithIds.put(R.id.error_code, 5);
    sViewsWithIds.put(R.id.buttons, 6);
    sViewsWithIds.put(R.id.backHomeButton, 7);
    sViewsWithIds.put(R.id.needHelpButton, 8);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * All bits are set, so pending bindings are reported until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public OnboardingEligibilityErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and ids 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private  OnboardingEligibilityErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slot order follows the parent constructor's parameters; for example, the backHomeButton id
    // was put at 7, so bindings[7] becomes the backHomeButton argument.
    super(bindingComponent, root, 0
          , (Button) bindings[7]
          , (LinearLayout) bindings[6]
          , (LinearLayout) bindings[2]
          , (TextView) bindings[4]
          , (TextView) bindings[3]
          , (TextView) bindings[5]
          , (ImageView) bindings[1]
          , (Button) bindings[8]
          );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes last so that all fields are set before the first pass can be scheduled.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }
}
