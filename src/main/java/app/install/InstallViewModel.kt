/*
 * Holds the current install step and the chosen config for an activity and its fragments.
 */
package app.install

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InstallViewModel : ViewModel() {
  private val stepHolder = MutableLiveData<InstallStep>()

  fun getCurrentStep(): LiveData<InstallStep> = stepHolder

  fun goNext() {
    // Does nothing before start. At the last step, next returns the same step, which is set again
    // and re-sent to observers.
    stepHolder.value?.next()?.let { setStep(it) }
  }

  fun goPrevious() {
    stepHolder.value?.previous()?.let { setStep(it) }
  }

  fun start(installConfig: InstallConfig) {
    this.installConfig = installConfig
    setStep(installConfig.firstStep)
  }

  fun setStep(step: InstallStep) {
    stepHolder.value = step
  }

  /**
   * Set only by start.
   */
  lateinit var installConfig: InstallConfig

}
