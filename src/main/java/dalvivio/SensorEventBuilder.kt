/*
 * Base for the sensor-driven event builders: each protected helper collects the sensors selected
 * for a given block type and shapes them into one event parameter type. Every helper reads the
 * same MOTION_DOOR_WINDOW_SENSOR1 entries through collectDoorWindowSensors, so door and motion
 * blocks differ only in the conversion applied afterwards. Subclasses call these helpers from
 * createBlock, passing their own BlockType.
 */
package dalvivio

import app.blockparams.BlockParamsBase
import app.blockparams.toDoorSensors
import app.blockparams.toMotionSensors
import app.dorbevio.events.TypedBlock
import com.orange.smartlife.client.dorbevio.blocks.events.DoorSensorsAndDelayEventTypeParams
import com.orange.smartlife.client.dorbevio.blocks.events.DoorSensorsEventTypeParams
import com.orange.smartlife.client.dorbevio.blocks.events.MotionSensorsEventTypeParams
import com.orange.smartlife.client.dorbevio.blocks.events.SensorsEventTypeParams
import app.device.model.BlockParamModel
import app.bulb.params.ParamType
import app.automation.rules.BlockType

abstract class SensorEventBuilder<B : TypedBlock> : BlockParamsBase<B>() {

    private fun collectDoorWindowSensors(
        userConfigParams: List<BlockParamModel>,
        blockType: BlockType
    ) = buildBlocks(userConfigParams, blockType, ParamType.MOTION_DOOR_WINDOW_SENSOR1)


    protected fun createDoorSensorsAndDelayParams(
        userConfigParams: List<BlockParamModel>,
        blockType: BlockType
    ): DoorSensorsAndDelayEventTypeParams {
        val sensors = collectDoorWindowSensors(userConfigParams, blockType)
        // MM2 holds the delay in seconds (the catalog describes it with DurationUnit.SECONDS).
        val duration = readIntParam(userConfigParams, blockType, ParamType.MM2)
        // The delay is passed on as read, with no range check here, so a zero or negative value
        // reaches the block unchanged.
        return DoorSensorsAndDelayEventTypeParams(doorSensors = sensors.toDoorSensors(), delayAfterSeconds = duration)
    }

    protected fun createDoorSensorsParams(
        userConfigParams: List<BlockParamModel>,
        blockType: BlockType
    ): DoorSensorsEventTypeParams {
        val sensors = collectDoorWindowSensors(userConfigParams, blockType)
        return DoorSensorsEventTypeParams(doorSensors = sensors.toDoorSensors())
    }

    protected fun createMotionSensorsParams(
        userConfigParams: List<BlockParamModel>,
        blockType: BlockType
    ): MotionSensorsEventTypeParams {
        // Motion blocks read the same MOTION_DOOR_WINDOW_SENSOR1 entries as door blocks; only the
        // conversion below differs.
        val sensors = collectDoorWindowSensors(userConfigParams, blockType)
        return MotionSensorsEventTypeParams(motionSensors = sensors.toMotionSensors())
    }

    protected fun createSensorsParams(
        userConfigParams: List<BlockParamModel>,
        blockType: BlockType
    ): SensorsEventTypeParams {
        val sensors = collectDoorWindowSensors(userConfigParams, blockType)
        val doorSensors = sensors.toDoorSensors()
        val motionSensors = sensors.toMotionSensors()
        // An empty list is turned into null, so the block carries only the sensor kinds that were
        // found; with no matching sensors, both fields are null.
        return SensorsEventTypeParams(doorSensors.takeIf { it.isNotEmpty() },
            motionSensors.takeIf { it.isNotEmpty() })
    }
}
