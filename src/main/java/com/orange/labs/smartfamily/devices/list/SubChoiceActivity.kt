/*
 * Shows a single-tab choice list whose title, subtitle, items and analytics screen tag depend on
 * the "device_type" string extra. That extra is resolved once, lazily, into an entry of the
 * companion's choices map, on the first read of either choiceResources or screen. Choosing an item
 * sends an analytics event and launches the item's intent for a result. A result code of 1001 is
 * forwarded to the caller and the activity finishes.
 */
package com.orange.labs.smartfamily.devices.list

import app.analytics.ScreenTag
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import app.core.requireStringExtra
import app.databinding.BulbsChoiceTabBinding
import app.ixdavia.IxdaViaCatalog
import app.ixdavia.IxdaViaCatalog.IxdaViaRes
import app.ixdavia.IxdaViaCatalog.IxdaViaTag
import app.ixdavia.IxdaViaListener
import app.ixdavia.addChoiceViews
import app.ixdavia.createIntent
import app.devtool.BaseActivity

class SubChoiceActivity : BaseActivity(), IxdaViaListener {
    private val choiceResources by lazy {
        // A string that is not a DeviceType constant name makes valueOf throw
        // IllegalArgumentException; a valid type other than COLORED_LIGHT_BULB or SMARTPLUG has no
        // map entry and throws NotImplementedError.
        val deviceType = DeviceType.valueOf(requireStringExtra("device_type"))
        choices[deviceType] ?: throw NotImplementedError("No device choice resources for ${deviceType}")
    }
    /**
     * Reading screen forces choiceResources, so it needs the same device_type extra and fails
     * the same way.
     */
    override val screen: ScreenTag
        get() = choiceResources.screenTag
    lateinit var binding: BulbsChoiceTabBinding
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> handleInstallResult(this, result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BulbsChoiceTabBinding.inflate(layoutInflater)
        // Unless screen was read earlier, this is the first access that resolves the extra, so a
        // bad device_type fails here in onCreate.
        binding.tabTitle.text = getString(choiceResources.subtitleRes)
        // Every choice row for the resolved device type goes into the one whiteBulbsTab layout,
        // whatever that type is.
        binding.whiteBulbsTab.addChoiceViews(choiceResources.installableDevices, this)
        this.binding = binding
        setContentView(this.binding.root)
        title = getString(choiceResources.titleRes)
    }

    override fun onDeviceChosen(ixdaViaRes: IxdaViaRes) {
        when (val tag = ixdaViaRes.ixdaViaTag) {
            is IxdaViaTag.WithParam -> {
                reportingManager.clickWithParamsOnScreen(tag.elementTagWithParam, tag.param, screen)
            }

            is IxdaViaTag.WithoutParam -> {
                reportingManager.onElementClickOnScreen(tag.elementTag, screen)
            }
        }
        // Launched after reporting, as in the other choice screens; the result comes back through
        // handleInstallResult.
        resultLauncher.launch(ixdaViaRes.createIntent(this))
    }

    companion object {
        private fun handleInstallResult(activity: SubChoiceActivity, result: ActivityResult) {
            // Installation done: don't stay in the path and propagate the result
            if (result.resultCode == 1001) {
                activity.setResult(result.resultCode, result.data)
                activity.finish()
            }
        }

        /**
         * Built once with the companion, creating a fresh IxdaViaCatalog for each entry; only
         * these two device types are supported.
         */
        private val choices: Map<DeviceType, IxdaViaResources> = mapOf(
            DeviceType.COLORED_LIGHT_BULB to IxdaViaResources(
                R.string.add_lightbulb_title,
                R.string.choose_bulb_in_list,
                IxdaViaCatalog().bulbItems,
                ScreenTag.BULB_CHOICE
            ),
            DeviceType.SMARTPLUG to IxdaViaResources(
                R.string.add_smartplug_title,
                R.string.choose_plug_in_list,
                IxdaViaCatalog().plugItems,
                ScreenTag.PLUG_CHOICE
            )
        )
    }

    /**
     * Constructor order is title, subtitle, items, tag, matching the positional arguments in
     * choices.
     */
    private class IxdaViaResources(
        val titleRes: Int,
        val subtitleRes: Int,
        val installableDevices: List<IxdaViaRes>,
        val screenTag: ScreenTag
    )
}
