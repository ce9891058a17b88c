/*
 * Intro step of the device installation flow, which inflates its layout and moves to the next
 * install step when its single button is tapped.
 */
package app.devicesetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenName
import app.databinding.FragmentTuyaDeviceIntroBinding
import app.install.InstallStepFragment

class IntroFragment : InstallStepFragment() {

  lateinit var binding: FragmentTuyaDeviceIntroBinding

  override val flow: ScreenName
    get() = ScreenName.DEVICE_INSTALLATION_INTRO

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentTuyaDeviceIntroBinding.inflate(inflater, container, false)

    with(binding) {
      button.setOnClickListener {
        // Qualified so goNext resolves to the fragment rather than to anything in the binding
        // receiver scope.
        this@IntroFragment.goNext()
      }
    }

    return binding.root
  }

}
