/*
 * Base screen for an install flow. On creation it observes the shared view model's current step,
 * updates the up button and hands each step to the subclass. It starts the flow from the
 * subclass's config only when no step is set yet.
 */
package app.install

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.devtool.BaseActivity

abstract class InstallActivity : BaseActivity() {
  abstract fun onStepShown(step: InstallStep)
  abstract fun getInstallConfig(): InstallConfig

  protected open fun initSteps() {
    // Registered before start, so the first step set by start is delivered here too once the
    // screen is active.
    installViewModel.getCurrentStep().observe(this) { step ->
      updateActionBar(step)
      onStepShown(step)
    }
    // A recreated screen keeps the step it was on.
    if (installViewModel.getCurrentStep().value == null) installViewModel.start(getInstallConfig())
  }

  // The home button only follows the step while a next step exists
  private fun updateActionBar(step: InstallStep) {
    if (step.hasNext()) {
      supportActionBar?.setDisplayHomeAsUpEnabled(step.hasPrevious())
    }
  }

  /**
   * Scoped to this activity, so step fragments using activityViewModels share this same instance
   * and its step.
   */
  protected val installViewModel: InstallViewModel by viewModels()

  override var isBackEnabled: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initSteps()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      // The toolbar up arrow goes through onBackPressed, the same path as the system back key.
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
