/*
 * Contract shared by parameter descriptions: block type, param type, tunnel title and recap label.
 */
package app.bulb.params

import app.automation.rules.BlockType

interface ParamDescription {
    val blockType: BlockType
    val paramInstance: ParamType
    val tunnelTitle: String
    val recapLabel: String
}
