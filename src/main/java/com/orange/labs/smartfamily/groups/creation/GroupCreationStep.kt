package com.orange.labs.smartfamily.groups.creation

import app.install.InstallStep

/**
 * Enum defining the different steps of the creation flow
 *
 * A state machine on the Group creation Flow with steps linked to each other.
 */
enum class GroupCreationStep: InstallStep {

    /** Choose Groups type */
    STEP_1_DEVICE_TYPE_CHOICE {
        override fun next(): GroupCreationStep {
            return STEP_2_DEVICES_SELECT
        }

        // Going back from the first step exits the flow.
        override fun previous(): GroupCreationStep {
            return STEP_4_EXIT
        }
    },

    /** Choose which devices */
    STEP_2_DEVICES_SELECT {
        override fun next(): GroupCreationStep {
            return STEP_3_CONFIGURE_NAME
        }

        override fun previous(): GroupCreationStep {
            return STEP_1_DEVICE_TYPE_CHOICE
        }
    },

    /** Give a name */
    STEP_3_CONFIGURE_NAME {
        // Naming is the last step; moving on exits.
        override fun next(): GroupCreationStep {
            return STEP_4_EXIT
        }

        override fun previous(): GroupCreationStep {
            return STEP_2_DEVICES_SELECT
        }
    },

    /** Exit the process */
    STEP_4_EXIT {
        // Terminal state: next and previous both stay here, so further navigation never leaves
        // exit.
        override fun next() = this

        override fun previous() = this
    }
}
