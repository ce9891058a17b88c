/*
 * Hosts the D-Link install flow by giving the InstallActivity base the InstallConfig.DLINK config
 * and turning each step passed to onStepShown into a call on the pager adapter that shows the
 * matching page. The pager is built in onCreate once the binding exists, and user swiping is
 * turned off, so pages change only through those adapter calls. Back presses go to the adapter for
 * the current page. On the exit step the activity finishes, setting result code 1001 first only
 * when the view model reports it is ready.
 */
package com.orange.labs.smartfamily.devices.dlink.install

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.dlink.DlinkInstallPagerAdapter
import app.dlink.DlinkInstallViewModel
import app.databinding.ActivitySetupThirdPartyBinding
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep

class DlinkInstallActivity : InstallActivity() {

    override fun getInstallConfig(): InstallConfig = InstallConfig.DLINK

    private lateinit var installPagerAdapter: DlinkInstallPagerAdapter
    lateinit var binding: ActivitySetupThirdPartyBinding

    private val viewModel: DlinkInstallViewModel by viewModels()


    override fun onStepShown(step: InstallStep)
    {
        //new step displayed
        when(step)
        {
            DlinkInstallStep.STEP_1_PREREQUISITE ->
                installPagerAdapter.showPrerequisite()
            DlinkInstallStep.STEP_2_WEBVIEW ->
                installPagerAdapter.showWebview()
            DlinkInstallStep.STEP_3_WAITING ->
                installPagerAdapter.showWaiting()
            DlinkInstallStep.STEP_4_RESUME ->
                installPagerAdapter.showResume()
            DlinkInstallStep.STEP_5_CLOUD_RECORDING ->
                installPagerAdapter.showCloudRecording()
            DlinkInstallStep.STEP_6_CLOUD_RECORDING_WAIT ->
                installPagerAdapter.showCloudRecordingWait()
            DlinkInstallStep.STEP_7_EXIT ->
            {
                if (viewModel.isReady) {
                    // When isReady is false no result is set, so the caller receives the default
                    // canceled result instead of 1001.
                    setResult(1001)
                }
                finish()
            }

        }
    }

    /**
     * super is not called, so back never finishes the activity directly; the adapter decides what
     * back does on each page.
     */
    override fun onBackPressed() {
        installPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupThirdPartyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow inflate, since setupPager reads binding.pager.
        setupPager()
    }

    /**
     * installPagerAdapter is lateinit and is assigned only here, so onStepShown and onBackPressed
     * must not run before this. The pager is also returned for callers that need it.
     */
    fun setupPager(): ViewPager2 {
        installPagerAdapter =
            DlinkInstallPagerAdapter(this, binding.pager)
        binding.pager.also {
            it.isUserInputEnabled = false
            it.adapter = installPagerAdapter
        }
        return binding.pager
    }

}
