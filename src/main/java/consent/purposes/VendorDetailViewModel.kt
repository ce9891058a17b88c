package consent.purposes

import android.graphics.Bitmap
import app.consent.DataProcessing
import app.ui.util.QrCodeGenerator
import app.ui.util.TextFormatter
import io.didomi.sdk.config.b_2
import io.didomi.sdk.i2_2
import io.didomi.sdk.q2_2
import io.didomi.sdk.z_2
import java.util.Collections
import java.util.Locale
import vendors.VendorRepository

/**
 * View model dedicated to vendor detail
 *
 * @param config The Didomi configuration
 * @param vendorRepository The Vendor Repository
 *
 */
class VendorDetailViewModel(
    config: b_2?,
    vendorRepository: VendorRepository?,
    viewEvents: q2_2?,
    textProvider: z_2?
) : VendorsViewModel(config, vendorRepository, viewEvents, textProvider) {

    /**
     * Stays false until setBulkActionEnabled is called; isBulkActionEnabled reads this value.
     */
    private var bulkActionEnabled = false
    /**
     * Both counts start at 0 and change only through setLegIntCount and setConsentCount. Nothing
     * here derives them from the vendor sets.
     */
    private var legIntCount = 0
    private var consentCount = 0

    /**
     * The features text
     */
    val featuresText: String?
        get() {
            // Null when no vendor is selected.
            selectedVendor.value?.let { vendor ->
                vendorRepository.getAdditionalDataProcessing(vendor)?.let { dataProcessings ->
                    return TextFormatter.formatDataProcessings(textProvider, dataProcessings)
                }
            }

            return null
        }

    /**
     * The Special feature purposes text
     */
    private val specialFeaturesText: String
        get() {
            selectedVendor.value?.let { vendor ->
                val dataProcessings = vendorRepository.getAdditionalDataProcessing(vendor)
                if (dataProcessings.isEmpty()) {
                    return ""
                }

                // Sorts a fresh ArrayList copy, so the list returned by the repository keeps its
                // own order.
                return buildPurposesDescription(ArrayList(dataProcessings))
            }
            return ""
        }

    /**
     * Builds a text listing each purpose with its uppercased name followed by its description,
     * sorted with the purpose comparator
     */
    private fun buildPurposesDescription(purposes: List<DataProcessing>): String {
        // For one purpose whose translated name is "Ads" and description "Show ads", the result is
        // "\nADS\n\nShow ads\n". An empty list gives "".
        val sb = StringBuilder()
        // Collections.sort reorders the given list in place, so callers see the list in this order
        // afterwards.
        Collections.sort(purposes, io.didomi.sdk.purpose.b_2(textProvider))
        for (purpose in purposes) {
            sb.append("\n")
            // Uppercasing follows the device's default locale, so the same name can uppercase
            // differently across locales.
            sb.append(textProvider.m(purpose.name).uppercase(Locale.getDefault()))
            sb.append("\n\n")
            sb.append(textProvider.m(purpose.description))
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * Get a QR code for the IAB TCF website
     *
     * @param code the size of QrCode
     * @return a bitmap containing the QR code, or null if bitmap generation failed
     */
    fun getIabLogo(code: Int): Bitmap? {
        // IAB_URL is also the {url} value in externalLinkDescription, so the QR code and the text
        // point to the same address.
        return QrCodeGenerator.factory.generate(IAB_URL, code)
    }

    /**
     * Get a QR code for the selected vendor's link
     *
     * @param code the size of QrCode
     * @return a bitmap containing the QR code, or null if there is no link or bitmap generation failed
     */
    fun getVendorLogo(code: Int): Bitmap? {
        selectedVendor.value?.f()?.let {
            return QrCodeGenerator.factory.generate(it, code)
        }
        // Null when no vendor is selected or the selected vendor gives no link.
        return null
    }

    /**
     * Description text of the vendor's consent purposes
     *
     */
    private fun getDataProcessingConsentText(): String {
        selectedVendor.value?.let { vendor ->
            getConsentPurposes(vendor).let { dataProcessings ->
                if (dataProcessings.isEmpty()) {
                    return ""
                }

                return buildPurposesDescription(dataProcessings)
            }
        }
        return ""
    }

    /**
     * Formatted list of the vendor's consent purposes
     *
     */
    val consentPurposesText: String?
        get() {
            selectedVendor.value?.let { vendor ->
                getConsentPurposes(vendor)?.let { dataProcessings ->
                    return TextFormatter.formatDataProcessings(textProvider, dataProcessings)
                }
            }
            return null
        }

    /**
     * Description text of the vendor's legitimate interest purposes
     *
     */
    private val legIntPurposesText: String
        get() {
            selectedVendor.value?.let { vendor ->
                getLegIntPurposes(vendor).let { dataProcessings ->
                    if (dataProcessings.isEmpty()) {
                        return ""
                    }

                    return buildPurposesDescription(dataProcessings)
                }
            }
            return ""
        }

    /**
     * Formatted list of the vendor's legitimate interest purposes
     *
     */
    val legIntOtherPurposesText: String?
        get() {
            selectedVendor.value?.let { vendor ->
                getLegIntPurposes(vendor)?.let { dataProcessings ->
                    return TextFormatter.formatDataProcessings(textProvider, dataProcessings)
                }
            }
            return null
        }

    /**
     * Description text of the vendor's legal purposes
     *
     */
    fun getPurposesText(consentType: ConsentType): String {
        // Each branch returns "" when no vendor is selected or the vendor has no purposes of that
        // kind, never null.
        return when (consentType) {
            ConsentType.CONSENT -> getDataProcessingConsentText()
            ConsentType.LEGINT -> legIntPurposesText
            ConsentType.ADDITIONAL -> specialFeaturesText
            ConsentType.REQUIRED -> requiredDataText
        }
    }

    /**
     * Description text of the vendor's essential purposes ("Required data")
     *
     */
    private val requiredDataText: String
        get() {
            selectedVendor.value?.let { vendor ->
                val dataProcessings = vendorRepository.getEssentialPurposes(vendor)
                if (dataProcessings.isEmpty()) {
                    return ""
                }

                // Sorts a copy so the repository's list keeps its order.
                return buildPurposesDescription(ArrayList(dataProcessings))
            }
            return ""
        }

    /**
     * The uppercased title of the section for the given legal type
     *
     * @param type the legal type
     */
    fun getSectionTitle(type: ConsentType): String {
        return when (type) {
            // Titles are uppercased with the default locale, like the purpose names in the
            // description text.
            ConsentType.CONSENT -> dataProcessingConsentLabel.uppercase(Locale.getDefault())
            ConsentType.LEGINT -> legIntLabel.uppercase(Locale.getDefault())
            ConsentType.ADDITIONAL -> additionalLabel.uppercase(Locale.getDefault())
            ConsentType.REQUIRED -> requiredDataLabel.uppercase(Locale.getDefault())
        }
    }

    /**
     * The Bulk action section title
     *
     */
    val bulkActionSectionTitle: String
        get() = textProvider.k("bulk_action_section_title")
            .uppercase(Locale.getDefault())

    /**
     * Retrieves the text to be used as the label of the custom bulk action on all vendors.
     */
    val customBulkActionLabel: String
        get() {
            val labels = config.l().d().d()
            return textProvider.h(labels.c(), "bulk_action_on_vendors")
        }

    /**
     * The custom "our partners" title
     *
     */
    val customOurPartnersTitle: String
        get() {
            val labels = config.l().d().d()
            return textProvider.h(labels.e(), "our_partners_title")
        }

    val settingsTitle: String
        get() = textProvider.k("settings")
            .uppercase(Locale.getDefault())

    val consentOffLabel: String
        get() = textProvider.k("consent_off")

    val consentOnLabel: String
        get() = textProvider.k("consent_on")

    val externalLinkDescription: String
        get() {
            // The placeholder key includes the braces, so the template must contain "{url}"
            // literally.
            val context = HashMap<String, String?>()
            context["{url}"] = IAB_URL
            return textProvider.l("external_link_description", context)
        }

    val vendorIabTransparencyButtonTitle: String
        get() = textProvider.k("vendor_iab_transparency_button_title")

    val readMoreLabel: String
        get() = textProvider.k("read_more")

    val objectToLegitimateInterestStatusOnLabel: String
        get() = textProvider.k("object_to_legitimate_interest_status_on")

    val objectToLegitimateInterestStatusOffLabel: String
        get() = textProvider.k("object_to_legitimate_interest_status_off")

    val vendorPrivacyPolicyScreenTitle: String
        get() = textProvider.k("vendor_privacy_policy_screen_title")
            .uppercase(Locale.getDefault())

    val purposesOnLabel: String
        get() = textProvider.k("purposes_on")

    val purposesOffLabel: String
        get() = textProvider.k("purposes_off")

    val consentLabel: String
        get() = textProvider.k("consent")

    val objectToLegitimateInterestLabel: String
        get() = textProvider.k("object_to_legitimate_interest")

    fun getVendorExternalLinkDescription(): String {
        selectedVendor.value?.f()?.let { policyUrl ->
            val context = HashMap<String, String?>()
            context["{url}"] = policyUrl
            return textProvider.l("external_link_description", context)
        }

        // Returns "" when no vendor is selected or it gives no link.
        return ""
    }

    fun getVendorPrivacyPolicyButtonTitle(vendor: i2_2): String {
        val context = HashMap<String, String?>()
        context["{vendorName}"] = vendor.name
        return textProvider.l("vendor_privacy_policy_button_title", context)
    }

    val ourPartnersTitle: String
        get() = textProvider.k("our_partners_title")
            .uppercase(Locale.getDefault())

    fun getLegIntCount(): Int = legIntCount

    fun getConsentCount(): Int = consentCount

    fun getVendorPolicyUrl(): String? = selectedVendor.value?.let { getPolicyUrl(it) }

    val isBulkActionEnabled: Boolean
        get() = bulkActionEnabled

    fun vendorAlreadyHasConsentOrLegint(vendor: i2_2?): Boolean {
        // True only when both hold: the vendor is in objectionVendors or has no consent purposes,
        // and it is absent from allVendors or has no legitimate interest purposes. A vendor with
        // neither kind of purpose always gives true.
        return (vendor in selection.objectionVendors || !hasConsentPurposes(vendor)) &&
            (vendor !in selection.allVendors || !hasLegIntPurposes(vendor))
    }

    /**
     * Enable/disable all vendors for consent
     *
     */
    fun setConsentState(enabled: Boolean) {
        // Only the two values 2 (enabled) and 0 (disabled) are produced. The same value goes to
        // updateSelection and then to onSelectionChanged.
        val state = if (enabled) 2 else 0
        updateSelection(state)
        onSelectionChanged(state)
    }

    /**
     * Enable/disable all vendors for consent purposes
     *
     */
    fun enableOrDisableAllVendorsForConsentPurposes(enabled: Boolean) {
        if (enabled) {
            setConsentPurposesState(2)
        } else {
            setConsentPurposesState(0)
        }
        notifyVendorChanged()
    }

    /**
     * Enable/disable all vendors for legitimate interest
     *
     */
    fun enableOrDisableAllVendorsForLegIntPurposes(enabled: Boolean) {
        // States are inverted compared to consent purposes
        if (enabled) {
            // Enabling passes 0 and disabling passes 2, the reverse of the consent purposes
            // mapping above.
            setLegitimateInterestState(0)
        } else {
            setLegitimateInterestState(2)
        }
        notifyVendorChanged()
    }

    /**
     * Clear the selected vendor
     *
     */
    fun clearSelectedVendor() {
        // Sets the selected vendor to null, so the vendor-based texts return "" or null and the
        // vendor QR code is null.
        selectedVendor.o(null)
    }

    /**
     * Enable or disable the bulk action on vendors
     *
     */
    fun setBulkActionEnabled(enabled: Boolean) {
        bulkActionEnabled = enabled
    }

    /**
     * Set the vendor count that have legitimate interest
     *
     */
    fun setLegIntCount(count: Int) {
        legIntCount = count
    }

    /**
     * Set the vendor count that have consent purposes
     *
     */
    fun setConsentCount(count: Int) {
        consentCount = count
    }

    companion object {

        const val IAB_URL = "https://iabtcf.com"
    }
}
