/*
 * On process start, the application registers itself with ServiceLocator and then runs initialize.
 * That sets up logging, hands the locator's push service and session handle to initSolveVan, and
 * creates the notification channel. The locator registration must come first, because initServices
 * reads it through getValueOrThrow.
 */
package com.orange.labs.smartfamily

import app.analytics.LoggingSetup
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.ServiceLocator
import com.orange.maison.connectee.R
import logging.Logger2
import rcu.settings.initSolveVan

open class SmartFamilyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before initialize, since initServices pulls its dependencies from the locator.
        ServiceLocator.get(this)

        initialize()
    }

    /**
     * Lazy, so the system service is looked up only when a channel is first created, after the
     * base context is attached.
     */
    private val notificationManager by lazy {
        baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createNotificationChannel() {
        // NotificationChannel exists only from API 26 (O), so on older devices no channel is
        // created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val id = getString(R.string.notification_channel_id)
            val name = getString(R.string.notification_channel_title)
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableLights(true)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initServices() {
        initSolveVan(
            application = this,
            reportingManager = ServiceLocator.getValueOrThrow().getPushService(),
            userPrefs = ServiceLocator.getValueOrThrow().getSessionHandle()
        )
    }

    /**
     * Open and protected so a subclass can change the startup steps; onCreate calls it only after
     * the locator is registered.
     */
    protected open fun initialize() {
        LoggingSetup.setUpLogging()
        initServices()

        Logger2.withTag("SmartFamilyApplication").info("Initialize starting")
        createNotificationChannel()
        Logger2.withTag("SmartFamilyApplication").info("Initialize done")
    }
}
