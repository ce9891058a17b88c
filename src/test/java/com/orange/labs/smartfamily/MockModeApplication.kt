/*
 * Turns the mockLS developer preference on before the app's own onCreate runs.
 */
package com.orange.labs.smartfamily

import android.content.Context

class MockModeApplication : SmartFamilyApplication() { override fun onCreate() { getSharedPreferences("DevToolPreferences",
Context.MODE_PRIVATE).edit().putBoolean("mockLS", true).commit(); super.onCreate() } }
