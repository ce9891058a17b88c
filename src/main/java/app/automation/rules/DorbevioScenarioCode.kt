/*
 * Maps each predefined scenario to the fixed string code that identifies it. Constant names do not
 * always match the code text; PEUR_DU_NOIR, for example, carries a code ending in
 * ExtinctionDesVeilleuses, so lookups should compare code rather than name.
 */
package app.automation.rules

/**
 * Renaming a constant leaves its code unchanged, while editing a code string changes which
 * scenario it matches.
 */
enum class DorbevioScenarioCode(val code: String) {
    EXTINCTION_DES_FEUX("SMAR-1047_ExtinctionDesFeux"),
    RADIAT_HEURE("SMAR-1042_AlaBonneHeure"),
    LUMIERES("SMAR-322_Lumieres"),
    LONGUE_VIE_AUX_BATTERIES("SMAR-1044_LongueVieAuxBatteries"),
    PROGRAMMATHEUR_CALENDRIER("SMAR-1999_ProgrammatHeureCalendrier"),
    PEUR_DU_NOIR("SMAR-274_ExtinctionDesVeilleuses"),
    ECLAIREZ_VOS_PAS("SMAR-272_EclairezVosPas"),
    JE_SUIS_RENTRE("SMAR-2000_JSuisRentre"),
    OUVREZ_CA_S_ALLUME("SMAR-2540_OuvrezCaSAllume"),
    MON_BEAU_SAPIN("SMAR-3161_MonBeauSapin"),
    NE_CHAUFFEZ_PLUS_INUTILEMENT("SMAR-2601_NeChauffezPlusInutilement"),
    SIMULATION_DE_PRESENCE("SMAR-3294_SimulationDePresence"),
    ATTENTION_FENETRE_OUVERTE("SMAR-2539_AttentionFenetreOuverte"),
    STOP_AUX_MOUSTIQUES("SMAR-4002_StopAuxMoustiques"),
    FRAICH_HEURE("SMAR-4014_FraichHeure"),
    LES_DEVOIRS_D_ABORD("SMAR-4267_LesDevoirsDAbord"),
    /**
     * ALLEES_ET_VENUES, ALLEES_ET_VENUES_V2 and ALLEES_ET_VENUES_V3 are separate constants, each
     * with its own code.
     */
    ALLEES_ET_VENUES_V2("SMAR-3820_AlleesVenuesV2"),
    REVEIL_EN_DOUCEUR("SMAR-321_ReveilEnDouceur"),
    ALLEES_ET_VENUES_V3("SMAR-5263_AlleesVenuesV3"),
    JE_RENTRE("SMAR-3852_JeRentre"),
    JE_DORS("SMAR-3853_JeDors"),
    JE_SORS("SMAR-3288_JeSors"),
    WALL_SWITCH("SMAR-3296_Interrupteur"),
    ALLEES_ET_VENUES("SMAR-1842_AlleesVenues"),
    PROGRAMMATHEUR("SMAR-1985_ProgrammatHeur"),
}
