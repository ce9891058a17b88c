/*
 * Hosts one parameter-editing fragment and reports the outcome to the caller. On a fresh start,
 * the subclass's loadArguments runs first. Then the layout is inflated and the fragment from
 * createScreenFragment is added under a fixed tag. If the activity is being recreated, it finishes
 * at once instead. The fragment reports its selection state through onSelectedChanged, which
 * enables or disables the OK button. OK finishes with RESULT_OK. Back, including the toolbar
 * arrow, calls applyChanges first and then finishes with RESULT_CANCELED.
 */
package com.orange.labs.smartfamily.dorbevio.ui.edit

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.activity.viewModels
import app.analytics.ScreenTag
import app.core.requireStringExtra
import app.databinding.EditParameterBinding
import app.device.screens.DeviceScreenRepository
import app.devtool.BaseActivity
import logging.Logger2
import com.orange.essentials.otb.R
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.OnSelectedChangeListener

abstract class DorbevioEditBaseActivity : BaseActivity(), OnSelectedChangeListener {

    protected val viewModel: DeviceScreenRepository by viewModels()

    lateinit var binding: EditParameterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated, so no layout or fragment is set
        // up and binding stays uninitialised.
        if (savedInstanceState == null) {
            // Must run before setupView, because the subclasses' createScreenFragment reads the
            // fields that loadArguments fills.
            loadArguments()
            binding = EditParameterBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setupView(binding)
        } else {
            Logger2.warn("Leave edit parameter activity on restart, since editing context is lost")
            finish()
        }

    }

    abstract fun loadArguments()

    private fun setupView(binding: EditParameterBinding): Button {
        // The title comes from the "dorbevio-name" extra that both subclasses' createIntent
        // helpers set.
        supportActionBar?.title = requireStringExtra("dorbevio-name")

        val screenFragment = createScreenFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, screenFragment, FRAGMENT_TAG_SCREEN)
            .commit()

        val button = binding.okDorbevioButton
        // Stays disabled until the hosted fragment reports a selection through onSelectedChanged.
        button.isEnabled = false
        button.setOnClickListener { finishWithResult() }
        return button
    }

    protected abstract fun createScreenFragment(): BaseTunnelFragment<*>

    override fun onSelectedChanged(selected: Boolean) {
        binding.okDorbevioButton.isEnabled = selected
    }

    /**
     * The screen tag is taken from the fragment found by tag, so this assumes the fragment added
     * in setupView is present.
     */
    override val screen: ScreenTag get() =
        findScreenFragment().getScreenType()

    private fun findScreenFragment() =
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SCREEN) as BaseTunnelFragment<*>

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar home arrow takes the same path as back, so it also calls applyChanges
            // and sets RESULT_CANCELED.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    protected abstract fun applyChanges()

    override fun onBackPressed() {
        // Runs before the result is set; in the subclasses shown it releases the edited screen
        // indexes on the view model.
        applyChanges()
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    companion object {
        private const val FRAGMENT_TAG_SCREEN = "parameter-fragment"
    }

}
