/*
 * Lets the user edit a device label as one screen of a tunnel flow, keeping the text field and the
 * screen's LiveData in step. setupObservers gets the LiveData for this screen index from the view
 * model. It copies only its first value into the field, then stops observing. From then on, each
 * text change is trimmed, combined with the screen config's param description through
 * bindLabelParam, and posted back into that same LiveData. Pressing Done clears focus, hides the
 * keyboard and warns if the trimmed name is empty.
 */
package app.device.screens

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenTag
import app.core.hideKeyboard
import app.databinding.DorbevioTunnelLabelEditBinding
import app.device.model.LabelUserConfigParamModel
import app.errors.showErrorSnackbar
import app.params.bindLabelParam
import app.screen.model.LabelScreenModel
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.BaseTunnelFragment
import com.orange.maison.connectee.R

class DorbevioNameFragment : BaseTunnelFragment<LabelScreenModel>() {

    override fun getScreenType(): ScreenTag = ScreenTag.NONE

    lateinit var binding: DorbevioTunnelLabelEditBinding
    /**
     * Assigned only in setupObservers, but read by the text watcher, so it must be set before the
     * first text change or the lateinit access throws.
     */
    private lateinit var labelLiveData: MutableLiveData<LabelUserConfigParamModel>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DorbevioTunnelLabelEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews(context: Context) {
        with(binding.labelEdit) {

            addTextChangedListener(object : TextWatcherAdapter() {

                override fun afterTextChanged(editable: Editable?) {
                    with(screenModel.labelScreenConfig.paramDescription()) {
                        // Trimming means "  Kitchen " is stored as "Kitchen"; postValue delivers
                        // the new model to observers later on the main thread.
                        labelLiveData.postValue(editable.toString().trim() bindLabelParam this)
                    }
                }
            })

            setOnEditorActionListener { view, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        clearFocusAndHideKeyboard()
                        // Returning true consumes Done; any other action returns false and gets
                        // the editor's default handling.
                        validateName(view)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    override fun setupObservers() {
        with(binding) {
            labelLiveData = viewModel.getScreenLiveData(screenIndex)
            labelLiveData.observe(this@DorbevioNameFragment) {
                // Only the first value fills the field; later edits come from the user
                labelLiveData.removeObservers(this@DorbevioNameFragment)
                // setText fires afterTextChanged, which posts the value back, so removing the
                // observer first keeps this from looping.
                labelEdit.setText(it?.name)
            }
        }
    }

    private fun clearFocusAndHideKeyboard() {
        binding.labelEdit.clearFocus()
        activity?.hideKeyboard(binding.labelEdit)
    }

    private fun validateName(view: TextView) {
        // A name of only spaces counts as empty; the snackbar only warns, and the watcher has
        // already posted the empty name.
        if (view.text.trim().isEmpty()) {
            context?.showErrorSnackbar(view, R.string.dorbevio_alert_empty_dorbevio_name)
        }
    }

    /**
     * Gives anonymous watchers no-op versions of the two callbacks so they override only
     * afterTextChanged.
     */
    abstract class TextWatcherAdapter: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    companion object Factory {
        fun newInstance(dorbevioUserConfigId: String, index: Int): DorbevioNameFragment =
            DorbevioNameFragment().apply {
                // The config id and index go to the new instance before it is shown.
                setUserConfig(dorbevioUserConfigId, index)
            }
    }
}
