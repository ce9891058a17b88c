/*
 * Holds typed references to the about screen's views, created by inflating activity_about. The
 * constructor receives every mapped view of the layout but keeps only the link rows, the rcu
 * separator and the version label as fields. The other views it receives are not reachable through
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

/**
 * Binding for activity_about: the version label and the links of the about screen.
 */
public abstract class AboutSettingsBinding extends ViewDataBinding {
  public final LinearLayout deactivateLink;

  public final LinearLayout gdprLink;

  public final LinearLayout legalInformationLink;

  public final LinearLayout rcuHandlingLink;

  public final View rcuSeparator;

  public final LinearLayout resetLink;

  public final LinearLayout thirdPartyLink;

  public final LinearLayout cguLink;

  public final TextView versionLabel;

  protected AboutSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deactivateLink,
      LinearLayout gdprLink,
      TextView goToDeactivateService,
      TextView goToGdpr,
      TextView goToLegalInformation,
      TextView goToRcuHandlingService,
      TextView goToResetService,
      TextView goToThirdPartySoftware,
      TextView goToToS,
      LinearLayout legalInformationLink,
      LinearLayout rcuHandlingLink,
      View rcuSeparator,
      LinearLayout resetLink,
      View resetSeparator,
      ScrollView scrollview,
      LinearLayout thirdPartyLink,
      LinearLayout cguLink,
      TextView versionLabel) {
    // The base class gets the component, root and local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.deactivateLink = deactivateLink;
    this.gdprLink = gdprLink;
    this.legalInformationLink = legalInformationLink;
    this.rcuHandlingLink = rcuHandlingLink;
    this.rcuSeparator = rcuSeparator;
    this.resetLink = resetLink;
    this.thirdPartyLink = thirdPartyLink;
    this.cguLink = cguLink;
    this.versionLabel = versionLabel;
  }

  public static AboutSettingsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, using DataBindingUtil's default component,
    // so the returned binding's root is not yet in any view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, DataBindingUtil.getDefaultComponent());
  }
}
