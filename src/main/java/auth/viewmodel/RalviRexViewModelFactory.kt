/*
 * Builds a new RalviRexViewModel on every create call, whatever modelClass is requested, and casts
 * it unchecked to T. The other factories here hand out a shared instance instead, so each call
 * here gives the caller a separate controller and account list.
 */
package auth.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

/**
 * context, config and owner are passed straight to each RalviRexViewModel the factory
 * creates.
 */
class RalviRexViewModelFactory(
    private val context: Context,
    private val config: ClientAuthenticationConfigImpl,
    private val owner: LifecycleOwner
)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val viewModel = RalviRexViewModel(context, config, owner)
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
