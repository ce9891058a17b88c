/*
 * Name-entry screen of the tunnel. The illustration resource and the routine flag come from
 * fragment arguments and are read lazily. Each text edit is trimmed, bound to the label parameter
 * description and written into the repository's `LiveData` for this screen. A stored label is
 * observed once to prefill the field. On the keyboard's Done action the keyboard is hidden, and a
 * blank name shows an error snackbar. The view binding is inflated in `onCreateView`, before the
 * base `onViewCreated` runs `setupObservers` and `setupViews`, which both use it.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.ScreenTag
import app.core.hideKeyboard
import app.core.requireBooleanArgument
import app.core.requireIntArgument
import app.databinding.DorbevioTunnelLabelBinding
import app.device.model.LabelUserConfigParamModel
import app.errors.showErrorSnackbar
import app.params.bindLabelParam
import app.screen.model.LabelScreenModel
import app.ui.util2.toSpanned
import com.orange.maison.connectee.R

class LabelInputFragment : BaseTunnelFragment<LabelScreenModel>() {
    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_LABEL
    /**
     * Arguments are read on first use rather than at construction, after `newInstance` has set
     * them.
     */
    private val illusResDelegate = lazy { requireIntArgument(KEY_ILLUS_RES) }
    private fun illusRes() : Int = illusResDelegate.value
    private val isRoutineDelegate = lazy { requireBooleanArgument(KEY_IS_ROUTINE) }
    private fun isRoutine() : Boolean = isRoutineDelegate.value

    private fun getLabelText(): String {
        var text: String? =  screenModel.labelScreenConfig.paramDescription().tunnelTitle
        // An empty title is treated like a missing one. For example, "" with `isRoutine()` true
        // falls back to the routine title string, and with false to the scenario title.
        if (text != null && text.isEmpty()) text = null
        return text ?: getString(if(isRoutine()) R.string.dorbevio_label_routine_title else R.string.dorbevio_label_scenario_title)
    }

    /**
     * Returns true only for Done, which marks the event as consumed; for other actions it returns
     * false, so the default editor handling still runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
            hideKeyboard()
            validateName(v)
            true
        }
        else -> false
    }

    private fun validateName(view: TextView) {
        // Trimming makes a name of only spaces count as empty. The snackbar only warns and does
        // not block the value already stored, and nothing is shown when the fragment has no
        // context.
        if (view.text.trim().isEmpty()) {
            context?.let { it.showErrorSnackbar(view, R.string.dorbevio_alert_empty_dorbevio_name) }
        }
    }

    private fun hideKeyboard() {
        val binding = binding
        binding.labelEditText.clearFocus()
        activity?.hideKeyboard(binding.labelEditText)
    }


    lateinit var binding: DorbevioTunnelLabelBinding
    private lateinit var labelLiveData: MutableLiveData<LabelUserConfigParamModel?>

    private fun onLabelChanged(binding: DorbevioTunnelLabelBinding, label: LabelUserConfigParamModel?) {
        // The observer removes itself first. `setText` fires the text watcher, which writes the
        // trimmed name back into `labelLiveData`, and that write must not come back into this
        // observer. A null label leaves the field empty.
        labelLiveData.removeObservers(this)
        binding.labelEditText.setText(label?.name)
    }

    /**
     * Adapter with no-op callbacks so that users implement only `afterTextChanged`.
     */
    abstract class SimpleTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    override fun setupViews(context: Context) {
        val binding = binding
        binding.icon.setImageResource(illusRes())
        // The extra group is hidden for routines and shown otherwise.
        binding.group.visibility = if (isRoutine()) View.GONE else View.VISIBLE
        binding.titleText.text = getLabelText().toSpanned()
        val editText = binding.labelEditText
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(name: Editable?) {
                // Runs on every edit; for example, " Kitchen " is stored as "Kitchen" bound to the
                // label parameter.
                labelLiveData.value = name.toString().trim() bindLabelParam screenModel.labelScreenConfig.paramDescription()
            }
        })
        editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
    }

    override fun setupObservers() {
        val binding = binding
        // The element type comes from the declared field, which allows a null label.
        labelLiveData = viewModel.getScreenLiveData(screenIndex)
        labelLiveData.observe(this, Observer {
            onLabelChanged(binding, it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = DorbevioTunnelLabelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Runs after the base pause, which has already stopped the completion observer, so the
        // keyboard does not stay up when the screen leaves.
        hideKeyboard()
    }

    companion object {
        const val KEY_ILLUS_RES = "illusRes"
        const val KEY_IS_ROUTINE = "isRoutine"

        fun newInstance(screenIndex: Int, @DrawableRes @RawRes illusRes: Int, isRoutine : Boolean): LabelInputFragment {
            val fragment =  LabelInputFragment()
            // The screen index goes under the literal key "screenIndex", next to the two keys that
            // the lazy delegates read.
            fragment.arguments = bundleOf(
                "screenIndex" to screenIndex,
                KEY_ILLUS_RES to illusRes,
                KEY_IS_ROUTINE to isRoutine
            )
            return fragment
        }
    }
}
