package com.orange.smartlife.client.device

import serialization.JsonName

enum class LightBulbCapability {
    @JsonName(name = "DIMMER")
    DIMMER,

    @JsonName(name = "DIMMER_COLOR")
    DIMMER_COLOR,

    @JsonName(name = "COLOR")
    COLOR,

    @JsonName(name = "COLOR_TEMPERATURE")
    COLOR_TEMPERATURE
}
