package app.bulb.params

enum class ParamType {
    HHMM1,
    HHMM2,
    MM2,
    PLUG1,
    BULB1,
    PLUG_BULB1,
    CAMERA1,
    MOTION_DOOR_WINDOW_SENSOR1,
    THERMOSTAT1,

    DAYS_OF_WEEK,
    /**
     * LabelParamDescription uses this entry as its default paramInstance.
     */
    LABEL,
    ENERGY_MODE1,//check if its necessary
    ENERGY_MODE2, //check if its necessary
    WALL_SWITCH, //check if its necessary
    SHUTTERS
}
