/*
 * Checks that a view, which must itself be an AppBarLayout, contains a toolbar, and returns a
 * binding only when it does; otherwise it throws a NullPointerException naming the missing id.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


/**
 * Binding for the app bar layout holding the toolbar.
 */
public final class AppBarBinding {

  private AppBarBinding(@NonNull com.google.android.material.appbar.AppBarLayout rootView,
      @Nullable com.google.android.material.appbar.AppBarLayout appbar,
      @NonNull androidx.appcompat.widget.Toolbar toolbar
  ) {
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was searched for.
    missingId: {
      // This cast throws ClassCastException before any lookup if the root view is not an
      // AppBarLayout.
      com.google.android.material.appbar.AppBarLayout appbar = (com.google.android.material.appbar.AppBarLayout) rootView;
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      return new AppBarBinding((com.google.android.material.appbar.AppBarLayout) rootView, appbar, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
