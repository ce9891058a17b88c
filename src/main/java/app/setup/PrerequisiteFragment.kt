/*
 * Base for a setup prerequisite screen with a next button, an optional link button and a help
 * view. Each tap is reported with its UiEvent and the current navigationMode before the action
 * runs. The link and help URLs come from the SetupViewModel.
 */
package app.setup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import app.analytics.UiEvent
import app.install.InstallStepFragment
import app.ui.util2.ErrorSnackbarHelper
import com.orange.maison.connectee.R

abstract class PrerequisiteFragment : InstallStepFragment() {

  abstract val viewModel: SetupViewModel

  abstract val primaryButton: Button
  abstract val linkButton: Button

  abstract val helpView: View

  abstract val nextAction: UiEvent

  abstract val openLinkAction: UiEvent

  abstract val helpAction: UiEvent

  abstract val contentDescriptionText: String

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    primaryButton.setOnClickListener {
      reportingManager.onElementClickOnScreen(nextAction, navigationMode)
      goNext()
    }
    // helpUrl is read once, when the view is created, so the link button's visibility is fixed for
    // this view.
    val url = viewModel.helpUrl
    if (url != null) {
      linkButton.visibility = View.VISIBLE
      linkButton.setOnClickListener {
        reportingManager.onElementClickOnScreen(openLinkAction, navigationMode)
        openUrl(url)
      }
    } else {
      linkButton.visibility = View.GONE
    }
    helpView.contentDescription = contentDescriptionText
    helpView.setOnClickListener {
      reportingManager.onElementClickOnScreen(helpAction, navigationMode)
      // With no fallbackUrl the tap is still reported, but nothing opens.
      viewModel.fallbackUrl?.let { url2 ->
        openUrl(url2)
      }
    }
  }
    private fun openUrl(url: String) {
      // Malformed URLs never reach the browser intent; instead an error snackbar is shown in the
      // host activity's placeSnackBar view.
      if (URLUtil.isValidUrl(url)) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
      } else {
        val act = activity
        // If the fragment is detached there is no activity, and the error is dropped without any
        // message.
        if (act != null) {
          ErrorSnackbarHelper.show(
            act,
            act.findViewById(R.id.placeSnackBar),
            R.string.error
          )
        }
      }
    }
}
