/*
 * Declares a fixed catalogue of home-automation scenarios, with three routines and one wall-switch
 * device automation at the end. Each entry is an immutable DorbevioCatalogEntry that bundles the
 * compatible device types, the French display texts, the image resource names, the list of block
 * types it uses, and the event, condition and action descriptions. Those descriptions wrap param
 * descriptions, and each param names a BlockType, a ParamType and usually a step number. The
 * params name blocks that appear in their entry's blockTypes list, so renaming a block means
 * editing both places. No mutable state is shared, because each entry is a val built when the
 * Kotlin object is first accessed. Several entries repeat the same pickers, defaults and texts by
 * value, so editing one copy leaves the others unchanged.
 */
package app.automation.rules

import app.automation.rules.DeviceType2.*
import app.bulb.params.AllowDeviceSettings
import app.bulb.params.AnyDevicePickerParamDescription
import app.bulb.params.BulbColor
import app.bulb.params.BulbControlType
import app.bulb.params.BulbDefaultValues
import app.bulb.params.BulbTemperature
import app.bulb.params.DaysOfWeekParamDescription
import app.bulb.params.DeviceTypeDefaultValue
import app.bulb.params.DevicesInfo
import app.bulb.params.Duration
import app.bulb.params.MMParamDescription
import app.bulb.params.MMParamDescription.DurationUnit
import app.bulb.params.EnergyModeParamDescription
import app.bulb.params.HHMMParamDescription
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.bulb.params.PlugDefaultValues
import app.bulb.params.PlugDevicePickerParamDescription
import app.bulb.params.SensorDefaultValues
import app.bulb.params.ShutterDefaultValues
import app.bulb.params.ShutterPosition2
import app.bulb.params.DorbevioInfoLabelParam
import app.bulb.params.PelteTixPickerParamDescription
import app.device.model.DaysOfWeekSet
import app.device.model.ThermostatMode

/**
 * Built-in scenario definitions.
 *
 * Each entry describes a single scenario (e.g. Extinction des feux) with its
 * device types, texts, images, blocks and parameter descriptions.
 */
object ScenarioCatalog {

    /**
     * Only a single switch-off time is needed, so the event is AtHHMM1 with no end time. The hour
     * list ends with 0 after 23, keeping its written order rather than a numeric one. The picker
     * allows several devices (multiSelect = true), and the warning covers plugs that feed the
     * network box. As its text says, switching such a plug off leaves nothing able to switch it
     * back on automatically. The action block is SwitchOffDevicesActionBlock, reached through the
     * BulbsPlugsPicker wrapper, and it accepts both plugs and coloured bulbs.
     */
    val extinctionDesFeux = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.EXTINCTION_DES_FEUX.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Extinction des feux",
            "Fini les lumières qui restent allumées inutilement !",
            "Pensez à la planète et à votre porte-monnaie !<br />Vos prises " +
                    "et/ou vos ampoules s'éteignent tous les jours à une heure donnée."
        ),
        assets = DorbevioImageAssets(
            "#A885D8",
            "smar_1047_extinction_des_feux_catalog_img",
            "smar_1047_extinction_des_feux_recap_img",
            "smar_1047_extinction_des_feux_detail_img",
            "smar_1047_extinction_des_feux_recap_img"
        ),
        blockTypes = listOf(BlockType.AtHHMM1EventBlock, BlockType.SwitchOffDevicesActionBlock),
        events = listOf(
            AtHHMM1EventDescription(
                HHMMParamDescription(
                    0, BlockType.AtHHMM1EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure éteindre vos prises et/ou vos ampoules ?</b>",
                    recapLabel = "Vos objets s'éteignent à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(8), HourMinute(9), HourMinute(20), HourMinute(21), HourMinute(22),
                        HourMinute(23), HourMinute(0)
                    )
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPicker(
                PlugDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SwitchOffDevicesActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous éteindre ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true,
                    info = DorbevioInfoLabelParam(
                        "Ne sélectionnez pas la prise sur laquelle est branchée " +
                                "votre livebox, autrement il sera impossible de la rallumer automatiquement !"
                    )
                )
            )
        )
    )

    /**
     * Starts at a chosen hour and runs for a chosen length, with no end time. The event therefore
     * takes an HHMM1 and an MM2 rather than two HHMM values. The event params take 0 and 1 and the
     * plug picker 2. With an 18:00 start and the 1 h 30 choice, the plugs stay on until 19:30. The
     * longest choice, 2 hours from 20:00, ends at 22:00. Only SMARTPLUG devices are offered,
     * because the action block is SwitchOnPlugsActionBlock with PLUG1. unit is not set,
     * unlike the door-delay entries that list seconds.
     */
    val radiatHeure = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.RADIAT_HEURE.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG),
            "Radiat'heure",
            "Chauffez votre salle de bain au bon moment !",
            "N'ayez plus froid en allant prendre votre douche !<br />Vos radiateurs " +
                    "d'appoint se déclenchent à l'heure de votre choix."
        ),
        assets = DorbevioImageAssets(
            "#FFB4E6", "smar_1042_radiat_heure_catalog_img", "smar_1042_radiat_heure_recap_img",
            "smar_1042_radiat_heure_detail_img", "smar_1042_radiat_heure_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1duringMM2EventBlock,
            BlockType.SwitchOnPlugsActionBlock
        ),
        events = listOf(
            FromHHMM1duringMM2EventDescription(
                HHMMParamDescription(
                    0, BlockType.FromHHMM1duringMM2EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure allumer votre chauffage d'appoint ?</b>",
                    recapLabel = "Vos objets s'allument à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(6), HourMinute(7), HourMinute(8), HourMinute(17),
                        HourMinute(18), HourMinute(19), HourMinute(20)
                    )
                ),
                MMParamDescription(
                    1, BlockType.FromHHMM1duringMM2EventBlock, ParamType.MM2,
                    tunnelTitle = "<b>Quelle durée de chauffage souhaitez-vous ?</b>",
                    recapLabel = "Ils chauffent pendant",
                    tunnelSuggestedDurations = listOf(
                        Duration(minutes = 10), Duration(minutes = 15), Duration(minutes = 20),
                        Duration(minutes = 30), Duration(minutes = 45), Duration(hours = 1),
                        Duration(hours = 1, minutes = 30), Duration(hours = 2)
                    )
                )
            )
        ),
        actions = listOf(
            PlugsPicker2(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Sur quelles prises votre chauffage d'appoint est-il branché ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * On and off hours are chosen separately from two lists. Each off option is exactly one hour
     * after the on option at the same position (6→7, 7→8, … 20→21), but nothing ties the two
     * choices together. The light picker lets bulbs take COLOR_AND_INTENSITY settings. Its
     * defaults are a true first flag, 100, BulbColor(0, 0) and BulbTemperature(50). The same
     * defaults appear in peurDuNoir, eclairezVosPas and ouvrezCaSAllume, so change them together
     * if they are meant to match. Only this entry and programmatheur-style entries set a banner
     * image and banner.
     */
    val lumieres = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.LUMIERES.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Lumières !",
            "Automatisez vos éclairages !",
            "Prenez le contrôle de vos interrupteurs !<br />Automatisez vos éclairages " +
                    "en définissant une heure d'allumage et d'extinction de vos ampoules et/ou de vos prises tous les jours.<br />" +
                    "Vous avez également la possibilité de régler l'intensité et la couleur des ampoules.",
            banner = "Prennez le contrôle de vos interrupteurs !"
        ),
        assets = DorbevioImageAssets(
            "#FFD200", "smar_322_lumieres_catalog_img", "smar_322_lumieres_recap_img",
            "smar_322_lumieres_detail_img", "smar_322_lumieres_recap_img",
            imageBanner = "smar_322_lumieres_banner_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2EventBlock,
            BlockType.SwitchOnLightActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2EventDescription(
                HHMMParamDescription(
                    0, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure allumer vos lampes ?</b>",
                    recapLabel = "Vos objets s'allument à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(6), HourMinute(7), HourMinute(8), HourMinute(17),
                        HourMinute(18), HourMinute(19), HourMinute(20)
                    )
                ),
                HHMMParamDescription(
                    1, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM2,
                    tunnelTitle = "<b>À quelle heure éteindre vos lampes ?</b>",
                    recapLabel = "Ils s'éteignent à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(7), HourMinute(8), HourMinute(9), HourMinute(18),
                        HourMinute(19), HourMinute(20), HourMinute(21)
                    )
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerAlt(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnLightActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Sélectionnez les lumières à allumer et éteindre et paramétrez " +
                            "l'intensité et la couleur de vos ampoules.</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(COLORED_LIGHT_BULB, listOf(BulbControlType.COLOR_AND_INTENSITY))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * The bulb picker uses BULB1 and accepts coloured bulbs only, because the progressive
     * switch-on block drives intensity. Its defaults, BulbColor(184, 70) and BulbTemperature(10),
     * differ from the (0, 0) and 50 used by the other light entries and should not be merged with
     * them. The default window is 07:00 to 07:15, so the ramp lasts 15 minutes. The event's first
     * number is 0 and the picker's is 1. The HHMM params here carry defaultValue rather than a
     * choice list. The default days are indices 0–4.
     */
    val reveilEnDouceur = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.REVEIL_EN_DOUCEUR.code,
        description = DorbevioCatalogDescription(
            listOf(COLORED_LIGHT_BULB),
            "Réveil en douceur",
            "Soyez réveillé tranquillement grâce à un allumage progressif de votre lumière.",
            "Quittez les bras de Morphée sereinement...<br/>L'intensité de votre lumière augmente " +
                    "progressivement sur une plage horaire définie pour votre réveil."
        ),
        assets = DorbevioImageAssets(
            "#FFD200", "smar_321_reveilendouceur_catalog_img", "smar_321_reveilendouceur_recap_img",
            "smar_321_reveilendouceur_detail_img", "smar_321_reveilendouceur_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
            BlockType.ProgressiveSwitchOnBulbsActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                0,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous que vos lumières s'allument progressivement ?</b>" +
                        "<br/><br/>Elles s'éteindront automatiquement à la fin de la plage horaire.",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(7, 0)
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(7, 15)
                )
            )
        ),
        actions = listOf(
            BulbsPickerDescription(
                AnyDevicePickerParamDescription(
                    1,
                    blockType = BlockType.ProgressiveSwitchOnBulbsActionBlock,
                    paramInstance = ParamType.BULB1,
                    tunnelTitle = "<b>Quelles ampoules souhaitez-vous allumer progressivement ?</b>" +
                            "<br/><br/>Vous pouvez également choisir la couleur et l'intensité maximale.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(COLORED_LIGHT_BULB, listOf(BulbControlType.COLOR_AND_INTENSITY))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(184, 70), BulbTemperature(10))
                        )
                    ),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Same blocks and wrapper types as radiatHeure; only the texts, images and choice lists
     * differ. The start-hour list runs 22, 23, then 0 to 4, in that order rather than numerically.
     * Durations reach 8 hours, so a window can end the next day. For example, a 23:00 start with
     * the 8-hour choice ends at 07:00. A 4:00 start with 5 hours ends at 09:00. unit is
     * left at its default here, and every choice is a whole number of minutes.
     */
    val longueVieAuxBatteries = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.LONGUE_VIE_AUX_BATTERIES.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG),
            "Longue vie aux batteries",
            "Optimisez la durée de charge de vos équipements !",
            "Pas de retraite anticipée pour vos batteries !<br />Portable, trottinette ou perceuse, " +
                    "vos prises connectées chargent vos équipements sur la durée de votre choix. Pensez également aux heures creuses !"
        ),
        assets = DorbevioImageAssets(
            "#B8EBD6", "smar_1044_longuevieauxbatteries_catalog_img", "smar_1044_longuevieauxbatteries_recap_img",
            "smar_1044_longuevieauxbatteries_detail_img", "smar_1044_longuevieauxbatteries_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1duringMM2EventBlock,
            BlockType.SwitchOnPlugsActionBlock
        ),
        events = listOf(
            FromHHMM1duringMM2EventDescription(
                HHMMParamDescription(
                    0, BlockType.FromHHMM1duringMM2EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure charger vos batteries ?</b>",
                    recapLabel = "Vos objets s'allument à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(22), HourMinute(23), HourMinute(0), HourMinute(1),
                        HourMinute(2), HourMinute(3), HourMinute(4)
                    )
                ),
                MMParamDescription(
                    1, BlockType.FromHHMM1duringMM2EventBlock, ParamType.MM2,
                    tunnelTitle = "<b>Quelle durée de charge souhaitez-vous ?</b>",
                    recapLabel = "Ils se chargent pendant",
                    tunnelSuggestedDurations = listOf(
                        Duration(minutes = 30), Duration(hours = 1),
                        Duration(hours = 1, minutes = 30), Duration(hours = 2),
                        Duration(hours = 2, minutes = 30), Duration(hours = 3),
                        Duration(hours = 5), Duration(hours = 8)
                    )
                )
            )
        ),
        actions = listOf(
            PlugsPicker2(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Sur quelles prises vos équipements à charger sont-ils branchés ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Daily on/off scenario for plugs and bulbs, built from FromHHMM1toHHMM2EventBlock and
     * SwitchOnDevicesActionBlock. The off-hour list is 7, 8, 9, 21, 22, 23, then 0, so an evening
     * start can end at midnight. For example, an on time of 20:00 with the 0 choice gives a
     * four-hour window that crosses into the next day. Unlike lumieres, the picker sets no
     * allowDeviceTypesSettings or defaults, so no colour or intensity can be chosen. It uses
     * BulbsPlugsPickerWithFlag without the extra true argument that programmatheurCalendrier
     * passes. The two event params take 0 and 1, and the picker takes 2.
     */
    val programmatheur = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.PROGRAMMATHEUR.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Programmat'heure",
            "Programmez l'allumage et l'extinction de vos appareils électriques tous les jours.",
            "Programmez l'allumage et l'extinction de vos ampoules et prises connectées tous les jours.",
            banner = "Domptez vos équipements électriques !"
        ),
        assets = DorbevioImageAssets(
            "#4BB4E6", "smar_1985_programmatheur_catalog_img", "smar_1985_programmatheur_recap_img",
            "smar_1985_programmatheur_detail_img", "smar_1985_programmatheur_recap_img",
            imageBanner = "smar_1985_programmatheur_banner_img"
        ),
        blockTypes = listOf(BlockType.FromHHMM1toHHMM2EventBlock, BlockType.SwitchOnDevicesActionBlock),
        events = listOf(
            FromHHMM1toHHMM2EventDescription(
                HHMMParamDescription(
                    0, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure allumer les appareils ?</b>",
                    recapLabel = "Les objets sont allumés à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(6), HourMinute(7), HourMinute(8), HourMinute(17),
                        HourMinute(18), HourMinute(19), HourMinute(20)
                    )
                ),
                HHMMParamDescription(
                    1, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM2,
                    tunnelTitle = "<b>À quelle heure éteindre les appareils ?</b>",
                    recapLabel = "Ils s'éteignent à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(7), HourMinute(8), HourMinute(9), HourMinute(21),
                        HourMinute(22), HourMinute(23), HourMinute(0)
                    )
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerWithFlag(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnDevicesActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quels appareils souhaitez-vous allumer et éteindre ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Weekly variant of Programmat'heure. It shares the title, subtitle, colour, images and banner
     * of programmatheur, so the two are told apart only by their scenario code. Numbering is not
     * in event-then-action order: the two pickers take 0 and 1 and the weekly event takes 2. Both
     * pickers set minSelectedDevices = 0, so plugs/bulbs and shutters/awnings may each be left
     * empty; nothing in this entry requires a selection from either list. The shutter picker's
     * defaults are AWNING DOWN and SHUTTER UP. The routines use different position pairs, so
     * copying a picker between entries changes behaviour. The start and end hours have neither a
     * default nor a choice list. The default days are indices 0–4.
     */
    val programmatheurCalendrier = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.PROGRAMMATHEUR_CALENDRIER.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB, SHUTTER, AWNING),
            "Programmat'heure",
            "Pilotez vos appareils électriques et/ou vos volets selon vos habitudes de vie.",
            "Domptez vos équipements électriques !<br />Planifiez l'allumage et l'extinction " +
                    "de vos prises et de vos ampoules ainsi que l'ouverture et la fermeture de vos volets les jours de votre choix.",
            banner = "Domptez vos équipements électriques !"
        ),
        assets = DorbevioImageAssets(
            "#4BB4E6", "smar_1985_programmatheur_catalog_img", "smar_1985_programmatheur_recap_img",
            "smar_1985_programmatheur_detail_img", "smar_1985_programmatheur_recap_img",
            imageBanner = "smar_1985_programmatheur_banner_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
            BlockType.SwitchOnDevicesActionBlock,
            BlockType.SetShuttersActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                2,
                "<b>À quelles heures et sur quels jours voulez-vous allumer et éteindre vos appareils, " +
                        "ouvrir et fermer vos volets, déployer et replier vos stores ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début"
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin"
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerWithFlag(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.SwitchOnDevicesActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quels appareils souhaitez-vous allumer et éteindre ?</b>",
                    recapLabel = "Prises et ampoules",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune prise ou ampoule compatible.",
                        "Aucune prise ou ampoule n'a été configurée.",
                        "Vous ne pouvez pas configurer de prise ou d'ampoule car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des prises et/ou des ampoules."
                    ),
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            ShuttersPicker(
                AnyDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SetShuttersActionBlock,
                    paramInstance = ParamType.SHUTTERS,
                    tunnelTitle = "<b>Quels volets souhaitez-vous ouvrir et fermer" +
                            " et/ou quels stores souhaitez-vous déployer et replier ?</b>",
                    recapLabel = "Volets et stores Lorvivik",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun volet ou store compatible.",
                        "Aucun volet ou store n'a été configuré.",
                        "Vous ne pouvez pas configurer de volet ou de store car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des volets et/ou des stores."
                    ),
                    filterDeviceTypes = listOf(AWNING, SHUTTER),
                    default = listOf(
                        DeviceTypeDefaultValue(AWNING, ShutterDefaultValues(ShutterPosition2.DOWN)),
                        DeviceTypeDefaultValue(SHUTTER, ShutterDefaultValues(ShutterPosition2.UP))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    /**
     * Nightlight scenario with a daily on/off window and the same light picker, colour settings
     * and bulb defaults as lumieres. Both hour lists use half-hour steps written as HourMinute(h,
     * 30). The off list mixes evening choices (20:30 to 21:30) with morning ones (07:00 to 08:00),
     * so the window can close the same evening or the next morning. For example, on at 19:30 and
     * off at 20:30 lasts one hour, while on at 22:00 and off at 07:30 lasts nine and a half hours
     * overnight. Nothing links the two picks, so an off hour earlier than the on hour on the same
     * evening can also be chosen.
     */
    val peurDuNoir = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.PEUR_DU_NOIR.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Peur du noir ?",
            "Automatisez vos veilleuses la nuit !",
            "Même vos veilleuses ont besoin de sommeil !<br />Pour alléger votre consommation d'énergie, " +
                    "vos veilleuses s'allument et s'éteignent à l'heure de votre choix.<br />" +
                    "Vous avez également la possibilité de régler l'intensité et la couleur des ampoules."
        ),
        assets = DorbevioImageAssets(
            "#085EBD", "smar_274_extinctiondesveilleuses_catalog_img", "smar_274_extinctiondesveilleuses_recap_img",
            "smar_274_extinctiondesveilleuses_detail_img", "smar_274_extinctiondesveilleuses_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2EventBlock,
            BlockType.SwitchOnLightActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2EventDescription(
                HHMMParamDescription(
                    0, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM1,
                    tunnelTitle = "<b>À quelle heure allumer vos veilleuses ?</b>",
                    recapLabel = "Vos objets s'allument à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(19, 30), HourMinute(20), HourMinute(20, 30),
                        HourMinute(21), HourMinute(21, 30), HourMinute(22)
                    )
                ),
                HHMMParamDescription(
                    1, BlockType.FromHHMM1toHHMM2EventBlock, ParamType.HHMM2,
                    tunnelTitle = "<b>À quelle heure éteindre vos veilleuses ?</b>",
                    recapLabel = "Ils s'éteignent à",
                    tunnelSuggestedHours = listOf(
                        HourMinute(20, 30), HourMinute(21), HourMinute(21, 30),
                        HourMinute(7), HourMinute(7, 30), HourMinute(8)
                    )
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerAlt(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnLightActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Sélectionnez les veilleuses à allumer et éteindre et paramétrez " +
                            "l'intensité et la couleur de vos ampoules.</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(COLORED_LIGHT_BULB, listOf(BulbControlType.COLOR_AND_INTENSITY))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * First version of Allées venues. Its event fires on DoorsOpenedEventBlock, and the sensor
     * picker accepts door/window sensors only. The description still lists CAMERA among its device
     * types because the action can take an optional camera. That camera picker has multiSelect =
     * false and minSelectedDevices = 0, so the scenario is valid with no camera. The description
     * passes three extra positional texts after the long text, the last of which repeats the
     * catalog subtitle used by alleesEtVenuesV3. The default window is 10:00 to 17:00, seven hours
     * on day indices 0–4. V2 and V3 share this entry's images and banner, so only the scenario
     * code tells them apart.
     */
    val alleesEtVenues = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.ALLEES_ET_VENUES.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR, CAMERA),
            "Allées venues",
            "Soyez averti des va-et-vient de vos proches à votre domicile !",
            "Envie de suivre les allées et venues chez vous ?<br />Recevez une notification " +
                    "à chaque ouverture détectée sur des jours et sur une plage horaire choisis.",
            "Si vous intégrez une caméra compatible dans le scénario, la notification vous redirigera vers le lecteur vidéo.",
            "<b>Nouveauté :</b> pour bénéficier de l'accès aux enregistrements si vous avez intégré une caméra, supprimez votre scénario puis recréez-le.",
            "Envie de suivre les allées et venues chez vous ?"
        ),
        assets = DorbevioImageAssets(
            "#FFD200", "smar_1842_alleesvenues_catalog_img", "smar_1842_alleesvenues_recap_img",
            "smar_1842_alleesvenues_detail_img", "smar_1842_alleesvenues_recap_img",
            imageBanner = "smar_1842_alleesvenues_banner_img"
        ),
        blockTypes = listOf(
            BlockType.DoorsOpenedEventBlock,
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.NotifyInAppActionBlock
        ),
        events = listOf(
            SensorsPicker2(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.DoorsOpenedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs d'ouverture utiliser ?</b><br/><br/>Ces détecteurs déclencheront une notification si une activité est détectée.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                1,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous suivre les allées et venues ?</b>" +
                        "<br/><br/>Vous recevrez une notification à chaque activité détectée sur cette plage.",
                DaysOfWeekParamDescription(
                    BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(10)
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(17)
                )
            )
        ),
        actions = listOf(
            NotifyInAppActionDescription(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.NotifyInAppActionBlock,
                    paramInstance = ParamType.CAMERA1,
                    tunnelTitle = "<b>Souhaitez-vous utiliser une caméra ?</b>" +
                            "<br/><br/>Si une activité est détectée, la notification reçue vous redirigera vers le lecteur vidéo.",
                    recapLabel = "Caméra impliquée",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune caméra compatible.",
                        "Aucune caméra n'a été configurée.",
                        "Vous ne pouvez pas configurer de caméra car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer une caméra."
                    ),
                    filterDeviceTypes = listOf(CAMERA),
                    multiSelect = false,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    /**
     * The lights follow motion through AsLongAsMotionDetectedEventBlock, limited to a daily window
     * with no day-of-week param. The condition takes an extra label, "Plage horaire", and its
     * start and end hours have no defaults or choice list. Numbering is 0 for the motion picker, 1
     * for the condition and 2 for the lights. Unlike ouvrezCaSAllume, this entry has no MM2 delay
     * param. The sensor picker allows several motion sensors.
     */
    val eclairezVosPas = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.ECLAIREZ_VOS_PAS.code,
        description = DorbevioCatalogDescription(
            listOf(MOTION_SENSOR, SMARTPLUG, COLORED_LIGHT_BULB),
            "Éclairez vos pas !",
            "La lumière s'allume dès qu'un mouvement est détecté !",
            "Vos orteils ne servent pas à repérer les coins de meubles dans le noir !<br />" +
                    "La lumière s'allume avec l'intensité et la couleur souhaitées dès qu'un mouvement est détecté sur une plage horaire choisie.<br />" +
                    "Elle s'éteint automatiquement en cas d'inactivité après un délai prédéfini."
        ),
        assets = DorbevioImageAssets(
            "#492191", "smar_272_eclairezvospas_catalog_img", "smar_272_eclairezvospas_recap_img",
            "smar_272_eclairezvospas_detail_img", "smar_272_eclairezvospas_recap_img"
        ),
        blockTypes = listOf(
            BlockType.AsLongAsMotionDetectedEventBlock,
            BlockType.BetweenHHMM1andHHMM2ConditionBlock,
            BlockType.SwitchOnLightActionBlock
        ),
        events = listOf(
            MotionSensorsPicker(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.AsLongAsMotionDetectedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs utiliser ?</b><br /><br />Ces détecteurs allumeront vos lumières en cas de mouvement.",
                    recapLabel = "Objets déclencheurs",
                    filterDeviceTypes = listOf(MOTION_SENSOR),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2ConditionDescription(
                1,
                "<b>Sur quelle plage horaire voulez-vous que vos lumières s'allument si un mouvement est détecté ?</b>",
                "Plage horaire",
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2ConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début"
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2ConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin"
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerAlt(
                PlugDevicePickerParamDescription(
                    2,
                    blockType = BlockType.SwitchOnLightActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Sélectionnez les lumières de votre choix et " +
                            "paramétrez l'intensité et la couleur de vos ampoules.</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(COLORED_LIGHT_BULB, listOf(BulbControlType.COLOR_AND_INTENSITY))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Sends a single in-app notice on the first activity that motion or door/window sensors detect
     * inside a weekly window. The default days are indices 0, 1, 3 and 4. Index 2 is not set,
     * unlike the 0–4 sets used by the other weekly entries. The default window runs from 16:00 to
     * 18:00, two hours. The action is EmptyActionDescription with no picker, so the only numbered
     * params are the sensor picker (0) and the condition (1). NotifyInAppOnceActionBlock appears
     * only in the blocks list. Only the description and the images set a banner; the long text and
     * the banner repeat the same opening sentence.
     */
    val jeSuisRentre = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.JE_SUIS_RENTRE.code,
        description = DorbevioCatalogDescription(
            listOf(MOTION_SENSOR, DOOR_WINDOW_SENSOR),
            "J'suis rentré !",
            "Soyez informé d'une activité à l'heure de retour d'école habituelle de votre enfant.",
            "Gardez un œil sur vos enfants !<br />Recevez une notification à la première activité " +
                    "détectée à l'heure de retour d'école habituelle de votre enfant sur des jours choisis.",
            banner = "Gardez un œil sur vos enfants !"
        ),
        assets = DorbevioImageAssets(
            "#FFF6B6", "smar_2000_jsuisrentre_catalog_img", "smar_2000_jsuisrentre_recap_img",
            "smar_2000_jsuisrentre_detail_img", "smar_2000_jsuisrentre_recap_img",
            imageBanner = "smar_2000_jsuisrentre_banner_img"
        ),
        blockTypes = listOf(
            BlockType.ActivityDetectedEventBlock,
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.NotifyInAppOnceActionBlock
        ),
        events = listOf(
            SensorsPicker(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.ActivityDetectedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs utiliser ?</b><br/><br/>Ces détecteurs déclencheront une notification à l'heure d'arrivée habituelle de votre enfant.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(MOTION_SENSOR, DOOR_WINDOW_SENSOR),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                1,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous suivre son retour ?</b>" +
                        "<br/><br/>Vous recevrez une notification à la première activité détectée sur cette plage.",
                DaysOfWeekParamDescription(
                    BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(16)
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(18)
                )
            )
        ),
        actions = listOf(
            EmptyActionDescription()
        )
    )

    /**
     * Turns lights on when a door opens and keeps them on while it stays open. The MM2 value is
     * the delay before switching off after the door closes. The event picker and its duration take
     * numbers 0 and 1, so the condition is 2 and the light picker is 3. The first duration carries
     * only a label and no time fields, so its numeric value comes from Duration's defaults. The
     * other choices span 30 to 900 seconds (15 minutes), and unit is SECONDS, which the
     * 30-second option sits alongside. As in the thermostat entry, the wrapper is
     * BetweenHHMM1andHHMM2ConditionDescription while its params name StartBetweenHHMM1andHHMM2ConditionBlock,
     * the block in the blocks list. The time range has no defaults or choice list. The sensor
     * picker takes a single sensor, unlike the light picker.
     */
    val ouvrezCaSAllume = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.OUVREZ_CA_S_ALLUME.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR, SMARTPLUG, COLORED_LIGHT_BULB),
            "Ouvrez, ça s'allume !",
            "La lumière s'allume dès l'ouverture d'une porte.",
            "Ne cherchez plus vos interrupteurs !<br />La lumière s'allume avec l'intensité et " +
                    "la couleur souhaitées dès l'ouverture d'une porte sur une plage horaire choisie." +
                    "<br />Elle s'éteint automatiquement à la fermeture après un délai défini."
        ),
        assets = DorbevioImageAssets(
            "#B5E8F7", "smar_2540_ouvrezcasallume_catalog_img", "smar_2540_ouvrezcasallume_recap_img",
            "smar_2540_ouvrezcasallume_detail_img", "smar_2540_ouvrezcasallume_recap_img"
        ),
        blockTypes = listOf(
            BlockType.AsLongAsAnyDoorOpenedEventBlock,
            BlockType.StartBetweenHHMM1andHHMM2ConditionBlock,
            BlockType.SwitchOnLightActionBlock
        ),
        events = listOf(
            SensorsPickerWithMm2(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.AsLongAsAnyDoorOpenedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quel détecteur utiliser ?</b><br /><br />Ce détecteur déclenchera la lumière en cas d'ouverture.",
                    recapLabel = "Objet déclencheur",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR),
                    multiSelect = false
                ),
                MMParamDescription(
                    1, BlockType.AsLongAsAnyDoorOpenedEventBlock, ParamType.MM2,
                    tunnelTitle = "<b>Une fois la porte fermée, quel délai souhaitez-vous" +
                            " avant l'extinction de la lumière ?</b>",
                    recapLabel = "Délai avant extinction",
                    tunnelSuggestedDurations = listOf(
                        Duration(label = "Immédiat"),
                        Duration(seconds = 30), Duration(minutes = 1),
                        Duration(minutes = 2), Duration(minutes = 5),
                        Duration(minutes = 10), Duration(minutes = 15)
                    ),
                    unit = DurationUnit.SECONDS
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2ConditionDescription(
                2,
                "<b>Sur quelle plage horaire voulez-vous que la lumière s'allume si une ouverture est détectée ?</b>",
                "Plage horaire",
                HHMMParamDescription(
                    blockType = BlockType.StartBetweenHHMM1andHHMM2ConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début"
                ),
                HHMMParamDescription(
                    blockType = BlockType.StartBetweenHHMM1andHHMM2ConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin"
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerAlt(
                PlugDevicePickerParamDescription(
                    3,
                    blockType = BlockType.SwitchOnLightActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Sélectionnez les lumières de votre choix et " +
                            "paramétrez l'intensité et la couleur de vos ampoules.</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(COLORED_LIGHT_BULB, listOf(BulbControlType.COLOR_AND_INTENSITY))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Weekly on/off scenario for plugs and bulbs. The event takes step 0 and the picker takes 1,
     * so the event comes first, unlike stopAuxMoustiques and fraichHeure. The default days are all
     * seven indices, 0 to 6. The default window runs from 18:00 to 23:00, five hours. The HHMM
     * params carry a defaultValue instead of a choice list. The picker is the plain
     * BulbsPlugsPickerWithFlag form, with no colour settings or bulb defaults, so bulbs are only
     * switched.
     */
    val monBeauSapin = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.MON_BEAU_SAPIN.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Mon beau sapin",
            "Illuminez automatiquement vos guirlandes de Noël.",
            "Créez l'ambiance de Noël dans votre maison !<br />Planifiez l'allumage et l'extinction " +
                    "de vos guirlandes lumineuses aux horaires et jours de votre choix."
        ),
        assets = DorbevioImageAssets(
            "#01BA76", "smar_3161_monbeausapin_catalog_img", "smar_3161_monbeausapin_recap_img",
            "smar_3161_monbeausapin_detail_img", "smar_3161_monbeausapin_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
            BlockType.SwitchOnDevicesActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                0,
                "<b>À quelles heures et sur quels jours voulez-vous allumer et éteindre vos guirlandes ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply {
                        set(0); set(1); set(2); set(3); set(4); set(5); set(6)
                    }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(18)
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(23)
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerWithFlag(
                PlugDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SwitchOnDevicesActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous allumer et éteindre ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Switches one thermostat to another mode when a single door/window sensor stays open past the
     * chosen delay, limited to a weekly window. The delay choices run from 3 to 30 minutes with
     * unit SECONDS, so 3 minutes is 180 seconds and 30 minutes is 1800 seconds. Steps are numbered
     * 0 for the sensor, 1 for the delay, 2 for the condition and 3 for the thermostat. The
     * condition wrapper is the weekly Between form, while its params name
     * StartBetweenHHMM1andHHMM2WeeklyConditionBlock. The two energy-mode params carry -1 instead
     * of a step number. ENERGY_MODE1 defaults to FROST and ENERGY_MODE2 to AUTO, matching the
     * text's frost mode when the door is open and the scheduled mode once it is closed.
     */
    val neChauffezPlusInutilement = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.NE_CHAUFFEZ_PLUS_INUTILEMENT.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR, THERMOSTAT),
            "Ne chauffez plus inutilement !",
            "Le chauffage passe en mode Hors-gel si vous avez oublié de fermer une fenêtre.",
            "Fini les calories perdues !<br />Si une porte ou une fenêtre est restée ouverte par inadvertance, " +
                    "votre thermostat passe automatiquement en mode Hors-gel après une durée définie, sur une plage horaire et sur des jours choisis." +
                    "<br />Votre thermostat reviendra en mode Planifié une fois la porte ou la fenêtre refermée.",
            banner = "Ne chauffez plus inutilement !"
        ),
        assets = DorbevioImageAssets(
            "#FFB4E6", "smar_2601_nechauffezplusinutilement_catalog_img",
            "smar_2601_nechauffezplusinutilement_recap_img", "smar_2601_nechauffezplusinutilement_detail_img",
            "smar_2601_nechauffezplusinutilement_recap_img",
            imageBanner = "smar_2601_nechauffezplusinutilement_banner_img"
        ),
        blockTypes = listOf(
            BlockType.AnyDoorStillOpenedAfterDelayEventBlock,
            BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.ToggleThermoModeActionBlock
        ),
        events = listOf(
            SensorsPickerWithMm2(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.AnyDoorStillOpenedAfterDelayEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quel détecteur utiliser ?</b><br/><br/>Ce détecteur déclenchera le mode Hors-gel en cas d'ouverture prolongée.",
                    recapLabel = "Objet déclencheur",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR),
                    multiSelect = false
                ),
                MMParamDescription(
                    1, BlockType.AnyDoorStillOpenedAfterDelayEventBlock, ParamType.MM2,
                    tunnelTitle = "<b>Après quelle durée d'ouverture le mode Hors-gel doit-il être déclenché ?</b>",
                    recapLabel = "Délai après ouverture",
                    tunnelSuggestedDurations = listOf(
                        Duration(minutes = 3), Duration(minutes = 5), Duration(minutes = 10),
                        Duration(minutes = 15), Duration(minutes = 20), Duration(minutes = 25),
                        Duration(minutes = 30)
                    ),
                    unit = DurationUnit.SECONDS
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                2,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous ce changement de mode ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début"
                ),
                HHMMParamDescription(
                    blockType = BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin"
                )
            )
        ),
        actions = listOf(
            ThermostatPicker(
                PlugDevicePickerParamDescription(
                    3,
                    blockType = BlockType.ToggleThermoModeActionBlock,
                    paramInstance = ParamType.THERMOSTAT1,
                    tunnelTitle = "<b>Quel thermostat souhaitez-vous piloter ?</b>",
                    recapLabel = "Objet impliqué",
                    filterDeviceTypes = listOf(THERMOSTAT),
                    multiSelect = false
                ),
                EnergyModeParamDescription(
                    -1, BlockType.ToggleThermoModeActionBlock, ParamType.ENERGY_MODE1, defaultValue = ThermostatMode.FROST
                ),
                EnergyModeParamDescription(
                    -1, BlockType.ToggleThermoModeActionBlock, ParamType.ENERGY_MODE2, defaultValue = ThermostatMode.AUTO
                )
            )
        )
    )

    /**
     * Reuses the plain FromHHMM1toHHMM2WeeklyEventDescription and BulbsPlugsPickerWithFlag
     * wrappers. Only the block types passed inside them select the random variants,
     * FromHHMM1toHHMM2WeeklyWithRandomEventBlock and SwitchOnDevicesWithRandomActionBlock. Every
     * param must therefore name the WithRandom blocks listed in blocks. Writing the non-random
     * block into one param would leave it pointing at a block this entry does not declare. The
     * default window of 19:00 to 23:30 is four and a half hours on all seven day indices (0–6).
     * The HHMM params here take defaultValue instead of a choice list.
     */
    val simulationDePresence = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.SIMULATION_DE_PRESENCE.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB),
            "Simulation de présence",
            "Planifiez la simulation d'une présence dans votre maison et partez plus serein.",
            "Votre maison s'anime en votre absence !<br />Les lumières de vos pièces s'allument de façon " +
                    "aléatoire sur une plage horaire et des jours choisis.",
            banner = "Votre maison s'anime en votre absence !"
        ),
        assets = DorbevioImageAssets(
            "#B8EBD6", "smar_3294_simulationdepresence_catalog_img",
            "smar_3294_simulationdepresence_recap_img", "smar_3294_simulationdepresence_detail_img",
            "smar_3294_simulationdepresence_recap_img",
            imageBanner = "smar_3294_simulationdepresence_banner_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock,
            BlockType.SwitchOnDevicesWithRandomActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                0,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous que vos lumières s'allument aléatoirement ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply {
                        set(0); set(1); set(2); set(3); set(4); set(5); set(6)
                    }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(19)
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(23, 30)
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerWithFlag(
                PlugDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SwitchOnDevicesWithRandomActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous allumer sur cette plage horaire ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Notifies when a door or window stays open past the chosen delay. The delay choices run from
     * 60 to 3600 seconds (1 minute to 1 hour) with unit SECONDS. There is no condition, so
     * no time window or days limit the alert. The action wrapper takes no picker, so no camera can
     * be attached.
     */
    val attentionFenetreOuverte = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.ATTENTION_FENETRE_OUVERTE.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR),
            "Attention, fenêtre ouverte !",
            "Soyez alerté si une fenêtre ou une porte est restée ouverte.",
            "Ne laissez pas votre maison aux quatre vents !<br />Recevez une notification si vos fenêtres ou " +
                    "vos portes ne sont pas fermées après une durée définie."
        ),
        assets = DorbevioImageAssets(
            "#A885D8", "smar_2539_attentionfenetreouverte_catalog_img",
            "smar_2539_attentionfenetreouverte_recap_img", "smar_2539_attentionfenetreouverte_detail_img",
            "smar_2539_attentionfenetreouverte_recap_img"
        ),
        blockTypes = listOf(
            BlockType.DoorStillOpenedAfterDelayEventBlock,
            BlockType.NotifyInAppActionBlock
        ),
        events = listOf(
            SensorsPickerWithMm2(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.DoorStillOpenedAfterDelayEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs utiliser ?</b><br /><br />Ces détecteurs déclencheront une notification en cas d'ouverture prolongée.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR),
                    multiSelect = true
                ),
                MMParamDescription(
                    1, BlockType.DoorStillOpenedAfterDelayEventBlock, ParamType.MM2,
                    tunnelTitle = "<b>Après quelle durée d'ouverture voulez-vous recevoir une notification ?</b>",
                    recapLabel = "Notification après",
                    tunnelSuggestedDurations = listOf(
                        Duration(minutes = 1), Duration(minutes = 2), Duration(minutes = 5),
                        Duration(minutes = 10), Duration(minutes = 15), Duration(minutes = 20),
                        Duration(minutes = 30), Duration(hours = 1)
                    ),
                    unit = DurationUnit.SECONDS
                )
            )
        ),
        actions = listOf(
            NotifyInAppActionDescription()
        )
    )

    /**
     * Weekly on/off scenario for plugs only, through SwitchOnPlugsActionBlock and PLUG1. Its
     * numbering is reversed: the plug picker takes 0 and the weekly event takes 1. The default
     * days are all seven indices, 0 to 6. The default window runs from 18:00 to 21:00, three
     * hours. Its blocks, numbering, defaults and both tunnel titles match fraichHeure exactly, and
     * only the name, the description texts and the images differ. The two entries are separate
     * objects, so a change to one does not reach the other.
     */
    val stopAuxMoustiques = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.STOP_AUX_MOUSTIQUES.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG),
            "Stop aux moustiques",
            "Automatisez l'allumage et l'extinction de vos appareils anti-moustiques.",
            "Ne gâchez pas vos belles soirées d'été !<br />Planifiez l'allumage et l'extinction de vos " +
                    "appareils anti-moustiques au bon moment les jours de votre choix."
        ),
        assets = DorbevioImageAssets(
            "#4BB4E6", "smar_4002_stopauxmoustiques_catalog_img", "smar_4002_stopauxmoustiques_recap_img",
            "smar_4002_stopauxmoustiques_detail_img", "smar_4002_stopauxmoustiques_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
            BlockType.SwitchOnPlugsActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                1,
                "<b>À quelles heures et sur quels jours voulez-vous allumer et éteindre vos appareils ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply {
                        set(0); set(1); set(2); set(3); set(4); set(5); set(6)
                    }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(18)
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(21)
                )
            )
        ),
        actions = listOf(
            PlugsPicker2(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.SwitchOnPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Quels appareils souhaitez-vous allumer et éteindre ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Schedules fans or air conditioners on smart plugs. Structurally it duplicates
     * stopAuxMoustiques: it uses the same two blocks and puts the plug picker at 0 and the event
     * at 1. It shares the same 18:00–21:00 default on day indices 0–6 and reuses the same event
     * and picker tunnel titles word for word. Only the scenario code, the description texts, the
     * colour and the image names tell it apart. The picker accepts only SMARTPLUG devices, with
     * multiSelect = true and no per-device settings or defaults.
     */
    val fraichHeure = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.FRAICH_HEURE.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG),
            "Fraîch'heure",
            "Planifiez l'allumage et l'extinction de vos climatiseurs ou ventilateurs au bon moment !",
            "N'attendez pas de suffoquer pour rafraîchir l'atmosphère de vos pièces !<br />" +
                    "Planifiez l'allumage et l'extinction de vos ventilateurs ou climatiseurs les jours de votre choix."
        ),
        assets = DorbevioImageAssets(
            "#B5E8F7", "smar_4014_fraichheure_catalog_img", "smar_4014_fraichheure_recap_img",
            "smar_4014_fraichheure_detail_img", "smar_4014_fraichheure_recap_img"
        ),
        blockTypes = listOf(
            BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
            BlockType.SwitchOnPlugsActionBlock
        ),
        events = listOf(
            FromHHMM1toHHMM2WeeklyEventDescription(
                1,
                "<b>À quelles heures et sur quels jours voulez-vous allumer et éteindre vos appareils ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.FromHHMM1toHHMM2WeeklyEventBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply {
                        set(0); set(1); set(2); set(3); set(4); set(5); set(6)
                    }
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(18)
                ),
                HHMMParamDescription(
                    blockType = BlockType.FromHHMM1toHHMM2WeeklyEventBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(21)
                )
            )
        ),
        actions = listOf(
            PlugsPicker2(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.SwitchOnPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Quels appareils souhaitez-vous allumer et éteindre ?</b>",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG),
                    multiSelect = true
                )
            )
        )
    )

    /**
     * Watches smart plugs through MultimediaControlEventBlock and, according to the texts,
     * notifies when a plugged device is used or the plug is pulled during a weekly window. The
     * event wrapper is PlugsPickerDescription with PLUG1 at step 0, and the weekly condition takes
     * step 1. The default window runs from 16:00 to 18:00 on day indices 0–4. That matches
     * jeSuisRentre's hours, but jeSuisRentre leaves index 2 out of its days. The action is
     * EmptyActionDescription2 with no picker, so MultimediaControlActionBlock appears only in the
     * blocks list.
     */
    val lesDevoirsDAbord = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.LES_DEVOIRS_D_ABORD.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG),
            "Les devoirs d'abord",
            "Soyez alerté si un de vos appareils multimédia est activé en votre absence.",
            "Votre enfant fait-il ses devoirs consciencieusement ou a-t-il les yeux rivés " +
                    "sur un écran ?<br />Recevez une notification si la console de jeux, la télévision ou l'ordinateur sont utilisés en votre absence ou si une prise est " +
                    "arrachée sur une plage horaire et sur des jours choisis."
        ),
        assets = DorbevioImageAssets(
            "#FDF4B6", "smar_4267_lesdevoirsdabord_catalog_img", "smar_4267_lesdevoirsdabord_recap_img",
            "smar_4267_lesdevoirsdabord_detail_img", "smar_4267_lesdevoirsdabord_recap_img"
        ),
        blockTypes = listOf(
            BlockType.MultimediaControlEventBlock,
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.MultimediaControlActionBlock
        ),
        events = listOf(
            PlugsPickerDescription(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.MultimediaControlEventBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Quelles prises utiliser ?</b><br/><br/>Vous recevrez une notification si l'appareil est utilisé ou si la prise est arrachée.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                1,
                "<b>À quelles heures et sur quels jours voulez-vous recevoir une notification ?</b>",
                DaysOfWeekParamDescription(
                    BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(16)
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(18)
                )
            )
        ),
        actions = listOf(
            EmptyActionDescription2()
        )
    )

    /**
     * Second version of Allées venues. It replaces V1's DoorsOpenedEventBlock and SensorsPicker2
     * with ActivityDetectedEventBlock and SensorsPicker, which accept motion sensors as well as
     * door/window sensors. MOTION_SENSOR is also added to the description's device types, and the
     * long text says activité instead of ouverture. The seven-argument description, the images,
     * the 10:00–17:00 condition on day indices 0–4 and the optional single-camera
     * NotifyInAppActionBlock picker, including its true flag, are copied from V1. Steps are
     * numbered 0, 1 and 2.
     */
    val alleesEtVenuesV2 = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.ALLEES_ET_VENUES_V2.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR, CAMERA),
            "Allées venues",
            "Soyez averti des va-et-vient de vos proches à votre domicile !",
            "Envie de suivre les allées et venues chez vous ?<br />Recevez une notification " +
                    "à chaque activité détectée sur des jours et sur une plage horaire choisis.",
            "Si vous intégrez une caméra compatible dans le scénario, la notification vous redirigera vers le lecteur vidéo.",
            "<b>Nouveauté :</b> pour bénéficier de l'accès aux enregistrements si vous avez intégré une caméra, supprimez votre scénario puis recréez-le.",
            "Envie de suivre les allées et venues chez vous ?"
        ),
        assets = DorbevioImageAssets(
            "#FFD200", "smar_1842_alleesvenues_catalog_img", "smar_1842_alleesvenues_recap_img",
            "smar_1842_alleesvenues_detail_img", "smar_1842_alleesvenues_recap_img",
            imageBanner = "smar_1842_alleesvenues_banner_img"
        ),
        blockTypes = listOf(
            BlockType.ActivityDetectedEventBlock,
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.NotifyInAppActionBlock
        ),
        events = listOf(
            SensorsPicker(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.ActivityDetectedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs utiliser ?</b><br/><br/>Ces détecteurs déclencheront une notification si une activité est détectée.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                1,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous suivre les allées et venues ?</b>" +
                        "<br/><br/>Vous recevrez une notification à chaque activité détectée sur cette plage.",
                DaysOfWeekParamDescription(
                    BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(10)
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(17)
                )
            )
        ),
        actions = listOf(
            NotifyInAppActionDescription(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.NotifyInAppActionBlock,
                    paramInstance = ParamType.CAMERA1,
                    tunnelTitle = "<b>Souhaitez-vous utiliser une caméra ?</b>" +
                            "<br/><br/>Si une activité est détectée, la notification reçue vous redirigera vers le lecteur vidéo.",
                    recapLabel = "Caméra impliquée",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune caméra compatible.",
                        "Aucune caméra n'a été configurée.",
                        "Vous ne pouvez pas configurer de caméra car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer une caméra."
                    ),
                    filterDeviceTypes = listOf(CAMERA),
                    multiSelect = false,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    /**
     * Third version of Allées venues. Its action block is InOutActivitiesActionBlock instead of
     * NotifyInAppActionBlock, with the same optional camera picker (multiSelect = false,
     * minSelectedDevices = 0). The description uses the three-text form with a named
     * banner, folding the camera note into the long text. V1 and V2 instead pass that
     * note as separate positional texts. The event, the condition and its 10:00–17:00 default on
     * day indices 0–4 match V2.
     */
    val alleesEtVenuesV3 = DorbevioCatalogEntry(
        name = DorbevioScenarioCode.ALLEES_ET_VENUES_V3.code,
        description = DorbevioCatalogDescription(
            listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR, CAMERA),
            "Allées venues",
            "Soyez averti des va-et-vient de vos proches à votre domicile !",
            "Envie de suivre les allées et venues chez vous ?<br />Recevez une notification " +
                    "à chaque activité détectée sur des jours et sur une plage horaire choisis.<br /><br />" +
                    "<b>Nouveauté :</b> si vous intégrez une caméra, la notification vous redirigera vers le lecteur vidéo. " +
                    "Des enregistrements seront disponibles pour celles disposant de cette fonction à condition d'avoir au préalable activé le cloud.",
            banner = "Envie de suivre les allées et venues chez vous ?"
        ),
        assets = DorbevioImageAssets(
            "#FFD200", "smar_1842_alleesvenues_catalog_img", "smar_1842_alleesvenues_recap_img",
            "smar_1842_alleesvenues_detail_img", "smar_1842_alleesvenues_recap_img",
            imageBanner = "smar_1842_alleesvenues_banner_img"
        ),
        blockTypes = listOf(
            BlockType.ActivityDetectedEventBlock,
            BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
            BlockType.InOutActivitiesActionBlock
        ),
        events = listOf(
            SensorsPicker(
                AnyDevicePickerParamDescription(
                    0,
                    blockType = BlockType.ActivityDetectedEventBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Quels détecteurs utiliser ?</b><br/><br/>Ces détecteurs déclencheront une notification si une activité est détectée.",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR),
                    multiSelect = true
                )
            )
        ),
        conditions = listOf(
            BetweenHHMM1andHHMM2WeeklyConditionDescription(
                1,
                "<b>Sur quelle plage horaire et sur quels jours voulez-vous suivre les allées et venues ?</b>" +
                        "<br/><br/>Vous recevrez une notification à chaque activité détectée sur cette plage.",
                DaysOfWeekParamDescription(
                    BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock, ParamType.DAYS_OF_WEEK, "Répéter",
                    defaultValue = DaysOfWeekSet().apply { set(0); set(1); set(2); set(3); set(4) }
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM1,
                    tunnelTitle = "Heure de début",
                    defaultValue = HourMinute(10)
                ),
                HHMMParamDescription(
                    blockType = BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock,
                    paramInstance = ParamType.HHMM2,
                    tunnelTitle = "Heure de fin",
                    defaultValue = HourMinute(17)
                )
            )
        ),
        actions = listOf(
            InOutActivitiesActionDescription(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.InOutActivitiesActionBlock,
                    paramInstance = ParamType.CAMERA1,
                    tunnelTitle = "<b>Souhaitez-vous utiliser une caméra ?</b>" +
                            "<br/><br/>Si une activité est détectée, la notification reçue vous redirigera vers le lecteur vidéo. " +
                            "Des enregistrements seront disponibles pour celles disposant de cette fonction à condition d'avoir au préalable activé le cloud.",
                    recapLabel = "Caméra impliquée",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune caméra compatible.",
                        "Aucune caméra n'a été configurée.",
                        "Vous ne pouvez pas configurer de caméra car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer une caméra."
                    ),
                    filterDeviceTypes = listOf(CAMERA),
                    multiSelect = false,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    // ──────────────────────────────────────────
    // Routine scenarios
    // ──────────────────────────────────────────

    val jeRentre = DorbevioCatalogEntry(
        AutomationKind.ROUTINE, DorbevioScenarioCode.JE_RENTRE.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB, SHUTTER, AWNING, MOTION_SENSOR, DOOR_WINDOW_SENSOR),
            "Je rentre",
            "Lancez en un clic plusieurs actions simultanées en rentrant chez vous.",
            "Simplifiez vous la vie lorsque vous rentrez chez vous.<br />À partir de l'écran \"Mon foyer\", " +
                    "lancez en un clic plusieurs actions simultanées impliquant certains de vos objets."
        ),
        assets = DorbevioImageAssets(
            "#FFFFFF",
            imageList = "smar_3852_jerentre_recap_img",
            imageDetail = "smar_3852_jerentre_detail_img",
            imageRecap = "smar_3852_jerentre_recap_img",
            imageTunnel = "smar_3852_jerentre_tunnel_img",
            imageDashboard = "smar_3852_jerentre_dashboard_img"
        ),
        blockTypes = listOf(
            BlockType.SetPlugsActionBlock,
            BlockType.SetBulbsActionBlock,
            BlockType.SetShuttersActionBlock,
            BlockType.EnableSensorsNotificationsActionBlock
        ),
        actions = listOf(
            PlugsPicker(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.SetPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b><br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune prise ou ampoule compatible.",
                        "Aucune prise ou ampoule n'a été configurée.",
                        "Vous ne pouvez pas configurer de prise ou d'ampoule car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des prises et/ou des ampoules."
                    ),
                    filterDeviceTypes = listOf(SMARTPLUG),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SMARTPLUG)
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(SMARTPLUG, PlugDefaultValues(true))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            BulbsPicker(
                AnyDevicePickerParamDescription(
                    0, 1,
                    BlockType.SetBulbsActionBlock, ParamType.BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b><br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    filterDeviceTypes = listOf(COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(
                            COLORED_LIGHT_BULB,
                            listOf(BulbControlType.ON_OFF, BulbControlType.COLOR_AND_INTENSITY)
                        )
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(true, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            ShuttersPicker(
                AnyDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SetShuttersActionBlock,
                    paramInstance = ParamType.SHUTTERS,
                    tunnelTitle = "<b>Quels volets et/ou stores souhaitez-vous piloter ?</b><br /><br />La position affichée par défaut est modifiable.",
                    recapLabel = "Volets et stores Lorvivik",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun volet ou store compatible.",
                        "Aucun volet ou store n'a été configuré.",
                        "Vous ne pouvez pas configurer de volet ou de store car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des volets et/ou des stores."
                    ),
                    filterDeviceTypes = listOf(AWNING, SHUTTER),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SHUTTER, listOf(BulbControlType.SHUTTER_POSITION)),
                        AllowDeviceSettings(AWNING, listOf(BulbControlType.SHUTTER_POSITION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(AWNING, ShutterDefaultValues(ShutterPosition2.UP)),
                        DeviceTypeDefaultValue(SHUTTER, ShutterDefaultValues(ShutterPosition2.UP))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            SensorsPickerWithFlag(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.EnableSensorsNotificationsActionBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Pour quels détecteurs souhaitez-vous activer ou désactiver les notifications ?</b><br /><br />La mise à jour sera effectuée dans la page détail de vos détecteurs dès l'activation du scénario.",
                    recapLabel = "Notifications",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun détecteur compatible.",
                        "Aucune notification n'a été configurée.",
                        "Vous ne pouvez pas configurer de notifications car vous n'avez pas de détecteur compatible.",
                        "Cliquez pour configurer des notifications."
                    ),
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(DOOR_WINDOW_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION)),
                        AllowDeviceSettings(MOTION_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(DOOR_WINDOW_SENSOR, SensorDefaultValues(false)),
                        DeviceTypeDefaultValue(MOTION_SENSOR, SensorDefaultValues(false))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    /**
     * Routine with the same four action blocks and pickers as jeRentre, differing only in default
     * values. Here plugs default to PlugDefaultValues(false) and bulbs to a false first flag.
     * Awnings default to UP and shutters to DOWN, and sensor notifications to false. jeSors has
     * the same defaults except that its sensors are true. ROUTINE is passed as the first argument,
     * whereas scenario entries leave the kind to its default. Plug and bulb pickers share 0 for
     * their first number and show identical recap texts, while the bulb picker adds a second
     * number, 1. Every picker sets minSelectedDevices = 0, so a routine may run with any of its
     * lists empty.
     */
    val jeDors = DorbevioCatalogEntry(
        AutomationKind.ROUTINE, DorbevioScenarioCode.JE_DORS.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB, SHUTTER, AWNING, MOTION_SENSOR, DOOR_WINDOW_SENSOR),
            "Je dors",
            "Lancez en un clic plusieurs actions simultanées avant d'aller dormir.",
            "Simplifiez vous la vie lorsque vous allez dormir.<br />À partir de l'écran \"Mon foyer\", lancez " +
                    "en un clic plusieurs actions simultanées impliquant certains de vos objets."
        ),
        assets = DorbevioImageAssets(
            "#FFFFFF",
            imageList = "smar_3853_jedors_recap_img",
            imageDetail = "smar_3853_jedors_detail_img",
            imageRecap = "smar_3853_jedors_recap_img",
            imageTunnel = "smar_3853_jedors_tunnel_img",
            imageDashboard = "smar_3853_jedors_dashboard_img"
        ),
        blockTypes = listOf(
            BlockType.SetPlugsActionBlock,
            BlockType.SetBulbsActionBlock,
            BlockType.SetShuttersActionBlock,
            BlockType.EnableSensorsNotificationsActionBlock
        ),
        actions = listOf(
            PlugsPicker(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.SetPlugsActionBlock,
                    paramInstance = ParamType.PLUG1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b>" +
                            "<br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune prise ou ampoule compatible.",
                        "Aucune prise ou ampoule n'a été configurée.",
                        "Vous ne pouvez pas configurer de prise ou d'ampoule car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des prises et/ou des ampoules."
                    ),
                    filterDeviceTypes = listOf(SMARTPLUG),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SMARTPLUG)
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(SMARTPLUG, PlugDefaultValues(false))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            BulbsPicker(
                AnyDevicePickerParamDescription(
                    0, 1,
                    BlockType.SetBulbsActionBlock, ParamType.BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b><br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    filterDeviceTypes = listOf(COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(
                            COLORED_LIGHT_BULB,
                            listOf(BulbControlType.ON_OFF, BulbControlType.COLOR_AND_INTENSITY)
                        )
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(false, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            ShuttersPicker(
                AnyDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SetShuttersActionBlock,
                    paramInstance = ParamType.SHUTTERS,
                    tunnelTitle = "<b>Quels volets et/ou stores souhaitez-vous piloter ?</b><br /><br />La position affichée par défaut est modifiable.",
                    recapLabel = "Volets et stores Lorvivik",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun volet ou store compatible.",
                        "Aucun volet ou store n'a été configuré.",
                        "Vous ne pouvez pas configurer de volet ou de store car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des volets et/ou des stores."
                    ),
                    filterDeviceTypes = listOf(AWNING, SHUTTER),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SHUTTER, listOf(BulbControlType.SHUTTER_POSITION)),
                        AllowDeviceSettings(AWNING, listOf(BulbControlType.SHUTTER_POSITION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(AWNING, ShutterDefaultValues(ShutterPosition2.UP)),
                        DeviceTypeDefaultValue(SHUTTER, ShutterDefaultValues(ShutterPosition2.DOWN))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            SensorsPickerWithFlag(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.EnableSensorsNotificationsActionBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Pour quels détecteurs souhaitez-vous activer ou désactiver les notifications ?</b><br /><br />La mise à jour sera effectuée dans la page détail de vos détecteurs dès l'activation du scénario.",
                    recapLabel = "Notifications",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun détecteur compatible.",
                        "Aucune notification n'a été configurée.",
                        "Vous ne pouvez pas configurer de notifications car vous n'avez pas de détecteur compatible.",
                        "Cliquez pour configurer des notifications."
                    ),
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(DOOR_WINDOW_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION)),
                        AllowDeviceSettings(MOTION_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(DOOR_WINDOW_SENSOR, SensorDefaultValues(false)),
                        DeviceTypeDefaultValue(MOTION_SENSOR, SensorDefaultValues(false))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    /**
     * Routine with the same four action blocks and pickers as jeDors and the same defaults: plugs
     * off, bulbs with a false first flag, awnings UP and shutters DOWN. The only difference is
     * that sensor notifications default to true here. jeRentre instead defaults plugs and bulbs to
     * true, puts both awnings and shutters UP, and leaves sensors false. The plug picker here
     * passes two leading numbers, 0 and 0, followed by its block and param types positionally,
     * where jeRentre and jeDors pass one number and a named blockType. There are no events or
     * conditions, and every picker allows an empty selection.
     */
    val jeSors = DorbevioCatalogEntry(
        AutomationKind.ROUTINE, DorbevioScenarioCode.JE_SORS.code,
        description = DorbevioCatalogDescription(
            listOf(SMARTPLUG, COLORED_LIGHT_BULB, SHUTTER, AWNING, MOTION_SENSOR, DOOR_WINDOW_SENSOR),
            "Je sors",
            "Lancez en un clic plusieurs actions simultanées en sortant de chez vous.",
            "Simplifiez vous la vie lorsque vous sortez de chez vous.<br />À partir de l'écran " +
                    "\"Mon foyer\", lancez en un clic plusieurs actions simultanées impliquant certains de vos objets."
        ),
        assets = DorbevioImageAssets(
            "#FFFFFF",
            imageList = "smar_3288_jesors_recap_img",
            imageDetail = "smar_3288_jesors_detail_img",
            imageRecap = "smar_3288_jesors_recap_img",
            imageTunnel = "smar_3288_jesors_tunnel_img",
            imageDashboard = "smar_3288_jesors_dashboard_img"
        ),
        blockTypes = listOf(
            BlockType.SetPlugsActionBlock,
            BlockType.SetBulbsActionBlock,
            BlockType.SetShuttersActionBlock,
            BlockType.EnableSensorsNotificationsActionBlock
        ),
        actions = listOf(
            PlugsPicker(
                PlugDevicePickerParamDescription(
                    0, 0,
                    BlockType.SetPlugsActionBlock, ParamType.PLUG1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b>" +
                            "<br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucune prise ou ampoule compatible.",
                        "Aucune prise ou ampoule n'a été configurée.",
                        "Vous ne pouvez pas configurer de prise ou d'ampoule car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des prises et/ou des ampoules."
                    ),
                    filterDeviceTypes = listOf(SMARTPLUG),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SMARTPLUG)
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(SMARTPLUG, PlugDefaultValues(false))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            BulbsPicker(
                AnyDevicePickerParamDescription(
                    0, 1,
                    BlockType.SetBulbsActionBlock, ParamType.BULB1,
                    tunnelTitle = "<b>Quelles prises et/ou ampoules souhaitez-vous piloter ?</b><br /><br />L'état affiché par défaut est modifiable.",
                    recapLabel = "Prises et ampoules",
                    filterDeviceTypes = listOf(COLORED_LIGHT_BULB),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(
                            COLORED_LIGHT_BULB,
                            listOf(BulbControlType.ON_OFF, BulbControlType.COLOR_AND_INTENSITY)
                        )
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(
                            COLORED_LIGHT_BULB,
                            BulbDefaultValues(false, 100, BulbColor(0, 0), BulbTemperature(50))
                        )
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            ShuttersPicker(
                AnyDevicePickerParamDescription(
                    1,
                    blockType = BlockType.SetShuttersActionBlock,
                    paramInstance = ParamType.SHUTTERS,
                    tunnelTitle = "<b>Quels volets et/ou stores souhaitez-vous piloter ?</b><br /><br />La position affichée par défaut est modifiable.",
                    recapLabel = "Volets et stores Lorvivik",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun volet ou store compatible.",
                        "Aucun volet ou store n'a été configuré.",
                        "Vous ne pouvez pas configurer de volet ou de store car vous n'avez pas d'objet compatible.",
                        "Cliquez pour configurer des volets et/ou des stores."
                    ),
                    filterDeviceTypes = listOf(AWNING, SHUTTER),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(SHUTTER, listOf(BulbControlType.SHUTTER_POSITION)),
                        AllowDeviceSettings(AWNING, listOf(BulbControlType.SHUTTER_POSITION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(AWNING, ShutterDefaultValues(ShutterPosition2.UP)),
                        DeviceTypeDefaultValue(SHUTTER, ShutterDefaultValues(ShutterPosition2.DOWN))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            ),
            SensorsPickerWithFlag(
                AnyDevicePickerParamDescription(
                    2,
                    blockType = BlockType.EnableSensorsNotificationsActionBlock,
                    paramInstance = ParamType.MOTION_DOOR_WINDOW_SENSOR1,
                    tunnelTitle = "<b>Pour quels détecteurs souhaitez-vous activer ou désactiver les notifications ?</b><br /><br />La mise à jour sera effectuée dans la page détail de vos détecteurs dès l'activation du scénario.",
                    recapLabel = "Notifications",
                    devicesInfo = DevicesInfo(
                        "Vous n'avez aucun détecteur compatible.",
                        "Aucune notification n'a été configurée.",
                        "Vous ne pouvez pas configurer de notifications car vous n'avez pas de détecteur compatible.",
                        "Cliquez pour configurer des notifications."
                    ),
                    filterDeviceTypes = listOf(DOOR_WINDOW_SENSOR, MOTION_SENSOR),
                    allowDeviceTypesSettings = listOf(
                        AllowDeviceSettings(DOOR_WINDOW_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION)),
                        AllowDeviceSettings(MOTION_SENSOR, listOf(BulbControlType.NOTIF_ACTIVATION))
                    ),
                    default = listOf(
                        DeviceTypeDefaultValue(DOOR_WINDOW_SENSOR, SensorDefaultValues(true)),
                        DeviceTypeDefaultValue(MOTION_SENSOR, SensorDefaultValues(true))
                    ),
                    multiSelect = true,
                    minSelectedDevices = 0
                ),
                true
            )
        )
    )

    // ──────────────────────────────────────────
    // Device automation scenario (wall switch)
    // ──────────────────────────────────────────

    val pelteTix = DorbevioCatalogEntry(
        AutomationKind.DEVICE_AUTOMATION, DorbevioScenarioCode.WALL_SWITCH.code,
        description = DorbevioCatalogDescription(
            listOf(WALL_SWITCH, SMARTPLUG, COLORED_LIGHT_BULB),
            "Interrupteur",
            "Interrupteur",
            "Vous devez associer vos prises et/ou vos ampoules à l'interrupteur afin de tester ses fonctionnalités."
        ),
        assets = DorbevioImageAssets(
            "#FFFFFF",
            imageRecap = "smar_3296_interrupteur_recap_img"
        ),
        blockTypes = listOf(
            BlockType.ButtonPressedEventBlock,
            BlockType.PelteTixBulbsPlugsActionBlock
        ),
        events = listOf(
            PelteTixPicker(
                PelteTixPickerParamDescription(
                    -1, BlockType.ButtonPressedEventBlock, ParamType.WALL_SWITCH, "", "",
                    filterDeviceTypes = listOf(WALL_SWITCH),
                    multiSelect = false
                )
            )
        ),
        actions = listOf(
            BulbsPlugsPickerExtra(
                PlugDevicePickerParamDescription(
                    0,
                    blockType = BlockType.PelteTixBulbsPlugsActionBlock,
                    paramInstance = ParamType.PLUG_BULB1,
                    tunnelTitle = "<b>Quels objets souhaitez-vous piloter grâce à votre interrupteur ?</b>" +
                            "<br/><br/>Seules les ampoules connectées pourront être utilisées avec les boutons d'intensité",
                    recapLabel = "Objets impliqués",
                    filterDeviceTypes = listOf(SMARTPLUG, COLORED_LIGHT_BULB),
                    multiSelect = true
                )
            )
        )
    )
}
