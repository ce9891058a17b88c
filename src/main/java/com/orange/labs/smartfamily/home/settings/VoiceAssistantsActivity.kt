/*
 * Shows a voice assistant screen with three buttons, wired in onCreate before setContentView. The
 * Google and Alexa buttons both go through navigateToAssistant, which reports the click through
 * reportingManager for this screen and then starts the intent that the matching ConnectorFeature
 * builds. The learn-more button reports its own click, then looks up a store page keyed by
 * HomeSessionManager.userOperator in appConfig.voiceAssistantStoreUrls and opens it with
 * UrlOpener.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Bundle
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.apps.ConnectorFeature
import app.apps.amazonAlexa
import app.apps.googleHome
import app.databinding.VoiceAssistantsBinding
import app.devtool.BaseActivity
import app.home.notifications.HomeSessionManager
import app.ui.util2.UrlOpener

class VoiceAssistantsActivity : BaseActivity() {

    lateinit var binding: VoiceAssistantsBinding

    override val screen = ScreenTag.VOICE_ASSISTANTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VoiceAssistantsBinding.inflate(layoutInflater).also {
            it.googleAssistantButton.setOnClickListener { _ -> onGoogleAssistantClick() }
            it.amazonAssistantButton.setOnClickListener { _ -> onAlexaClick() }
            it.learnMoreButton.setOnClickListener { _ -> openSpeakerInfos() }
        }
        setContentView(binding.root)
    }

    private fun navigateToAssistant(connector: ConnectorFeature, event: UiEvent) {
        // The click is reported before the activity starts, so it is recorded even if
        // startActivity throws.
        reportingManager.onElementClickOnScreen(event, screen)
        startActivity(connector.createIntent(this))
    }

    private fun onGoogleAssistantClick() {
        navigateToAssistant(googleHome, UiEvent.GO_TO_GOOGLE_ASSISTANT)
    }

    private fun onAlexaClick() {
        navigateToAssistant(amazonAlexa, UiEvent.GO_TO_ALEXA_ASSISTANT)
    }

    private fun openSpeakerInfos() {
        reportingManager.onElementClickOnScreen(UiEvent.GO_TO_INFOS_SPEAKERS, screen)
        // Each value is cast to String?, so a value of another non-null type would throw instead
        // of being skipped.
        val connectors = appConfig.voiceAssistantStoreUrls
        val userOperator = HomeSessionManager.userOperator

        // Opens the page configured for the user's operator, if any
        (connectors[userOperator] as String?)?.let {
            UrlOpener.openUrl(this, it)
        }
    }
}
