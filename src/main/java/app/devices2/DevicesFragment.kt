/*
 * Shows a dashboard footer whose footer area and close button both launch the device-choice
 * activity for a result; only the "installation finished OK" result code leads anywhere, and it
 * starts the intent that activity returns. The primary and secondary buttons report a click event,
 * then open a store URL picked by the current user operator. The help/voucher layout starts hidden
 * and is re-shown only when the activity-scoped view model publishes a successful filtered device
 * list and its voucher flag is set.
 */
package app.devices2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.core.Resource
import app.databinding.DashboardFooterBinding
import app.devtool.BaseFragment
import id.HomeViewModel
import app.home.notifications.HomeSessionManager
import logging.Logger2
import app.ui.util2.UrlOpener
import com.orange.labs.smartfamily.devices.list.DevicesChoiceActivity

class DevicesFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the device results and voucher flag are shared with other
     * fragments of that activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardFooterBinding

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; registering later in the lifecycle throws.
     */
    private val ixdaViaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, including a cancel, is ignored.
            if (it.resultCode == DevicesChoiceActivity.RESULT_INSTALLATION_FINISHED_OK) {
                // Installation done: open the returned intent, if any
                it.data?.let { intent ->
                    startActivity(intent)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DashboardFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footerLayout.setOnClickListener { ixdaViaLauncher.launch(DevicesChoiceActivity.createIntent(requireContext())) }

        binding.closeButton.setOnClickListener { ixdaViaLauncher.launch(DevicesChoiceActivity.createIntent(requireContext())) }
        binding.primaryButton.setOnClickListener { openStore(false) }
        binding.secondaryButton.setOnClickListener { openStore(true) }
        binding.footerText.text = viewModel.getVoucherText(requireContext())

        // Hidden until the first SUCCESS arrives, so the prompt does not show while the device
        // list is still loading.
        binding.helpLayout.visibility = View.GONE

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and binding is not
        // touched afterwards.
        viewModel.filteredDeviceResults.observe(viewLifecycleOwner) {
            // Non-success statuses only log, leaving helpLayout at whatever visibility it last
            // had.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Show / hide voucher layout
                    binding.helpLayout.visibility = if (viewModel.shouldShowVoucherPrompt) View.VISIBLE else View.GONE
                }
                else -> Logger2.log("no device list resource")
            }
        }
    }

    /**
     * The click event is reported before the lookup, so it is recorded even when the operator has
     * no URL entry; a missing key yields null and nothing opens.
     */
    private fun openStore(isVoucher: Boolean) {
        val url = if (isVoucher) {
            reportingManager.onElementClickOnScreen(UiEvent.DASHBOARD_GO_TO_ORANGE_STORE_FROM_VOUCHER, ScreenTag.HOME_DASHBOARD)
            appConfig.voucherOrangeStoreUrlByZone[HomeSessionManager.userOperator] as String?
        } else {
            reportingManager.onElementClickOnScreen(UiEvent.DASHBOARD_GO_TO_ORANGE_STORE, ScreenTag.HOME_DASHBOARD)
            appConfig.orangeStoreUrlByZone[HomeSessionManager.userOperator] as String?
        }
        url?.let { UrlOpener.openUrl(requireContext(), it) }
    }
}
