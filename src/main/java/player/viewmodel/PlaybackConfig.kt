/*
 * Holds the mutable state of one playback session: source flags, position, track lists, subtitle
 * styling, request headers, timeline items, and ExoPlayer MediaItem builders waiting to be played.
 * Each add method appends a builder tagged as content and updates the source flags, so the last
 * call decides isLocalSource. setPreRoll keeps its builder apart from mediaItems. reset clears
 * per-content state between sessions but leaves headers, thumbnails, chapters, subtitle style and
 * typeface, trackChanged, selectedLanguageIndex and isLocalSource as they were.
 */
package player.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.MimeTypes
import org.sollador.android.player.model.Language
import org.sollador.android.player.model.Quality
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle
import timeline.TimelineItem

class PlaybackConfig {

    /**
     * These strings are set as MediaItem tags, so playback code can tell pre-roll items from
     * content items.
     */
    enum class MediaTag(val tag: String) {
        CONTENT("Content"),
        PRE_ROLL("PreRoll"),
    }

    var position = 0
    var duration = 0
    var seekPosition: Long? = null
    var contentId: String? = null
    var isLive = false
    var isPlayingAd = false
    var isHlsSource = false
    var isLocalSource = false
    var isMuted = false
    var preRollItem: MediaItem.Builder? = null
    var isCompleted = false
    var trackChanged = false
    var selectedLanguageIndex = 0
    val qualities = arrayListOf<Quality>()
    val languages = arrayListOf<Language>()
    val subtitles = arrayListOf<Subtitle>()
    /**
     * The value -1 means nothing is chosen, and reset puts all three indices back to it.
     */
    var qualityIndex: Int = -1
    var subtitleIndex: Int = -1
    var languageIndex: Int = -1
    var subtitleSize: Float = 0.08F
    var subtitleTypeface: Typeface? = Typeface.DEFAULT
    var subtitleStyle: SubtitleStyle = SubtitleStyle(
        Color.argb(255, 228, 217, 1),
        Color.argb(255, 43, 43, 43),
        0
    )
    var resizeMode: Int = 1

    val mediaItems = arrayListOf<MediaItem.Builder>()
    val headers = hashMapOf<String, String>()

    val thumbnails = arrayListOf<TimelineItem>()
    val chapters = arrayListOf<TimelineItem>()

    fun reset() {
        qualityIndex = -1
        subtitleIndex = -1
        languageIndex = -1
        position = 0
        duration = 0
        seekPosition = null
        contentId = null
        isLive = false
        preRollItem = null
        isCompleted = false
        qualities.clear()
        languages.clear()
        subtitles.clear()
        mediaItems.clear()
        isHlsSource = false
        isPlayingAd = false
        isMuted = false
        subtitleSize = 0.08F
        resizeMode = 1
    }

    fun addHlsContent(uri: String?) {
        // addUriQuality and addPathQuality set this back to false, but addPath leaves it
        // unchanged.
        isHlsSource = true
        mediaItems.add(
            MediaItem.Builder()
                .setUri(uri)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .setTag(MediaTag.CONTENT.tag)
        )
    }

    fun addLanguage(lan: Language) {
        // This overwrites whatever flag the caller set. For example, if three languages are added,
        // only the first ends up selected.
        lan.isSelected = languages.size == 0
        this.languages.add(lan)
    }

    fun addUriQuality(uri: Uri, height: Int, resolution: String?) {
        isHlsSource = false
        // Sources without an http(s) scheme are treated as local
        isLocalSource = !Regex("^https?:\\/\\/(.*)").containsMatchIn(uri.toString())
        // isSelected is evaluated before add, so only the first quality in the list is marked as
        // selected.
        qualities.add(
            Quality(
                height,
                resolution,
                Int.MAX_VALUE,
                uri = uri,
                isSelected = qualities.isEmpty()
            )
        )
        // Every quality also appends one content item. addHlsContent and addPath, however, add
        // items without a quality entry.
        mediaItems.add(
            MediaItem.Builder()
                .setUri(uri)
                .setMimeType(MimeTypes.APPLICATION_MP4)
                .setTag(MediaTag.CONTENT.tag)
        )
    }

    fun addPathQuality(path: String, height: Int, resolution: String?) {
        isHlsSource = false
        // Sources without an http(s) scheme are treated as local
        isLocalSource = !Regex("^https?:\\/\\/(.*)").containsMatchIn(path)
        qualities.add(
            Quality(
                height,
                resolution,
                Int.MAX_VALUE,
                path,
                isSelected = qualities.isEmpty()
            )
        )
        mediaItems.add(
            MediaItem.Builder()
                .setUri(path)
                .setMimeType(MimeTypes.APPLICATION_MP4)
                .setTag(MediaTag.CONTENT.tag)
        )
    }

    /**
     * Appends a media item for the path without a quality entry; its type is taken from the file.
     */
    fun addPath(path: String) {
        isLocalSource = !Regex("^https?:\\/\\/(.*)").containsMatchIn(path)
        mediaItems.add(MediaItem.Builder().setUri(path).setTag(MediaTag.CONTENT.tag))
    }

    fun setPreRoll(path: String) {
        // A new call replaces any earlier pre-roll, and reset clears it.
        preRollItem = MediaItem.Builder()
            .setUri(path)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setTag(MediaTag.PRE_ROLL.tag)
    }

    fun putHeader(key: String, value: String) {
        // A repeated key replaces the earlier value, and reset does not clear headers.
        headers.put(key, value)
    }

    fun addSubtitle(subtitle: Subtitle) {
        subtitles.add(subtitle)
    }
}
