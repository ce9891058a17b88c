/*
 * Shows a full-screen error built from an error category and cause passed as intent extras, with
 * optional detail text and retry, close and help buttons. onCreate reads the extras, maps the
 * category and cause to icon, title and description resources, sets each button's visibility,
 * reports the error and sets result 1 as the default. Retry replaces that result with
 * RESULT_CANCELED and finishes. Close and the home arrow both go through onBackPressed. Help
 * records a click and opens the FAQ address in a browser. The companion builds the intents that
 * carry these extras.
 */
package com.orange.labs.smartfamily.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.devtool.BaseActivity
import com.orange.maison.connectee.R
import app.core.requireSerializableExtra
import app.databinding.ActivityErrorBinding
import app.errorui.ErrorCodeFormatter
import app.errorui.ErrorDescriptions
import app.errorui.ErrorUiMapper
import app.help.HelpUrl
import app.ui.util2.toSpanned

/**
 * Details about service error.
 */
open class ErrorActivity : BaseActivity() {

    /** Business category */
    private lateinit var errorCategory: ErrorCategory

    /** Business error code */
    private var errorCause: ErrorCause = ErrorCause.UNKNOWN

    /** Is retry enabled. */
    private var isRetryEnabled = true

    /**
     * Has an effect only when retry is disabled; see the close button rule in onCreate.
     */
    private var isCloseRequested = false

    /** Error detail. */
    private var errorDetail: String? = null

    /** Help url. */
    private var faqUrl: String? = null

    /** View binding. */
    lateinit var binding: ActivityErrorBinding

    /**
     * Reads the lateinit errorCategory, so it must not be read before onCreate has assigned it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override val screenTagWithParams: ScreenTagWithParams
        get() = ScreenTagWithParams(ScreenName.ERROR, ErrorCodeFormatter.formatErrorCode(this, errorCategory, errorCause))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get parameters
        errorCategory = requireSerializableExtra(ERROR_CATEGORY_EXTRA)
        errorCause = requireSerializableExtra(ERROR_CAUSE_EXTRA)
        errorDetail = intent.getStringExtra(DETAIL_EXTRA)
        // If the extras are missing, retry defaults to on and close defaults to off.
        isRetryEnabled = intent.getBooleanExtra(RETRY_EXTRA, true)
        isCloseRequested = intent.getBooleanExtra(CLOSE_EXTRA, false)
        // A null address hides the help button further down, so openFaq can only be reached when
        // an address exists.
        faqUrl = HelpUrl.HelpUrlConfig.errorUrlFor(errorCategory, errorCause)

        val errorUi = ErrorUiMapper.toErrorUi(errorCategory, errorCause)

        // Initialize views
        binding = ActivityErrorBinding.inflate(layoutInflater)
        binding.image.setImageResource(errorUi.iconRes)
        binding.title.setText(errorUi.titleRes)
        binding.description.setText(ErrorDescriptions.getDescriptionResource(errorCategory, errorCause))
        // The detail label is hidden when no detail was passed. When a detail is present, it is
        // turned into spanned text before it is shown.
        binding.accountDetailLabel.visibility = if (errorDetail == null) View.GONE else View.VISIBLE
        binding.accountDetailLabel.text = errorDetail?.toSpanned()
        binding.errorCode.text = getString(R.string.error_code_title, ErrorCodeFormatter.formatErrorCode(this, errorCategory, errorCause))
        binding.retryButton.visibility = if (isRetryEnabled) View.VISIBLE else View.GONE
        binding.retryButton.setOnClickListener { cancelAndFinish() }
        // The close button shows only when close was requested and retry is off. For example,
        // newCloseIntent with close=true forces retry=false, so the button shows. newIntent with
        // retry=false sets no close extra, so it stays hidden.
        binding.closeButton.visibility = if (!isCloseRequested || isRetryEnabled) View.GONE else View.VISIBLE
        binding.closeButton.setOnClickListener { goBack() }
        binding.helpErrorButton.visibility = if (faqUrl == null) View.GONE else View.VISIBLE
        binding.helpErrorButton.setOnClickListener { openFaq() }
        setContentView(binding.root)
        supportActionBar?.setTitle(errorUi.actionBarTitleRes)

        reportingManager.onError(errorCategory, errorCause)
        // Result 1 equals Activity.RESULT_FIRST_USER. Leaving by back, close or the home arrow
        // keeps this result. Only the retry button replaces it.
        setResult(1)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow acts like back, so the caller gets the same result 1.
        return if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Set cancel result and quit.
     */
    private fun cancelAndFinish() {
        // RESULT_CANCELED is the same value as ERROR_RESULT_RETRY, so the caller reads this result
        // as a retry request.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Open support web page in browser.
     */
    private fun openFaq() {
        openFaqUrl(faqUrl)
    }

    /**
     * The click is recorded with the formatted error code before the browser intent is started.
     */
    private fun openFaqUrl(faqUrl: String?) {
        reportingManager.clickWithParams(
            DeviceEvent.ERROR_GO_TO_FAQ,
            ErrorCodeFormatter.formatErrorCode(this, errorCategory, errorCause),
            screenTagWithParams
        )
        val faqUri = Uri.parse(faqUrl)
        val i = Intent(Intent.ACTION_VIEW, faqUri)
        startActivity(i)
    }

    /**
     * Close the current activity.
     */
    private fun goBack() {
        onBackPressed()
    }

    companion object {

        /** Error category key. */
        private const val ERROR_CATEGORY_EXTRA = "errorCategory"

        /** Error cause key. */
        private const val ERROR_CAUSE_EXTRA = "errorCause"

        /** Error detail key. */
        private const val DETAIL_EXTRA = "detail"

        /** Error retry enabler. */
        private const val RETRY_EXTRA = "retry"

        /** Error close request. */
        private const val CLOSE_EXTRA = "close"

        /** The result of a retry request. */
        const val ERROR_RESULT_RETRY = android.app.Activity.RESULT_CANCELED

        /**
         * No close extra is set here, so the close button stays hidden for intents built this way.
         */
        fun newIntent(context: Context, errorCategory: ErrorCategory, errorCause: ErrorCause, retry: Boolean): Intent {
            return Intent(context, ErrorActivity::class.java)
                .putExtra(ERROR_CATEGORY_EXTRA, errorCategory)
                .putExtra(ERROR_CAUSE_EXTRA, errorCause)
                .putExtra(RETRY_EXTRA, retry)
        }

        /**
         * Adds the detail shown in the account detail label on top of a plain newIntent.
         */
        fun newIntentWithDetail(
            context: Context,
            errorCategory: ErrorCategory,
            errorCause: ErrorCause,
            retry: Boolean,
            errorDetail: String
        ): Intent {
            return newIntent(context, errorCategory, errorCause, retry).putExtra(DETAIL_EXTRA, errorDetail)
        }

        /**
         * Create an error intent.
         * @param context context to use
         * @param errorCategory error category
         * @param errorCause error cause
         * @param close whether the close button is shown
         */
        fun newCloseIntent(context: Context, errorCategory: ErrorCategory, errorCause: ErrorCause, close: Boolean): Intent {
            // retry is always disabled here, a close request excludes it
            return newIntent(context, errorCategory, errorCause, false).putExtra(CLOSE_EXTRA, close)
        }
    }
}
