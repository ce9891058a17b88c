/*
 * Hands BaseStatusFragment the views of the inflated layout and the screen tags it asks for. The
 * view model is shared with the hosting activity's other fragments through activityViewModels.
 */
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
     * Assigned in onCreateView, and every view getter below reads it, so they throw if used before
     * the view is created.
     */
    lateinit var binding: FragmentLorvivikResumeBinding

    override val viewModel: LorvivikViewModel by activityViewModels()

    /**
     * Screen tag for the no-device state, paired with stepWithDevices for when devices are found.
     */
    override val defaultStep: ScreenTag get() = ScreenTag.LORVIVIK_INSTALLATION_DISCOVERED_DEVICES_WITH_NO_DEVICE

    override val stepWithDevices: ScreenTag get() = ScreenTag.LORVIVIK_INSTALLATION_DISCOVERED_DEVICES

    override val button: Button get() = binding.resumeButton

    override val titleView: TextView get() = binding.firstText

    override val statusView: TextView get() = binding.secondText

    override val statusContainer: LinearLayout get() = binding.footerLayout

    /**
     * The layout's first icon is exposed as secondaryImage and its second icon as primaryImage, so
     * the order is reversed against the names.
     */
    override val secondaryImage: ImageView get() = binding.firstIcon

    override val primaryImage: ImageView get() = binding.secondIcon

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLorvivikResumeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
