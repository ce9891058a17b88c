/*
 * Extends DisclosureViewModel with labelled device-storage details. getDescription builds one
 * "label: value" line for each field that is present: name, type, domain, expiration and purposes.
 * It joins them with TextFormatter.joinWithPrefix. getPurposesText is overridden to give
 * translated purpose names in sorted order.
 */
package consent.purposes

import io.didomi.sdk.config.b_2
import io.didomi.sdk.q2_2
import io.didomi.sdk.z_2
import app.consent.DeviceStorageDisclosure
import app.ui.util.TextFormatter

class DeviceStorageDisclosureModel(
    configurationRepository: b_2,
    private val vendorRepository2: q2_2,
    private val languagesHelper2: z_2
) : DisclosureViewModel(configurationRepository, vendorRepository2, languagesHelper2) {

    override fun getPurposesText(disclosure: DeviceStorageDisclosure): String? {
        // Purpose ids for which vendorRepository2.u returns null are dropped. A null purposes list
        // gives null, and an empty one gives an empty string, which getDescription skips. Example:
        // names translating to "Marketing" and "Analytics" become "Analytics, Marketing".
        return disclosure.purposes?.mapNotNull { purposeId ->
            vendorRepository2.u(purposeId)
        }?.map { p ->
            languagesHelper2.getTranslation(p.f())
        }?.sorted()?.joinToString(", ")
    }

    /**
     * When no disclosure is current, StringBuilder.append writes the text "null" after the label.
     */
    fun getDeviceStorageSummary(): String? {
        return StringBuilder()
            .append(languagesHelper2.getTranslation("device_storage").toUpperCase())
            .append(": ")
            .append(currentDisclosure?.identifier)
            .toString()
    }

    override fun getDescription(disclosure: DeviceStorageDisclosure): String? {

        val items = ArrayList<String>()
        if (!disclosure.identifier.isNullOrEmpty()) {
            items.add(languagesHelper2.getTranslatedText("name") + ": " + disclosure.identifier)
        }
        getTypeText(disclosure)?.let { typeText ->
            if (typeText.isNotEmpty()) {
                items.add(languagesHelper2.getTranslatedText("type") + ": " + typeText)
            }
        }
        if (!disclosure.domain.isNullOrEmpty()) {
            items.add(languagesHelper2.getTranslatedText("domain") + ": " + disclosure.domain)
        }
        // Added whenever getExpirationText returns non-null, which needs a positive maxAgeSeconds.
        // Unlike type and purposes, this text gets no empty check.
        getExpirationText(disclosure)?.let { expirationText ->
            items.add(languagesHelper2.getTranslatedText("expiration") + ": " + expirationText)
        }
        getPurposesText(disclosure)?.let { purposesText ->
            if (purposesText.isNotEmpty()) {
                items.add(languagesHelper2.getTranslatedText("used_for_purposes") + ": " + purposesText)
            }
        }
        return TextFormatter.joinWithPrefix(items)
    }
}
