/*
 * Holds the UI state of a coloured light bulb screen as LiveData and sends user changes to the
 * device. bind must run first: it rejects devices without capabilities, and the first accepted
 * call stores the device key. Each setter posts the new UI value, sends a DeviceCommand through
 * DeviceService, and applies the same change to the cached bulb. If a command fails, power is
 * flipped back and a OneShotEvent is posted. Calling a setter before a successful bind reads the
 * uninitialised deviceKey, which throws.
 */
package app.lightbulb2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.bulb.availableTabs
import app.device2.DeviceService
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex.AMBIANCE_TAB
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex.COLOR_TAB
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex.WHITE_TAB
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.device.SwitchableState.OFF
import com.orange.smartlife.client.device.SwitchableState.ON
import lightcolor.LightColor
import lightcolor.toColorState
import logging.Logger2

class LightBulbViewModel(private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo()) : ViewModel() {

    val bulb: LiveData<ColoredLightBulb> get() = _bulb
    val power: LiveData<SwitchableState> get() = _power
    /**
     * The Triple holds the visible tabs, the selected tab, and whether the device supports colour
     * temperature.
     */
    val colorTabs: LiveData<Triple<List<TabIndex>, TabIndex, Boolean>> get() = _colorTabs
    val colorMode: LiveData<LightColor> get() = _colorMode
    val brightness: LiveData<Int> get() = _brightness
    val oneShotEvent: LiveData<OneShotEvent> get() = _oneShotEvent

    private lateinit var deviceKey: DeviceKey
    private var initialized = false
    private val _bulb = MutableLiveData<ColoredLightBulb>()
    private val _power = MutableLiveData<SwitchableState>()
    private val _colorTabs = MutableLiveData<Triple<List<TabIndex>, TabIndex, Boolean>>()
    private val _colorMode = MutableLiveData<LightColor>()
    private val _brightness = MutableLiveData<Int>()
    private val _oneShotEvent = MutableLiveData<OneShotEvent>()
    /**
     * bulbMode decides which dimmer level is read for brightness and which brightness command
     * setBrightness sends.
     */
    private var bulbMode: ColoredLightBulbMode = ColoredLightBulbMode.WHITE

    /**
     * Runs on command failure to undo the optimistic power change. It reads _power.value, which
     * does not yet include a value posted but not yet dispatched.
     */
    private fun togglePower() {
        _oneShotEvent.postValue(OneShotEvent())
        _power.postValue(if (_power.value == ON) OFF else ON)
    }

    /**
     * The change is applied to the cached bulb right after the send call, not in the outcome
     * callback, so the cache changes even if the command later fails. The change is skipped when
     * no bulb is bound.
     */
    private fun sendCommand(command: DeviceCommand, function: (ColoredLightBulb)->Unit) {
        Logger2.debug("sendCommand: $command")
        deviceService.sendDeviceCommand(deviceKey, command) { outcome ->
            outcome.onSuccess { }
            outcome.onError { togglePower() }
        }

        // This mutates the object inside _bulb without setting the LiveData, so bulb observers are
        // not notified.
        _bulb.value?.let(function)
    }

    private fun sendColorCommand(hue: Int, saturation: Int) {
        _power.postValue(ON)
        sendCommand(DeviceCommand.colorCommand(hue, saturation)) { localBulb ->
            localBulb.switchState = ON
            localBulb.currentMode = ColoredLightBulbMode.COLOR
            localBulb.hue = hue
            localBulb.saturation = saturation
        }
    }

    private fun sendWhiteBrightness(colorTemperature: Int) {
        _power.postValue(ON)
        sendCommand(DeviceCommand.temperatureCommand(colorTemperature)) { localBulb ->
            localBulb.switchState = ON
            localBulb.temperature = colorTemperature
            localBulb.currentMode = ColoredLightBulbMode.WHITE
        }
    }

    fun setColorMode(colorMode: LightColor) {
        _colorMode.postValue(colorMode)
        // For Temperature, its value is sent as the white colour temperature. Other LightColor
        // kinds only update colorMode.
        when (colorMode) {
            is LightColor.HueSaturation -> sendColorCommand(colorMode.hue, colorMode.saturation)
            is LightColor.Temperature -> sendWhiteBrightness(colorMode.temperature)
            else -> Unit
        }
    }

    fun setBrightness(level: Int) {
        _power.postValue(ON)
        _brightness.postValue(level)
        // The colour brightness command is used only when the bulb supports dimmer colour and the
        // mode is COLOR. For example, level 40 in WHITE mode sends levelCommand(40) and sets
        // dimmerLevel.
        if (_bulb.value?.supportsDimmerColor() == true && bulbMode == ColoredLightBulbMode.COLOR) {
            sendCommand(DeviceCommand.colorBrightnessCommand(level, bulbMode)) { localBulb ->
                localBulb.dimmerColorLevel = level
                localBulb.switchState = ON
            }
        } else {
            sendCommand(DeviceCommand.levelCommand(level)) { localBulb ->
                localBulb.dimmerLevel = level
                localBulb.switchState = ON
            }
        }
    }

    fun setPower(on: Boolean) {
        if (!on) {
            _power.postValue(OFF)
            sendCommand(DeviceCommand.offCommand()) { localBulb ->
                localBulb.switchState = OFF
            }
        } else {
            _power.postValue(ON)
            sendCommand(DeviceCommand.onCommand()) { localBulb ->
                localBulb.switchState = ON
            }
        }
    }

    /**
     * No command is sent here. The mode only changes which stored level is shown, and setValue
     * requires the main thread.
     */
    fun setBulbMode(mode: ColoredLightBulbMode) {
        bulbMode = mode
        _bulb.value?.let { bulb ->
            _brightness.setValue(bulb.brightnessFor())
        }
    }

    fun bind(device: ColoredLightBulb, simpleMode: Boolean): Boolean {
        if (device.capabilities == null) {
            return false
        }
        // Tabs, color mode and brightness are set up on the first bind only; later binds only refresh power and bulb.
        if (!initialized) {
            deviceKey = device.deviceKey

            // In simple mode, a colour-capable bulb gets all three tabs with COLOR_TAB selected.
            // Otherwise the device's own tabs are used, and the tab is chosen from its colour
            // state: Temperature selects WHITE_TAB, and anything else selects COLOR_TAB.
            _colorTabs.setValue(Triple(if (simpleMode && device.supportsColor()) {
                listOf(COLOR_TAB, WHITE_TAB, AMBIANCE_TAB)
            } else device.availableTabs(), if (simpleMode && device.supportsColor()) {
                COLOR_TAB
            } else device.toColorState.tabFor(), device.supportsColorTemperature()))

            bulbMode = device.currentMode
            // Simple mode starts from the default hue and saturation instead of the device's
            // current colour.
            _colorMode.setValue(if (simpleMode) LightColor.defaultHueSaturation else device.toColorState)
            _brightness.setValue(device.brightnessFor())
            initialized = true
        }

        // setValue is used here, so bind must be called on the main thread.
        _power.setValue(device.state)
        _bulb.setValue(device)

        // Always true at this point, because every call with capabilities has set initialized.
        return initialized
    }

    private fun ColoredLightBulb.brightnessFor() = if (supportsDimmerColor() && bulbMode == ColoredLightBulbMode.COLOR) {
        clampBrightness(dimmerColorLevel)
    } else {
        clampBrightness(dimmerLevel)
    }

    /**
     * Values outside 0..100, and null, become 100 rather than the nearest bound: 150 gives 100, -1
     * gives 100, and 42 stays 42.
     */
    private fun clampBrightness(brightness: Int?) = brightness?.takeIf { it in 0..100 } ?: 100

    private fun LightColor.tabFor() = if (this is LightColor.Temperature) WHITE_TAB else COLOR_TAB
}
