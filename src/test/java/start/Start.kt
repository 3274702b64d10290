package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import ir.elbevan.app.R
import java.io.File
import java.io.PrintStream
import java.io.Reader
import java.net.URLClassLoader
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesManager
import stubserver.StubServer

/**
 * The start command (README): runs [StartSession] under JUnit, with the test-scope AAR classes
 * (target/aar-test-classes) that surefire adds to its class path added here as well.
 */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val loader = Thread.currentThread().contextClassLoader as URLClassLoader
    val withAars = URLClassLoader(loader.urLs + File("target/aar-test-classes").toURI().toURL(), loader.parent)
    Thread.currentThread().contextClassLoader = withAars
    val junit = withAars.loadClass("org.junit.runner.JUnitCore")
    val result = junit.getMethod("runClasses", arrayOf<Class<*>>()::class.java)
        .invoke(null, arrayOf(withAars.loadClass(StartSession::class.java.name)))
    (result.javaClass.getMethod("getFailures").invoke(result) as List<*>).forEach { System.err.println(it!!.javaClass.getMethod("getTrace").invoke(it)) }
    exitProcess(if (result.javaClass.getMethod("wasSuccessful").invoke(result) == true) 0 else 1)
}

/** The app started from its launcher against the stand-in server, driven by standard input. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartSession {
    @Test
    fun run() = Screen.session(System.`in`.reader(), System.out)
}

/**
 * Commands, one a line, until the end of input:
 *   tap <id|text>[#n]   click the n-th (default first) shown view with that id name or text
 *   type <id|text> <t>  put text t into that field
 *   back                press the back key
 *   show                print the shown views: id, "text", * when clickable
 *   shot <file.png>     save a screenshot
 */
object Screen {
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var out: PrintStream
    private var lastToast: Toast? = null

    /** The activity on top, once the session has started. */
    val current: Activity? get() = activities.lastOrNull()?.get()

    fun session(input: Reader, out: PrintStream) {
        this.out = out
        activities.clear()
        // The platform's handler for uncaught exceptions, which Crashlytics hands them on to (without
        // one it ends the JVM): here it prints them.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        val server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        PreferencesManager(app).putString(R.string.baseUrl, server.baseUrl())
        try {
            start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            show()
            input.buffered().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
                out.println("> $line")
                if (activities.isEmpty()) return@forEach out.println("(the app is closed)")
                val (command, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                try {
                    when (command) {
                        "tap" -> (find(arg) ?: return@forEach out.println("no shown view '$arg'")).let { v ->
                            // A row of a list (a drop-down's) is picked through its list.
                            val row = generateSequence(v) { it.parent as? View }.first { it.isClickable || it.parent !is View || it.parent is AdapterView<*> }
                            val list = row.parent as? AdapterView<*>
                            if (list != null && !row.isClickable) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                            else clickable(v).let { if (touchListened(it)) touch(it) else it.performClick() }
                        }
                        "type" -> arg.split(" ").let { words ->
                            // The field is named by the longest leading words that find one.
                            val k = (words.size - 1 downTo 1).firstOrNull { find(words.take(it).joinToString(" ")) is TextView }
                                ?: return@forEach out.println("no field in '$arg'")
                            (find(words.take(k).joinToString(" ")) as TextView).text = words.drop(k).joinToString(" ")
                        }
                        "back" -> roots().last().let {
                            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                        "show" -> {}
                        "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                        else -> return@forEach out.println("commands: tap, type, back, show, shot")
                    }
                } catch (e: Exception) {
                    out.println("the app failed: $e")
                }
                settle()
                if (command != "shot") show()
            }
        } finally {
            server.stop()
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities.lastOrNull()?.let { runCatching { it.pause().stop() } }
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
        settle()
    }

    /** Runs the main looper (and its clock) until the screen stays the same for 3 s of app time (at most 30 s). */
    private fun settle() {
        var last = ""
        var stable = 0
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started != null) {
                if (started.component?.packageName == RuntimeEnvironment.getApplication().packageName) start(started)
                else out.println("(opens outside the app: $started)")
            }
            while (activities.isNotEmpty() && activities.last().get().isFinishing) {
                runCatching { activities.removeLast().pause().stop().destroy() }
                activities.lastOrNull()?.let { runCatching { it.restart().resume() } }
            }
            if (activities.isEmpty()) return
            // A ticking countdown (digits only) doesn't keep the screen from settling.
            val now = describe().joinToString("\n").replace(Regex("\\d"), "#")
            if (now == last) stable++ else stable = 0
            if (stable == 30) return
            last = now
        }
    }

    private fun roots(): List<View> = if (activities.isEmpty()) emptyList() else WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.map { wm.getRootView(it) }.filter { it.isShown }
    }.ifEmpty { listOf(activities.last().get().window.decorView) }

    private fun shown(): List<View> {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            views += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().reversed().forEach { walk(it) }
        return views
    }

    private fun idName(v: View) = if (v.id == View.NO_ID) null else
        runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun text(v: View) = (v as? TextView)?.let { it.text?.toString()?.ifBlank { null } ?: (it as? EditText)?.hint?.toString() }

    /** The views with a text, and the clickable or editable ones with an id, topmost window first. */
    private fun describe() = shown().mapNotNull { v ->
        val id = idName(v)?.takeIf { v.isClickable || v is EditText || text(v) != null }
        val text = text(v)
        if (id == null && text == null) null
        else listOfNotNull(id, text?.let { "\"${it.replace("\n", " ")}\"" }).joinToString(" ") + if (v.isClickable) " *" else ""
    }

    private fun show() {
        // A toast shown since the last screen comes first.
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; out.println("toast \"${ShadowToast.getTextOfLatestToast()}\"") }
        out.println(if (activities.isEmpty()) "(the app is closed)" else describe().joinToString("\n"))
        out.flush()
    }

    private fun find(target: String): View? {
        val (name, n) = Regex("(.+)#(\\d+)").matchEntire(target)?.destructured?.let { (a, b) -> a to b.toInt() } ?: (target to 1)
        val views = shown()
        val matches = views.filter { idName(it) == name }.ifEmpty { views.filter { text(it) == name } }
            .ifEmpty { views.filter { text(it)?.contains(name, ignoreCase = true) == true } }
        return matches.getOrNull(n - 1)
    }

    /** Whether the view handles touches itself (a touch listener), as a button that acts on where it is touched. */
    private fun touchListened(v: View) = runCatching {
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(v)
        info.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(info) != null
    }.getOrDefault(false)

    /** A finger put down and lifted at the view's centre. */
    private fun touch(v: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(time, time, action, v.width / 2f, v.height / 2f, 0))
    }

    /** The view itself when it takes clicks, else its nearest ancestor that does. */
    private fun clickable(v: View): View {
        var view: View = v
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun shot(file: File) {
        val roots = roots()
        val bitmap = Bitmap.createBitmap(roots[0].width, roots[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            if (root != roots[0] && (root.layoutParams as? WindowManager.LayoutParams)?.flags?.and(WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(0x99000000.toInt())
            }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("saved ${file.absolutePath}")
    }
}
