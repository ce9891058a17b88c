package com.orange.smartlife.client.device

import serialization.JsonName

enum class HomeInstallationStatus {
    @JsonName(name = "OK")
    OK,

    @JsonName(name = "ERROR_LIVEBOX_DISCONNECTED")
    ERROR_LIVEBOX_DISCONNECTED
}
