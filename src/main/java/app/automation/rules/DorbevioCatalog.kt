/*
 * Holds the scenario catalog, which is an ordered list of entries plus a map that recommends one
 * scenario code per device type. The companion builds one default catalog when it is initialized,
 * and default() hands back that same instance on every call.
 */
package app.automation.rules

data class DorbevioCatalog(
    val entries: List<DorbevioCatalogEntry>,
    val recommendations: Map<DeviceType2, DorbevioScenarioCode>
) {
    companion object {
        /**
         * Entries are listed in a fixed order, and recommendations cover five device types.
         */
        private val defaultCatalog: DorbevioCatalog = DorbevioCatalog(
            entries = listOf(
                ScenarioCatalog.extinctionDesFeux,
                ScenarioCatalog.radiatHeure,
                ScenarioCatalog.lumieres,
                ScenarioCatalog.longueVieAuxBatteries,
                ScenarioCatalog.programmatheurCalendrier,
                ScenarioCatalog.peurDuNoir,
                ScenarioCatalog.eclairezVosPas,
                ScenarioCatalog.jeSuisRentre,
                ScenarioCatalog.ouvrezCaSAllume,
                ScenarioCatalog.monBeauSapin,
                ScenarioCatalog.neChauffezPlusInutilement,
                ScenarioCatalog.simulationDePresence,
                ScenarioCatalog.attentionFenetreOuverte,
                ScenarioCatalog.stopAuxMoustiques,
                ScenarioCatalog.fraichHeure,
                ScenarioCatalog.lesDevoirsDAbord,
                ScenarioCatalog.reveilEnDouceur,
                ScenarioCatalog.alleesEtVenuesV3,
                ScenarioCatalog.jeRentre,
                ScenarioCatalog.jeDors,
                ScenarioCatalog.jeSors,
                ScenarioCatalog.pelteTix,
                ScenarioCatalog.alleesEtVenues,
                ScenarioCatalog.programmatheur,
                ScenarioCatalog.alleesEtVenuesV2
            ),
            recommendations = mapOf(
                DeviceType2.SMARTPLUG to DorbevioScenarioCode.PROGRAMMATHEUR_CALENDRIER,
                DeviceType2.COLORED_LIGHT_BULB to DorbevioScenarioCode.SIMULATION_DE_PRESENCE,
                DeviceType2.DOOR_WINDOW_SENSOR to DorbevioScenarioCode.ALLEES_ET_VENUES_V3,
                DeviceType2.MOTION_SENSOR to DorbevioScenarioCode.JE_SUIS_RENTRE,
                DeviceType2.THERMOSTAT to DorbevioScenarioCode.NE_CHAUFFEZ_PLUS_INUTILEMENT
            )
        )

        /**
         * Returns the shared instance, so a caller that wants a changed catalog must use copy
         * rather than expect a fresh one.
         */
        fun default(): DorbevioCatalog = defaultCatalog
    }
}
