/*
 * Binds each InstantiatedUserConfig to a DorbevioConfigItemView and sends both row clicks and
 * switch changes to the one callback given to the constructor.
 */
package app.dorbevio.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.devices.DeploymentStatusStyle
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

class DorbevioConfigAdapter(val callback: DorbevioConfigCallback) : ItemRecyclerAdapter<InstantiatedUserConfig, DorbevioConfigItemView>() {

    /**
     * Alpha and the click listener are set in both branches because row views are recycled: a view
     * last used for a config being deleted would otherwise stay dimmed and unclickable when reused
     * for a normal config.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<DorbevioConfigItemView>, position: Int) {
        val instantiatedConfig = getItem(position)
        val dorbevioUserConfig = instantiatedConfig.userConfig
        val dorbevio = instantiatedConfig.dorbevio
        val suspendResumeInProgress = instantiatedConfig.suspendResumeInProgress

        val view = holder.view
        view.bind(dorbevioUserConfig, dorbevio, suspendResumeInProgress)

        // Configs being deleted are dimmed and cannot be opened
        val isBeingDeleted = DeploymentStatusStyle.find(dorbevioUserConfig.deploymentStatus).isDeletionInProgress()
        if (isBeingDeleted) {
            view.alpha = 0.4f
            view.setOnClickListener(null)
        } else {
            view.alpha = 1.0f
            view.setOnClickListener { v -> onConfigClicked(dorbevioUserConfig, v) }
        }
    }

    /**
     * The callback is attached once here, when the view is created, so every rebind of the view
     * reports to the same listener.
     */
    override fun createItemView(parent: ViewGroup, viewType: Int): DorbevioConfigItemView {
        val view = DorbevioConfigItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        view.activationStateChangeListener = callback
        return view
    }

    /**
     * Only the config is passed on to the callback.
     */
    private fun onConfigClicked(userConfig: DorbevioUserConfig, view: View) {
        callback.onUserConfigSelected(userConfig)
    }
}
