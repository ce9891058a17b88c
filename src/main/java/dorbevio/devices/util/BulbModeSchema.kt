package dorbevio.devices.util

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbParams
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object BulbModeSchema {
    /**
     * Registers "COLOR" and "WHITE" as subtypes of DorbevioBulbParams under the "mode" property,
     * with null as the default.
     */
    private val MODE_PROPERTY = PolymorphicJsonAdapterFactory.of(
        DorbevioBulbParams::class.java,
        "mode"
    )
        .withSubtype(
            DorbevioBulbParams.Color::class.java,
            "COLOR"
        )
        .withSubtype(
            DorbevioBulbParams.White::class.java,
            "WHITE"
        )
        .withDefaultValue(null)

    @JvmStatic
    fun getModeProperty(): PolymorphicJsonAdapterFactory<DorbevioBulbParams> {
        return MODE_PROPERTY
    }
}
