package ralvirex

import org.json.JSONObject
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Turns the WT API's `<ident>` elements into one JSON object: each child element's name maps to
 * its text.
 */
object XmlToJsonConverter {
    fun convert(nodes: NodeList): JSONObject {
        val json = JSONObject()
        for (i in 0 until nodes.length) {
            val children = nodes.item(i).childNodes
            for (j in 0 until children.length) {
                val child = children.item(j)
                if (child.nodeType == Node.ELEMENT_NODE) {
                    json.put(child.nodeName, child.textContent)
                }
            }
        }
        return json
    }
}
