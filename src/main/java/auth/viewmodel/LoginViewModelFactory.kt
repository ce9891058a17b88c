/*
 * Returns the process-wide LoginViewModel from getOrCreate for any modelClass, cast unchecked to
 * T. The config given here takes effect only if no instance exists yet.
 */
package auth.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

class LoginViewModelFactory(
    private val config: ClientAuthenticationConfigImpl)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = LoginViewModel.getOrCreate(config)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
