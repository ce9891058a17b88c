/*
 * Describes each supported install flow as one enum constant that holds what the flow needs. That
 * is the device type, install config, error category, screen texts, pairing animation asset and
 * the screen to open once the device exists. The Int fields are string resource ids. The
 * no-blinking pair is optional and stays null for the light bulb. Callers pick a constant, read
 * its fields, and then call createDetailsIntent with the new device's id to leave the flow.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import android.content.Context
import android.content.Intent

import app.install.InstallConfig

import com.orange.labs.smartfamily.devices.coloredlightbulb.details.ColoredLightBulbDetailsActivity
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

/**
 * Constants pass their arguments by position, so a new constant must keep this order. The two
 * no-blinking ids default to null and can only be left off from the end.
 */
enum class InstallType(
    val deviceType: DeviceType,
    val tuyaDevice: InstallConfig,
    val errorType: ErrorCategory,
    val titleRes: Int,
    // Title for the "pairing" step
    val pairingTitleRes: Int,
    // Info for the "pairing" step
    val pairingInfoRes: Int,
    // Path for the animation
    val animationPath: String,
    // Content for the slow blinking case.
    val slowBlinkingTitleRes: Int,
    val slowBlinkingMessageRes: Int,
    // Content for the no blinking case. Optional.
    val noBlinkingTitleRes: Int? = null,
    val noBlinkingMessageRes: Int? = null
) {
    SMART_PLUG(
        DeviceType.SMARTPLUG,
        InstallConfig.TUYA_SMARTPLUG,
        ErrorCategory.KONYKS_SMARTPLUG_INSTALLATION,
        R.string.tuya_smartplug_title,
        R.string.tuya_smartplug_install_pairing_title,
        R.string.tuya_smartplug_install_pairing_info,
        "anims/tuyasmartplug/animation-tuya-plug.json",
        R.string.pairing_smartplug_slow_blinking_title,
        R.string.pairing_smartplug_slow_blinking_message,
        R.string.pairing_smartplug_no_blinking_title,
        R.string.pairing_smartplug_no_blinking_message
    ) {
        override fun createDetailsIntent(context: Context, deviceId: String): Intent {
            return SmartplugDetailsActivity.createIntent(context, deviceId)
        }
    },

    /**
     * Passes nine arguments, so both no-blinking resources are null for this constant and any
     * screen showing that case must expect them to be missing.
     */
    LIGHT_BULB(
        DeviceType.COLORED_LIGHT_BULB,
        InstallConfig.TUYA_LIGHTBULB,
        ErrorCategory.KONYKS_LIGHTBULB_INSTALLATION,
        R.string.tuya_lightbulb_title,
        R.string.tuya_lightbulb_install_pairing_title,
        R.string.tuya_lightbulb_install_pairing_info,
        "anims/tuyalightbulb/animation-tuya-bulb.json",
        R.string.pairing_lightbulb_slow_blinking_title,
        R.string.pairing_lightbulb_slow_blinking_message
    ) {
        override fun createDetailsIntent(context: Context, deviceId: String): Intent {
            return ColoredLightBulbDetailsActivity.createIntent(context, deviceId)
        }
    };

    /**
     * Each constant supplies its own details screen: SMART_PLUG opens the smart plug details and
     * LIGHT_BULB opens the colored light bulb details.
     */
    abstract fun createDetailsIntent(context: Context, deviceId: String): Intent

}
