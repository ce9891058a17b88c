/*
 * Base for a setup screen that shows the connector's status, title and two icons, all taken from a
 * SetupViewModel supplied by the subclass. The views and the two analytics tags are also supplied
 * by subclasses. The content is refreshed on each page selection rather than at view creation. The
 * single button always advances the flow.
 */
package app.setup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.ScreenTag
import app.install.InstallStepFragment

abstract class BaseStatusFragment : InstallStepFragment() {

  abstract val viewModel: SetupViewModel

  abstract val button: Button
  abstract val statusView: TextView
  abstract val primaryImage: ImageView
  abstract val secondaryImage: ImageView
  abstract val statusContainer: LinearLayout

  abstract val titleView: TextView

  abstract val defaultStep: ScreenTag
  abstract val stepWithDevices: ScreenTag

  /**
   * Chosen only once, on the first navigationMode read. Later changes to deviceCount do not change
   * the tag. For example, a count of 3 at first read keeps stepWithDevices for good.
   */
  private val stepLazy = lazy {
    if (viewModel.deviceCount > 0) stepWithDevices else defaultStep
  }

  override val navigationMode get() = stepLazy.value

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    button.setOnClickListener {
      goNext()
    }
  }

  override fun onPageSelected() {
    val statusText = viewModel.getStatusText(requireContext())
    statusView.text = statusText
    // Text is announced each time the page is selected, so screen-reader users hear the new
    // status.
    statusContainer.announceForAccessibility(statusText)
    titleView.text = viewModel.getTitle(requireContext())
    primaryImage.setImageResource(viewModel.primaryIconRes)
    secondaryImage.setImageResource(viewModel.secondaryIconRes)
  }
}
