/*
 * Checks that the JSON files under src/main/assets/mock parse, with MoshiProvider's Moshi, into
 * the types the mock mode uses, and that the files agree with each other. The files are opened by
 * a relative path, so these tests must run from the module directory.
 */
package client

import app.connector.platform2.ConnectorList
import app.device3.DeviceItem
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.Installation
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.group.Group
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeStatus
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** The mock mode's data files, read as the mock services read them. */
class MockDataTest {
    /**
     * The path is relative to the working directory, not to the classpath.
     */
    private fun read(name: String) = File("src/main/assets/mock/$name").readText()
    /**
     * Builds a List<T> adapter with Types because T is erased at run time. !! throws if a file
     * holds JSON null.
     */
    private fun <T> list(name: String, type: Class<T>): List<T> =
        MoshiProvider.moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type)).fromJson(read(name))!!

    @Test
    fun installationHoldsEveryTypeTheDashboardShows() {
        // Every DeviceType except WEATHER_MODULE must appear at least once. A new type with no
        // device in the file makes this fail.
        val installation = MoshiProvider.moshi.adapter(Installation::class.java).fromJson(read("getInstallation.json"))!!
        // Weather modules stand inside their station, not in the device list.
        assertEquals(DeviceType.values().toSet() - DeviceType.WEATHER_MODULE, installation.devices.map { it.deviceType }.toSet())
        // getDevices.json must list as many devices as the installation holds.
        assertEquals(installation.devices.size, list("getDevices.json", DeviceItem::class.java).size)
    }

    @Test
    fun homesGroupsConnectorsAndSmartUsesAllRead() {
        assertEquals(HomeStatus.ACTIVATED, list("getHomes.json", Home::class.java).single().homeStatus)
        assertEquals(2, list("getGroups.json", Group::class.java).size)
        assertEquals(2, MoshiProvider.moshi.adapter(ConnectorList::class.java).fromJson(read("getConnectors.json"))!!.size)
        // The smart-use file holds three entries, the same count as SMART_USES.
        assertEquals(3, list("getActivatedSmartuses.json", DorbevioUserConfig::class.java).size)
    }
}
