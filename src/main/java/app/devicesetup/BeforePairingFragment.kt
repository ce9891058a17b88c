/*
 * Shows the pre-pairing instructions for one InstallType, taking both texts and the animation from
 * that type. The cancel button moves straight to the next install step. The confirm button logs
 * the click and opens PairingHelpActivity, and the flow advances only if that activity returns
 * RESULT_OK. The animation plays only while the fragment is resumed.
 */
package app.devicesetup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.requireIntArgument
import app.databinding.TuyaDevicePairingFragmentBinding
import app.install.InstallStepFragment
import app.ui.util2.toSpanned
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.labs.smartfamily.devices.tuyable.install.PairingHelpActivity

class BeforePairingFragment : InstallStepFragment() {
  lateinit var binding: TuyaDevicePairingFragmentBinding

  /**
   * The int argument is used as an index into InstallType.values(); an index outside that range
   * throws on first access, which happens in onCreateView.
   */
  private val installResources: InstallType by lazy {
    InstallType.values()[requireIntArgument("tuya_install_resources")]
  }

  /**
   * Registered as a field initializer because the result API must be registered before the
   * fragment is created; a cancelled help activity leaves the user on this step.
   */
  private val pairingLauncher = registerForActivityResult(StartActivityForResult()) {
    if (it.resultCode == Activity.RESULT_OK) {
      goNext()
    }
  }

  override val flow: ScreenName
    get() = ScreenName.DEVICE_INSTALLATION_BEFORE_PAIRING

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = TuyaDevicePairingFragmentBinding.inflate(inflater, container, false)

    with(binding) {
      descriptionText.text = getString(installResources.pairingTitleRes).toSpanned()
      titleText.text = getString(installResources.pairingInfoRes).toSpanned()
      animationView.setAnimation(installResources.animationPath)

      cancelButton.setOnClickListener {
        goNext()
      }

      confirmButton.setOnClickListener {
        // Logged before launching, tagged with this screen and the family id.
        reportingManager.onElementClick(UiEvent.TUYA_BY_ORANGE_INSTALL_HELP, ScreenTagWithParams(flow, getFamilyId()))
        pairingLauncher.launch(PairingHelpActivity.newIntent(requireContext(), installResources))
      }

    }

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Started here and cancelled in onPause, so the animation runs only while the fragment is in
    // the foreground.
    binding.animationView.playAnimation()
  }

  override fun onPause() {
    binding.animationView.cancelAnimation()
    super.onPause()
  }

}
