package com.orange.labs.smartfamily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): Robolectric hosts the app. It launches the manifest's launcher
 * activity, follows every activity the current one starts, as the system would, and for each
 * screen prints its class and visible texts and writes a screenshot to target/start/.
 *
 * Options (system properties): `start.mock=true` switches the dev-tool mock mode on before the
 * application starts, as the developer settings of the full program would (prefs file
 * DevToolPreferences, key mockLS); `start.args=key[=value],...` are the app's launch test arguments
 * (TestArgumentsHandler keys), handed as extras of the launch intent; `start.click=text,...`: on a
 * screen that starts nothing by itself, the user taps the first shown view whose text is one of them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApp.StartApplication::class)
class LaunchApp {

    class StartApplication : SmartFamilyApplication() {
        override fun onCreate() {
            getSharedPreferences("DevToolPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("mockLS", System.getProperty("start.mock") == "true").commit()
            super.onCreate()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        System.getProperty("start.args").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            launcher.putExtra(it.substringBefore('='), it.substringAfter('=', ""))
        }
        var intent: Intent? = launcher.setClassName(app, info.name)
        val out = File("target/start").apply { deleteRecursively(); mkdirs() }
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val controller: ActivityController<out Activity> = Robolectric.buildActivity(cls, intent).setup()
            settle()
            val activity = controller.get()
            screen++
            println("== Screen $screen: ${cls.name}")
            texts(activity.window.decorView).forEach { println("   $it") }
            screenshot(activity.window.decorView, File(out, "%02d-%s.png".format(screen, cls.simpleName)))
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (intent == null) {
                val clicks = System.getProperty("start.click").orEmpty().split(',').filter { it.isNotBlank() }
                val target = views(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() in clicks }
                    ?: continue
                println("   (tap \"${(target as TextView).text}\")")
                target.performClick()
                settle()
                intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
        }
    }

    /** Lets the main looper run the app's posted and delayed work, and background answers arrive. */
    private fun settle() {
        repeat(SETTLE_ROUNDS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().filter { it.isShown }.mapNotNull { it.text?.toString()?.takeIf(String::isNotBlank) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screenshot ${file.path})")
    }

    private companion object {
        const val MAX_SCREENS = 10
        const val SETTLE_ROUNDS = 5
    }
}
