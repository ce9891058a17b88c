/*
 * Keeps one process-wide list of screen entries, each pairing a screen model with validated live
 * values, and derives live booleans from them. setScreens must run first, since screenData is
 * lateinit and every other call reads it. Validity and change flags from each value are merged
 * with zipList into all-of or any-of results. Copies of the models with the current values applied
 * are built on request. bindLifecycle detaches an owner's observers and swaps in an empty list.
 */
package app.device.screens

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.device.model.BlockParamModel
import app.device.model.DeviceUserConfigParamModel
import app.devices.ValidatedLiveData
import app.screen.model.ConfigFilter
import app.screen.model.ScreenModel
import livedata.zipList

object ScreenManager {

	private lateinit var screenData: List<ScreenEntry>

	private fun <T : LiveData<*>> combineLive(
		screens: List<T>,
		mapper: (T) -> LiveData<Boolean>,
		reducer: (List<Boolean>) -> Boolean
	): LiveData<Boolean> {
		return zipList(screens.map(mapper)) { false }
			.map(reducer)
	}

	private fun <T : LiveData<*>> allOf(
		screens: List<T>,
		mapper: (T) -> LiveData<Boolean>
	): LiveData<Boolean> {
		// A null entry counts as false because of the == true test.
		return combineLive(screens, mapper) { it.all { it == true } }
	}

	private fun <T : LiveData<*>> anyOf(
		screens: List<T>,
		mapper: (T) -> LiveData<Boolean>
	): LiveData<Boolean> {
		return combineLive(screens, mapper) { it.any { it == true } }
	}

	fun isScreenEnabled(screenIndex: Int): LiveData<Boolean> {
		return screenData[screenIndex].isValid
	}

	fun anyScreenFlagged(): LiveData<Boolean> {
		return anyOf(screenData.map { it.hasErrors }) { it }
	}

	fun getScreenValues(): List<BlockParamModel> {
		return screenData
			.flatMap { it.values }
			.map { it.value!! }
	}

	//Validation
	fun allScreensEnabled(screens: IntArray): LiveData<Boolean> {
		return allOf(screens.map { isScreenEnabled(it) }) { it }
	}

	fun anyScreensEnabled(screens: IntArray): LiveData<Boolean> {
		return anyOf(screens.map { isScreenEnabled(it) }) { it }
	}

	fun getFirstItems(screens: IntArray): List<MutableLiveData<DeviceUserConfigParamModel>> {
		return screens
			.map { screenData[it].values[0] as MutableLiveData<DeviceUserConfigParamModel> }
	}

	fun <T : ScreenModel> getScreenModel(screenIndex: Int): T {
		return screenData[screenIndex].screenModel as T
	}

	fun <T : ScreenModel> getScreenModels(indexes: IntArray): List<T> {
		return indexes.map { getScreenModel(it) }
	}

	class ScreenEntry(
		val screenModel: ScreenModel,
		screenValuesAndValidators: List<Pair<BlockParamModel?, ConfigFilter>>
	) {

		/**
		 * Kept in the order the provider gave, so getScreenEntry positions match that order.
		 */
		val values: List<ValidatedLiveData<BlockParamModel?>>
		val hasErrors: LiveData<Boolean>
		val isValid: LiveData<Boolean>

		init {
			// A value is valid only when it is non-null and its ConfigFilter matches it.
			values = screenValuesAndValidators.map { (value, validator) ->
				ValidatedLiveData(value) {
					(it != null) && validator.matches(it)
				}
			}
			// Built from each value's changed flag, not from its validity.
			hasErrors = anyOf(values) { it.changed }
			isValid = allOf(values) { it.valid }
		}

		fun resetValues() {
			values.forEach {
				it.value = it.initialValue
			}
		}

		fun getModelWithValues(): ScreenModel {
			return screenModel.copy().also { newScreenModel ->
				values.forEach {
					// Null values are skipped, so the copy keeps the model's own parameter there.
					val value = it.value ?: return@forEach

					newScreenModel.applyParam(value)
				}
			}
		}
	}

	fun getScreenEntry(
		screenIndex: Int,
		valuePosition: Int
	): ValidatedLiveData<BlockParamModel?> {
		return screenData[screenIndex].values[valuePosition]

	}

	// Detaches all screen observers from the owner and clears the screens
	fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
		screenData.forEach { screenData ->
			screenData.values.forEach { value ->
				value.removeObservers(lifecycleOwner)
			}

			screenData.isValid.removeObservers(lifecycleOwner)
			screenData.hasErrors.removeObservers(lifecycleOwner)
		}

		// Later index lookups then throw until setScreens is called with real screens.
		setScreens(emptyList()) {
			emptyList<BlockParamModel>() to emptyList()
		}
	}

	fun resetScreen(screenIndex: Int) {
		screenData[screenIndex].resetValues()
	}

	fun setScreens(
		screens: List<ScreenModel>,
		screenValuesProvider: (ScreenModel) -> Pair<List<BlockParamModel?>, List<ConfigFilter>>
	) {
		screenData = screens.map { screenModel ->
			val (values, valueValidators) = screenValuesProvider(screenModel)
			// zip stops at the shorter list, so three values with two filters give two entries.
			ScreenEntry(
				screenModel,
				values.zip(valueValidators)
			)
		}
	}

	fun <T : ScreenModel> getScreenWithValues(i: Int): T {
		return screenData[i].getModelWithValues() as T
	}

	fun <T : ScreenModel> getScreensWithValues(screens: IntArray): List<T> {
		return screens.map { getScreenWithValues(it) }
	}

}
