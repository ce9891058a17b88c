/*
 * Exposes the message text and a Lottie animation view of the fragment_third_party_waiting layout,
 * for a fragment to fill and animate. inflate passes the fragment's parent and attach flag, with
 * the default component, through inflateWithComponent to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.orange.maison.connectee.R;

public abstract class ThirdPartyWaitingBinding extends ViewDataBinding {

  @NonNull
  public final TextView message;

  /**
   * A LottieAnimationView, so playback is driven through the Lottie API rather than through a
   * ProgressBar.
   */
  @NonNull
  public final LottieAnimationView animation;

  /**
   * container and progress are passed in but dropped.
   */
  protected ThirdPartyWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView message, LottieAnimationView animation,
      ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.animation = animation;
  }

  @NonNull
  public static ThirdPartyWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; inflateWithComponent accepts another.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThirdPartyWaitingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object dataBindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_third_party_waiting, root, attachToRoot, dataBindingComponent);
  }
}
