/*
 * Backs the vendor list and vendor detail screens of a consent dialog: it loads the repository's
 * vendors once, sorts them by name, and turns each vendor's data into labels, disclosure text and
 * storage text through textProvider. User choices live in four vendor sets held by
 * VendorSetRegistry: getObjectionVendors holds agreed consent and getAllVendors holds refused
 * consent, while getLegIntVendors holds agreed legitimate interest and getConsentVendors holds
 * refused legitimate interest. The switch handlers change those sets and then put agree or
 * disagree events on the EventQueue, and the status getters read the same sets back as 0 agreed, 1
 * undecided or mixed, 2 disagreed. LiveData fields carry the vendor being shown and its switch
 * states to observers.
 */
package consent.purposes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.consent.DataProcessing;
import app.consent.DeviceStorageDisclosures;
import app.ui.util.ConsentViewHelper;
import app.ui.util.TextFormatter;

import events.AgreeToAllVendorsEvent;
import events.DisagreeToAllVendorsEvent;
import events.Event;
import events.EventQueue;
import events.VendorAgreeEvent;
import events.VendorDisagreeEvent;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.c0_2;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.i2_2;
import io.didomi.sdk.n1_2;
import io.didomi.sdk.q2_2;
import io.didomi.sdk.r_2;
import io.didomi.sdk.x_2;
import io.didomi.sdk.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

import consent.ButtonStyleHelper;
import util.CollectionHelper;

public class VendorsViewModel extends ViewModel {
    protected io.didomi.sdk.config.b_2 config;
    protected q2_2 vendorRepository;
    protected z_2 textProvider;
    /**
     * The selection sets are read and written through this registry instance, so every grant,
     * revoke and clear below changes state held outside this view model.
     */
    protected VendorSetRegistry selection = VendorSetRegistry.Companion.getInstance();

    /**
     * Vendor shown in the detail view; showVendor sets it with setValue.
     */
    protected MutableLiveData<i2_2> vendorDetails = new MutableLiveData<>();
    /**
     * Consent switch of the shown vendor: 0 agreed, 1 undecided, 2 disagreed, as filled by
     * updateVendorState.
     */
    private MutableLiveData<Integer> consentState = new MutableLiveData<>();
    /**
     * Legitimate-interest switch of the shown vendor; updateVendorState only ever sets 0 or 2
     * here.
     */
    private MutableLiveData<Integer> legitimateInterestState = new MutableLiveData<>();
    /**
     * Set to true by enableVendor, or to the vendor's h() flag when showVendor displays it.
     */
    private MutableLiveData<Boolean> vendorEnabled = new MutableLiveData<>();
    /**
     * Sorted copy taken in the constructor; every loop and count in this class runs over this
     * list.
     */
    private List<i2_2> vendors;
    private EventQueue eventQueue;
    private boolean bold;
    private int textColor;
    private int cornerRadius;
    private int buttonColor;
    private GradientDrawable background;
    private boolean iabEnabled;
    /**
     * Null until isAllVendorsSelected first runs; after that the computed answer is returned
     * without recounting.
     */
    private Boolean allEnabledCache;
    /**
     * True only while updateVendorState pushes switch values, so observers can use getUpdating to
     * tell those writes apart from user changes.
     */
    private boolean updating = false;

    public VendorsViewModel(io.didomi.sdk.config.b_2 config, EventQueue eventQueue, q2_2 vendorRepository, z_2 textProvider) {
        this.config = config;
        this.vendorRepository = vendorRepository;
        this.eventQueue = eventQueue;
        this.textProvider = textProvider;

        // The repository's collection is copied before sorting, so its own order is left as it
        // was. The comparison ignores case, so "apple" sorts before "Banana".
        this.vendors = new ArrayList<>(this.vendorRepository.o());
        Collections.sort(this.vendors, (o1, o2) -> compareByName(o1, o2));

        applyStyle(config.l().g());

        // Read once here; buildVendorName and getVendorDisclaimer treat a vendor as IAB only when
        // both this flag and the vendor's j() flag are true.
        this.iabEnabled = config.l().a().k().e().g();
    }

    private static int compareByName(i2_2 o1, i2_2 o2) {
        return o1.getName().compareToIgnoreCase(o2.getName());
    }

    /**
     * Runs when the task handed over by postEnableVendor executes; postValue may be called off the
     * main thread, and observers are notified later on the main thread.
     */
    private void enableVendor(i2_2 vendor) {
        config.j(vendor);
        vendorEnabled.postValue(true);
    }

    private void applyStyle(io.didomi.sdk.config.a_2.e_2 globalStyle) {
        buttonColor = ButtonStyleHelper.getButtonColor(globalStyle);
        background = ButtonStyleHelper.getBackground(globalStyle);
        cornerRadius = ButtonStyleHelper.getCornerRadius(globalStyle);
        textColor = ButtonStyleHelper.getTextColor(globalStyle);
        bold = ButtonStyleHelper.isBold(globalStyle);
    }

    /**
     * True as soon as one vendor has consent or legitimate-interest purposes. With data processing
     * disabled, hasConsentPurposes is true for every vendor, so any non-empty list gives true.
     */
    private boolean hasAnyVendorData() {
        for (i2_2 vendor : vendors) {
            if (hasAnyPurposes(vendor)) {
                return true;
            }
        }
        return false;
    }

    public String getAllPartnersLabel() {
        // Example: with 12 loaded vendors this gives the translated text followed by " (12)".
        return textProvider.m("all_partners") + " (" + vendors.size() + ")";
    }

    /**
     * Puts the vendor's consent back to undecided by dropping it from both consent sets; the
     * legitimate-interest sets are left as they are.
     */
    public void clearConsent(i2_2 vendor) {
        selection.getAllVendors().remove(vendor);
        selection.getObjectionVendors().remove(vendor);
    }

    public String getDisclosureText() {
        return ConsentViewHelper.getAppName(config, textProvider);
    }

    // Selection states: 0 = agreed, 1 = undecided, 2 = disagreed
    public void updateSelection(int type) {
        // All four sets are rebuilt from scratch, so every earlier per-vendor choice is discarded.
        selection.getAllVendors().clear();
        selection.getObjectionVendors().clear();
        selection.getConsentVendors().clear();
        selection.getLegIntVendors().clear();

        for (i2_2 vendor : vendors) {
            // For type 1 the vendor goes into neither consent set, which getVendorStatus and
            // updateVendorState read as undecided.
            if (hasConsentPurposes(vendor)) {
                if (type == 0) {
                    selection.getObjectionVendors().add(vendor);
                } else if (type == 2) {
                    selection.getAllVendors().add(vendor);
                }
            }

            if (hasLegIntPurposes(vendor)) {
                if (type == 0) {
                    selection.getLegIntVendors().add(vendor);
                } else {
                    selection.getConsentVendors().add(vendor);
                }
            }
        }
    }

    @Nullable
    public String[] getConsentDetails(i2_2 vendor) {
        final List<c0_2> purposes = getConsentPurposes(vendor);
        // Purpose ids that findPurpose cannot resolve are dropped, so a vendor whose ids all fail
        // to resolve also gets null here.
        if (purposes.size() == 0) {
            return null;
        }

        // Label and formatted purpose list, returned as a pair for the detail view.
        return new String[]{getDataProcessingConsentLabel(), TextFormatter.formatDataProcessings(textProvider, purposes)};
    }

    public String getDataProcessingConsentLabel() {
        return textProvider.m("data_processing_based_consent");
    }

    protected List<c0_2> getConsentPurposes(i2_2 vendor) {
        final List<c0_2> purposes = new ArrayList<>();
        for (String id : vendor.l()) {
            final c0_2 purpose = findPurpose(id);
            if (purpose != null) {
                purposes.add(purpose);
            }
        }
        return purposes;
    }

    public String getStorageDescription(i2_2 vendor) {
        Map<String, String> replacements = new HashMap<>();
        replacements.put("{vendorName}", vendor.getName());
        // Null means no duration is given; then only the other-means sentence comes back, or null
        // when the vendor's e() flag is false.
        final Long purposesStorageDurationSeconds = vendor.A();
        final String otherMeansOfStorage = vendor.e()
                ? textProvider.k("other_means_of_storage")
                : null;
        if (purposesStorageDurationSeconds == null) {
            return otherMeansOfStorage;
        }

        String localResult;
        // A positive value is turned into text by r_2.i for {humanizedStorageDuration}, and the
        // sentence gets a trailing period; zero or a negative value uses the browsing-session
        // sentence, which gets no period.
        if (purposesStorageDurationSeconds > 0) {
            replacements.put("{humanizedStorageDuration}", r_2.i(textProvider, purposesStorageDurationSeconds));
            localResult = textProvider.l("vendor_storage_duration", replacements) + ".";
        } else {
            localResult = textProvider.l("browsing_session_storage_duration", replacements);
        }

        if (otherMeansOfStorage != null) {
            // The duration sentence and the other-means sentence are joined with a single space.
            localResult = String.format("%s %s", localResult, otherMeansOfStorage);
        }

        return localResult;
    }

    public String getDeviceStorageLabel() {
        return textProvider.m("device_storage");
    }

    public String getPurposesText(i2_2 vendor) {
        Set<c0_2> purposes = vendorRepository.q(vendor);

        return TextFormatter.formatDataProcessings(textProvider, purposes);
    }

    public String getRequiredDataLabel() {
        return textProvider.m("required_data_processing");
    }

    public GradientDrawable getBackground() {
        return background;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean getBold() {
        return bold;
    }

    protected List<c0_2> getLegIntPurposes(i2_2 vendor) {
        final List<c0_2> purposes = new ArrayList<>();
        for (String id : vendor.w()) {
            final c0_2 purpose = findPurpose(id);
            if (purpose != null) {
                purposes.add(purpose);
            }
        }
        return purposes;
    }

    @Nullable
    public String[] getLegIntDetails(i2_2 vendor) {
        final List<c0_2> legIntPurposes = getLegIntPurposes(vendor);
        if (legIntPurposes.size() == 0) {
            return null;
        }

        return new String[]{getLegIntLabel(), TextFormatter.formatDataProcessings(textProvider, legIntPurposes)};
    }

    public String getLegIntLabel() {
        return textProvider.m("data_processing_based_legitimate_interest");
    }

    public int getTextColor() {
        return textColor;
    }

    public String getVendorDisclaimer(i2_2 vendor) {
        // Uses the same IAB test as buildVendorName, so the disclaimer matches the decoration on
        // the name.
        final boolean isIabVendor = vendor.j() && iabEnabled;
        final String textKey = isIabVendor ? "iab_vendor_disclaimer" : "non_iab_vendor_disclaimer";
        final Map<String, String> replacements = new HashMap<>();
        replacements.put("{name}", vendor.getName());
        replacements.put("{policyUrl}", vendor.f());
        // Only the IAB template receives the {IABPolicyUrl} placeholder; the other template gets
        // just the name and the policy link.
        if (isIabVendor) {
            replacements.put("{IABPolicyUrl}", "https://iabeurope.eu/transparency-consent-framework/");
        }
        return textProvider.o(textKey, replacements);
    }

    /**
     * Can return null for an unknown id; both purpose-list builders skip such results.
     */
    protected c0_2 findPurpose(String purposeId) {
        return vendorRepository.t(purposeId);
    }

    public String getSaveButtonLabel() {
        return textProvider.m("save_11a80ec3");
    }

    public MutableLiveData<i2_2> getVendorDetails() {
        return vendorDetails;
    }

    public MutableLiveData<Integer> getConsentState() {
        return consentState;
    }

    public MutableLiveData<Boolean> getVendorEnabled() {
        return vendorEnabled;
    }

    public MutableLiveData<Integer> getLegitimateInterestState() {
        return legitimateInterestState;
    }

    public Spanned getDescriptionHtml() {
        // The description and footer are looked up through textProvider.g and then parsed as HTML.
        return Html.fromHtml(textProvider.g(config.l().d().d().h()));
    }

    public Spanned getFooterHtml() {
        return Html.fromHtml(textProvider.g(config.l().d().d().j()));
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public String getSelectPartnersLabel() {
        return textProvider.m("select_partners");
    }

    public CharSequence buildVendorName(Context context, i2_2 vendor, Bitmap disclosureIcon, Bitmap linkIcon) {
        final String vendorName = vendor.getName();
        // Non-IAB vendors, and every vendor while iabEnabled is false, get the plain name.
        if (!vendor.j() || !iabEnabled) {
            return vendorName;
        }

        // The space and the appended resource text are placeholder characters that the two image
        // spans cover.
        final SpannableString spannable = new SpannableString(vendorName + " " + context.getResources().getString(n1_2.a));

        // Example: for "Acme" the first span covers index 4 to 5 (the space) with the disclosure
        // icon, and the second covers index 5 to the end (the resource text) with the link icon.
        spannable.setSpan(new ImageSpan(context, disclosureIcon), vendorName.length(), vendorName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ImageSpan(context, linkIcon), vendorName.length() + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Folds both purpose types into one three-way value. It returns 2 when consent is refused or
     * absent and legitimate interest is not agreed, 0 when every purpose type the vendor has is
     * agreed, and 1 otherwise. Example: a vendor with both types that is in getObjectionVendors
     * but not in getLegIntVendors passes the outer test and then meets the inner one, giving 1.
     */
    public int getVendorStatus(i2_2 vendor) {
        int localStatus;
        if ((!selection.getAllVendors().contains(vendor) && hasConsentPurposes(vendor)) ||
                (selection.getLegIntVendors().contains(vendor) && hasLegIntPurposes(vendor))) {
            if ((!selection.getObjectionVendors().contains(vendor) && hasConsentPurposes(vendor)) ||
                    (!selection.getLegIntVendors().contains(vendor) && hasLegIntPurposes(vendor))) {
                localStatus = 1;
            } else {
                localStatus = 0;
            }
        } else {
            localStatus = 2;
        }

        return localStatus;
    }

    /**
     * Handles the consent switch only. State 1 resets the vendor to undecided without sending an
     * event, and values other than 0, 1 and 2 are ignored.
     */
    public void onSwitchChanged(i2_2 vendor, int switchState) {
        switch (switchState) {
            case 0:
                grantConsent(vendor);
                dispatchEvent(new VendorAgreeEvent(vendor.p()));
                break;
            case 1:
                clearConsent(vendor);
                break;
            case 2:
                revokeConsent(vendor);
                dispatchEvent(new VendorDisagreeEvent(vendor.p()));
        }
    }

    public void onLegIntSwitchChanged(i2_2 vendor, int legIntSwitchState) {
        // State 1 does nothing here, since legitimate interest has no undecided value.
        if (legIntSwitchState == 0) {
            grantLegInt(vendor);
            dispatchEvent(new VendorAgreeEvent(vendor.p()));
        } else if (legIntSwitchState == 2) {
            revokeLegInt(vendor);
            dispatchEvent(new VendorDisagreeEvent(vendor.p()));
        }
    }

    public boolean isVendorEnabled() {
        Boolean enabled = vendorEnabled.getValue();
        return enabled != null && enabled;
    }

    public void updateVendorState(i2_2 vendor) {
        // setValue notifies active observers synchronously, so they see getUpdating as true while
        // these values are applied.
        updating = true;
        // Update leg int state
        int legIntState = selection.getLegIntVendors().contains(vendor) ? 0 : 2;
        setLegitimateInterestState(legIntState);
        // Update consent state
        int consentState = 1;
        // If the vendor is in both consent sets, agreed wins; a vendor in neither set stays at 1,
        // undecided.
        if (selection.getObjectionVendors().contains(vendor)) {
            consentState = 0;
        } else if (selection.getAllVendors().contains(vendor)) {
            consentState = 2;
        }
        setConsentState(consentState);
        updating = false;
    }

    public boolean getUpdating() {
        return updating;
    }

    public void postEnableVendor(i2_2 vendor) {
        // The enable step is handed to x_2.b() as a task instead of running inline; because
        // enableVendor uses postValue, the task can run on any thread.
        x_2.b().a(() -> enableVendor(vendor));
    }

    public void onSelectionChanged(int selectionType) {
        // Only 0 and 2 send an all-vendors event, but every value, 1 included, still triggers the
        // SDK's vendor-changed notification.
        if (selectionType == 0) {
            dispatchEvent(new AgreeToAllVendorsEvent());
        } else if (selectionType == 2) {
            dispatchEvent(new DisagreeToAllVendorsEvent());
        }

        notifyVendorChanged();
    }

    public void onVendorStatusChanged(i2_2 vendor, int vendorStatus) {
        switch (vendorStatus) {
            case 1:
                // Undecided cannot apply to legitimate interest, so it is refused below. The
                // disagree event is sent only for vendors without consent purposes, whose whole
                // state has become a refusal.
                boolean removedConsent = hasConsentPurposes(vendor);
                if (removedConsent) {
                    clearConsent(vendor);
                }
                if (hasLegIntPurposes(vendor)) {
                    revokeLegInt(vendor);
                    if (!removedConsent) {
                        dispatchEvent(new VendorDisagreeEvent(vendor.p()));
                    }
                }
                break;
            case 0:
                if (hasConsentPurposes(vendor)) {
                    grantConsent(vendor);
                }
                if (hasLegIntPurposes(vendor)) {
                    grantLegInt(vendor);
                }
                // Sent even when the vendor has neither purpose type and no set changed.
                dispatchEvent(new VendorAgreeEvent(vendor.p()));
                break;
            case 2:
                if (hasConsentPurposes(vendor)) {
                    revokeConsent(vendor);
                }
                if (hasLegIntPurposes(vendor)) {
                    revokeLegInt(vendor);
                }
                dispatchEvent(new VendorDisagreeEvent(vendor.p()));
                break;
        }
    }

    public void notifyVendorChanged() {
        try {
            // If the SDK is not ready, the exception is printed and the notification is skipped;
            // the caller gets no signal.
            Didomi.D().u().triggerUIActionVendorChangedEvent();
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }
    }

    public void showVendor(i2_2 vendor) {
        vendorDetails.setValue(vendor);
        // setValue must run on the main thread, unlike the postValue call in enableVendor.
        vendorEnabled.setValue(vendor.h());
    }

    public void setConsentState(Integer value) {
        consentState.setValue(value);
    }

    public void setLegitimateInterestState(Integer value) {
        legitimateInterestState.setValue(value);
    }

    public boolean hasStorageInfo(i2_2 vendor) {
        // These are the same conditions under which getStorageDescription returns non-null text.
        return vendor.A() != null || vendor.e();
    }

    public boolean hasValidPolicy(i2_2 vendor) {
        DeviceStorageDisclosures deviceStorageDisclosures = vendor.a();
        return (deviceStorageDisclosures != null && !CollectionHelper.isEmpty(deviceStorageDisclosures.getDisclosures()));
    }

    /**
     * An empty vendor list gives true, and so do vendors without any purposes.
     */
    public boolean isAllConsented() {
        for (i2_2 vendor : vendors) {
            if (hasConsentPurposes(vendor) && !selection.getObjectionVendors().contains(vendor)) {
                return false;
            }

            if (hasLegIntPurposes(vendor) && !selection.getLegIntVendors().contains(vendor)) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllVendorsSelected() {
        if (allEnabledCache == null) {
            allEnabledCache = hasAnyVendorData();
        }
        return allEnabledCache;
    }

    /**
     * Mirror of isAllConsented: every consent vendor must be in getAllVendors, and no
     * legitimate-interest vendor may be in getLegIntVendors.
     */
    public boolean isAllOptedOut() {
        for (i2_2 vendor : vendors) {
            if (hasConsentPurposes(vendor) && !selection.getAllVendors().contains(vendor)) {
                return false;
            }

            if (hasLegIntPurposes(vendor) && selection.getLegIntVendors().contains(vendor)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasConsentPurposes(i2_2 vendor) {
        // With data processing disabled, every vendor counts as having consent purposes and none
        // as having legitimate-interest purposes, so the whole screen reduces to plain consent.
        return !isDataProcessingEnabled() || !vendor.l().isEmpty();
    }

    /**
     * Moves consent from refused to agreed, so the vendor is in at most one of the two consent
     * sets afterwards.
     */
    public void grantConsent(i2_2 vendor) {
        selection.getAllVendors().remove(vendor);
        selection.getObjectionVendors().add(vendor);
    }

    public boolean hasLegIntPurposes(i2_2 vendor) {
        return isDataProcessingEnabled() && !vendor.w().isEmpty();
    }

    /**
     * Refused legitimate interest is kept in getConsentVendors, so granting it moves the vendor
     * out of that set.
     */
    public void grantLegInt(i2_2 vendor) {
        selection.getConsentVendors().remove(vendor);
        selection.getLegIntVendors().add(vendor);
    }

    public boolean hasAnyPurposes(i2_2 vendor) {
        return hasConsentPurposes(vendor) || hasLegIntPurposes(vendor);
    }

    public void revokeConsent(i2_2 vendor) {
        selection.getAllVendors().add(vendor);
        selection.getObjectionVendors().remove(vendor);
    }

    public boolean shouldShowVendors() {
        return config.l().a().l();
    }

    public void revokeLegInt(i2_2 vendor) {
        selection.getLegIntVendors().remove(vendor);
        selection.getConsentVendors().add(vendor);
    }

    public boolean hasDataCategories(i2_2 vendor) {
        // Both the config's r() flag and a non-empty category set are needed.
        return config.r() && vendorRepository.x(vendor).size() > 0;
    }

    public String getDataCategoriesText(i2_2 vendor) {
        Set<DataProcessing> dataCategories = vendorRepository.x(vendor);

        return TextFormatter.formatDataProcessings(textProvider, dataCategories);
    }

    public boolean hasSpecialPurposes(i2_2 vendor) {
        return !vendor.z().isEmpty();
    }

    public String getAdditionalLabel() {
        return textProvider.m("additional_data_processing");
    }

    public boolean isDataProcessingEnabled() {
        // Every purpose-type check above depends on this flag, so it decides how each vendor is
        // classified.
        return config.l().a().k().e().h(2);
    }

    public List<i2_2> getVendors() {
        // Returns the internal sorted list itself, so changes made by callers affect every loop in
        // this class.
        return vendors;
    }

    public void dispatchEvent(Event event) {
        eventQueue.triggerEvent(event);
    }
}
