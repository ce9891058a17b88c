/*
 * Abstract binding base that keeps only the card view of its layout as a public field; subclasses
 * pass in the views found in the inflated layout through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardViewBinding extends ViewDataBinding {
  public final CardView card;

  protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, CardView card, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }
}
