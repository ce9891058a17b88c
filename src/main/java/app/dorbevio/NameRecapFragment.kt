/*
 * Shows the name chosen on a LabelScreenModel as the title, with a content description that joins
 * a localized name caption and the name with a colon. create passes the config id and screen index
 * to setUserConfig, and onCreateView must inflate the binding before bindScreenModel runs.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentDorbevioTunnelLabelRecapBinding
import com.orange.maison.connectee.R

class NameRecapFragment : ScreenFragment<app.screen.model.LabelScreenModel>() {

    lateinit var binding: FragmentDorbevioTunnelLabelRecapBinding

    override fun bindScreenModel(screenModel: app.screen.model.LabelScreenModel) {
        // With no selection nothing is written, so the title and content description keep the
        // layout's values.
        screenModel.selection?.let {
            binding.title.text = it.name
            binding.root.contentDescription = "${this.getString(R.string.dorbevio_recap_name)}:${it.name}"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDorbevioTunnelLabelRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun create(dorbevioUserConfigId: String, screenIndex: Int) =
            NameRecapFragment().apply { setUserConfig(dorbevioUserConfigId, screenIndex) }
    }
}
