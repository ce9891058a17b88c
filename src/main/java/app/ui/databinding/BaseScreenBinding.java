/*
 * Abstract ViewDataBinding base that passes the binding component, root view and count of observed
 * local fields straight to the library constructor.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base java class.
 */
@SuppressLint("RestrictedApi")
public abstract class BaseScreenBinding extends ViewDataBinding {
  protected BaseScreenBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
}
