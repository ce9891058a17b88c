/*
 * Catalogs every building block a rule can be made of and tags each with its category: event,
 * condition, action, or none for the None placeholder. Most constants keep the default properties,
 * where primaryBlock is the constant itself and linkedBlocks is null. Four constants override both
 * to stand for a group of other blocks, and in each of them the primary block is also the first
 * entry of the linked list.
 */
package app.automation.rules

/**
 * Constants are declared grouped by category, so ordinal order runs None first, then events, then
 * conditions, then actions.
 */
enum class BlockType(val category: BlockCategory) {
    None(BlockCategory.NONE),
    ActivityDetectedEventBlock(BlockCategory.EVENT_BLOCK),
    AnyDoorStillOpenedAfterDelayEventBlock(BlockCategory.EVENT_BLOCK),
    AsLongAsAnyDoorOpenedEventBlock(BlockCategory.EVENT_BLOCK),
    AsLongAsMotionDetectedEventBlock(BlockCategory.EVENT_BLOCK),
    AtHHMM1EventBlock(BlockCategory.EVENT_BLOCK),
    ButtonPressedEventBlock(BlockCategory.EVENT_BLOCK),
    DoorStillOpenedAfterDelayEventBlock(BlockCategory.EVENT_BLOCK),
    DoorsOpenedEventBlock(BlockCategory.EVENT_BLOCK),
    FromHHMM1duringMM2EventBlock(BlockCategory.EVENT_BLOCK),
    FromHHMM1toHHMM2EventBlock(BlockCategory.EVENT_BLOCK),
    FromHHMM1toHHMM2WeeklyEventBlock(BlockCategory.EVENT_BLOCK),
    FromHHMM1toHHMM2WeeklyWithRandomEventBlock(BlockCategory.EVENT_BLOCK),
    PlugPowerThresholdExceededEventBlock(BlockCategory.EVENT_BLOCK),
    PlugTearedOffEventBlock(BlockCategory.EVENT_BLOCK),
    /**
     * Groups the plug power-threshold and plug torn-off event blocks, with the power-threshold
     * event as primary.
     */
    MultimediaControlEventBlock(BlockCategory.EVENT_BLOCK) {
        override val primaryBlock: BlockType
            get() = PlugPowerThresholdExceededEventBlock
        // linkedBlocks is a stored value evaluated while this constant is created, so it must only
        // name constants declared above it; primaryBlock is a getter and is resolved on each read.
        override val linkedBlocks: List<BlockType> =
            listOf(PlugPowerThresholdExceededEventBlock, PlugTearedOffEventBlock)
    },

    BetweenHHMM1andHHMM2ConditionBlock(BlockCategory.CONDITION_BLOCK),
    BetweenHHMM1andHHMM2WeeklyConditionBlock(BlockCategory.CONDITION_BLOCK),
    StartBetweenHHMM1andHHMM2ConditionBlock(BlockCategory.CONDITION_BLOCK),

    StartBetweenHHMM1andHHMM2WeeklyConditionBlock(BlockCategory.CONDITION_BLOCK),
    EnableSensorsNotificationsActionBlock(BlockCategory.ACTION_BLOCK),
    NotifyInAppActionBlock(BlockCategory.ACTION_BLOCK),
    NotifyInAppOnceActionBlock(BlockCategory.ACTION_BLOCK),
    SetBulbsActionBlock(BlockCategory.ACTION_BLOCK),
    SetBulbsDimmingDownActionBlock(BlockCategory.ACTION_BLOCK),
    SetBulbsDimmingUpActionBlock(BlockCategory.ACTION_BLOCK),
    SetPlugsActionBlock(BlockCategory.ACTION_BLOCK),
    SetShuttersActionBlock(BlockCategory.ACTION_BLOCK),
    SwitchOffDevicesActionBlock(BlockCategory.ACTION_BLOCK),
    SwitchOnDevicesActionBlock(BlockCategory.ACTION_BLOCK),
    SwitchOnDevicesWithRandomActionBlock(BlockCategory.ACTION_BLOCK),
    SwitchOnLightActionBlock(BlockCategory.ACTION_BLOCK),
    SwitchOnPlugsActionBlock(BlockCategory.ACTION_BLOCK),
    ToggleThermoModeActionBlock(BlockCategory.ACTION_BLOCK),
    ProgressiveSwitchOnBulbsActionBlock(BlockCategory.ACTION_BLOCK),
    RecordMediaStreamActionBlock(BlockCategory.ACTION_BLOCK),
    /**
     * Resolves to NotifyInAppActionBlock as its primary block.
     */
    MultimediaControlActionBlock(BlockCategory.ACTION_BLOCK) {
        override val primaryBlock: BlockType
            get() = NotifyInAppActionBlock
        override val linkedBlocks: List<BlockType> =
            listOf(NotifyInAppActionBlock, NotifyInAppActionBlock)
    },
    /**
     * Stands for the switch-on, switch-off, dimming-up and dimming-down action blocks, with
     * switch-on as primary.
     */
    PelteTixBulbsPlugsActionBlock(BlockCategory.ACTION_BLOCK) {
        override val primaryBlock: BlockType
            get() = SwitchOnDevicesActionBlock
        override val linkedBlocks: List<BlockType> =
            listOf(
                SwitchOnDevicesActionBlock,
                SwitchOffDevicesActionBlock,
                SetBulbsDimmingUpActionBlock,
                SetBulbsDimmingDownActionBlock
            )
    },
    /**
     * Pairs in-app notification with media-stream recording, notification as primary.
     */
    InOutActivitiesActionBlock(BlockCategory.ACTION_BLOCK) {
        override val primaryBlock: BlockType
            get() = NotifyInAppActionBlock
        override val linkedBlocks: List<BlockType> =
            listOf(NotifyInAppActionBlock, RecordMediaStreamActionBlock)
    };

    /**
     * NONE is used only by the None block.
     */
    enum class BlockCategory {

        NONE, EVENT_BLOCK, CONDITION_BLOCK, ACTION_BLOCK,

    }

    /**
     * Null for ordinary blocks; non-null only on the four grouping constants.
     */
    open val linkedBlocks: List<BlockType>?
        get() = null
    /**
     * Lets callers read primaryBlock on any constant: SetBulbsActionBlock.primaryBlock is
     * SetBulbsActionBlock, while InOutActivitiesActionBlock.primaryBlock is
     * NotifyInAppActionBlock.
     */
    open val primaryBlock: BlockType
        get() = this
}
