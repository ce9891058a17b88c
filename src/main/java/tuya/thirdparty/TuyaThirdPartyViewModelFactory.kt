/*
 * Builds the account-delete view model for one Tuya profile, returning a TuyaThirdPartyItem
 * whatever class the ViewModelProvider requests.
 */
package tuya.thirdparty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tuya.TuyaAppProfile

class TuyaThirdPartyViewModelFactory(
    private val tuyaThirdParty: TuyaAppProfile
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TuyaThirdPartyItem(tuyaThirdParty) as T
    }

}
