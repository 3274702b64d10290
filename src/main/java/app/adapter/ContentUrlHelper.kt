/*
 * Maps numeric content types to URL path labels, builds content URLs from them, and checks whether
 * a URL responds with HTTP 200.
 */
package app.adapter

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object ContentUrlHelper {

    /**
     * 3 and 6 have their own labels; every other value, null included, maps to movie.
     */
    fun contentTypeLabel(contentType: Int?): String = when (contentType) {
        3 -> "serial"
        6 -> "collection"
        else -> "movie"
    }

    /**
     * Blocking network call: only a 200 response counts as reachable, and connect and read each
     * wait up to 4 seconds. Once created, the connection is disconnected; any exception is logged
     * and gives false.
     */
    fun isUrlReachable(url: String): Boolean {
        try {
            val urlc = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            try {
                urlc.connectTimeout = 4000
                urlc.readTimeout = 4000
                urlc.connect()
                if (urlc.responseCode == 200) return true
                else Logger.error("host is not reachable $url")
            } finally {
                urlc.disconnect()
            }
        } catch (e: MalformedURLException) {
            Logger.exception(e, "host is not reachable $url")
        } catch (e: IOException) {
            Logger.exception(e, "host is not reachable $url")
        } catch (e: IllegalArgumentException) {
            Logger.exception(e, "host is not reachable $url")
        } catch (e: Exception) {
            Logger.exception(e, "host is not reachable $url")
        }
        return false
    }

    /**
     * For base "b", id 12 and type 3, the result is "b/serial/12?utm_src=…&source_channel=…" with
     * the fixed query values.
     */
    fun buildContentUrl(baseUrl: String?, contentId: Int?, contentType: Int?): String = String.format(
        "%s/%s/%s?utm_src=org.elbevan.app&source_channel=%s",
        baseUrl,
        contentTypeLabel(contentType),
        contentId.toString(),
        "30_G_40101_01",
    )
}
