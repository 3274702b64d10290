/*
 * Collects stateless helpers for package and display queries, for turning Persian category and
 * genre labels into fixed analytics event names, and for building or launching view and share
 * intents. No state is shared between the functions. Each one reads only its arguments, the given
 * Context, and singletons such as AnalyticsTracker and Logger. Every analytics call takes its
 * prefix from the view model's event manager, fetched again on each call. The launch helpers
 * handle failure in different ways: some catch and then log or toast, while shareText and
 * shareTextToApp let startActivity exceptions reach the caller.
 */
package app.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.DeadObjectException
import android.view.WindowManager
import app.analytics.AnalyticsTracker
import app.logging.Logger
import app.util.showToastSafely
import ir.elbevan.app.R
import org.sollador.android.model.response.CategoryListItem
import org.sollador.android.ui.fragment.home.FragmentHomeViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * The argument named uri is looked up as a package name, and only whether the lookup succeeds
 * matters. NameNotFoundException and DeadObjectException both become false, so a lost package
 * manager connection reads the same as "not installed". Any other exception propagates.
 */
fun isPackageInstalled(uri: String, context: Context): Boolean {
    val pm = context.packageManager
    return try {
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: DeadObjectException) {
        false
    }
}

fun getScreenSize(context: Context): Point {
    val point = Point()
    try {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize reports the full display in pixels, including areas taken by system
        // decorations, and writes into point in place.
        wm.defaultDisplay.getRealSize(point)
    } catch (e: Exception) {
        Logger.error(e)
    }

    // If the lookup throws, the error is only logged, and the point may still be at its default
    // (0, 0), so callers must tolerate zero dimensions.
    return point
}

fun getMaxScreenDimension(context: Context): Int {
    val point = getScreenSize(context)
    // The result does not depend on orientation. A 1080 x 2340 display gives 2340 here and 1080
    // from getMinScreenDimension however the device is held, and a failed lookup gives 0 from
    // both.
    return max(point.x, point.y)
}

fun getMinScreenDimension(context: Context): Int {
    val point = getScreenSize(context)
    return min(point.x, point.y)
}

/**
 * Sends at most one analytics event for a tapped category. The parent ID selects a film or series
 * title table, and otherwise the item's own category ID decides.
 */
fun logCategoryEvent(item: CategoryListItem?, viewModel: FragmentHomeViewModel) {
    // A null item makes this null, which falls to the else branch. There categoryID is also null,
    // so nothing is logged.
    when(item?.parentID){
        6 -> {
            // Titles are compared by exact string equality, and an unmatched title logs nothing.
            // For example, parentID 6 with one of the listed titles logs the matching
            // "Category_Film_…" name.
            when (item?.title) {
                "اکشن" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Action"
                )
                "کمدی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Comedy"
                )
                "علمی-تخیلی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Sci_Fi"
                )
                "خانوادگی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Family"
                )
                "تاریخی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Historical"
                )
                "درام" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Drama"
                )
                "ترسناک" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Horror"
                )
                "انیمیشن" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Animated"
                )
                "جنگی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_War"
                )
                "کلاسیک" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Classic"
                )
                "مستند" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Film_Documentary"
                )
            }
        }
        // The labels match the film table, but the events use the "Category_Series_" prefix. The
        // branch order makes no difference because each label is distinct.
        7 -> {
            when (item?.title) {
                "اکشن" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Action"
                )
                "انیمیشن" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Animated"
                )
                "کمدی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Comedy"
                )
                "خانوادگی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Family"
                )
                "علمی-تخیلی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Sci_Fi"
                )
                "درام" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Drama"
                )
                "جنگی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_War"
                )
                "ترسناک" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Horror"
                )
                "کلاسیک" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Classic"
                )
                "تاریخی" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Historical"
                )
                "مستند" -> AnalyticsTracker.logEvent(
                    viewModel.dataManager.eventManager.eventPrefix(),
                    "Category_Series_Documentary"
                )
            }
        }
        else -> {
            // This branch is reached for a null item or any parent ID other than 6 or 7. For
            // example, categoryID 7 with parentID 0 logs "Category_Series", and any other
            // categoryID logs nothing.
            when (item?.categoryID) {
                6 -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Category_Film")
                7 -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Category_Series")
            }
        }
    }
}

fun logGenreEvent(genre: String, viewModel: FragmentHomeViewModel) {
    when(genre){
        "اکشن" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Action")
        "انیمیشن" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Animated")
        "کلاسیک" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Classic")
        "کمدی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Comedy")
        "جنایی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Crime")
        "درام" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Drama")
        "\u0639\u0644\u0645\u06cc \u0640 \u062a\u062e\u06cc\u0644\u06cc" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Sci_Fi")
        "فانتزی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Fantasy")
        "جنگی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_War")
        "هندی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Hindi")
        "ترسناک" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Horror")
        "ابرقهرمانی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Super_Hero")
        "تاریخی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Historical")
        "شرقی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Eastern_Movie")
        "وسترن" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Western_Movie")
        "\u062a\u0631\u06af" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Torke")
        "مستند" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Documentary")
        "\u0631\u062f\u0647 \u0633 \u06cc\u0646 \u0646\u0648\u0686\u0648\u0627\u0646" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Teen")
        "\u0631\u062f\u0647 \u0633 \u06cc\u0646 \u06a9\u0648\u062f\u06a9" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Age_Child")
        "خانوادگی" -> AnalyticsTracker.logEvent(viewModel.dataManager.eventManager.eventPrefix(), "Genre_Family")
    }
}

/**
 * Only builds the view intent for marketActionUrl + packageName without starting it, and sets no
 * flags. The caller must launch it and handle the case where no app resolves it.
 */
fun buildMarketIntent(marketActionUrl: String, marketWebsiteUrl: String, packageName: String): Intent {
    try {
        // The URL is plain concatenation, so the prefix must already end with whatever separator
        // the package name needs.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketActionUrl + packageName))

        return intent
    } catch (e: ActivityNotFoundException) {
        return Intent(Intent.ACTION_VIEW, Uri.parse(marketWebsiteUrl + packageName))
    }
}

// Opens the market app page, falling back to the market website when no app handles it.
fun openMarketPage(context: Context, marketActionUrl: String, marketWebsiteUrl: String, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketActionUrl + packageName))
    // NO_HISTORY keeps the market screen off the back stack once the user leaves it. NEW_DOCUMENT
    // combined with MULTIPLE_TASK opens it in a separate task rather than inside this app's task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            // The fallback intent gets none of the flags above, so the website opens with default
            // task behaviour.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketWebsiteUrl + packageName)))
        } catch (e: ActivityNotFoundException) {
            // If neither URL has a handler, the failure is only logged and the user sees no
            // feedback.
            Logger.error(e)
        }
    }
}

/**
 * Each call returns a fixed page size of 10 items.
 */
fun getDefaultPageSize() = 10

fun shareToInstagram(context: Context, text: String) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // NEW_TASK allows this share to be started from a Context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // Limiting the intent to one package skips any chooser. If that app is missing,
        // startActivity throws ActivityNotFoundException, which the catch below handles.
        shareIntent.setPackage("com.instagram.android")
        context.startActivity(shareIntent)
    } catch (e: Exception) {
        // Any failure is logged, printed, and reported with a toast, and nothing is rethrown to
        // the caller.
        Logger.d(e.localizedMessage)
        e.printStackTrace()
        showToastSafely(context, context.getString(R.string.error_while_try_to_use_instagram))
    }
}

fun shareText(context: Context, subject: String, body: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    shareIntent.putExtra(Intent.EXTRA_TEXT, body)
    // The chooser lets the user pick any text handler. This function sets no NEW_TASK flag and has
    // no catch, so the context is expected to be an Activity and launch errors reach the caller.
    context.startActivity(Intent.createChooser(shareIntent, "Share to ..."))
}


fun shareTextToApp(context: Context, appName: String, body: String) {
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, body)
    sendIntent.type = "text/plain"
    // appName is used as a package name, which restricts the chooser to activities in that single
    // app.
    sendIntent.`package` = appName
    context.startActivity(Intent.createChooser(sendIntent, "Share with"))
}
