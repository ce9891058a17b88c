/*
 * Gives typed access to the third-party account choice tab and keeps its main layout, content
 * layout, progress bar, list and error layout as public final fields. The inflate methods build
 * the layout with no parent and return the binding for the caller to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.maison.connectee.R;

public abstract class ThirdPartyAccountChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Mapping by position: mainLayout fills relativeLayout and errorLayout fills linearLayout2.
   * linearLayout, progressBar and recyclerView keep their names.
   */
  protected ThirdPartyAccountChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainLayout, TextView noClientsText, ImageView info,
      TextView mediaTitle, LinearLayout linearLayout, ProgressBar progressBar,
      TextView subTitle, RecyclerView recyclerView, LinearLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = mainLayout;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.linearLayout2 = errorLayout;
  }

  @NonNull
  public static ThirdPartyAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThirdPartyAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_third_party_account_choice_tab, null, false, component);
  }
}
