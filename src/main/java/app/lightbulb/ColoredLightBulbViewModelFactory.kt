/*
 * Supplies a ViewModelProvider with a ColoredLightBulbViewModel built from the bulb, its allowed
 * controls and its starting settings.
 */
package app.lightbulb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bulb.params.BulbControlType
import app.device.model.LightSetting
import com.orange.smartlife.client.device.ColoredLightBulb

class ColoredLightBulbViewModelFactory(
        private val allowedDeviceSettings: List<BulbControlType>,
        private val bulb: ColoredLightBulb,
        private val isColor: Boolean,
        private val initialState: LightSetting?,
        private val brightness: Int
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds a ColoredLightBulbViewModel from the stored arguments, whatever modelClass
     * asks for, and passes them in the order the constructor expects.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ColoredLightBulbViewModel(bulb, isColor, initialState, brightness, allowedDeviceSettings) as T
    }
}
