/*
 * Builds, once per instance, four lists of device install entries for device choice, grouped by
 * usage, brand, bulb type and plug type. Each entry holds a label and image resource, an analytics
 * tag, an optional detail string, the activity to open and optional launch extras. createIntent in
 * IxdaViaIntents turns an entry into an Intent. Remote config flags are read only inside init, so
 * a flag changed later affects only catalogs built after the change. Entries behind a flag that is
 * off are never added, so list sizes depend on configuration.
 */
package app.ixdavia

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.config.RemoteConfig
import app.device.DeviceKind
import app.install.DeviceBrand
import com.orange.labs.smartfamily.config.ConfigFlag
import com.orange.labs.smartfamily.devices.camera.CameraInstallActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.ColoredLightBulbInstallActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.DimmableLightBulbInstallActivity
import com.orange.labs.smartfamily.devices.dlink.install.DlinkInstallActivity
import com.orange.labs.smartfamily.devices.doorsensor.install.DoorSensorInstallActivity
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.HueColoredLightBulbInstallActivity
import com.orange.labs.smartfamily.devices.list.SubChoiceActivity
import com.orange.labs.smartfamily.devices.motionsensor.install.MotionSensorInstallActivity
import com.orange.labs.smartfamily.devices.dordatix.install.DordatixInstallActivity
import com.orange.labs.smartfamily.devices.smartplug.install.SmartPlugInstallActivity
import com.orange.labs.smartfamily.devices.lorvivik.install.LorvivikInstallActivity
import com.orange.labs.smartfamily.devices.tuya.install.TuyaInstallActivity
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.labs.smartfamily.devices.tuyable.install.TuyaDeviceInstallActivity
import com.orange.labs.smartfamily.devices.peltetix.install.PelteTixInstallActivity
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.connectorplatform.ConnectorType
import com.orange.smartlife.client.device.DeviceType

class IxdaViaCatalog {

    /**
     * Resolved from ServiceLocator on first read, and that read is the first isFeatureEnabled
     * check inside init, so constructing a catalog already calls into ServiceLocator.
     */
    val config: RemoteConfig by lazy {
        ServiceLocator.getValueOrThrow().getConnectionProvider()
    }

    /**
     * Entries chosen by what the device does. Each list keeps insertion order, so the order of the
     * add calls in init is the order callers get when iterating.
     */
    val usageItems: MutableList<IxdaViaRes> = mutableListOf()
    /**
     * Entries per camera or third-party brand. Every Tuya-based entry targets TuyaInstallActivity
     * and differs from the others only in its label, image, route and connector_type extra.
     */
    val brandItems: MutableList<IxdaViaRes> = mutableListOf()
    /**
     * Bulb variants; the first two are always present and the third depends on a flag.
     */
    val bulbItems: MutableList<IxdaViaRes> = mutableListOf()
    /**
     * Plug variants: the DECT plug is always present and the Tuya plug depends on a flag.
     */
    val plugItems: MutableList<IxdaViaRes> = mutableListOf()

    /**
     * Fills all four lists in one pass. For example, brandItems holds four entries with every flag
     * off (camera, Dordatix, Hue, Lorvivik) and eight with every flag on.
     */
    init {
        // Usage based items
        usageItems.add(
            IxdaViaRes(
                R.string.light_bulb,
                R.drawable.ic_device_usage_bulb,
                IxdaViaTag.WithoutParam(ScreenTag.DEVICE_CHOICE, UiEvent.LIGHT_BULB_CHOICE),
                clazz = SubChoiceActivity::class.java,
                extras = bundleOf("device_type" to DeviceType.COLORED_LIGHT_BULB.name)
            )
        )
        // Sensor entries open their install activity directly and tag analytics with the
        // DeviceKind route plus DEVICE_INSTALL. They leave deviceDetailName at its default of 0.
        usageItems.add(
            IxdaViaRes(
                R.string.waterleaksensor,
                R.drawable.ic_device_usage_water_leak_sensor,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.WATER_LEAK_SENSOR.route, DeviceEvent.DEVICE_INSTALL),
                clazz = WaterLeakSensorInstallActivity::class.java
            )
        )
        usageItems.add(
            IxdaViaRes(
                R.string.motionsensor,
                R.drawable.ic_device_usage_motion_sensor,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.MOTION_SENSOR.route, DeviceEvent.DEVICE_INSTALL),
                clazz = MotionSensorInstallActivity::class.java
            )
        )
        usageItems.add(
            IxdaViaRes(
                R.string.doorsensor,
                R.drawable.ic_device_door_sensor,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.DOOR_WINDOW_SENSOR.route, DeviceEvent.DEVICE_INSTALL),
                clazz = DoorSensorInstallActivity::class.java
            )
        )
        // The wall switch is added only when WALL_SWITCH_INSTALLATION is on. When present, it sits
        // between the door sensor and the smart plug.
        if (config.isFeatureEnabled(ConfigFlag.WALL_SWITCH_INSTALLATION)) {
            usageItems.add(
                IxdaViaRes(
                    R.string.device_type_wall_switch,
                    R.drawable.ic_device_wall_switch,
                    IxdaViaTag.WithoutParam(ScreenTag.DEVICE_CHOICE, UiEvent.WALL_SWITCH_INSTALL),
                    clazz = PelteTixInstallActivity::class.java
                )
            )
        }
        // Like the light bulb entry, this opens SubChoiceActivity rather than an installer. It
        // passes the DeviceType constant's name as a String under "device_type".
        usageItems.add(
            IxdaViaRes(
                R.string.smartplug,
                R.drawable.ic_device_usage_electrical_outlet,
                IxdaViaTag.WithoutParam(ScreenTag.DEVICE_CHOICE, UiEvent.SMART_PLUG_CHOICE),
                clazz = SubChoiceActivity::class.java,
                extras = bundleOf("device_type" to DeviceType.SMARTPLUG.name)
            )
        )

        // Brand based items
        brandItems.add(
            IxdaViaRes(
                R.string.device_type_camera,
                R.drawable.ic_camera,
                IxdaViaTag.WithoutParam(ScreenTag.DEVICE_CHOICE, UiEvent.DEEP_LINK_CAMERA_INSTALL),
                R.string.device_type_camera_detail,
                CameraInstallActivity::class.java
            )
        )
        // Brand entries pass the detail string and the activity class by position, so they must
        // follow IxdaViaRes's constructor order.
        if (config.isFeatureEnabled(ConfigFlag.DLINK_INSTALLATION)) {
            // Added only under DLINK_INSTALLATION. Brand entries tag analytics with a DeviceBrand
            // route and THIRD_PARTY_INSTALL instead of a DeviceKind route.
            brandItems.add(
                IxdaViaRes(
                    R.string.device_type_dlink,
                    R.drawable.ic_dlink,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.DLINK.route, DeviceEvent.THIRD_PARTY_INSTALL),
                    R.string.device_type_dlink_detail,
                    DlinkInstallActivity::class.java
                )
            )
        }
        // Needs both the general Tuya flag and the Konyks flag, so turning on
        // TUYA_KONYKS_INSTALLATION alone adds nothing. The ConnectorType enum value itself, not
        // its name, goes into the extras.
        if (config.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION) && config.isFeatureEnabled(ConfigFlag.TUYA_KONYKS_INSTALLATION)) {
            brandItems.add(
                IxdaViaRes(
                    R.string.device_type_tuya_konyks,
                    R.drawable.ic_tuya_konyks,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.KONYKS.route, DeviceEvent.THIRD_PARTY_INSTALL),
                    R.string.device_type_tuya_detail,
                    TuyaInstallActivity::class.java,
                    bundleOf("connector_type" to ConnectorType.TUYA_KONYKS)
                )
            )
        }
        // Unconditional, like the camera, Hue and Lorvivik entries, so these four appear in every
        // configuration.
        brandItems.add(
            IxdaViaRes(
                R.string.device_type_dordatix,
                R.drawable.ic_dordatix_global,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.DORDATIX_ENERGY.route, DeviceEvent.THIRD_PARTY_INSTALL),
                R.string.device_type_dordatix_detail,
                DordatixInstallActivity::class.java
            )
        )
        brandItems.add(
            IxdaViaRes(
                R.string.hue_colored_light_bulb,
                R.drawable.ic_philips_hue,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.HUE.route, DeviceEvent.THIRD_PARTY_INSTALL),
                R.string.device_type_hue_detail,
                HueColoredLightBulbInstallActivity::class.java
            )
        )
        // SmartLife checks only TUYA_INSTALLATION, so it appears even when the Konyks flag is off.
        // It reuses the shared Tuya detail string and activity, and the connector_type extra tells
        // the variants apart.
        if (config.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION)) {
            brandItems.add(
                IxdaViaRes(
                    R.string.device_type_tuya_smartlife,
                    R.drawable.ic_tuya_smartlife,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.SMARTLIFE.route, DeviceEvent.THIRD_PARTY_INSTALL),
                    R.string.device_type_tuya_detail,
                    TuyaInstallActivity::class.java,
                    bundleOf("connector_type" to ConnectorType.TUYA_SMARTLIFE)
                )
            )
        }
        brandItems.add(
            IxdaViaRes(
                R.string.device_type_lorvivik,
                R.drawable.ic_lorvivik_global,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.LORVIVIK.route, DeviceEvent.THIRD_PARTY_INSTALL),
                R.string.device_type_lorvivik_detail,
                LorvivikInstallActivity::class.java
            )
        )
        // Same single-flag rule as SmartLife. With TUYA_INSTALLATION on and the Konyks flag off,
        // the brand list holds two Tuya entries, not three.
        if (config.isFeatureEnabled(ConfigFlag.TUYA_INSTALLATION)) {
            brandItems.add(
                IxdaViaRes(
                    R.string.device_type_tuya_tuyasmart,
                    R.drawable.ic_tuya_tuyasmart,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceBrand.TUYASMART.route, DeviceEvent.THIRD_PARTY_INSTALL),
                    R.string.device_type_tuya_detail,
                    TuyaInstallActivity::class.java,
                    bundleOf("connector_type" to ConnectorType.TUYA_TUYASMART)
                )
            )
        }

        // Bulb items
        bulbItems.add(
            IxdaViaRes(
                R.string.colored_light_bulb,
                R.drawable.ic_small_color_light_bulb,
                IxdaViaTag.WithParam(ScreenTag.BULB_CHOICE, DeviceKind.COLORED_LIGHT_BULB.route, DeviceEvent.DEVICE_INSTALL),
                R.string.colored_light_bulb_details,
                ColoredLightBulbInstallActivity::class.java
            )
        )
        bulbItems.add(
            IxdaViaRes(
                R.string.dimmable_light_bulb,
                R.drawable.ic_small_dimmable_light_bulb,
                IxdaViaTag.WithParam(ScreenTag.BULB_CHOICE, DeviceKind.DIMMABLE_LIGHT_BULB.route, DeviceEvent.DEVICE_INSTALL),
                R.string.dimmable_light_bulb_details,
                DimmableLightBulbInstallActivity::class.java
            )
        )
        // The only bulb entry behind a flag. The install type is sent as InstallType.LIGHT_BULB's
        // ordinal Int, so reordering InstallType's constants changes the number sent.
        if (config.isFeatureEnabled(ConfigFlag.TUYA_BULB_ONE_STEP_INSTALLATION)) {
            bulbItems.add(
                IxdaViaRes(
                    R.string.tuya_lightbulb,
                    R.drawable.photo_ampoule_antalya_easy,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.TUYA_LIGHTBULB.route, DeviceEvent.DEVICE_INSTALL),
                    R.string.tuya_lightbulb_details,
                    TuyaDeviceInstallActivity::class.java,
                    bundleOf("tuya_install_resources" to InstallType.LIGHT_BULB.ordinal)
                )
            )
        }

        // Plug items
        plugItems.add(
            IxdaViaRes(
                R.string.dect_smartplug,
                R.drawable.photo_outlet,
                IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.SMARTPLUG.route, DeviceEvent.DEVICE_INSTALL),
                R.string.dect_smartplug_details,
                SmartPlugInstallActivity::class.java
            )
        )
        // Added only under TUYA_ONE_STEP_INSTALLATION. It uses the same activity as the Tuya bulb,
        // and the SMART_PLUG ordinal under "tuya_install_resources" marks it as a plug.
        if (config.isFeatureEnabled(ConfigFlag.TUYA_ONE_STEP_INSTALLATION)) {
            plugItems.add(
                IxdaViaRes(
                    R.string.tuya_smartplug,
                    R.drawable.photo_konyks_outlet,
                    IxdaViaTag.WithParam(ScreenTag.DEVICE_CHOICE, DeviceKind.TUYA_SMARTPLUG.route, DeviceEvent.DEVICE_INSTALL),
                    R.string.tuya_smartplug_details,
                    TuyaDeviceInstallActivity::class.java,
                    bundleOf("tuya_install_resources" to InstallType.SMART_PLUG.ordinal)
                )
            )
        }
    }

    /**
     * WithParam pairs a route string with a DeviceEvent, and WithoutParam holds a UiEvent.
     * screenTag is private but still takes part in the generated equals, hashCode and toString.
     */
    sealed class IxdaViaTag {
        /**
         * In every entry built in init, param is a DeviceKind or DeviceBrand route string.
         */
        data class WithParam(private val screenTag: ScreenTag, val param: String, val elementTagWithParam: DeviceEvent) : IxdaViaTag()
        data class WithoutParam(private val screenTag: ScreenTag, val elementTag: UiEvent) : IxdaViaTag()
    }

    /**
     * deviceName, deviceImage and deviceDetailName are resource ids, and the default 0 for
     * deviceDetailName marks an entry with no detail string, as with all usage entries. clazz is
     * the activity that createIntent targets, and extras, when not null, are copied onto that
     * Intent.
     */
    data class IxdaViaRes(
        val deviceName: Int,
        val deviceImage: Int,
        val ixdaViaTag: IxdaViaTag,
        val deviceDetailName: Int = 0,
        val clazz: Class<*>,
        val extras: Bundle? = null
    )

}
