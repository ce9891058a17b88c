/*
 * Maps string keys to the concrete action block classes, so a block type stored or received as
 * text can be resolved to a class that extends BaseActionBlock. The map has sixteen entries, and
 * every key is written out as the simple name of the class it maps to.
 */
package action.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.EnableSensorsNotificationsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.NotifyInAppActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.NotifyInAppOnceActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.ProgressiveSwitchOnBulbsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.RecordMediaStreamActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsDimmingDownActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsDimmingUpActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SetPlugsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SetShuttersActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOffDevicesActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnDevicesActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnDevicesWithRandomActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnLightActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnPlugsActionBlock
import com.orange.smartlife.client.dorbevio.blocks.actions.ToggleThermoModeActionBlock

/**
 * Lookups go through Map.get, so an unknown key yields null rather than throwing, and callers must
 * handle that case. Keys are string literals, not derived from the classes, so renaming a class
 * leaves its key unchanged unless the literal is edited too. If a key were listed twice, mapOf
 * would silently keep the later entry. The map is read-only and is built once, when this top-level
 * property is first initialised.
 */
val blockTypes: Map<String, Class<out BaseActionBlock>> = mapOf(
    "EnableSensorsNotificationsActionBlock" to EnableSensorsNotificationsActionBlock::class.java,
    "NotifyInAppActionBlock" to NotifyInAppActionBlock::class.java,
    "NotifyInAppOnceActionBlock" to NotifyInAppOnceActionBlock::class.java,
    "SetBulbsActionBlock" to SetBulbsActionBlock::class.java,
    "SetBulbsDimmingDownActionBlock" to SetBulbsDimmingDownActionBlock::class.java,
    "SetBulbsDimmingUpActionBlock" to SetBulbsDimmingUpActionBlock::class.java,
    "SetPlugsActionBlock" to SetPlugsActionBlock::class.java,
    "SetShuttersActionBlock" to SetShuttersActionBlock::class.java,
    "SwitchOnDevicesActionBlock" to SwitchOnDevicesActionBlock::class.java,
    "SwitchOnDevicesWithRandomActionBlock" to SwitchOnDevicesWithRandomActionBlock::class.java,
    "SwitchOffDevicesActionBlock" to SwitchOffDevicesActionBlock::class.java,
    "SwitchOnPlugsActionBlock" to SwitchOnPlugsActionBlock::class.java,
    "SwitchOnLightActionBlock" to SwitchOnLightActionBlock::class.java,
    "ToggleThermoModeActionBlock" to ToggleThermoModeActionBlock::class.java,
    "ProgressiveSwitchOnBulbsActionBlock" to ProgressiveSwitchOnBulbsActionBlock::class.java,
    "RecordMediaStreamActionBlock" to RecordMediaStreamActionBlock::class.java,
)
