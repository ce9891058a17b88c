/*
 * Builds the live data behind a device detail screen, all derived from one selected device id: the
 * device, its alarm events shown as view rows, a missing-device flag, a catalog recommendation, a
 * configuration banner and a connection flag. Each stream hangs off deviceId through switchMap or
 * map, so one id change re-points all of them together. The refresh, reload and select methods all
 * set the id first, then differ only in which repository fetch or alarm subscription they start.
 * Incoming device updates reach the repositories only when they target the current id.
 */
package device.details

import devices.alarm.events.DeviceAlarmEventViewInfo
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import devices.ui.Banner
import app.catalog.CatalogRepository
import app.blockparams.toDeviceKind
import com.orange.maison.connectee.R
import app.dates.RelativeDateFormatter
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import app.devtool.AppEvent
import logging.Logger2
import app.devicegroup.AlarmEventStore
import app.devicegroup.DeviceRepository
import app.automation.rules.DorbevioCatalogEntry

class DorbevioViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Written only through changeDeviceId, which skips equal ids so the switchMaps below are not
     * re-run for the same device.
     */
    private val deviceId = MutableLiveData<String>()
    private val device = deviceId.switchMap { id ->
        DeviceRepository.findDevice(id)
    }
    private val relativeDateFormatter by lazy { RelativeDateFormatter(app) }

    private val deviceEvents = deviceId.switchMap { id ->
        AlarmEventStore.getAlarmEvents(id)
    }

    /**
     * Exposed through getUpdatable; the value comes straight from the repository's missing check
     * for the current id.
     */
    private val isUpdatable = deviceId.switchMap { deviceId ->
        DeviceRepository.isDeviceMissing(deviceId)
    }

    // A null source (no device yet) leaves the recommendation without a value
    private val recommendation = Transformations.switchMap(device) { device ->
        findRecommendations(device)
    }

    /**
     * Yields a banner only when a recommendation exists and has both a banner text and an image
     * banner; if either is absent, or there is no recommendation, it emits null.
     */
    private val bannerLiveData = recommendation.map { dorbevio ->
        dorbevio?.description?.banner?.let { text ->
            dorbevio.assets.imageBanner?.let { image ->
                Banner(text, R.string.dorbevio_banner_configure_dorbevio, image, dorbevio.assets.color)
            }
        }
    }

    /**
     * Recomputed on every device emission; the result also depends on whether a banner exists (see
     * bannerForDevice).
     */
    private val isConnected = device.switchMap { device ->
        bannerForDevice(this, device)
    }

    /**
     * Each alarm event becomes a view row that shares the one lazily created relative date
     * formatter.
     */
    private val deviceEventViewInfos = deviceEvents.map { deviceEvent ->
        deviceEvent.map { DeviceAlarmEventViewInfo(it.id, it.date, relativeDateFormatter) }
    }

    fun getConnected(): LiveData<Boolean> = isConnected

    fun getUpdatable(): LiveData<Boolean> = isUpdatable

    fun refreshDevice(deviceId: String) {
        changeDeviceId(deviceId)
        DeviceRepository.fetchAll()
        AlarmEventStore.subscribeAlarmEvents(deviceId)
    }

    fun reloadIfDeviceMissing(deviceId: String) {
        changeDeviceId(deviceId)
        // Null until the repository has emitted a device for this id, in which case every device
        // is fetched again.
        if (device.value == null) {
            Logger2.debug("device value is null : reload all devices from repository")
            DeviceRepository.fetchAll()
        }
    }

    fun reloadDevice(deviceId: String) {
        changeDeviceId(deviceId)
        AlarmEventStore.subscribeAlarmEvents(deviceId)
    }

    /**
     * Events whose payload is not a DeviceUpdate, or that concern another device id, are ignored.
     */
    fun onDeviceEvent(event: AppEvent) {
        (event.payload as? DeviceUpdate)?.let { deviceUpdate ->
            if (deviceUpdate.deviceKey.id == deviceId.value) {
                DeviceRepository.applyDeviceEvent(deviceUpdate)
                AlarmEventStore.onDeviceEvent(deviceUpdate)
            }
        }
    }

    fun getBannerLiveData(): LiveData<Banner?> = bannerLiveData

    fun getDeviceLiveData(): LiveData<DeviceItem?> = device

    fun getDeviceEvents(): LiveData<List<DeviceAlarmEventViewInfo>> = deviceEventViewInfos

    fun getRecommendations(): LiveData<DorbevioCatalogEntry?> = recommendation

    companion object {
        /**
         * Follows the banner stream, so a device only counts as connected while a banner is
         * present: a connected device with no recommendation banner gives false.
         */
        private fun bannerForDevice(viewModel: DorbevioViewModel, device: DeviceItem?) =
                viewModel.getBannerLiveData().switchMap { banner -> isDeviceConnected(device, banner) }

        private fun isDeviceConnected(device: DeviceItem?, banner: Banner?) =
                MutableLiveData(banner != null && device != null && device.isConnected)

        /**
         * A null device gives a null source, and a device kind absent from the catalog map gives a
         * null entry.
         */
        private fun findRecommendations(device: DeviceItem?) =
                device?.run {
                    CatalogRepository.entryMap.map { recos ->
                        recos[deviceType.toDeviceKind()]
                    }
                }
    }

    fun selectDevice(deviceId: String) {
        changeDeviceId(deviceId)
    }

    private fun changeDeviceId(deviceId: String) {
        if (this.deviceId.value != deviceId) {
            Logger2.debug("device id has changed : reload device")
            this.deviceId.value = deviceId
        }
    }

    lateinit var banner: Banner
}
