package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts

import com.orange.smartlife.client.connectorplatform.ConnectorType

enum class ThirdPartyAccountType {
    DORDATIX,
    LORVIVIK,
    DLINK,
    SMARTLIFE,
    TUYASMART,
    KONYKS;

    companion object {
        /**
         * This when has no else branch, so a new ConnectorType fails compilation until it is
         * mapped here. OVERKIZ becomes LORVIVIK.
         */
        fun fromConnectorType(
            connectorType: ConnectorType
        ): ThirdPartyAccountType = when(connectorType) {
            ConnectorType.DORDATIX -> DORDATIX
            ConnectorType.DLINK -> DLINK
            ConnectorType.OVERKIZ -> LORVIVIK
            ConnectorType.TUYA_KONYKS -> KONYKS
            ConnectorType.TUYA_SMARTLIFE -> SMARTLIFE
            ConnectorType.TUYA_TUYASMART -> TUYASMART
        }
    }
}
