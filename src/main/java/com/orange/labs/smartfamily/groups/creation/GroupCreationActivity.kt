/*
 * Runs group creation as an install flow shown in a ViewPager2. onCreate inflates the binding and
 * builds the pager adapter, and each step reported to onStepShown switches to a matching page,
 * while the exit step finishes the activity. Back presses go to the adapter, and every resume asks
 * the view model to refresh installed devices. The lateinit adapter must be set before onStepShown
 * or onBackPressed runs, or they throw UninitializedPropertyAccessException.
 */
package com.orange.labs.smartfamily.groups.creation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.orange.viewpagerindicator.ViewPagerIndicator
import app.databinding.CreateGroupActivityBinding
import app.groupcreation.GroupPagerAdapter
import app.groupcreation.GroupCreationViewModel
import app.install.InstallActivity
import app.install.InstallConfig
import app.install.InstallStep

class GroupCreationActivity : InstallActivity() {

    private val creationFlow: InstallConfig = InstallConfig.GROUP

    private lateinit var groupCreationPagerAdapter: GroupPagerAdapter
    private val viewModel: GroupCreationViewModel by viewModels()

    lateinit var binding: CreateGroupActivityBinding

    override fun getInstallConfig(): InstallConfig {
        return creationFlow
    }

    override fun onStepShown(step: InstallStep) {
        // Enum constants are singletons, so identity comparison matches the constant itself, and
        // any other step leaves the page unchanged.
        if(step === GroupCreationStep.STEP_1_DEVICE_TYPE_CHOICE) {
            groupCreationPagerAdapter.showFirstPage()
        }
        else if (step === GroupCreationStep.STEP_2_DEVICES_SELECT) {
            groupCreationPagerAdapter.showSecondPage()
        }
        else if (step === GroupCreationStep.STEP_3_CONFIGURE_NAME) {
            groupCreationPagerAdapter.showSelectionPage()
        }
        else if (step === GroupCreationStep.STEP_4_EXIT) {
            finish()
        }
    }

    fun setupViewPager(): ViewPager2 {
        val pager: ViewPager2 = binding.pager
        val pagerIndicator: ViewPagerIndicator = binding.indicator
        groupCreationPagerAdapter = GroupPagerAdapter(this, pager, pagerIndicator)
        // With swiping off, the page changes only through the step callbacks.
        pager.isUserInputEnabled = false
        pager.adapter = groupCreationPagerAdapter
        return pager
    }

    /**
     * Since super is not called, the default back handling is skipped and the adapter decides what
     * going back does.
     */
    override fun onBackPressed() {
        groupCreationPagerAdapter.goBackOnCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateGroupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshInstalledDevices()
    }

    companion object
}
