/*
 * Serves an in-memory set of user configs for DorbevioService, seeded from a bundled JSON asset.
 * Every call reads or changes one shared list, so edits last as long as this instance does.
 * Changes that start a deployment show a waiting status at first. A runnable posted on the base
 * class handler then sets the final status after callbackDelayMillis. Replies go through the base
 * class helpers, except fetchCatalog, which calls back directly.
 */
package app.catalog

import android.content.Context
import api.client.Result2
import api.client.ResultWithBody
import app.automation.rules.DorbevioCatalog
import client.BaseDeviceService
import client.MoshiProvider
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioType.DEVICE_AUTOMATION
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus.RULES_WRITTEN
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_DELETED
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId
import com.orange.smartlife.client.dorbevio.DorbevioVersion
import com.orange.smartlife.client.dorbevio.blocks.events.ButtonPressedEventBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import okio.Buffer

internal class MockDorbevioApi(context: Context) : BaseDeviceService(context), DorbevioService {
    // Seeded from the bundled mock asset on first use
    private val smartuses: MutableList<DorbevioUserConfig> by lazy {
        // Parsing happens on the first access to smartuses; the !! throws if the asset holds a
        // JSON null instead of a list.
        api.context.assets.open("mock/getActivatedSmartuses.json").buffered().use {
            // The parameterized list type makes the Moshi adapter decode each element as a
            // DorbevioUserConfig.
            val type: Type = Types.newParameterizedType(MutableList::class.java, DorbevioUserConfig::class.java)
            val adapter: JsonAdapter<List<DorbevioUserConfig>> = MoshiProvider.moshi.adapter(type)
            adapter.fromJson(Buffer().readFrom(it))!!
        }.toMutableList()
    }

    /**
     * A null type matches every config.
     */
    private fun DorbevioUserConfig.matchesType(type: DorbevioType?) = type == null || type == dorbevioType

    /**
     * Only ButtonPressedEventBlock events count. A null anywhere in the params chain yields null,
     * which never equals a non-null buttonId.
     */
    private fun DorbevioUserConfig.matchesButton(buttonId: String?) =
        buttonId == null ||
            events.any { (it as? ButtonPressedEventBlock)?.params?.switchButtons?.deviceId == buttonId }

    override fun listActivatedSmartuses(
        buttonId: String?,
        type: DorbevioType?,
        onResult: (Result2<List<DorbevioUserConfig>>) -> Unit
    ) {
        // Both filters must pass: with type null and buttonId "b1", only configs holding a button
        // event for device "b1" are returned.
        val matchingSmartuses = smartuses.filter {
            it.matchesType(type) && it.matchesButton(buttonId)
        }
        delayResponse(onResult, matchingSmartuses)
    }

    override fun upgradeDorbevio(
        dorbevioUserConfigId: String,
        requestedDorbevioUserConfig: RequestedDorbevioUserConfig,
        onResult: (ResultWithBody<DorbevioVersion, DorbevioApiError>) -> Unit
    ) {
        // first throws NoSuchElementException for an unknown id, before any callback runs.
        val dorbevio = smartuses.first { it.id == dorbevioUserConfigId }
        dorbevio.dorbevioUserName = requestedDorbevioUserConfig.dorbevioUserName
        dorbevio.events = requestedDorbevioUserConfig.events
        dorbevio.conditions = requestedDorbevioUserConfig.conditions
        dorbevio.actions = requestedDorbevioUserConfig.actions
        // An active config shows WAITING_FOR_RULES_TO_BE_WRITTEN until the delayed runnable below
        // sets RULES_WRITTEN 2000 ms later; an inactive one is RULES_WRITTEN at once.
        dorbevio.deploymentStatus =
            if (dorbevio.activated) WAITING_FOR_RULES_TO_BE_WRITTEN else RULES_WRITTEN
        // The returned version is always 2, however many times the config is upgraded.
        postResult(onResult, DorbevioVersion(2))
        if (dorbevio.activated) {
            handler.postDelayed({
                dorbevio.deploymentStatus = RULES_WRITTEN
            }, callbackDelayMillis)
        }
    }

    override fun setActivated(
        dorbevioUserConfigId: String,
        value: Boolean,
        onResult: ApiCallback<DorbevioApiError>
    ) {
        // Throws like upgradeDorbevio for an unknown id.
        val dorbevio = smartuses.first { it.id == dorbevioUserConfigId }
        dorbevio.deploymentStatus = WAITING_FOR_RULES_TO_BE_WRITTEN
        postEmpty(onResult)
        // The activated flag changes only after the delay, so reads in those 2000 ms see the
        // waiting status with the old flag.
        handler.postDelayed({
            dorbevio.deploymentStatus = RULES_WRITTEN
            dorbevio.activated = value
        }, callbackDelayMillis)
    }

    override fun createConfig(
        requestedDorbevioUserConfig: RequestedDorbevioUserConfig,
        onResult: (ResultWithBody<DorbevioUserConfigId, DorbevioApiError>) -> Unit
    ) {
        // A new config gets a random UUID id, instance number 1 and the current time as its
        // modification date.
        val newDorbevioUserConfig = DorbevioUserConfig(
            id = UUID.randomUUID().toString(),
            instanceNumber = 1,
            modificationDate = Date(),
            deploymentStatus = WAITING_FOR_RULES_TO_BE_WRITTEN,
            dorbevioType = requestedDorbevioUserConfig.dorbevioType,
            dorbevioName = requestedDorbevioUserConfig.dorbevioName,
            dorbevioUserName = requestedDorbevioUserConfig.dorbevioUserName,
            events = requestedDorbevioUserConfig.events,
            conditions = requestedDorbevioUserConfig.conditions,
            actions = requestedDorbevioUserConfig.actions
        )
        // It is added before the reply, so listings see it at once with the waiting status.
        smartuses.add(newDorbevioUserConfig)
        postResult(onResult, DorbevioUserConfigId(newDorbevioUserConfig.id))
        handler.postDelayed({
            newDorbevioUserConfig.deploymentStatus = RULES_WRITTEN
        }, callbackDelayMillis)
    }

    override fun deleteConfig(dorbevioUserConfigId: String, onResult: ApiCallback<DorbevioApiError>) {
        // Unknown ids throw here too; a known config stays listed with
        // WAITING_FOR_RULES_TO_BE_DELETED until the delayed removal.
        val dorbevio = smartuses.first { it.id == dorbevioUserConfigId }
        dorbevio.deploymentStatus = WAITING_FOR_RULES_TO_BE_DELETED
        postEmpty(onResult)
        handler.postDelayed({
            smartuses.remove(dorbevio)
        }, callbackDelayMillis)
    }

    override fun getConfig(
        dorbevioUserConfigId: String,
        onResult: (Result2<DorbevioUserConfig>) -> Unit
    ) {
        // Unlike the methods above, an unknown id does not throw here; it falls through to
        // postDeviceResult.
        smartuses.firstOrNull { it.id == dorbevioUserConfigId }?.let { delayResponse(onResult, it) }
            ?: postDeviceResult(onResult)
    }

    override fun fetchDeviceConfigs(pelteTixId: String, onResult: (Result2<List<DorbevioUserConfig>>) -> Unit) {
        // pelteTixId is matched as the button device id of ButtonPressedEventBlock events.
        listActivatedSmartuses(pelteTixId, DEVICE_AUTOMATION, onResult)
    }

    override fun fetchCatalog(onResult: (Result2<DorbevioCatalog>) -> Unit) {
        // Invokes the callback on the caller's thread before returning, with the default catalog.
        onResult(Result2.Success(DorbevioCatalog.default()))
    }

    override fun removeConfig(dorbevioUserConfigId: String, onResult: ApiCallback<DorbevioApiError>) {
        // Leaves the list unchanged and only posts completion.
        postEmpty(onResult)
    }

    companion object {
        /**
         * Two seconds, that is 2000 ms, shared by every delayed status change.
         */
        private val callbackDelayMillis = TimeUnit.SECONDS.toMillis(2)
    }
}
