package tuya.thirdparty

import android.content.Context
import com.orange.maison.connectee.R
import app.tuya.TuyaAppProfile
import settings.thirdparty.AccountDeleteViewModel

/**
 * Account-delete view model for one Tuya-based app. Its connector id, texts, icon and screen tag all come
 * from the given profile.
 */
class TuyaThirdPartyItem(
    private val tuyaThirdParty: TuyaAppProfile
): AccountDeleteViewModel() {

    override fun connectorId(): String = tuyaThirdParty.connectorType.id

    fun getIconContentDescription(context: Context) =
        context.getString(R.string.third_party_tuya_account_details_icon_content_description, tuyaThirdParty.appName)

    fun getAccountState() = tuyaThirdParty.iconRes

    fun getAccountDetailTitle(context: Context) =
        context.getString(R.string.third_party_tuya_account_detail_title, tuyaThirdParty.appName)

    fun getAppName() = tuyaThirdParty.appName

    fun getThirdPartyInfo() = tuyaThirdParty.screenTagAccountDetails

}
