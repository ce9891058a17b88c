/*
 * Plain view binding for a ConstraintLayout root holding an image and a text view. bind finds both
 * by id and exposes them as final fields, with no data-binding base class or dirty tracking.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


/**
 * Binding for a layout with an image above a text.
 */
public final class ImageTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Views

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  private ImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView imageView,
      @NonNull androidx.appcompat.widget.AppCompatTextView textView
  ) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // not found.
    missingId: {
      id = R.id.itemImage;
      androidx.appcompat.widget.AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.itemText;
      androidx.appcompat.widget.AppCompatTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      // The cast assumes the root passed in is itself the ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ImageTextBinding((ConstraintLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
