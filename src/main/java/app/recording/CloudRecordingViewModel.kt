/*
 * Drives a camera screen: it loads the live stream or a chosen record's clip, switches cloud
 * recording on or off and lists recordings, posting each result to LiveData from the repository or
 * connector callbacks. setDeviceKey must run before any loading or activation call, since
 * deviceKey is lateinit and each of them reads it. loadRecords also keeps the first record, which
 * isCurrentRecordFresh compares with the chosen record id.
 */
package app.recording

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ServiceLocator
import app.dates.RelativeDateFormatter
import com.orange.labs.smartfamily.devices.dlink.details.DlinkSetupStatus
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.connectorplatform.ConnectorOptions
import com.orange.smartlife.client.connectorplatform.ConnectorType
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.VideoRecord
import com.orange.smartlife.client.device.VideoStream
import java.util.Date

class CloudRecordingViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = ServiceLocator.getValueOrThrow().getStorageRepo()
    private val connector = ServiceLocator.getValueOrThrow().getCamera()
    private lateinit var deviceKey: DeviceKey
    /**
     * When non-null, load fetches this record's clip instead of the live stream; clearRecordId
     * switches back to live.
     */
    private var recordId: String? = null
    private var enabled = true

    fun load() {
        recordId?.let { loadRecordStream(it) } ?: loadVideoStream()
    }

    fun setRecordId(value: String) {
        recordId = value
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun activateCloudRecording(value: Boolean) {
        // Posted first so observers see progress until the callback posts SUCCESS or an error.
        activationState.postValue(DlinkSetupStatus.IN_PROGRESS)
        repository.setCameraCloudRecording(deviceKey, value) { it ->
            it.onSuccess {
                activationState.postValue(DlinkSetupStatus.SUCCESS)
            }
            it.onError {
                val e = it.errorBody
                val errorInfo = mapOf(
                    "MAX_ALLOWED_CAMERAS" to DlinkSetupStatus.ERROR_MAX_ALLOWED_CAMERAS,
                    "CLOUD_NOT_ACTIVATED" to DlinkSetupStatus.ERROR_CLOUD_NOT_ACTIVATED
                )
                // Only CONFLICT is refined by the body code, e.g. "CLOUD_NOT_ACTIVATED" gives
                // ERROR_CLOUD_NOT_ACTIVATED; an unknown code or missing body looks up the empty
                // key, which is absent, so it posts plain ERROR.
                if (it.serviceError == ServiceError.CONFLICT) {
                    activationState.postValue(errorInfo[e?.error ?: ""] ?: DlinkSetupStatus.ERROR)
                } else {
                    activationState.postValue(DlinkSetupStatus.ERROR)
                }
            }
        }
    }

    fun setDeviceKey(key: DeviceKey) { deviceKey = key }
    fun clearRecordId() { recordId = null }

    fun discoverDlinkDevices() {
        activationState.postValue(DlinkSetupStatus.IN_PROGRESS)
        // Enables the DLINK connector option first; only on success is cloud recording switched
        // on, which posts IN_PROGRESS again before its final status.
        connector.setOptions(ConnectorType.DLINK.id, ConnectorOptions(true)) {
            it.onSuccess {
                activateCloudRecording(true)
            }
            it.onError {
                activationState.postValue(DlinkSetupStatus.ERROR)
            }
        }
    }

    private fun loadVideoStream() {
        repository.getVideoStream(deviceKey) {
            it.onSuccess {
                val stream = it.copy(
                    uri = it.uri.replace("rtsp://","rtsps://")
                )
                streamState.postValue(StreamState.OK(stream))
            }
            it.onError {
                streamState.postValue(StreamState.Error)
            }
        }
    }

    private fun loadRecordStream(recordId: String) {
        repository.getVideoRecordStream(deviceKey, recordId) {
            it.onSuccess {
                // The record's uriExpiresIn is passed as the second value and, plus 15, as the
                // third; for example 60 gives 60 and 75.
                val stream = VideoStream(
                    it.uri.replace("rtsp://","rtsps://"), it.uriExpiresIn, it.uriExpiresIn + 15
                )
                streamState.postValue(StreamState.OK(stream))
            }
            it.onError {
                streamState.postValue(StreamState.Error)
            }
        }
    }

    fun getStreamState(): LiveData<StreamState> = streamState
    fun getActivationState(): LiveData<DlinkSetupStatus> = activationState
    fun getRecordListState(): LiveData<VideoRecordsState> = recordListState
    fun isEnabled() = enabled
    fun hasNoRecordId() = recordId == null

    // The selected record is fresh when it is the latest one and younger than the limit
    fun isCurrentRecordFresh(): Boolean {
        // With no records loaded and no id set, both sides are null and match, but the missing
        // date counts as 0, so the age is huge and the result is false; a record made 120 s ago
        // gives 120 < 300, so true.
        return if (currentRecord?.id == recordId)
            (Date().time - (currentRecord?.date?.time ?: 0L)) / 1000 < FRESH_RECORD_TIME_SEC
        else
            false
    }

    fun loadRecords() {
        repository.getVideoRecords(deviceKey) {
            it.onSuccess {
                val listInfo = it.map { VideoRecordViewInfo(it.id, it.date, formatter) }
                // Kept for isCurrentRecordFresh; an empty list stores null.
                currentRecord = it.firstOrNull()
                recordListState.postValue(VideoRecordsState.OK(listInfo))
            }
            it.onError { recordListState.postValue(VideoRecordsState.Empty) }
        }
    }

    private val streamState = MutableLiveData<StreamState>()
    /**
     * Starts at SUCCESS so observers see a non-error value before any activation call.
     */
    private val activationState = MutableLiveData<DlinkSetupStatus>(DlinkSetupStatus.SUCCESS)
    private val recordListState = MutableLiveData<VideoRecordsState>()
    /**
     * Built on first use, which happens only when a loaded list has at least one record.
     */
    private val formatter by lazy { RelativeDateFormatter(app) }
    private var currentRecord: VideoRecord? = null

    companion object {
        private const val FRESH_RECORD_TIME_SEC = 300
    }
}
