package start

import android.app.Activity
import android.app.ActivityThread
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import ir.elbevan.app.R
import java.io.File
import java.io.InputStream
import java.io.PrintStream
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLClassLoader
import java.time.Duration
import kotlin.system.exitProcess
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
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
    var passed = false
    // exec:java's thread group keeps its threads' uncaught exceptions as warnings: the session runs in a group
    // under the top one, so that a crash of any thread of the app reaches the default handler (printUncaught).
    Thread(ThreadGroup(generateSequence(Thread.currentThread().threadGroup) { it.parent }.last(), "app")) {
        val junit = withAars.loadClass("org.junit.runner.JUnitCore")
        val result = junit.getMethod("runClasses", arrayOf<Class<*>>()::class.java)
            .invoke(null, arrayOf(withAars.loadClass(StartSession::class.java.name)))
        (result.javaClass.getMethod("getFailures").invoke(result) as List<*>).forEach { System.err.println(it!!.javaClass.getMethod("getTrace").invoke(it)) }
        passed = result.javaClass.getMethod("wasSuccessful").invoke(result) == true
    }.apply { contextClassLoader = withAars; start(); join() }
    exitProcess(if (passed) 0 else 1)
}

/** The app started from its launcher against the stand-in server, driven by standard input. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartSession {
    @Test
    fun run() = Screen.session(System.`in`.reader(), System.out)
}

/** Commands, one a line, until the end of input, as the README gives them. */
object Screen {
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var out: PrintStream
    /** Snackbars that came and went while the screen settled, and the toasts shown so far. */
    private val passing = LinkedHashSet<String>()
    private var toasts = 0

    /** The activity on top, once the session has started. */
    val current: Activity? get() = activities.lastOrNull()?.get()

    fun session(input: Reader, out: PrintStream) {
        this.out = out
        activities.clear()
        toasts = 0
        // The platform's handler for uncaught exceptions (UncaughtPrinter.kt), which Crashlytics hands them on to.
        Thread.setDefaultUncaughtExceptionHandler(printUncaught)
        val server = StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // A phone always has an ANDROID_ID; the host here has none until it is given one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        // The user allows what the app asks for (camera, pictures, notifications).
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        PreferencesManager(app).putString(R.string.baseUrl, server.baseUrl())
        Glide.get(app).registry.prepend(GlideUrl::class.java, InputStream::class.java, Cdn(server.baseUrl()))
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        val network = connectivity.activeNetwork
        try {
            start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            show()
            input.buffered().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
                out.println("> $line")
                if (activities.isEmpty()) return@forEach out.println("(the app is closed)")
                val (command, arg) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                try {
                    when (command) {
                        "tap" -> (find(arg) ?: return@forEach out.println(unreached(arg))).let { v ->
                            // A row of a list (a drop-down's) is picked through its list.
                            val row = generateSequence(v) { it.parent as? View }.first { it.isClickable || it.parent !is View || it.parent is AdapterView<*> }
                            val list = (row.parent as? AdapterView<*>)?.takeIf { !row.isClickable }
                            // A finger's tap on a disabled view does nothing.
                            if (!(list ?: clickable(v)).isEnabled) return@forEach out.println("'$arg' is disabled: nothing happens")
                            if (list != null) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                            else clickable(v).let { if (touchListened(it)) touch(it) else it.performClick() }
                        }
                        "type" -> arg.split(" ").let { words ->
                            // The field is named by the longest leading words that find one.
                            val fields = reachable().filterIsInstance<EditText>()
                            val k = (words.size - 1 downTo 1).firstOrNull { find(words.take(it).joinToString(" "), fields) != null }
                                ?: return@forEach out.println("no field in '$arg'")
                            (find(words.take(k).joinToString(" "), fields) as EditText).let { field ->
                                field.setText("")
                                words.drop(k).joinToString(" ").forEach { field.text.append(it); shadowOf(Looper.getMainLooper()).idle() }
                            }
                        }
                        "pick" -> {
                            val list = find(arg.substringBeforeLast(" ")) as? ViewGroup ?: return@forEach out.println("no list '$arg'")
                            val row = list.getChildAt((arg.substringAfterLast(" ").toIntOrNull() ?: 1) - 1) ?: return@forEach out.println("no such row in '$arg'")
                            firstClickable(row).performClick()
                        }
                        "scroll" -> {
                            val direction = if (arg.endsWith(" back")) -1 else 1
                            var view = find(arg.removeSuffix(" back")) ?: return@forEach out.println(unreached(arg.removeSuffix(" back")))
                            fun scrolls(v: View) = v.canScrollVertically(direction) || v.canScrollHorizontally(direction)
                            while (!scrolls(view) && view.parent is View) view = view.parent as View
                            // A list view moves its rows (scrollBy would only shift what it draws).
                            if (view is AbsListView && view.canScrollVertically(direction)) view.scrollListBy(direction * view.height)
                            else if (view.canScrollVertically(direction)) view.scrollBy(0, direction * view.height)
                            else if (view.canScrollHorizontally(direction)) view.scrollBy(direction * view.width, 0)
                            else out.println("nothing scrolls there")
                        }
                        "back" -> roots().last().let {
                            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                        "show" -> {}
                        "open" -> if (!open(arg)) return@forEach out.println("no screen of the app opens '$arg'")
                        "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                        "network" -> (arg != "off").let { on ->
                            shadowOf(connectivity).setActiveNetworkInfo(if (on) online else null)
                            // The app's network callbacks hear only of its coming back (told of a loss, the app covers every screen).
                            if (on) shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network!!) }
                        }
                        else -> return@forEach out.println("commands: tap, pick, scroll, type, back, show, open, shot, network")
                    }
                    settle()
                } catch (e: Throwable) {
                    // A crash ends the session (and a test), as it ends the app on a phone.
                    out.println("the app stopped: $e")
                    throw e
                }
                if (command != "shot") show()
            }
        } finally {
            server.stop()
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // A single-task activity on top gets the intent itself.
        val top = activities.lastOrNull()?.get()
        // A new task that clears the old one finishes its activities first.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (activities.isNotEmpty()) destroy(activities.removeLast())
        else if (top != null && top.javaClass == type && top.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            activities.last().newIntent(intent)
            return settle()
        }
        activities.lastOrNull()?.pause()?.stop()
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
                else if (!browse(started)) out.println("(opens outside the app: $started)")
                // The phone's gallery answers an image pick with one of its pictures.
                if (started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action == Intent.ACTION_PICK) {
                    val picture = File(RuntimeEnvironment.getApplication().cacheDir, "gallery.png")
                    picture.outputStream().use { Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3f7fbf.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    shadowOf(activities.last().get()).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
                }
            }
            while (activities.isNotEmpty() && activities.last().get().isFinishing) {
                val done = activities.removeLast()
                destroy(done)
                // The result goes back to the activity that asked for it, as the platform hands it on.
                activities.lastOrNull()?.let { caller ->
                    if (startedForResult(done.get().intent)) shadowOf(caller.get()).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                    caller.restart().resume()
                }
            }
            if (activities.isEmpty()) return
            // A ticking countdown (digits only) doesn't keep the screen from settling.
            val screen = describe()
            screen.filterTo(passing) { it.startsWith("snackbar_text") }
            val now = screen.joinToString("\n").replace(Regex("\\d"), "#")
            if (now == last) stable++ else stable = 0
            if (stable == 30) return
            last = now
        }
    }

    /** A destroyed activity's windows (dialogs too) go with it, as on a phone. */
    private fun destroy(done: ActivityController<out Activity>) {
        done.pause().stop().destroy()
        WindowManagerGlobal.getInstance().closeAll(done.get().activityToken, null, null)
    }

    /** Whether the activity was started for a result (the host keeps a request code for its intent). */
    private fun startedForResult(intent: Intent) = ReflectionHelpers.getField<Map<Intent.FilterComparison, Any>>(
        shadowOf((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation), "intentRequestCodeMap").containsKey(Intent.FilterComparison(intent))

    /** Plays the browser for the stand-in server's pages: a page that leads back to a link of the app opens the app. */
    private fun browse(intent: Intent): Boolean {
        val url = intent.data?.toString()?.takeIf { intent.action == Intent.ACTION_VIEW && it.startsWith("http://127.0.0.1") } ?: return false
        val page = URL(url).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = page.getHeaderField("Location") ?: return false
        out.println("(the browser opened $url, which led back to $back)")
        return open(back)
    }

    /** Opens a link the way a browser does: the activity whose intent filter takes it gets it, as a new task. */
    private fun open(link: String): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = app.packageManager.resolveActivity(intent, 0) ?: return false
        start(intent.setClassName(app.packageName, target.activityInfo.name))
        return true
    }

    /** The shown windows (the tests look views up in them too). */
    internal fun roots(): List<View> = if (activities.isEmpty()) emptyList() else WindowManagerGlobal.getInstance().let { wm ->
        // An activity's window lies under its dialogs.
        wm.viewRootNames.map { wm.getRootView(it) }.filter { it.isShown }.sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
    }.ifEmpty { listOf(activities.last().get().window.decorView) }

    private fun shown(windows: List<View> = roots()): List<View> {
        val views = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            views += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows.reversed().forEach { walk(it) }
        return views
    }

    /** What a finger reaches: the top window's views on screen. */
    private fun reachable() = shown(roots().takeLast(1)).filter { it.getGlobalVisibleRect(Rect()) }

    private fun unreached(target: String) = if (find(target, shown()) == null) "no shown view '$target'" else "'$target' is out of reach"

    private fun idName(v: View) = if (v.id == View.NO_ID) null else
        runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun text(v: View) = (v as? WebView)?.let { web -> shadowOf(web).lastLoadDataWithBaseURL?.data?.replace(Regex("(?s)<style.*?</style>|<[^>]*>"), "")?.ifBlank { null } ?: web.url }
        ?: (v as? TextView)?.let { it.text?.toString()?.ifBlank { null } ?: (it as? EditText)?.hint?.toString() }

    /** The views with a text, and the clickable, editable or list ones with an id, topmost window first. */
    private fun describe() = shown().mapNotNull { v ->
        val id = idName(v)?.takeIf { v.isClickable || v is EditText || v is RecyclerView || text(v) != null }
        val text = text(v)
        if (id == null && text == null) null
        else listOfNotNull(id, text?.let { "\"${it.replace("\n", " ")}\"" }).joinToString(" ") + (if (v.isClickable) " *" else "") + (if (!v.isEnabled) " (disabled)" else "") +
            if (v is RecyclerView) " [${v.childCount} rows]" else ""
    }

    private fun show() {
        val screen = describe()
        out.println(if (activities.isEmpty()) "(the app is closed)" else screen.joinToString("\n"))
        (passing - screen.toSet()).forEach { out.println("(for a moment) $it") }
        passing.clear()
        if (ShadowToast.shownToastCount() > toasts) out.println("(toast) " + texts(ShadowToast.getLatestToast().view).joinToString(" "))
        toasts = ShadowToast.shownToastCount()
        out.flush()
    }

    private fun texts(v: View?): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v?.let { text(it) })

    private fun find(target: String, views: List<View> = reachable()): View? {
        val (name, n) = Regex("(.+)#(\\d+)").matchEntire(target)?.destructured?.let { (a, b) -> a to b.toInt() } ?: (target to 1)
        val matches = views.filter { idName(it) == name }.ifEmpty { views.filter { text(it) == name } }
            .ifEmpty { views.filter { text(it)?.contains(name, ignoreCase = true) == true } }
        return matches.getOrNull(n - 1)
    }

    /** The row itself when it takes clicks, else the first view in it that does. */
    private fun firstClickable(row: View): View =
        if (row.isClickable || row !is ViewGroup) row
        else (0 until row.childCount).map { firstClickable(row.getChildAt(it)) }.firstOrNull { it.isClickable } ?: row

    /** Whether the view handles touches itself (a touch listener), as a button that acts on where it is touched. */
    private fun touchListened(v: View) =
        ReflectionHelpers.getField<Any?>(v, "mListenerInfo")?.let { ReflectionHelpers.getField<Any?>(it, "mOnTouchListener") } != null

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

/**
 * The image CDN as the phone reaches it: a picture over https from another host comes from the stand-in's media files;
 * the stand-in's own links (which the app asks for over https) keep their path.
 */
private class Cdn(val base: String) : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
    private val http = OkHttpUrlLoader(OkHttpClient())
    override fun build(factories: MultiModelLoaderFactory) = this
    override fun teardown() {}
    override fun handles(model: GlideUrl) = model.toStringUrl().startsWith("https://")
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
        model.toStringUrl().substringAfter("://").let { url ->
            val own = base.substringAfter("://") == url.substringBefore("/") + "/"
            http.buildLoadData(GlideUrl(base + (if (own) "" else "media/") + url.substringAfter("/")), width, height, options)
        }
}
