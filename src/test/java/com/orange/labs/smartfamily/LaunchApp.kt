package com.orange.labs.smartfamily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import org.robolectric.shadows.ShadowDialog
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
 * (TestArgumentsHandler keys), handed as extras of the launch intent; `start.click=step,...`: the
 * user's steps, in order, each taken once the screen starts nothing by itself (see [step]); a
 * finished screen hands its result to the one below it, which comes back.
 *
 * Without mock mode the app talks to the operator's servers: the run starts their stand-in on
 * this machine first (stubs/server, port 8080 as the app's endpoint strings say; `start.data=name`
 * picks a data variant) and stops it at the end, and runs on the test network's resources
 * (mcc001), which point the sign-in library at it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApp.StartApplication::class)
class LaunchApp {

    class StartApplication : SmartFamilyApplication() {
        override fun onCreate() {
            getSharedPreferences("DevToolPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("mockLS", System.getProperty("start.mock") == "true").commit()
            OperatorStandIn.online(this)
            OperatorStandIn.startProviders(this)
            super.onCreate()
        }
    }

    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
    private val out = File("target/start")
    private var shots = 0

    @Test
    fun start() {
        if (System.getProperty("start.mock") == "true") return run()
        OperatorStandIn(8080, System.getProperty("start.data")).use {
            RuntimeEnvironment.setQualifiers("+mcc001")
            run()
        }
    }

    private fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        System.getProperty("start.args").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            launcher.putExtra(it.substringBefore('='), it.substringAfter('=', ""))
        }
        out.apply { deleteRecursively(); mkdirs() }
        val steps = ArrayDeque(System.getProperty("start.click").orEmpty().split(',').filter { it.isNotBlank() })
        var intent: Intent? = launcher.setClassName(app, info.name)
        while (shots < MAX_SCREENS) {
            val top = stack.lastOrNull()?.first?.get()
            when {
                intent != null -> launch(intent)
                top == null -> break
                top.isFinishing -> back()
                steps.isNotEmpty() -> step(top, steps.removeFirst())
                else -> break
            }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    /** Builds the started activity with its intent and resumes it, as the system would. */
    private fun launch(intent: Intent) {
        val component = intent.component ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.takeIf { it.packageName == RuntimeEnvironment.getApplication().packageName }
            ?.let { android.content.ComponentName(it.packageName, it.name) }
        if (component == null) return println("   (opens outside the app: ${intent.action} ${intent.dataString.orEmpty()})")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.first.get().finish() }
        stack.filter { it.first.get().isFinishing }.forEach { stack.remove(it); it.first.close() }
        // the screen below pauses, and resumes when it comes back (back())
        stack.lastOrNull()?.first?.pause()
        stack += Robolectric.buildActivity(cls, intent).setup() to intent
        settle()
        show("")
    }

    /** The top activity has finished: the one below it gets its result and comes back. */
    private fun back() {
        val (done, started) = stack.removeAt(stack.size - 1)
        stack.filter { it.first.get().isFinishing }.forEach { stack.remove(it); it.first.close() }
        val below = stack.lastOrNull()?.first ?: return
        val result = shadowOf(done.get())
        runCatching { shadowOf(below.get()).receiveResult(started, result.resultCode, result.resultIntent) }
        below.resume()
        done.close()
        settle()
        show("")
    }

    /**
     * One user step: `back` presses back; `wait` lets two minutes pass; `id=text` types text into
     * the shown field with that id; any other text taps the first shown view (in the dialog on top, else the screen) with that
     * text or description (or the list row that holds it), else the shown view with that id (a
     * button with no word), scrolled into sight first as the user would.
     */
    private fun step(activity: Activity, step: String) {
        val root = shownDialog()?.window?.decorView ?: activity.window.decorView
        val id = activity.resources.getIdentifier(step.substringBefore('='), "id", activity.packageName)
        when {
            step == "back" -> activity.onBackPressed()
            step == "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            '=' in step && id != 0 -> (root.findViewById<View>(id) as TextView).text = step.substringAfter('=')
            else -> {
                var target: View? = views(root).firstOrNull {
                    it.isShown && ((it as? TextView)?.text?.toString() == step || it.contentDescription?.toString() == step)
                } ?: views(root).firstOrNull { it.isShown && id != 0 && it.id == id } ?: error("no shown view reads \"$step\"")
                target!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height), true)
                while (target != null && !target.isClickable && target.parent !is AdapterView<*>) target = target.parent as? View
                check(target?.isEnabled != false) { "\"$step\" is disabled" }
                // A row of a list or grid is tapped through its list, as a touch on it is
                val list = target?.parent as? AdapterView<*>
                if (list != null && !target!!.isClickable) list.getPositionForView(target).let { list.performItemClick(target, it, list.getItemIdAtPosition(it)) }
                else target?.performClick()
            }
        }
        println("   ($step)")
        settle()
        if (!activity.isFinishing && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) show(step)
    }

    /** Prints the screen's class and texts (the dialog's on top, if one shows) and writes its screenshot. */
    private fun show(step: String) {
        val activity = stack.last().first.get()
        val dialog = shownDialog()
        shots++
        println("== Screen $shots: ${activity.javaClass.name}${if (dialog != null) " (dialog)" else ""}")
        (listOfNotNull(activity.window.decorView, dialog?.window?.decorView)).forEach { root -> texts(root).forEach { println("   $it") } }
        val name = activity.javaClass.simpleName + step.takeIf { it.isNotEmpty() }?.let { "-" + it.replace(Regex("[^A-Za-z0-9]+"), "_").take(24) }.orEmpty()
        screenshot(activity.window.decorView, dialog?.window?.decorView, File(out, "%02d-%s.png".format(shots, name)))
    }

    private fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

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

    private fun screenshot(view: View, dialog: View?, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (screenshot ${file.path})")
    }

    private companion object {
        const val MAX_SCREENS = 60
        const val SETTLE_ROUNDS = 5
    }
}
