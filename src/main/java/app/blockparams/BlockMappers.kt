/*
 * Converts automation blocks between two forms: a flat list of user-facing parameter models, and a
 * RequestedDorbevioUserConfig made of typed event, condition and action blocks. One table keyed by
 * BlockType supplies the converters for both directions. toRequestedConfig asks every converter of
 * each catalog block type to build a block from the parameters, then sorts the results by
 * interface. buildUserConfigParams first fills the stored config with empty blocks for catalog
 * types it lacks, then flattens it back into parameters through the helpers in DorbevioBlocks.
 * getBlockMappers is the only way to read the table and fails on a type that has no entry.
 */
package app.blockparams

import app.automation.blocks.EnableSensorsNotificationsBlockFactory
import app.automation.blocks.NotifyInAppBlockFactory
import app.automation.blocks.NotifyInAppOnceBlockFactory
import app.automation.blocks.ProgressiveSwitchOnBulbsBlockFactory
import app.automation.blocks.RecordMediaStreamBlockFactory
import app.automation.blocks.SetBulbsBlockFactory
import app.automation.blocks.SetBulbsDimmingDownBlockFactory
import app.automation.blocks.SetBulbsDimmingUpBlockFactory
import app.automation.blocks.SetPlugsBlockFactory
import app.automation.blocks.SetShuttersBlockFactory
import app.automation.blocks.SwitchOffDevicesBlockFactory
import app.automation.blocks.SwitchOnDevicesBlockFactory
import app.automation.blocks.SwitchOnDevicesWithRandomBlockFactory
import app.automation.blocks.SwitchOnLightBlockFactory
import app.automation.blocks.SwitchOnPlugsBlockFactory
import app.automation.blocks.ToggleThermoModeBlockFactory
import app.automation.rules.AutomationKind
import app.automation.rules.BlockType
import app.automation.rules.DorbevioCatalogEntry
import app.blocks.BaseBlock
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.LabelUserConfigParamModel
import app.device.model.ParamModelProvider
import app.dorbevio.events.TypedBlock
import action.blocks.BaseActionBlock
import dalmetor.BetweenHHMM1andHHMM2ConditionFactory
import dalmetor.BetweenHHMM1andHHMM2WeeklyConditionFactory
import dalmetor.StartBetweenHHMM1andHHMM2ConditionFactory
import dalmetor.StartBetweenHHMM1andHHMM2WeeklyConditionFactory
import scheduling.BaseBlock as ConditionBlock
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import dalvivio.ActivityDetectedBlockBuilder
import dalvivio.AnyDoorStillOpenedAfterDelayBuilder
import dalvivio.AsLongAsAnyDoorOpenedBuilder
import dalvivio.AsLongAsMotionDetectedBuilder
import dalvivio.AtHHMM1Builder
import dalvivio.ButtonPressedBuilder
import dalvivio.DoorStillOpenedAfterDelayBuilder
import dalvivio.DoorsOpenedBuilder
import dalvivio.FromHHMM1duringMM2Builder
import dalvivio.FromHHMM1toHHMM2Builder
import dalvivio.FromHHMM1toHHMM2WeeklyBuilder
import dalvivio.FromHHMM1toHHMM2WeeklyWithRandomBuilder
import dalvivio.PlugPowerThresholdExceededBuilder
import dalvivio.PlugTearedOffBlockFactory

object BlockMappers {

    /**
     * Most types map to one converter, but MultimediaControlEventBlock,
     * MultimediaControlActionBlock, PelteTixBulbsPlugsActionBlock and InOutActivitiesActionBlock
     * map to several, so one catalog type can produce several blocks. Each of those converters is
     * built with a block type argument and, where given, an extra string or number. Order inside
     * each list matters, because resolveCategoryBlocks takes only the first converter's empty
     * block.
     */
    private val blockMappers: HashMap<BlockType, List<AbstractBlockConverter<BaseBlock>>> =
        hashMapOf<BlockType, List<AbstractBlockConverter<BaseBlock>>>(
            BlockType.ActivityDetectedEventBlock to listOf(ActivityDetectedBlockBuilder()),
            BlockType.AnyDoorStillOpenedAfterDelayEventBlock to listOf(AnyDoorStillOpenedAfterDelayBuilder()),
            BlockType.AsLongAsAnyDoorOpenedEventBlock to listOf(AsLongAsAnyDoorOpenedBuilder()),
            BlockType.AsLongAsMotionDetectedEventBlock to listOf(AsLongAsMotionDetectedBuilder()),
            BlockType.AtHHMM1EventBlock to listOf(AtHHMM1Builder()),
            BlockType.ButtonPressedEventBlock to listOf(ButtonPressedBuilder()),
            BlockType.DoorStillOpenedAfterDelayEventBlock to listOf(DoorStillOpenedAfterDelayBuilder()),
            BlockType.DoorsOpenedEventBlock to listOf(DoorsOpenedBuilder()),
            BlockType.FromHHMM1duringMM2EventBlock to listOf(FromHHMM1duringMM2Builder()),
            BlockType.FromHHMM1toHHMM2EventBlock to listOf(FromHHMM1toHHMM2Builder()),
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock to listOf(FromHHMM1toHHMM2WeeklyBuilder()),
            BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock to listOf(FromHHMM1toHHMM2WeeklyWithRandomBuilder()),
            BlockType.MultimediaControlEventBlock to listOf(
                PlugPowerThresholdExceededBuilder(BlockType.MultimediaControlEventBlock, "NOTIFY_POWER_THRESHOLD_EXCEEDED"),
                PlugTearedOffBlockFactory(BlockType.MultimediaControlEventBlock, "NOTIFY_PLUG_TEARED_OFF")),
            BlockType.PlugPowerThresholdExceededEventBlock to listOf(PlugPowerThresholdExceededBuilder()),
            BlockType.PlugTearedOffEventBlock to listOf(PlugTearedOffBlockFactory()),
            BlockType.BetweenHHMM1andHHMM2ConditionBlock to listOf(BetweenHHMM1andHHMM2ConditionFactory()),
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock to listOf(BetweenHHMM1andHHMM2WeeklyConditionFactory()),
            BlockType.StartBetweenHHMM1andHHMM2ConditionBlock to listOf(StartBetweenHHMM1andHHMM2ConditionFactory()),
            BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock to listOf(StartBetweenHHMM1andHHMM2WeeklyConditionFactory()),
            BlockType.EnableSensorsNotificationsActionBlock to listOf(EnableSensorsNotificationsBlockFactory()),
            BlockType.MultimediaControlActionBlock to listOf(
                NotifyInAppBlockFactory(BlockType.MultimediaControlEventBlock, "NOTIFY_POWER_THRESHOLD_EXCEEDED"),
                NotifyInAppBlockFactory(BlockType.MultimediaControlEventBlock, "NOTIFY_PLUG_TEARED_OFF")),
            BlockType.NotifyInAppActionBlock to listOf(NotifyInAppBlockFactory()),
            BlockType.NotifyInAppOnceActionBlock to listOf(NotifyInAppOnceBlockFactory()),
            BlockType.SetBulbsActionBlock to listOf(SetBulbsBlockFactory()),
            BlockType.SetBulbsDimmingDownActionBlock to listOf(SetBulbsDimmingDownBlockFactory()),
            BlockType.SetBulbsDimmingUpActionBlock to listOf(SetBulbsDimmingUpBlockFactory()),
            BlockType.SetPlugsActionBlock to listOf(SetPlugsBlockFactory()),
            BlockType.SetShuttersActionBlock to listOf(SetShuttersBlockFactory()),
            BlockType.SwitchOffDevicesActionBlock to listOf(SwitchOffDevicesBlockFactory()),
            BlockType.SwitchOnDevicesActionBlock to listOf(SwitchOnDevicesBlockFactory()),
            BlockType.SwitchOnDevicesWithRandomActionBlock to listOf(SwitchOnDevicesWithRandomBlockFactory()),
            BlockType.SwitchOnLightActionBlock to listOf(SwitchOnLightBlockFactory()),
            BlockType.SwitchOnPlugsActionBlock to listOf(SwitchOnPlugsBlockFactory()),
            BlockType.ToggleThermoModeActionBlock to listOf(ToggleThermoModeBlockFactory()),
            BlockType.PelteTixBulbsPlugsActionBlock to listOf(
                SwitchOnDevicesBlockFactory(BlockType.PelteTixBulbsPlugsActionBlock, "ON"),
                SwitchOffDevicesBlockFactory(BlockType.PelteTixBulbsPlugsActionBlock, "OFF"),
                SetBulbsDimmingUpBlockFactory(BlockType.PelteTixBulbsPlugsActionBlock, 20, "DIM_LIGHT_UP"),
                SetBulbsDimmingDownBlockFactory(BlockType.PelteTixBulbsPlugsActionBlock, 20, "DIM_LIGHT_DOWN")
            ),
            BlockType.ProgressiveSwitchOnBulbsActionBlock to listOf(ProgressiveSwitchOnBulbsBlockFactory()),
            BlockType.RecordMediaStreamActionBlock to listOf(RecordMediaStreamBlockFactory()),
            BlockType.InOutActivitiesActionBlock to listOf(
                NotifyInAppBlockFactory(BlockType.InOutActivitiesActionBlock),
                RecordMediaStreamBlockFactory(BlockType.InOutActivitiesActionBlock))
        )

    /**
     * Relies on AutomationKind and DorbevioType declaring their entries in the same order. A kind
     * whose ordinal has no DorbevioType entry throws ArrayIndexOutOfBoundsException.
     */
    private fun toDorbevioType(automationKind: AutomationKind): DorbevioType
            = DorbevioType.values()[automationKind.ordinal]

    /**
     * Builds the request from the catalog's block types in their listed order, so events,
     * conditions and actions each keep catalog order. Besides the block parameters,
     * userConfigParams must hold a LABEL parameter with BlockType.None that is a
     * LabelUserConfigParamModel. Without one, first throws NoSuchElementException; if it has
     * another class, the cast throws ClassCastException.
     */
    fun toRequestedConfig(catalogEntry: DorbevioCatalogEntry,
                          userConfigParams: List<BlockParamModel>): RequestedDorbevioUserConfig {
        val events: MutableList<TypedBlock> = ArrayList()
        val actions: MutableList<BaseActionBlock> = ArrayList()
        val conditions: MutableList<ConditionBlock> = ArrayList()
        // A type without a table entry makes getBlockMappers throw, which aborts the whole
        // request.
        for (blockType in catalogEntry.blockTypes) {
            // Every converter runs against the full parameter list. For
            // PelteTixBulbsPlugsActionBlock, for example, one catalog type yields up to four
            // blocks: ON, OFF, dim up and dim down.
            for (mapper in getBlockMappers(blockType)) {
                val block = mapper.createBlock(userConfigParams)
                if (block.isReady()) continue
                // The checks run in this order, so a block that implements more than one of these
                // types lands in the first matching list. A block that matches none is dropped
                // without notice.
                if (block is TypedBlock) {
                    events.add(block)
                } else if (block is ConditionBlock) {
                    conditions.add(block)
                } else if (block is BaseActionBlock) {
                    actions.add(block)
                }
            }
        }

        // The user's label parameter is not bound to any block
        val userConfig = userConfigParams
                .first { it.blockType == BlockType.None && it.paramInstance == ParamType.LABEL }
                as LabelUserConfigParamModel
        return RequestedDorbevioUserConfig(
                dorbevioName = catalogEntry.name,
                dorbevioType = toDorbevioType(catalogEntry.dorbevioType),
                dorbevioUserName = userConfig.name,
                events = events,
                conditions = conditions.takeIf { it.isNotEmpty() },
                actions = actions)
    }

    /**
     * Does the reverse of toRequestedConfig. The result lists the config's own parameter models
     * first, then event, condition and action block parameters in that order, each category
     * following catalog order.
     */
    fun buildUserConfigParams(userConfig: DorbevioUserConfig, catalogEntry: DorbevioCatalogEntry): List<BlockParamModel> {
        val allParams: MutableList<BlockParamModel> = mutableListOf()
        allParams.addAll(userConfig.getParamModels())

        // Fills in empty blocks for catalog types the stored config lacks, so that collectBlocks
        // below finds a block for every primary type instead of failing.
        val config = applyCatalogToConfig(catalogEntry, userConfig)
        val blockTypes = catalogEntry.blockTypes
        // The suppliers read the completed config rather than userConfig. A null conditions list
        // is treated as empty.
        allParams.addAll(collectBlocks(blockTypes, BlockType.BlockCategory.EVENT_BLOCK) {
            config.events
        })
        allParams.addAll(collectBlocks(blockTypes, BlockType.BlockCategory.CONDITION_BLOCK) {
            config.conditions ?: listOf()
        })
        allParams.addAll(collectBlocks(blockTypes, BlockType.BlockCategory.ACTION_BLOCK) {
            config.actions
        })
        return allParams
    }

    /**
     * Throws IllegalStateException naming the type when the table has no entry for it.
     */
    fun getBlockMappers(blockType: BlockType): List<AbstractBlockConverter<BaseBlock>> =
        blockMappers[blockType] ?: error("Missing block mapper for ${blockType.name}")
}
