/*
 * Runs a guided help flow for installing a connected device, switching between a main help
 * fragment and a more-help fragment as the view model's status changes. createIntent stores the
 * InstallConfig by enum name. onCreate reads that name back, observes status and starts the
 * install. Each step either replaces the fragment or, on confirmation, ends the activity with
 * RESULT_OK.
 */
package com.orange.labs.smartfamily.devices.common.install.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.core.requireStringExtra
import app.devtool.BaseActivity
import app.devtool.ui.DeviceInstallHelpFragment
import app.devtool.ui.InstallViewModel
import app.devtool.ui.MoreHelpFragment
import app.install.InstallConfig
import com.orange.essentials.otb.R

/**
 * The activity that guides the user through the steps involved in installing a connected device.
 */
class GenericDeviceInstallHelpActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and the
     * status observer is attached to it again in each onCreate.
     */
    private val viewModel: InstallViewModel by viewModels()
    private var homeEnabled = false

    /**
     * Called only for the CONFIRMED step; leaving any other way, such as with back, keeps
     * Android's default cancelled result.
     */
    private fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun setupActionBarTitle() {
        supportActionBar?.setTitle(viewModel.installConfig.titleResIdFor())
    }

    private fun setupObservers() {
        viewModel.status.observe(this, Observer {
            handleStep(it)
        })
        // valueOf turns the name stored by createIntent back into the enum constant, and throws if
        // the extra holds a name that is not a constant.
        viewModel.startInstall(requireStringExtra(INSTALL_CONFIG_EXTRA).run {
            InstallConfig.valueOf(this)
        })
    }

    private fun handleStep(step: InstallHelpStep?) {
        when (step) {
            InstallHelpStep.SHOW_MAIN -> showMainFragment()
            InstallHelpStep.SHOW_MORE -> showMoreFragment()
            InstallHelpStep.CONFIRMED -> finishWithOk()
            // A null status leaves the current fragment in place.
            null -> {}
        }
    }

    private fun showMainFragment() {
        // replace removes whatever fragment sits in the content container, so only one help screen
        // is shown at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, DeviceInstallHelpFragment())
            .commit()
    }

    private fun showMoreFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, MoreHelpFragment())
            .commit()
    }

    override fun isHomeEnabled(): Boolean {
        return homeEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.orange.maison.connectee.R.layout.activity_generic_device_install_help)
        // Runs before setupActionBarTitle, so startInstall has been called with the config by the
        // time the title reads viewModel.installConfig.
        setupObservers()
        setupActionBarTitle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar up arrow behaves exactly like the back button.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each listed config maps to its own help title; any other config yields 0.
     */
    private fun InstallConfig.titleResIdFor() = when (this) {
        InstallConfig.SMARTPLUG -> com.orange.maison.connectee.R.string.smartplug_install_help_title
        InstallConfig.MOTION_SENSOR -> com.orange.maison.connectee.R.string.motion_sensor_install_help_title
        InstallConfig.DOOR_SENSOR -> com.orange.maison.connectee.R.string.door_sensor_install_help_title
        InstallConfig.WATER_LEAK_SENSOR -> com.orange.maison.connectee.R.string.water_leak_sensor_install_help_title
        InstallConfig.WALL_SWITCH -> com.orange.maison.connectee.R.string.wall_switch_install_help_title
        else -> 0
    }

    companion object {

        private const val INSTALL_CONFIG_EXTRA = "INSTALL_CONFIG_EXTRA"

        fun createIntent(context: Context, installConfig: InstallConfig): Intent {
            return Intent(context, GenericDeviceInstallHelpActivity::class.java)
                .putExtra(INSTALL_CONFIG_EXTRA, installConfig.name)
        }
    }
}
