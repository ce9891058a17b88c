/*
 * View binding for the first-connection screen. inflate builds the layout, and bind looks up
 * thirteen child views by id, wraps the three header views in ImageTextBinding and returns a
 * holder of them with final fields. The lookups run in a fixed order and stop at the first view
 * that is absent; its resource name is reported in a NullPointerException. The holder is built
 * only when every view is found.
 */
package app.ui.databinding;

import com.orange.maison.connectee.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * View binding of the first-connection screen (was_first_connection_fragment); each section header
 * is an included ImageTextBinding.
 */
public final class FragmentBinding {
  /**
   * getRoot returns this. bind casts the view it receives to NestedScrollView, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView wasFirstconnectionTitle;

  /**
   * The header fields are nested bindings, not views; reach each header's own views through them.
   */
  @NonNull
  public final ImageTextBinding calmeRexMobileHeader;

  @NonNull
  public final android.widget.LinearLayout calmeRexMobileContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexMobileButton;

  @NonNull
  public final ImageTextBinding calmeRexInternetHeader;

  @NonNull
  public final android.widget.LinearLayout calmeRexInternetContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButtonTwo;

  @NonNull
  public final ImageTextBinding calmeRexFixeHeader;

  @NonNull
  public final android.widget.LinearLayout calmeRexFixeContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexFirstFixeButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton calmeRexFirstButtonFooter;

  /**
   * The constructor is private, so instances come only from bind, which has null-checked every
   * argument first.
   */
  private FragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull android.widget.ImageView image,
      @NonNull android.widget.TextView wasFirstconnectionTitle,
      @NonNull ImageTextBinding calmeRexMobileHeader,
      @NonNull android.widget.LinearLayout calmeRexMobileContent,
      @NonNull androidx.appcompat.widget.AppCompatButton calmeRexMobileButton,
      @NonNull ImageTextBinding calmeRexInternetHeader,
      @NonNull android.widget.LinearLayout calmeRexInternetContent,
      @NonNull androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButton,
      @NonNull androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButtonTwo,
      @NonNull ImageTextBinding calmeRexFixeHeader,
      @NonNull android.widget.LinearLayout calmeRexFixeContent,
      @NonNull androidx.appcompat.widget.AppCompatButton calmeRexFirstFixeButton,
      @NonNull androidx.appcompat.widget.AppCompatButton calmeRexFirstButtonFooter) {
    this.rootView = rootView;
    this.image = image;
    this.wasFirstconnectionTitle = wasFirstconnectionTitle;
    this.calmeRexMobileHeader = calmeRexMobileHeader;
    this.calmeRexMobileContent = calmeRexMobileContent;
    this.calmeRexMobileButton = calmeRexMobileButton;
    this.calmeRexInternetHeader = calmeRexInternetHeader;
    this.calmeRexInternetContent = calmeRexInternetContent;
    this.calmeRexFirstInternetButton = calmeRexFirstInternetButton;
    this.calmeRexFirstInternetButtonTwo = calmeRexFirstInternetButtonTwo;
    this.calmeRexFixeHeader = calmeRexFixeHeader;
    this.calmeRexFixeContent = calmeRexFixeContent;
    this.calmeRexFirstFixeButton = calmeRexFirstFixeButton;
    this.calmeRexFirstButtonFooter = calmeRexFirstButtonFooter;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself. This way bind always
    // receives the layout's own root, rather than the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.was_first_connection_fragment, parent, false);
    // With attachToParent true the parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Labeled block: any break jumps past the return to the error path below and skips the
    // remaining lookups.
    missingId: {
      id = R.id.image;
      android.widget.ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.was_firstconnection_title;
      android.widget.TextView wasFirstconnectionTitle = rootView.findViewById(id);
      if (wasFirstconnectionTitle == null) {
        break missingId;
      }
      id = R.id.calme_rex_mobile_header;
      // Each header is first found as a plain View and null-checked, then passed to
      // ImageTextBinding.bind to build its nested binding.
      View calmeRexMobileHeaderView = rootView.findViewById(id);
      if (calmeRexMobileHeaderView == null) {
        break missingId;
      }
      ImageTextBinding calmeRexMobileHeader = ImageTextBinding.bind(calmeRexMobileHeaderView);
      id = R.id.calme_rex_mobile_content;
      android.widget.LinearLayout calmeRexMobileContent = rootView.findViewById(id);
      if (calmeRexMobileContent == null) {
        break missingId;
      }
      id = R.id.calme_rex_mobile_button;
      androidx.appcompat.widget.AppCompatButton calmeRexMobileButton = rootView.findViewById(id);
      if (calmeRexMobileButton == null) {
        break missingId;
      }
      id = R.id.calme_rex_internet_header;
      View calmeRexInternetHeaderView = rootView.findViewById(id);
      if (calmeRexInternetHeaderView == null) {
        break missingId;
      }
      ImageTextBinding calmeRexInternetHeader = ImageTextBinding.bind(calmeRexInternetHeaderView);
      id = R.id.calme_rex_internet_content;
      android.widget.LinearLayout calmeRexInternetContent = rootView.findViewById(id);
      if (calmeRexInternetContent == null) {
        break missingId;
      }
      id = R.id.calme_rex_first_internet_button;
      androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButton = rootView.findViewById(id);
      if (calmeRexFirstInternetButton == null) {
        break missingId;
      }
      id = R.id.calme_rex_first_internet_button_two;
      androidx.appcompat.widget.AppCompatButton calmeRexFirstInternetButtonTwo = rootView.findViewById(id);
      if (calmeRexFirstInternetButtonTwo == null) {
        break missingId;
      }
      id = R.id.calme_rex_fixe_header;
      View calmeRexFixeHeaderView = rootView.findViewById(id);
      if (calmeRexFixeHeaderView == null) {
        break missingId;
      }
      ImageTextBinding calmeRexFixeHeader = ImageTextBinding.bind(calmeRexFixeHeaderView);
      id = R.id.calme_rex_fixe_content;
      android.widget.LinearLayout calmeRexFixeContent = rootView.findViewById(id);
      if (calmeRexFixeContent == null) {
        break missingId;
      }
      id = R.id.calme_rex_first_fixe_button;
      androidx.appcompat.widget.AppCompatButton calmeRexFirstFixeButton = rootView.findViewById(id);
      if (calmeRexFirstFixeButton == null) {
        break missingId;
      }
      id = R.id.calme_rex_first_button_footer;
      androidx.appcompat.widget.AppCompatButton calmeRexFirstButtonFooter = rootView.findViewById(id);
      if (calmeRexFirstButtonFooter == null) {
        break missingId;
      }
      // Runs only when all thirteen lookups succeed. For example, if only calme_rex_fixe_header
      // were absent, the nine lookups before it would succeed, the break would skip this line, and
      // id would still hold that header's id.
      return new FragmentBinding((NestedScrollView) rootView, image, wasFirstconnectionTitle, calmeRexMobileHeader, calmeRexMobileContent, calmeRexMobileButton, calmeRexInternetHeader, calmeRexInternetContent, calmeRexFirstInternetButton, calmeRexFirstInternetButtonTwo, calmeRexFixeHeader, calmeRexFixeContent, calmeRexFirstFixeButton, calmeRexFirstButtonFooter);
    }
    // getResourceName turns the numeric id into its full resource name, ending for example in
    // id/calme_rex_fixe_header, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
