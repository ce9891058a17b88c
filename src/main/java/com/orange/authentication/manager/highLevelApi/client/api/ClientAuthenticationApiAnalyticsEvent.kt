/*
 * Groups the enum vocabularies used to name analytics events, their parameter keys and their
 * values, and builds the Bundles for raw events. Each constant's name is the exact string sent, so
 * renaming a constant changes what the analytics listener receives. params puts the event name
 * under item_id and then passes the Bundle, with a Context, to AnalyticsEvent.addCommonParams.
 * addMessage builds a Bundle holding only item_id and item_name and adds no common parameters.
 */
package com.orange.authentication.manager.highLevelApi.client.api

import android.content.Context
import android.os.Bundle
import com.orange.authentication.manager.ui.AnalyticsEvent

/**
 * Names used in the analytics events the SDK reports to the host's analytics listener.
 */
class ClientAuthenticationApiAnalyticsEvent {

    /**
     * Constants are written lower case with underscores because their name is the event string
     * itself.
     */
    enum class EventName {
        cp_auth_method_not_server_trust, cp_trust_evaluate_failed, empty, erreur_empreinte, was_a0, was_a0_bback, was_a0_deconnecter, was_a0_gerer_compte, was_a0_osback, was_a1, was_a1_appui_long_compte, was_a1_bback, was_a1_bcontinuer, was_a1_champerreur, was_a1_nsru, was_a1_osback, was_a1_premiere_connexion, was_a1_rester_identifie, was_a1_supprime, was_a2, was_a2_baffichermdp, was_a2_bback, was_a2_bempreinte, was_a2_bmdpoublie, was_a2_bsidentifier, was_a2_champerreur, was_a2_mc, was_a2_mc_codeoublie, was_a2_mc_connect, was_a2_mc_fallbackmotdepasse, was_a2_osback, was_a3_mc, was_a4, was_a4_fixe_creer_nsru, was_a4_internet_creer_mdp, was_a4_internet_login, was_a4_mobile_creer_mdp, was_a5, was_a5_deconnecter, was_a5_deconnecter_annule, was_a5_deconnecter_confirme, was_a5_disconnect_api, was_a5_disconnect_confirm_api, was_a5_osback, was_a5_supprimer, was_a5_supprimer_annule, was_a5_supprimer_confirme, was_appuilong_compte, was_appuilong_deconnecter_non, was_appuilong_deconnecter_ok, was_appuilong_supprime_non, was_appuilong_supprime_ok, was_auth_error, was_auth_success, was_backend_ko, was_cp_expected, was_etid1, was_etid1_authempreinte, was_etid1_bannuler, was_etid1_bannuler_sans_essai, was_etid1_bplustard, was_etid1_bvalider, was_etid1_erreur_authempreinte, was_etid1_ressayer_authempreinte, was_leave_a0, was_leave_a1, was_leave_a2, was_leave_a2_mc, was_leave_a3_mc, was_leave_a4, was_leave_a5, was_leave_app, was_mc_authko, was_mc_authok, was_mc_erreur, was_mdp_non_conformite_cnil, was_mdp_temporaire, was_mdp_temporaire_expire, was_new_cookie, was_reauth1_bannuler, was_reauth1_bmotdepasse, was_reauth1_compte, was_reauth1_desactiver, was_reauth1_desactiver_bannuler, was_reauth1_desactiver_bback, was_reauth1_desactiver_bdeactive, was_reauthent1_erreur, was_reauthent_bback
    }

    /**
     * Used through .name as Bundle keys, so item_id becomes the key "item_id".
     */
    enum class EventKey {
        aide, authent_type, connexion_type, delai_mc, empreinte, filtre, hash, identifiant, info, item_id, item_name, lower_case, mdp_visible, message, methode, nbre_mail, nbre_msisdn, new_cookie, number_of_characters, rester_identifie, screen_name, sdk, sdk_version, special_characters, status, upper_case, version
    }

    /**
     * getType below returns select_content for every EventName.
     */
    enum class EventType { view_item, or_error, select_content, authentification, leave_application }

    /**
     * Values for the methode key, which name the sign-in path used.
     */
    enum class EventMethode {
        autre, checkRalviRexAvailability, fingerPrint, force_update, given_identity, implicit_livebox, last_identity,
        login_mdp, mobile_connect, sso, stored
    }

    /**
     * Values that describe what kind of login was entered; vide covers an empty login.
     */
    enum class EventLoginType { autre, mail, msisdn, vide }

    /**
     * Three widget states, including not_display, for a widget that was never shown.
     */
    enum class EventWidgetStatus { not_display, off, on }

    enum class EventConnexionType { mobile, none, other, wifi }

    enum class EventSdkName { authent }
}

/**
 * Raw events (sent without the typed mapping) are user actions.
 */
fun ClientAuthenticationApiAnalyticsEvent.EventName.getType(): String =
    ClientAuthenticationApiAnalyticsEvent.EventType.select_content.name

/**
 * The parameters of a raw event: its name as item id, then the common ones.
 */
fun params(event: ClientAuthenticationApiAnalyticsEvent.EventName, ctx: Context): Bundle {
    val bundle = Bundle()
    // For example, was_a1 puts "was_a1" under the key "item_id".
    bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name, event.name)
    // Returns whatever addCommonParams returns once it has added the shared parameters to this
    // bundle.
    return AnalyticsEvent.addCommonParams(bundle, ctx)
}

/**
 * A raw event's extra parameters carrying a message (shown error) as item name.
 */
fun addMessage(event: ClientAuthenticationApiAnalyticsEvent.EventName, message: String): Bundle {
    val bundle = Bundle()
    bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name, event.name)
    // The message is stored as given, and unlike params no common parameters are added.
    bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.item_name.name, message)
    return bundle
}
