/*
 * Holds the state for paging through one vendor's device-storage disclosures. setVendor must run
 * first, because vendorName and disclosures are lateinit and dataStorageTitle and the disclosure
 * getters read them. moveNext, movePrevious and setCurrentIndex update currentIndex and look up
 * currentDisclosure. Theme colors and the background are resolved once, from the app
 * configuration, during construction.
 */
package consent.purposes

import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModel
import io.didomi.sdk.config.a_2
import io.didomi.sdk.config.b_2
import io.didomi.sdk.q2_2
import io.didomi.sdk.r_2
import io.didomi.sdk.z_2
import app.consent.DeviceStorageDisclosure
import app.consent.DeviceStorageDisclosures
import styling.ThemeHelper
import app.ui.util.TextFormatter
import util.ViewHelper

open class DisclosureViewModel(
    private val configurationRepository: b_2,
    private val vendorRepository: q2_2,
    private val languagesHelper: z_2
) : ViewModel() {

    /**
     * Index of the current disclosure
     */
    var currentIndex: Int = 0
        /**
         * Starts at 0 while currentDisclosure stays null, so hasCurrentDisclosure is false until
         * setCurrentIndex or a move runs.
         */
        private set

    /**
     * Disclosure matching the current index
     */
    var currentDisclosure: DeviceStorageDisclosure? = null
        private set

    /**
     * Vendor title currently being displayed
     */
    lateinit var vendorName: String

    /**
     * The disclosures of the current vendor
     */
    private lateinit var disclosures: DeviceStorageDisclosures

    var titleColor: Int = 0
        private set

    var background: GradientDrawable? = null
        private set

    var iconColor: Int = 0
        private set

    /**
     * Runs during construction, and applyTheme is called nowhere else, so later configuration
     * changes are not picked up.
     */
    init {
        val applicationConfig = configurationRepository.appConfiguration
        // Get the theme
        val theme = applicationConfig.theme
        applyTheme(theme)
    }

    private fun applyTheme(theme: a_2.e_2) {


        titleColor = ThemeHelper.getTitleColor(theme)

        background = ThemeHelper.getBackground(theme)

        iconColor = ThemeHelper.getIconColor(theme)
    }

    val nextStorageLabel: String
        get() = languagesHelper.getTranslatedText("next_storage")

    val previousStorageText: String
        get() = languagesHelper.getTranslatedText("previous_storage")

    /**
     * Lists the domain and a humanized max age, comma-separated. Each is skipped when absent or
     * empty, and the age also when it is not positive. With neither, the result is an empty
     * string.
     */
    open fun getDescription(disclosure: DeviceStorageDisclosure): String? {

        val list = ArrayList<String>()
        if (!disclosure.domain.isNullOrEmpty()) {
            list.add(disclosure.domain)
        }
        val maxAgeSeconds = disclosure.maxAgeSeconds
        maxAgeSeconds?.takeIf { it > 0 }?.let {
            list.add(r_2.f(languagesHelper, it))
        }

        return list.joinToString()
    }

    fun getExpirationText(disclosure: DeviceStorageDisclosure): String? {
        // The inner return leaves getExpirationText with the substituted text. The result is null
        // when maxAgeSeconds is null, zero or negative.
        return disclosure.maxAgeSeconds?.takeIf { it > 0 }?.let {
            return languagesHelper.l(
                "period_after_data_is_stored", mapOf(
                    "{humanizedStorageDuration}" to r_2.i(
                        languagesHelper,
                        it
                    )
                )
            )
        }
    }

    open fun getPurposesText(disclosure: DeviceStorageDisclosure): String? {
        return disclosure.purposes?.mapNotNull { purposeId ->
            vendorRepository.u(purposeId)
        }?.let { dataProcessings ->
            TextFormatter.formatDataProcessings(
                languagesHelper,
                dataProcessings
            )
        }
    }

    fun getTypeText(disclosure: DeviceStorageDisclosure): String? {
        // Any type other than these three exact lowercase strings, including null, gives null.
        return when (disclosure.type) {
            "cookie" -> languagesHelper.getTranslatedText("cookie_storage")
            "app" -> languagesHelper.getTranslatedText("app_storage")
            "web" -> languagesHelper.getTranslatedText("web_storage")
            else -> null
        }
    }

    fun getDisclosureCount(): Int {
        // Returns 0 when the list is null. Throws UninitializedPropertyAccessException if
        // setVendor has not run yet.
        return disclosures.disclosures?.size ?: 0
    }

    fun getDisclosures(): List<DeviceStorageDisclosure>? {
        return disclosures.disclosures
    }

    fun getIdentifier(disclosure: DeviceStorageDisclosure): String? {
        return disclosure.domain
    }

    fun getDisclosureAt(index: Int): DeviceStorageDisclosure? {
        // getOrNull returns null for out-of-range indexes instead of throwing, so moving past
        // either end leaves currentDisclosure null.
        return disclosures.disclosures?.getOrNull(index)
    }

    fun getDisclosureName(disclosure: DeviceStorageDisclosure): String? {
        return disclosure.identifier
    }

    val dataStorageTitle: String
        get() = languagesHelper.l(
            "vendors_data_storage",
            mapOf("{vendorName}" to vendorName)
        )

    fun getTitle(): String {
        return ViewHelper.getAppName(configurationRepository, languagesHelper)
    }

    fun moveNext() {
        setCurrentIndex(currentIndex + 1)
    }

    fun movePrevious() {
        setCurrentIndex(currentIndex - 1)
    }

    /**
     * The index is stored even when it is out of range. Example: with 3 disclosures at index 2,
     * moveNext sets index 3 and currentDisclosure to null, and movePrevious then returns to index
     * 2.
     */
    fun setCurrentIndex(currentIndex: Int) {
        currentDisclosure = getDisclosureAt(currentIndex)
        this.currentIndex = currentIndex
    }

    /**
     * Does not reset currentIndex or currentDisclosure, so setCurrentIndex is needed afterwards to
     * show the new vendor's disclosures.
     */
    fun setVendor(vendorName: String, disclosures: DeviceStorageDisclosures) {
        this.vendorName = vendorName
        this.disclosures = disclosures
    }

    fun hasCurrentDisclosure(): Boolean {
        return currentDisclosure != null
    }

    val domainLabel: String
        get() = languagesHelper.getTranslatedText("domain")

    val expirationLabel: String
        get() = languagesHelper.getTranslatedText("expiration")

    val nameLabel: String
        get() = languagesHelper.getTranslatedText("name")

    val typeLabel: String
        get() = languagesHelper.getTranslatedText("type")

    val usedForPurposesLabel: String
        get() = languagesHelper.getTranslatedText("used_for_purposes")
}
