/*
 * Turns login-flow analytics events into Bundles and hands them, with a type string, to the
 * analytics listener returned by ClientAuthenticationApiImplTwoScreen.getAnalyticsListener(). Each
 * AnalyticsEvent subclass fixes one event name and carries an EventParameters bundle that callers
 * fill. dispatchEvent maps that name to an event type, copies only a fixed set of keys from the
 * bundle, and then adds shared context through addCommonParams: connection type, account counts,
 * the stay-signed-in flag and the active filter rule. sendEvent is a second path that takes an
 * EventName directly and merges a caller bundle. The shared state is the companion's stayConnected
 * flag, which must be set before an event is dispatched for rester_identifie to reflect it.
 */
package com.orange.authentication.manager.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.auth4.SsoLoginController
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiFilterRule
import com.orange.authentication.manager.highLevelApi.client.api.getType
import com.orange.authentication.manager.highLevelApi.client.api.params
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import java.util.Arrays

/**
 * Closed hierarchy of events: every subclass is declared in this file and only supplies a fixed
 * eventName plus the caller's parameters, so all routing logic lives in the companion's
 * dispatchEvent.
 */
sealed class AnalyticsEvent {
    abstract val eventName: String
    abstract val parameters: EventParameters

    /**
     * Named companion, so its members are reached as AnalyticsEvent.stayConnected or
     * AnalyticsEvent.dispatchEvent; stayConnected is a single process-wide value shared by every
     * event, not per instance.
     */
    companion object AnalyticsHelper {

        /**
         * Starts as false, so rester_identifie is reported as off until the login screen's
         * stay-signed-in switch sets it.
         */
        var stayConnected = false

        /**
         * Only reader of stayConnected here; addCommonParams calls it to pick the rester_identifie
         * value.
         */
        fun isRememberMe(): Boolean {
            return stayConnected
        }

        /**
         * Adds the shared keys to the given bundle in place and returns that same instance. With a
         * null context the connexion_type, nbre_mail and nbre_msisdn keys are left out entirely
         * rather than set to a default, while sdk, rester_identifie, filtre and sdk_version are
         * always written. Because dispatchEvent calls this last, any common key here replaces a
         * same-named key already in the bundle.
         */
        fun addCommonParams(bundle: Bundle, context: Context?): Bundle {
            //append common params
            val clientConfig =
                ClientAuthenticationApiImplTwoScreen.getConfiguration()
            // The sdk key is set on every call, whatever the context.
            bundle.putString(
                ClientAuthenticationApiAnalyticsEvent.EventKey.sdk.name,
                ClientAuthenticationApiAnalyticsEvent.EventSdkName.authent.name
            )
            // Everything inside needs a Context: the connectivity lookup and both account counts
            // are skipped when context is null.
            context?.let {
                bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.connexion_type.name,
                    getConnexionType(context)
                )
                // countValidAccounts is called twice, with true for nbre_mail and false for
                // nbre_msisdn; each Int result is stored as a decimal string, so a count of 2
                // becomes "2".
                bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.nbre_mail.name,
                    SsoLoginController.Helper.countValidAccounts(true, context).toString()
                )
                bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.nbre_msisdn.name,
                    SsoLoginController.Helper.countValidAccounts(false, context).toString()
                )
            }

            // Reports on when stayConnected is true and off otherwise, so the key is always
            // present, defaulting to off until the flag is set.
            if (isRememberMe()) {
                bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.rester_identifie.name,
                    ClientAuthenticationApiAnalyticsEvent.EventWidgetStatus.on.name
                )
            } else {
                bundle.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.rester_identifie.name,
                    ClientAuthenticationApiAnalyticsEvent.EventWidgetStatus.off.name
                )
            }
            // Matches the configured filterTypes array against each rule's array with
            // Arrays.equals, which compares length and elements in order, so the same types in
            // another order fall to the next test. The first match wins, and both NO_RULE and any
            // array that matches no rule produce "all".
            val filter = if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.BUSINESS.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "business"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "internet_or_merged"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.INTERNET_OR_MERGED_NSRU.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "internet_or_merged_nsru"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "mobile_or_internet_or_merged"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.MOBILE_OR_INTERNET_OR_MERGED_NSRU.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "mobile_or_internet_or_merged_nsru"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.MOBILE_OR_MERGED.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "mobile_or_merged"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.NO_RULE.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "all"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.NSRU.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "nsru"
            } else if (Arrays.equals(
                    ClientAuthenticationApiFilterRule.NONE.filterTypes,
                    clientConfig.lowLevelConfiguration.filterTypes
                )
            ) {
                "none"
            } else {
                "all"
            }
            // The filter label computed above is always written, so every dispatched event carries
            // filtre.
            bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.filtre.name, filter)
            // The SDK version is a fixed literal here, so the reported value changes only when
            // this line is edited.
            bundle.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.sdk_version.name, "10.1.9-1")
            // Returns the caller's own bundle after mutation, so callers may use either the
            // argument or the return value.
            return bundle
        }

        /**
         * Returns one of the EventConnexionType names none, wifi or mobile for the active network.
         * Any exception, including one from a missing network-state permission, yields none, so
         * the analytics call never fails on connectivity.
         */
        @SuppressLint("NewApi", "MissingPermission")
        protected fun getConnexionType(ctx: Context): String {
            // Starts at none so that no active network, no capabilities, or a transport that is
            // neither Wi-Fi nor cellular all report none.
            var connexionType = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.none.name
            try {
                val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // From API 23 the capability-based lookup is used; older devices go through the
                // deprecated NetworkInfo path below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A null active network leaves the value at none; the capabilities lookup can
                    // also return null, with the same result.
                    cm.activeNetwork?.let { network ->
                        cm.getNetworkCapabilities(cm.activeNetwork)?.let {
                            // Wi-Fi is tested before cellular, so a network reporting both
                            // transports is reported as wifi.
                            if (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                connexionType = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.wifi.name
                            } else if (it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                connexionType =
                                    ClientAuthenticationApiAnalyticsEvent.EventConnexionType.mobile.name
                            }
                        }
                    }
                } else {
                    // The legacy helper has no try of its own; exceptions from it are caught by
                    // the surrounding block here.
                    connexionType = getLegacyConnexionType(cm)
                }

            } catch (ex: Exception) {
                // Resets to none so a failure partway through cannot leave a partially chosen
                // value.
                connexionType = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.none.name
            }
            return connexionType
        }

        @Suppress("DEPRECATION")
        private fun getLegacyConnexionType(cm: ConnectivityManager): String {
            var connexionType = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.none.name
            cm.activeNetworkInfo?.let {
                if (it.type == ConnectivityManager.TYPE_WIFI) {
                    connexionType = ClientAuthenticationApiAnalyticsEvent.EventConnexionType.wifi.name
                } else if (it.type == ConnectivityManager.TYPE_MOBILE) {
                    connexionType =
                        ClientAuthenticationApiAnalyticsEvent.EventConnexionType.mobile.name
                }
            }
            return connexionType
        }

        /**
         * Sends an event named by an EventName value, not by an AnalyticsEvent instance. The base
         * bundle comes from params(event, ctx), and the caller's bundle is merged over it. This
         * body does not call addCommonParams, and a null listener means nothing is sent.
         */
        internal fun sendEvent(
            event: ClientAuthenticationApiAnalyticsEvent.EventName,
            ctx: Context,
            bundle: Bundle = Bundle()
        ) {
            val params = params(event, ctx)
            // Bundle.putAll overwrites existing keys, so a caller key with the same name as one
            // from params wins.
            params.putAll(bundle)
            // The listener may be null, in which case the safe call skips the send and the event
            // is silently dropped.
            ClientAuthenticationApiImplTwoScreen.getAnalyticsListener()
                ?.authenticationEventDidOccur(event.getType(), params)

        }

        /**
         * Builds a fresh Bundle from the event's parameters. The event name selects an event type
         * and whether item_id is added, a fixed set of keys is copied across only when non-empty,
         * and common params are appended before the listener call. Example: A2FieldErrorEvent with
         * item_name "login" and methode "password" sends type or_error with item_id
         * was_a2_champerreur, item_name login, authent_type password, empreinte off and the common
         * keys.
         */
        internal fun dispatchEvent(event: AnalyticsEvent, context: Context?) {
            // A new bundle, not the event's own, so keys the caller put in EventParameters that
            // are not read below are never forwarded.
            val params = Bundle()
            val eventEventBundle = event.parameters
            // getString returns null for a missing key or for a non-String value, and
            // TextUtils.isEmpty treats null and "" alike, so such entries are dropped below.
            val identifiant =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name)
            val version =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.version.name)
            // Read from the methode key but written out under authent_type, so callers must fill
            // methode to get authent_type and the derived empreinte value.
            val authent_type =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.methode.name)
            val screenName =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.screen_name.name)
            val message =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.message.name)
            val empreinte =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.empreinte.name)
            val mdpVisible =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.mdp_visible.name)
            val aide =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.aide.name)
            val delaiMc =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.delai_mc.name)
            val status =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.status.name)
            val lowerCase =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.lower_case.name)
            val upperCase =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.upper_case.name)
            val nbrOfCharacters =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.number_of_characters.name)
            val specialCharacters =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.special_characters.name)
            val itemName =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.item_name.name)
            val hash =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.hash.name)
            val info =
                eventEventBundle.bundle.getString(ClientAuthenticationApiAnalyticsEvent.EventKey.info.name)
            // Stays null for any name no branch matches, such as was_a0_bback, was_new_cookie or
            // was_cp_expected; those are sent with a null type and without item_id.
            var event_type: String? = null
            val eventName = event.eventName
            // Screen-display names: sent as view_item, with the event name itself as item_id.
            if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a4.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_compte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_desactiver.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a3_mc.name
            ) {
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.view_item.name
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name,
                    event.eventName
                )
            } else if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_champerreur.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_champerreur.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.erreur_empreinte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauthent1_erreur.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_erreur_authempreinte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_temporaire.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_temporaire_expire.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_non_conformite_cnil.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_backend_ko.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_erreur.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.cp_trust_evaluate_failed.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.cp_auth_method_not_server_trust.name
            ) {
                // Error names: sent as or_error; item_id is always set, and item_name only when
                // the caller supplied a non-empty one.
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.or_error.name
                // mandatory param item_id
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name,
                    event.eventName
                )
                // optional param item_name
                if (!TextUtils.isEmpty(itemName)) {
                    // Only in the or_error branch is item_name forwarded; for every other type an
                    // item_name in the parameters is ignored.
                    params.putString(
                        ClientAuthenticationApiAnalyticsEvent.EventKey.item_name.name,
                        itemName
                    )
                }
            } else if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a4_fixe_creer_nsru.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a4_internet_creer_mdp.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a4_internet_login.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a4_mobile_creer_mdp.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_rester_identifie.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_bcontinuer.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_bback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_osback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_osback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_baffichermdp.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bsidentifier.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bmdpoublie.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bempreinte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bvalider.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bplustard.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_authempreinte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bannuler_sans_essai.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_ressayer_authempreinte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bannuler.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_nsru.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_bannuler.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_bmotdepasse.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauthent_bback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_appui_long_compte.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a1_supprime.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_appuilong_supprime_ok.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_appuilong_supprime_non.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_desactiver_bdeactive.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_desactiver_bannuler.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_desactiver_bback.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_codeoublie.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_fallbackmotdepasse.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_connect.name
            ) {
                // User-action names such as buttons, back presses and long presses: sent as
                // select_content with the event name as item_id.
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.select_content.name
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name,
                    event.eventName
                )
            } else if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a5_disconnect_api.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a5_disconnect_confirm_api.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_a5_disconnect_api.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_authok.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_authko.name
            ) {
                // Second group with the same result as the previous branch, select_content plus
                // item_id; the two branches differ only in which names reach them.
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.select_content.name
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.item_id.name,
                    event.eventName
                )
            } else if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_auth_success.name
                || eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_auth_error.name
            ) {
                // Authentication outcome names: typed authentification and sent without item_id,
                // so a listener must tell success from error by other keys or the event type
                // alone.
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.authentification.name
                // no item id for this event
            } else if (eventName == ClientAuthenticationApiAnalyticsEvent.EventName.was_leave_app.name) {
                // The leave-app event gets its own type and, like the authentication outcomes, no
                // item_id.
                event_type = ClientAuthenticationApiAnalyticsEvent.EventType.leave_application.name
                // no item id for this event
            }
            // From here on each optional key is copied only when non-empty, whatever event type
            // was chosen above.
            if (!TextUtils.isEmpty(identifiant)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
                    identifiant
                )
            }
            if (!TextUtils.isEmpty(version)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.version.name,
                    version
                )
            }
            // When a method is given, empreinte is derived from it: fingerPrint gives on, any
            // other non-empty method gives off. With no method, empreinte is not derived here.
            if (!TextUtils.isEmpty(authent_type)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.authent_type.name,
                    authent_type
                )
                if (authent_type == ClientAuthenticationApiAnalyticsEvent.EventMethode.fingerPrint.name) {
                    params.putString(
                        ClientAuthenticationApiAnalyticsEvent.EventKey.empreinte.name,
                        ClientAuthenticationApiAnalyticsEvent.EventWidgetStatus.on.name
                    )
                } else {
                    params.putString(
                        ClientAuthenticationApiAnalyticsEvent.EventKey.empreinte.name,
                        ClientAuthenticationApiAnalyticsEvent.EventWidgetStatus.off.name
                    )
                }
            }
            if (!TextUtils.isEmpty(screenName)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.screen_name.name,
                    screenName
                )
            }
            if (!TextUtils.isEmpty(message)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.message.name,
                    message
                )
            }
            // Runs after the derived value, and Bundle.putString replaces, so an explicit
            // empreinte from the caller wins: methode fingerPrint plus empreinte off ends as off.
            if (!TextUtils.isEmpty(empreinte)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.empreinte.name,
                    empreinte
                )
            }
            if (!TextUtils.isEmpty(mdpVisible)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.mdp_visible.name,
                    mdpVisible
                )
            }
            if (!TextUtils.isEmpty(aide)) {
                params.putString(ClientAuthenticationApiAnalyticsEvent.EventKey.aide.name, aide)
            }
            // delai_mc, status and the password-rule keys below are copied only when non-empty,
            // using the same key names they were read from.
            if (!TextUtils.isEmpty(delaiMc)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.delai_mc.name,
                    delaiMc
                )
            }
            if (!TextUtils.isEmpty(status)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.status.name,
                    status
                )
            }
            if (!TextUtils.isEmpty(lowerCase)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.lower_case.name,
                    lowerCase
                )
            }
            if (!TextUtils.isEmpty(upperCase)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.upper_case.name,
                    upperCase
                )
            }
            if (!TextUtils.isEmpty(nbrOfCharacters)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.number_of_characters.name,
                    nbrOfCharacters
                )
            }
            if (!TextUtils.isEmpty(specialCharacters)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.special_characters.name,
                    specialCharacters
                )
            }
            if (!TextUtils.isEmpty(hash)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.hash.name,
                    hash
                )
            }
            // The value is not copied raw but wrapped: an info of "X" is sent as "issuer is (X)".
            if (!TextUtils.isEmpty(info)) {
                params.putString(
                    ClientAuthenticationApiAnalyticsEvent.EventKey.info.name,
                    "issuer is ($info)"
                )
            }
            // With no listener the safe call skips its arguments as well, so addCommonParams and
            // its connectivity and account lookups run only when a listener exists; the common
            // keys are added last and so override same-named event keys.
            ClientAuthenticationApiImplTwoScreen.getAnalyticsListener()
                ?.authenticationEventDidOccur(
                    event_type,
                    AnalyticsEvent.addCommonParams(
                        params,
                        context
                    )
                )
        }
    }

    /**
     * Dispatched as view_item with item_id was_etid1.
     */
    class EtId1Event(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1.name
    }

    class Reauth1CompteEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_compte.name
    }

    /**
     * Its name matches no branch in dispatchEvent, so it is sent with a null event type and no
     * item_id; A0OsBackEvent below behaves the same.
     */
    class A0BackEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a0_bback.name
    }

    class A0OsBackEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a0_osback.name
    }

    class A2BackEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bback.name
    }

    class A2ShowPasswordEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_baffichermdp.name
    }

    class A2IdentifierEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bsidentifier.name
    }

    class A2FingerprintEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_bempreinte.name
    }

    /**
     * Dispatched as view_item, like A3McEvent below; the A2Mc action events that follow are
     * dispatched as select_content.
     */
    class A2McEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc.name
    }

    class A3McEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a3_mc.name
    }

    class A2McForgotCodeEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_codeoublie.name
    }

    class A2McFallbackPasswordEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_fallbackmotdepasse.name
    }

    class A2McConnectEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_mc_connect.name
    }

    /**
     * Both this and McAuthKoEvent reach the second select_content branch, so outcome is carried
     * only by item_id.
     */
    class McAuthOkEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_authok.name
    }

    class McAuthKoEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_authko.name
    }

    /**
     * Dispatched as or_error, so a non-empty item_name from its parameters is forwarded.
     */
    class McErrorEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mc_erreur.name
    }

    class EtId1ValidateEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bvalider.name
    }

    class EtId1LaterEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bplustard.name
    }

    class EtId1FingerprintEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_authempreinte.name
    }

    class EtId1CancelNoTrialEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bannuler_sans_essai.name
    }

    class EtId1CancelEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_etid1_bannuler.name
    }

    class Reauth1CancelEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_reauth1_bannuler.name
    }

    /**
     * Dispatched as or_error with item_id was_a2_champerreur and an optional item_name.
     */
    class A2FieldErrorEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_a2_champerreur.name
    }

    class Reauth1ErrorEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_reauthent1_erreur.name
    }

    /**
     * Shares the authentification type with AuthSuccessEvent and gets no item_id.
     */
    class AuthErrorEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_auth_error.name
    }

    class TemporaryPasswordEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_temporaire.name
    }

    class TemporaryPasswordExpiredEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_temporaire_expire.name
    }

    class PasswordNonCompliantCnilEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_mdp_non_conformite_cnil.name
    }

    class BackendKoEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_backend_ko.name
    }

    class AuthSuccessEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_auth_success.name
    }

    /**
     * The only event typed leave_application.
     */
    class LeaveAppEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_leave_app.name
    }

    /**
     * Matches no branch in dispatchEvent, so it is sent with a null event type and no item_id;
     * CpExpectedEvent behaves the same.
     */
    class NewCookieEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_new_cookie.name
    }

    class CpExpectedEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.was_cp_expected.name
    }

    /**
     * Dispatched as or_error with item_id cp_trust_evaluate_failed.
     */
    class CpTrustEvaluateFailedEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.cp_trust_evaluate_failed.name
    }

    class CpAuthMethodNotServerTrustEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.cp_auth_method_not_server_trust.name
    }

    /**
     * Reports the same event name as CpTrustEvaluateFailedEvent, so dispatchEvent handles both the
     * same way and a listener receives identical item_id values.
     */
    class CpTrustEvaluateFailedSecondEvent(override val parameters: EventParameters) : AnalyticsEvent() {
        override val eventName: String
            get() = ClientAuthenticationApiAnalyticsEvent.EventName.cp_trust_evaluate_failed.name
    }

    /**
     * Holder for the per-event values that callers fill before dispatch; keys are expected to be
     * EventKey names with String values.
     */
    class EventParameters {
        /**
         * Created empty with each instance and never replaced; callers write into it directly, and
         * dispatchEvent reads only the keys it knows, as Strings.
         */
        val bundle: Bundle = Bundle()

        init {
            String()
        }
    }
}
