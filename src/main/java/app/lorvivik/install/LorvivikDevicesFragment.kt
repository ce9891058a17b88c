package app.lorvivik.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.analytics.ScreenTag
import app.databinding.FragmentLorvivikResumeBinding
import app.setup.BaseStatusFragment

class LorvivikDevicesFragment : BaseStatusFragment() {

    /**
     * Assigned in onCreateView, so every view getter below throws if it is called before the view
     * is created.
     */
    lateinit var binding: FragmentLorvivikResumeBinding

    /**
     * Shared with the other steps through the activity, so the device count matches the install
     * check.
     */
    override val viewModel: LorvivikViewModel by activityViewModels()

    /**
     * Screen tag for the no-device state, paired with getDeviceUi for when devices are found.
     */
    override fun getDefaultUi(): ScreenTag = ScreenTag.LORVIVIK_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE

    override fun getDeviceUi(): ScreenTag = ScreenTag.LORVIVIK_INSTALLATION_DISCOVERED_DEVICES

    override fun getButton(): Button = binding.resumeButton

    override fun getFirstText(): TextView = binding.firstText

    override fun getSecondText(): TextView = binding.secondText

    override fun getStatusContainer(): LinearLayout = binding.footerLayout

    override fun getFirstIcon(): ImageView = binding.firstIcon

    override fun getSecondIcon(): ImageView = binding.secondIcon

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLorvivikResumeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
