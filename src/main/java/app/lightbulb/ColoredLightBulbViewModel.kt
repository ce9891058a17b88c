/*
 * Holds the editable state of a coloured bulb screen as LiveData. The colour selection (hue and
 * saturation) and the white selection (temperature) are kept in separate sources, so each is
 * remembered while the other is showing. A boolean flag picks which one feeds mode. mode is then
 * zipped with brightness into bulbState, a modified copy of the bulb. The public setters write
 * single sources, and the derived LiveData recompute from them.
 */
package app.lightbulb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.bulb.availableTabs
import app.bulb.params.BulbControlType
import app.device.model.LightSetting
import app.devices.ValidatedLiveData
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import lightcolor.LightColor
import lightcolor.LightColor.HueSaturation
import lightcolor.LightColor.NoColor
import lightcolor.LightColor.Temperature
import livedata.zipPair
import livedata.zipTriple

class ColoredLightBulbViewModel(val bulb: ColoredLightBulb, initiallyColor: Boolean, val initialState: LightSetting?, brightness: Int,
                                allowedDeviceSettings: List<BulbControlType>) : ViewModel() {

    /**
     * Feeds only colorSupported; it has no effect on which selection mode uses.
     */
    val isColor = ValidatedLiveData(initiallyColor)

    /**
     * Starts true only for bulbs that support colour and whose initial setting is not white, so a
     * null initial setting on a colour bulb opens in colour. mode reads this flag to choose
     * between the colour and white selections.
     */
    private val powerState = MutableLiveData(bulb.supportsColor() && initialState !is LightSetting.WhiteSetting)

    /**
     * Falls back to LightColor.defaultHueSaturation when the initial setting is not a colour, so
     * switching to colour always has a value to show.
     */
    private val colorMode = MutableLiveData(toColorState(initialState))

    private val whiteMode = MutableLiveData(toWhiteState(initialState))

    // Bulbs without colour support get NoColor; colour bulbs use the colour mode when in colour, else the white mode
    val mode = zipTriple(powerState, whiteMode, colorMode).map {
        var newMode = it.second

        // A bulb that supports temperature but not colour skips this block and keeps the white
        // selection; a bulb that supports neither gets NoColor.
        if (!bulb.supportsColorTemperature() || bulb.supportsColor()) {
            newMode = if (!bulb.supportsColor()) {
                NoColor
            } else {
                if (it.first) {
                    it.third
                } else {
                    it.second
                }
            }
        }
        newMode
    }

    val brightnessLevel = ValidatedLiveData(brightness)

    /**
     * Computed once at construction, so later changes to the allowed settings are not reflected.
     */
    val isOnOffSupported = allowedDeviceSettings.contains(BulbControlType.ON_OFF)

    /**
     * A null isColor counts as false.
     */
    val colorSupported = isColor.map { it == true && allowedDeviceSettings.contains(BulbControlType.COLOR_AND_INTENSITY) }

    /**
     * For example, HueSaturation(120, 80) with brightness 50 yields mode COLOR, hue 120,
     * saturation 80, temperature null and dimmerLevel 50; NoColor yields UNKNOWN with all three
     * values null.
     */
    val bulbState = zipPair(mode, brightnessLevel).map {
        val isHueSaturation = it.first is HueSaturation
        val isTemperature = it.first is Temperature

        val hue = if (it.first is HueSaturation) { (it.first as HueSaturation).hue } else { null }
        val saturation = if (it.first is HueSaturation) { (it.first as HueSaturation).saturation } else { null }
        val temperature = if (it.first is Temperature) { (it.first as Temperature).temperature } else { null }

        val colorMode = if (isHueSaturation) {
            ColoredLightBulbMode.COLOR
        } else if (isTemperature) {
            ColoredLightBulbMode.WHITE
        } else {
            ColoredLightBulbMode.UNKNOWN
        }
        // copy returns a new bulb, so the bulb passed to the constructor is never modified.
        bulb.copy(
                dimmerLevel = it.second,
                hue = hue,
                saturation = saturation,
                currentMode = colorMode,
                temperature = temperature
        )
    }

    /**
     * Recomputed on every access from the bulb's tabs, with the ambiance tab always removed.
     */
    val tabs: List<TabIndex>
        get() = bulb.availableTabs().filter { it != TabIndex.AMBIANCE_TAB }

    /**
     * Routes the value to the source that matches its type and ignores NoColor; it does not change
     * which selection mode shows, because powerState controls that.
     */
    fun setColorMode(mode: LightColor) {
        if (mode is HueSaturation) {
            colorMode.value = mode
        } else if (mode is Temperature) {
            whiteMode.value = mode
        }
    }

    fun setBrightness(brightness: Int) {
        brightnessLevel.value = brightness
    }

    fun setPowerState(powerOn: Boolean) {
        powerState.value = powerOn
    }

    fun setColor(color: Boolean) {
        isColor.value = color
    }

    private fun toColorState(lightState: LightSetting?): LightColor {
        return if (lightState is LightSetting.ColorSetting) {
            HueSaturation(lightState.hue, lightState.saturation)
        } else {
            LightColor.defaultHueSaturation
        }
    }

    private fun toWhiteState(lightState: LightSetting?): LightColor {
        return if (lightState is LightSetting.WhiteSetting) {
            Temperature(lightState.temperature)
        } else {
            LightColor.defaultTemperature
        }
    }

}
