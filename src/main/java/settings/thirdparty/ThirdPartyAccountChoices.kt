/*
 * Holds a fixed table that maps each supported ThirdPartyAccountType to the label, icon, analytics
 * tag and detail Activity used for its row. The adapter looks an entry up with findChoice, and the
 * row view reads the fields to render the row and to build the click intent from clazz and extras.
 * The three Tuya-based types share TuyaAccountDetailActivity and differ only by the
 * "connector_type" extra they carry. ThirdPartyAccountChoice is a plain class with hand-written
 * equality, hashing and text output over all five fields.
 */
package settings.thirdparty

import android.os.Bundle
import app.analytics.UiEvent
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountType
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.dlink.details.DlinkAccountDetailActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.dordatix.details.DordatixEnergyAccountDetailActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.lorvivik.details.LorvivikAccountDetailActivity
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.tuya.details.TuyaAccountDetailActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import androidx.core.os.bundleOf

class ThirdPartyAccountChoices {

    /**
     * Built once per instance. Each key appears once, and any account type not listed here has no
     * entry.
     */
    private val choicesByType = mapOf(
            ThirdPartyAccountType.DORDATIX to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_dordatix,
                    imageRes = R.drawable.ic_dordatix_global,
                    tag = UiEvent.GO_TO_DORDATIX_ACCOUNT_DETAILS,
                    clazz = DordatixEnergyAccountDetailActivity::class.java
            ),
            ThirdPartyAccountType.LORVIVIK to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_lorvivik,
                    imageRes = R.drawable.ic_lorvivik_global,
                    tag = UiEvent.GO_TO_LORVIVIK_ACCOUNT_DETAILS,
                    clazz = LorvivikAccountDetailActivity::class.java
            ),
            ThirdPartyAccountType.DLINK to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_dlink,
                    imageRes = R.drawable.ic_dlink,
                    tag = UiEvent.GO_TO_DLINK_ACCOUNT_DETAILS,
                    clazz = DlinkAccountDetailActivity::class.java
            ),
            ThirdPartyAccountType.SMARTLIFE to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_smartlife,
                    imageRes = R.drawable.ic_tuya_smartlife,
                    tag = UiEvent.GO_TO_SMARTLIFE_ACCOUNT_DETAILS,
                    clazz = TuyaAccountDetailActivity::class.java,
                    extras = bundleOf(
                            "connector_type" to ConnectorType.TUYA_SMARTLIFE))
            ,
            ThirdPartyAccountType.TUYASMART to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_tuyasmart,
                    imageRes = R.drawable.ic_tuya_tuyasmart,
                    tag = UiEvent.GO_TO_TUYASMART_ACCOUNT_DETAILS,
                    clazz = TuyaAccountDetailActivity::class.java,
                    extras = bundleOf(
                            "connector_type" to ConnectorType.TUYA_TUYASMART)),
            ThirdPartyAccountType.KONYKS to ThirdPartyAccountChoice(
                    nameRes = R.string.third_party_account_label_konyks,
                    imageRes = R.drawable.ic_tuya_konyks,
                    tag = UiEvent.GO_TO_KONYKS_ACCOUNT_DETAILS,
                    clazz = TuyaAccountDetailActivity::class.java,
                    extras = bundleOf(
                            "connector_type" to ConnectorType.TUYA_KONYKS)
                    )
            )

    /**
     * Returns null for types missing from the map, so callers must handle null; the adapter then
     * skips binding.
     */
    fun findChoice(thirdPartyAccountType: ThirdPartyAccountType): ThirdPartyAccountChoice? {
        return choicesByType[thirdPartyAccountType]
    }

    /**
     * This object represents the choices the user can have to access to the detail of an account.
     *
     * @property nameRes string resource of the account name that will be used in the item view.
     * @property imageRes image that will be used in the item view.
     * @property clazz Class of the account detail screen started when the user clicks on the item view.
     */
    class ThirdPartyAccountChoice(
            val nameRes: Int,
            val imageRes: Int,
            val tag: UiEvent,
            val clazz: Class<*>,
            val extras: Bundle? = null
    ) {
        /**
         * Compares all five properties. extras uses Bundle.equals, which Bundle inherits from
         * Object, so two choices match only if they share the same Bundle instance or both have
         * none.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ThirdPartyAccountChoice) return false

            if (nameRes != other.nameRes) return false
            if (imageRes != other.imageRes) return false
            if (tag != other.tag) return false
            if (clazz != other.clazz) return false
            if (extras != other.extras) return false

            return true
        }

        /**
         * Combines the same five fields as equals with the 31 multiplier, so equal choices hash
         * alike. For example, nameRes 1 and imageRes 2 give 31 * 1 + 2 = 33 before tag is mixed
         * in; null extras adds 0.
         */
        override fun hashCode(): Int {
            var result = nameRes
            result = 31 * result + imageRes
            result = 31 * result + tag.hashCode()
            result = 31 * result + clazz.hashCode()
            result = 31 * result + (extras?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the raw resource ids under the labels thirdPartyAccountName and
         * thirdPartyAccountImage rather than the property names.
         */
        override fun toString(): String {
            return "ThirdPartyAccountChoiceRes(thirdPartyAccountName=$nameRes, thirdPartyAccountImage=$imageRes, tag=$tag, clazz=$clazz, extras=$extras)"
        }
    }
}
