/*
 * Holds the state of the dlink install flow and turns the device count into the texts, icons and
 * button choices the pages show, in three bands: none, one to three, and more than three.
 * runOnResult loads whether cloud recording is on and then calls back. enableCloudRecording sends
 * the enable command and reports a failure through errorEvents. Help, store and FAQ URLs come from
 * a connection config that is looked up on first use.
 */
package app.dlink

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ServiceLocator
import app.setup.SetupViewModel
import logging.Logger2
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorCommand
import com.orange.smartlife.client.connectorplatform.ConnectorCommandType
import com.orange.smartlife.client.connectorplatform.ConnectorType

class DlinkInstallViewModel: SetupViewModel() {

    private val _errorEvents = MutableLiveData<Throwable>()

    val errorEvents: LiveData<Throwable> get() = _errorEvents

    /**
     * Carries no message or cause, so the logged error text does not reach observers.
     */
    private class ActivationFailure: Throwable()

    /**
     * Looked up through ServiceLocator on first access only, then reused by every URL getter.
     */
    private val configLazy = lazy { ServiceLocator.getValueOrThrow().getConnectionProvider().dlinkConfig }
    private val config get() = configLazy.value

    override val connectorId: String
        get() = ConnectorType.DLINK.id

    override val primaryIconRes: Int
        get() = if (deviceCount == 0) R.drawable.ic_connection_ko else R.drawable.illus_connection_ok

    override val secondaryIconRes: Int
        get() = if (deviceCount == 0) R.drawable.ic_issue else R.drawable.ic_su_ok

    var ready2 = true
    var cloudRecordingEnabled = false

    val finishButtonText: Int get() = if (hasFewDevices) R.string.dorbevio_next else R.string.action_finish

    /**
     * With 0 devices the two strings are joined by a blank line. With 2 devices the several-found
     * text is used. With 5 devices the text says cloud recording can't be enabled.
     */
    override fun getTitle(context: Context) =
        if (deviceCount == 0)
            "${context.getString(R.string.no_dlink_module_found_description)}\n\n${context.getString(R.string.prerequisite_dlink_compatible)}"
        else if (deviceCount <= 3)
            context.getString(R.string.several_dlink_modules_found_description)
        else
            context.getString(R.string.several_dlink_modules_found_cannot_enable_cloud_recording_summary)

    // Install URL with the client id filled in
    override fun getDescription(context: Context): String {
        val clientId = context.getString(R.string.dlink_client_id)
        // Only the first CLIENT_ID_TO_REPLACE is replaced, and case must match exactly.
        return context.getString(R.string.dlink_install_url)
                .replaceFirst("CLIENT_ID_TO_REPLACE", clientId, false)
    }

    override val helpUrl: String?
        get() = config?.helpUrl

    /**
     * Both ends are included: 1 and 3 count as few, while 0 and 4 do not.
     */
    val hasFewDevices: Boolean
        get() = deviceCount in 1..3

    val canEnableCloudRecording: Boolean
        get() = hasFewDevices && !cloudRecordingEnabled

    val hasTooManyDevices: Boolean
        get() = deviceCount > 3

    /**
     * ready2 starts as true, so until it is set to false this depends only on
     * cloudRecordingEnabled.
     */
    val shouldShowCloudActivation: Boolean
        get() = !cloudRecordingEnabled && ready2

    override fun getStatusText(context: Context): String =
        when (deviceCount) {
            0 -> context.getString(R.string.no_dlink_device_found_summary)
            1 -> context.getString(R.string.one_dlink_device_found_summary)
            else -> context.getString(R.string.several_dlink_devices_found_summary, deviceCount)
        }

    override val fallbackUrl: String?
        get() = config?.storeUrl

    val title: Int
        get() = if (canEnableCloudRecording) R.string.dlink_cloud_activation_can_enable_title else R.string.dlink_cloud_activation_cant_enable_title

    val faqUrl: String?
        get() = config?.faqRecordingUrl


    override fun runOnResult(onResult: () -> Unit) {
        // Get cloud recording status
        ServiceLocator.getValueOrThrow().getCamera().getOptions(connectorId) { result ->
            result.onSuccess {
                // A missing value counts as off. On error the field keeps its previous value.
                cloudRecordingEnabled = it.cloudRecording ?: false
            }
            result.onError {
                Logger2.debug("can't get connector options: %s", it.toString())
            }
            // Runs once the options are known, even when the request fails.
            onResult()
        }
    }

    fun enableCloudRecording(onResult: () -> Unit) {
        ServiceLocator.getValueOrThrow().getCamera().sendCommand(connectorId,
                ConnectorCommand(ConnectorCommandType.ENABLE_CLOUD_RECORDING_FOR_ALL_CAMERAS)) { result ->
            result.onError {
                Logger2.error("dlink cloud activation failed: %s", it.toString())
                // Observers get the failure through errorEvents, and onResult still runs
                // afterwards, just as it does on success.
                _errorEvents.value = ActivationFailure()
            }
            onResult()
        }
    }
}
