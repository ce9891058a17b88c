/*
 * Turns the string data map of an incoming notification into a typed NotificationEvent, or null.
 * The sealed hierarchy has two kinds of event: payload-free singletons for gateway, rule, sensor
 * and deletion notices, and data classes that carry a DeviceKey plus the changed value. The
 * companion Parser reads "notifType" and picks the InnerPayload class that matches. It decodes the
 * "payload" JSON through one shared, lazily built Moshi and copies the decoded fields into the
 * event. A missing or unknown type, or a null decode result, makes parse return null.
 */
package notification

import app.device3.DeviceItem
import app.device3.addDeviceAdapters
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorState
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.MotionState
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.device.WaterLeakState
import com.orange.smartlife.client.notification.DeviceCreatedExtra
import com.orange.smartlife.client.notification.InnerPayload
import com.squareup.moshi.Moshi
import java.util.Date
import json.defaultMoshiBuilder

/**
 * Because the class is sealed, a `when` over NotificationEvent in the same module can be
 * exhaustive without an else branch.
 */
sealed class NotificationEvent {

    // ── Connectivité homegateway ──────────────────────────────────────────────
    object NewHgw        : NotificationEvent()
    object HgwConnected  : NotificationEvent()
    object HgwDisconnected : NotificationEvent()

    // ── Noification SMU triggered ────────────────────────────────────────────────
    object SmuRuleAction : NotificationEvent()

    // ── Capteur ───────────────────────────────────────────────────────────────
    object SensorEventDetected : NotificationEvent()

    // ── Cycle de vie d'un device ──────────────────────────────────────────────
    data class NewDevice(val device: DeviceItem, val extra: DeviceCreatedExtra?) : NotificationEvent()

    /**
     * Carries no DeviceKey, because parse returns this singleton without reading the payload.
     */
    object DeviceDeleted : NotificationEvent()

    /**
     * DeviceConnected and DeviceDisconnected are both decoded from
     * InnerPayload.DeviceConnectionStatusChanged. Only notifType decides which of the two is
     * built.
     */
    data class DeviceConnected   (val key: DeviceKey) : NotificationEvent()
    data class DeviceDisconnected(val key: DeviceKey) : NotificationEvent()

    // ── Attributs dynamiques d'un device ──────────────────────────────────────
    data class DeviceSwitchStateChanged    (val key: DeviceKey, val state: SwitchableState)                    : NotificationEvent()
    /**
     * Built from InnerPayload.DeviceTemperatureChanged, the same payload class used for
     * DeviceTemperatureChanged. Only the notifType string tells the two events apart.
     */
    data class DeviceEnergyTargetTemperatureChanged(val key: DeviceKey, val value: Double) : NotificationEvent()
    data class DeviceEnergyModeChanged     (val key: DeviceKey, val mode: EnergyMode)                    : NotificationEvent()
    data class DeviceTemperatureChanged    (val key: DeviceKey, val value: Double)                            : NotificationEvent()
    /**
     * Only the door, motion, water leak and power events carry a timestamp, and parse copies it
     * straight from the decoded payload.
     */
    data class DoorStateChanged            (val key: DeviceKey, val state: DoorState,         val timestamp: Date) : NotificationEvent()
    data class MotionStateChanged          (val key: DeviceKey, val state: MotionState,       val timestamp: Date) : NotificationEvent()
    data class WaterLeakStateChanged       (val key: DeviceKey, val state: WaterLeakState,    val timestamp: Date) : NotificationEvent()
    data class DevicePowerChanged          (val key: DeviceKey, val value: Double,            val timestamp: Date) : NotificationEvent()

    // ── Activation de la notification capteur ─────────────────────────────────────────────
    data class SensorNotificationActivationChanged(val key: DeviceKey, val enabled: Boolean) : NotificationEvent()

    /**
     * The companion is named Parser, so both NotificationEvent.parse(...) and
     * NotificationEvent.Parser.parse(...) reach the same method.
     */
    companion object Parser {

        // ── Moshi partagé ─────────────────────────────────────────────────────
        // Construit paresseusement sur defaultMoshiBuilder avec les adapters des devices.
        private val moshiLazy: Lazy<Moshi> = lazy {
            // Kotlin's default lazy is synchronized, so concurrent first calls still build a
            // single Moshi. The payload-free notification types never touch it, so it is built
            // only when the first payload-bearing notification arrives.
            defaultMoshiBuilder().addDeviceAdapters().build()
        }

        // Every decoding branch goes through this accessor, so they all share the one instance
        // with the device adapters registered.
        private fun resolveMoshi(): Moshi = moshiLazy.value

        // ── Parsing ───────────────────────────────────────────────────────────

        /**
         * Convertit une notification (data map) en [NotificationEvent] typé.
         *
         * @return le [NotificationEvent] correspondant, ou null si :
         *   - `notifType` absent ou inconnu
         *   - le payload désérialisé est null
         *   - le device d'une notification NEW_DEVICE ne peut être converti
         */
        fun parse(message: Map<String, String>): NotificationEvent? {
            // Without notifType nothing is decoded, and parse returns null before the payload is
            // even read.
            val notifType = message["notifType"] ?: return null
            // A missing payload falls back to the empty JSON object, so payload-bearing types are
            // still decoded rather than rejected here. What "{}" yields then depends on the
            // InnerPayload adapters.
            val rawPayload = message["payload"] ?: "{}"

            // Matching is exact and case-sensitive. For example, "new_hgw" reaches the else branch
            // and gives null.
            return when (notifType) {

                "NEW_HGW"               -> NewHgw
                "HGW_CONNECTED"         -> HgwConnected
                "HGW_DISCONNECTED"      -> HgwDisconnected

                "SMU_RULE_ACTION"       -> SmuRuleAction

                "SENSOR_EVENT_DETECTED" -> SensorEventDetected

                "DEVICE_SWITCH_STATE_CHANGED" -> {
                    // The `?: return null` leaves parse itself, not just this branch. So if
                    // fromJson returns null, the caller gets null instead of a partially built
                    // event.
                    val p = resolveMoshi().adapter(InnerPayload.DeviceSwitchStateChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceSwitchStateChanged(p.key, p.state)
                }
                "DEVICE_ENERGY_TARGET_TEMPERATURE_CHANGED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.DeviceTemperatureChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceEnergyTargetTemperatureChanged(p.key, p.value)
                }
                "DEVICE_DORDATIX_TEMPERATURE_CHANGED" -> {
                    // DEVICE_DORDATIX_TEMPERATURE_CHANGED maps to DeviceTemperatureChanged, the
                    // measured-temperature event, while the target temperature goes through the
                    // branch above.
                    val p = resolveMoshi().adapter(InnerPayload.DeviceTemperatureChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceTemperatureChanged(p.key, p.value)
                }

                "DEVICE_ENERGY_MODE_CHANGED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.DeviceEnergyModeChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceEnergyModeChanged(p.key, p.mode)
                }

                "DEVICE_CONNECTED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.DeviceConnectionStatusChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceConnected(p.key)
                }

                "DEVICE_DISCONNECTED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.DeviceConnectionStatusChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DeviceDisconnected(p.key)
                }

                "DEVICE_POWER_CHANGED" -> {
                    // DEVICE_POWER_CHANGED copies value and timestamp from the payload; the event
                    // does not convert the value.
                    val p = resolveMoshi().adapter(InnerPayload.DevicePowerChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DevicePowerChanged(p.key, p.value, p.timestamp)
                }

                "DEVICE_MOTION_STATE_CHANGED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.MotionStateChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    MotionStateChanged(p.key, p.state, p.timestamp)
                }

                "DEVICE_WATER_LEAK_STATE_CHANGED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.WaterLeakStateChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    WaterLeakStateChanged(p.key, p.state, p.timestamp)
                }

                "DEVICE_DOOR_STATE_CHANGED" -> {
                    val p = resolveMoshi().adapter(InnerPayload.DoorStateChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    DoorStateChanged(p.key, p.state, p.timestamp)
                }

                "DEVICE_NOTIFICATION_ACTIVATION_CHANGED" -> {
                    // The notifType string here is DEVICE_NOTIFICATION_ACTIVATION_CHANGED, but the
                    // event built is SensorNotificationActivationChanged, carrying the key and the
                    // enabled flag.
                    val p = resolveMoshi().adapter(InnerPayload.SensorNotificationActivationChanged::class.java)
                        .fromJson(rawPayload) ?: return null
                    SensorNotificationActivationChanged(p.key, p.enabled)
                }

                "DEVICE_DELETED"        -> DeviceDeleted

                "NEW_DEVICE" -> {
                    // NEW_DEVICE is the only branch that needs a second step after decoding: the
                    // payload must also be turned into a DeviceItem.
                    val p = resolveMoshi().adapter(InnerPayload.DeviceCreated::class.java)
                        .fromJson(rawPayload) ?: return null
                    // If DeviceItemMapper.toDeviceItem returns null, the whole parse returns null.
                    // extra is passed on as is and may be null, as NewDevice's nullable field
                    // allows.
                    NewDevice(
                        device = DeviceItemMapper.toDeviceItem(p) ?: return null,
                        extra  = p.extra,
                    )
                }

                else -> null
            }
        }

        /** Indique si le type de notification correspond à SENSOR_EVENT_DETECTED. */
        fun isSensorEventDetected(notifType: String?): Boolean = notifType == "SENSOR_EVENT_DETECTED"

        /** Indique si le type de notification correspond à SMU_RULE_ACTION. */
        fun isSmuRuleAction(notifType: String?): Boolean = notifType == "SMU_RULE_ACTION"
    }
}
