/*
 * Serves remote configuration from an XML resource bundled with the app, with no network access.
 * fetch and fetchForced only log, and getRawValue looks keys up in a map parsed once, on first
 * use, from R.xml.remote_config_default_values. operationMessage and slowApis are forced to null
 * whatever the XML holds. The class stays abstract because isFeatureEnabled is left to subclasses
 * such as AlwaysEnabledRemoteConfig.
 */
package app.config

import android.content.Context
import android.content.res.XmlResourceParser
import logging.Logger2
import com.orange.labs.smartfamily.config.ConfigKey
import com.orange.labs.smartfamily.config.OperationMessage
import com.orange.maison.connectee.R
import com.orange.smartlife.client.ApiSpec
import org.xmlpull.v1.XmlPullParser

abstract class FakeRemoteConfig(context: Context) : AbstractRemoteConfig() {

    override fun fetchForced() {
        Logger2.debug("Fetching (forced) fake RemoteConfig")
    }

    override fun fetch() {
        Logger2.debug("Fetching fake RemoteConfig")
    }

    override fun getRawValue(key: ConfigKey): String {
        return getDefaultValue(key.key)
    }

    /**
     * by lazy defers reading the resource until the first getRawValue call, after which the same
     * map is reused; the default lazy mode synchronizes that first read.
     */
    private val defaultValues: Map<String, String> by lazy {
        val xmlParser = context.resources.getXml(R.xml.remote_config_default_values)

        parseDefaultValues(xmlParser)
    }

    override val operationMessage: OperationMessage?
        get() = null

    override val slowApis: List<ApiSpec>?
        get() = null

    /**
     * A key absent from the XML throws instead of falling back, and that throw propagates out of
     * the getter.
     */
    private fun getDefaultValue(key: String): String {
        return defaultValues[key]
            ?: throw IllegalArgumentException("Missing default remote config value for : $key")
    }

    private fun parseDefaultValues(xmlParser: XmlResourceParser): Map<String, String> {
        val result = mutableMapOf<String, String>()

        // use closes the XML parser whether the loop ends or throws. Example: a key element with
        // text a followed by a value element with text b adds a=b, and a later value for key a
        // replaces it.
        xmlParser.use { parser ->
            var currentName = ""

            // Each <value> is stored under the text of the <key> that came before it.
            do {
                val next = parser.next()
                when (next) {
                    XmlPullParser.START_TAG ->
                        when (parser.name) {
                            "key" -> {
                                currentName = parser.nextText()
                            }

                            "value" -> {
                                result[currentName] = parser.nextText()
                            }
                        }
                }
            } while (next != XmlPullParser.END_DOCUMENT)
        }

        return result
    }
}
