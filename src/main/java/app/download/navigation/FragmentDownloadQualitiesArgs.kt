/*
 * Rebuilds the typed navigation arguments for the download-qualities screen from a Bundle.
 * fromBundle reads six keys in a fixed order and checks each with containsKey before reading it.
 * It throws IllegalArgumentException at the first key that is missing, or at the first null value
 * for a non-null field. Each parcelable array is cast element by element into an Array of
 * FilesItem.
 */
package app.download.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import org.sollador.android.model.response.content.FilesItem

/**
 * The generated equals and hashCode compare the two arrays by reference, so instances holding
 * arrays with equal contents are not equal.
 */
data class FragmentDownloadQualitiesArgs(
    val qualities: Array<FilesItem>,
    val subtitles: Array<FilesItem>,
    val episodeNo: Int,
    val viewId: Int,
    val shouldDownloadAllEpisode: Boolean,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentDownloadQualitiesArgs {
            // The class loader must be set before any getParcelableArray call, so that FilesItem
            // instances can be unparceled.
            bundle.classLoader = FragmentDownloadQualitiesArgs::class.java.classLoader
            val qualities: Array<FilesItem>
            if (bundle.containsKey("qualities")) {
                // Each element is cast to FilesItem, and an element of another type throws
                // ClassCastException. A key that is present but holds null throws
                // IllegalArgumentException.
                qualities = bundle.getParcelableArray("qualities")?.map { it as FilesItem }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"qualities\" is marked as non-null but was passed a null value.")

            } else {
                throw IllegalArgumentException("Required argument \"qualities\" is missing and does not have an android:defaultValue")
            }
            val subtitles: Array<FilesItem>
            if (bundle.containsKey("subtitles")) {
                subtitles = bundle.getParcelableArray("subtitles")?.map { it as FilesItem }
                    ?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"subtitles\" is marked as non-null but was passed a null value.")

            } else {
                throw IllegalArgumentException("Required argument \"subtitles\" is missing and does not have an android:defaultValue")
            }
            val episodeNo: Int
            if (bundle.containsKey("episodeNo")) {
                // The containsKey check is needed because getInt returns 0 for an absent key,
                // which cannot be told apart from a real episode 0.
                episodeNo = bundle.getInt("episodeNo")
            } else {
                throw IllegalArgumentException("Required argument \"episodeNo\" is missing and does not have an android:defaultValue")
            }
            val viewId: Int
            if (bundle.containsKey("viewId")) {
                viewId = bundle.getInt("viewId")
            } else {
                throw IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue")
            }
            val shouldDownloadAllEpisode: Boolean
            if (bundle.containsKey("shouldDownloadAllEpisode")) {
                shouldDownloadAllEpisode = bundle.getBoolean("shouldDownloadAllEpisode")
            } else {
                throw IllegalArgumentException("Required argument \"shouldDownloadAllEpisode\" is missing and does not have an android:defaultValue")
            }
            val title: String
            if (bundle.containsKey("title")) {
                // getString returns null when the key is present but was stored as null.
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return FragmentDownloadQualitiesArgs(qualities, subtitles, episodeNo, viewId, shouldDownloadAllEpisode, title)
        }
    }
}
