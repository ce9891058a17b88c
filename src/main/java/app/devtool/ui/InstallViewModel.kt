/*
 * Holds the chosen install configuration and publishes the current help step as LiveData.
 * startInstall must run before installConfig is read, since it is lateinit; startInstall also
 * emits SHOW_MAIN as the first step.
 */
package app.devtool.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.install.InstallConfig
import com.orange.labs.smartfamily.devices.common.install.help.InstallHelpStep

class InstallViewModel : ViewModel() {

    lateinit var installConfig: InstallConfig

    private val statusData = MutableLiveData<InstallHelpStep>()
    val status: LiveData<InstallHelpStep>
        get() = statusData

    fun startInstall(installConfig: InstallConfig) {
        this.installConfig = installConfig
        setStatus(InstallHelpStep.SHOW_MAIN)
    }

    fun setStatus(status: InstallHelpStep) {
        // Assigning value directly has to happen on the main thread, and observers only ever see
        // the latest step.
        statusData.value = status
    }

}
