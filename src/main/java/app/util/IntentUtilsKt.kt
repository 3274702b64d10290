/*
 * Opens a web address or the dialer through implicit intents, printing the stack trace of any
 * exception, such as no matching activity, instead of throwing it.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

fun openUrl(
    context: Activity,
    url: String,
    requestCode: Int? = null
) {
    try {
        context.run {
            val newUrl = if (url.startsWith("http://") || url.startsWith("https://")) url
            else "http://$url"
            // A null requestCode starts the viewer without expecting a result; otherwise the
            // result returns to the activity with that code.
            if (requestCode == null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
            } else
                startActivityForResult(
                    Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)),
                    requestCode
                )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun dial(context: Context, number: String) {
    try {
        context.run {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
