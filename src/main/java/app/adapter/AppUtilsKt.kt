/*
 * Small stateless helpers for screens: hiding the keyboard, turning HTML into text, logging intent
 * extras, safe navigation, CDN URL building, capitalising and view visibility. Each navigateSafe
 * overload wraps the navigate call in runCatching, so a failure is printed instead of thrown. The
 * Fragment overloads also skip navigation when the fragment is not added. navigateToContentDetails
 * routes through those wrappers, and hideFragmentKeyboard uses hideSoftInput.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.nav2.ValueProvider
import ir.elbevan.app.R
import app.logging.Logger
import org.sollador.android.model.response.SettingsItem
import org.sollador.android.model.response.content.Content
import java.nio.charset.Charset
import java.util.Locale

fun Context.hideSoftInput(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Null input gives an empty string; API 24 and above pass the legacy mode flag, older versions use
 * the one-argument overload.
 */
fun htmlToPlainText(html: String?): String {
    return html?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .toString()
        else Html.fromHtml(html).toString()
    } ?: ""
}

@Suppress("DEPRECATION")
fun logIntentExtras(intent: Intent?) {
    // Does nothing when the intent or its extras are null; otherwise each key and value is logged
    // between start and finish markers.
    intent?.let {
        it.extras?.let { extras ->
            val i: MutableIterator<*> = extras.keySet().iterator()
            Logger.d("Dumping intent start")
            while (i.hasNext()) {
                val key: String? = i.next() as String?
                Logger.d("[" + key + "=" + extras[key] + "]")
            }
            Logger.d("Dumping intent finish")
        }
    }
}

fun Activity.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    runCatching {
        // Looks up the controller of the frag_nav_host view, so the activity must contain it; any
        // exception, such as an unknown destination, is printed rather than thrown.
        findNavController(R.id.frag_nav_host).navigate(resId, args)
    }.onFailure {
        "navigateSafe ${it.message}"
        it.printStackTrace()
    }
}

fun Fragment.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    runCatching {
        // A fragment that is not attached skips navigation silently instead of failing in
        // findNavController.
        if (isAdded)
            findNavController().navigate(resId, args)
    }.onFailure {
        "navigateSafe ${it.message}"
        it.printStackTrace()
    }
}

fun Fragment.navigateSafe(navDirections: NavDirections) {
    runCatching {
        if (isAdded)
            findNavController().navigate(navDirections)
    }.onFailure {
        "navigateSafe ${it.message}"
        it.printStackTrace()
    }
}

fun Fragment.navigateSafe(navDirections: NavDirections, navigatorExtras: Navigator.Extras) {
    runCatching {
        if (isAdded)
            findNavController().navigate(navDirections, navigatorExtras)
    }.onFailure {
        "navigateSafe ${it.message}"
        it.printStackTrace()
    }
}

/** The same as screen.navigateSafe(directions), for callers that pass the fragment. */
@JvmName("navigateSafeFrom")
fun navigateSafe(screen: Fragment, directions: NavDirections) = screen.navigateSafe(directions)

fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    runCatching {
        navigate(resId, args)
    }.onFailure {
        "navigateSafe ${it.message}"
        it.printStackTrace()
    }
}

fun String.resolveCdnUrl(context: Context): String {
    val settings = dagger.hilt.android.EntryPointAccessors.fromApplication(context, ValueProvider::class.java).source.preferencesManager
    val baseUrl = (settings.getString(SettingsItem.AppSettingsKey.IMAGE_CDN_URL.key, "") ?: "")
        .ifEmpty { "cdn.media.example" }
    var str = this.replace("_image_cdn_url", baseUrl).replace("{imgcdn}", baseUrl)
    if (!str.startsWith("https"))
        str = if (str.startsWith("http")) str.replaceFirst("http", "https") else "https://$str"
    return str
}

fun capitalizeFirst(text: String?): String {
    // Null gives "" and empty text is returned unchanged; only a lowercase first character is
    // title-cased, so "abc" becomes "Abc".
    return text?.let {
        if (it.isNotEmpty()) it[0].run { if (isLowerCase()) titlecase(Locale.getDefault()) else toString() } + it.substring(
            1
        ) else it
    } ?: ""
}

/**
 * visible takes priority over invisible; when not visible, invisible picks INVISIBLE, which keeps
 * layout space, over GONE.
 */
fun View.setVisibilityState(visible: Boolean, invisible: Boolean = false) {
    if (visible) this.visibility = View.VISIBLE
    else {
        if (invisible) this.visibility = View.INVISIBLE else this.visibility = View.GONE
    }
}

fun Fragment.navigateToContentDetails(
    content: Content?,
    openDialog: Boolean? = null,
    originTag: String,
    extraInfo: Bundle?,
    defaultAsDialog: Boolean,
) {
    // openDialog overrides defaultAsDialog when given. The dialog opens only for non-null,
    // non-collection content, so null content and collections always go to the full details screen
    // with the same arguments.
    if ((openDialog ?: defaultAsDialog) && content != null && !content.isCollection) navigateSafe(
        R.id.showContentDetailsDialog,
        args = bundleOf("content" to content, "originTag" to originTag, "originExtraInfo" to extraInfo)
    ) else navigateSafe(
        R.id.showContentDetails,
        args = bundleOf("content" to content, "originTag" to originTag, "originExtraInfo" to extraInfo)
    )
}

fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

fun Fragment.hideFragmentKeyboard() {
    val v = view ?: return
    val ctx = activity ?: return
    ctx.hideSoftInput(v)
}

fun isAscii(s: String): Boolean {
    return Charset.forName("US-ASCII").newEncoder().canEncode(s)
}

/**
 * Any exception yields null, for example "12a" gives null.
 */
fun String.parseIntOrNull(): Int? = try {
    this.toInt()
} catch (e: Exception) {
    null
}
