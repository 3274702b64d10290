/*
 * Rebuilds the video settings screen's six arguments from a Bundle so they can be passed through
 * androidx navigation as NavArgs. fromBundle reads the keys one after another and throws
 * IllegalArgumentException at the first key that is absent or holds null for an object value.
 * Arrays of Parcelables are cast element by element into typed arrays. The subtitle style is read
 * untyped and then cast.
 */
package app.videosettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.player.model.Language
import org.sollador.android.player.model.Quality
import org.sollador.android.player.model.Subtitle
import org.sollador.android.player.model.SubtitleStyle

/**
 * Because this is a data class, the generated equals and hashCode compare the three Array
 * properties by reference, not by their contents.
 */
data class FragmentVideoSettingsArgs(
    val listLanguage: Array<Language>,
    val listQuality: Array<Quality>,
    val isSubtitleOn: Boolean,
    val subtitleSize: Float,
    val subtitleStyle: SubtitleStyle,
    val listSubtitle: Array<Subtitle>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentVideoSettingsArgs {
            // The class loader is set before any Parcelable is read so the app's own model classes
            // can be unmarshalled from the bundle.
            bundle.classLoader = FragmentVideoSettingsArgs::class.java.classLoader
            val __languages : Array<Language>?
            if (bundle.containsKey("listLanguage")) {
                // getParcelableArray gives null when the key maps to null, which the next check
                // rejects. Each element is cast, so an element of another type throws
                // ClassCastException. An empty array yields an empty typed array.
                __languages = bundle.getParcelableArray("listLanguage")?.map { it as Language }?.toTypedArray()
                if (__languages == null) {
                    throw IllegalArgumentException("Argument \"listLanguage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listLanguage\" is missing and does not have an android:defaultValue")
            }
            val __qualities : Array<Quality>?
            if (bundle.containsKey("listQuality")) {
                __qualities = bundle.getParcelableArray("listQuality")?.map { it as Quality }?.toTypedArray()
                if (__qualities == null) {
                    throw IllegalArgumentException("Argument \"listQuality\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listQuality\" is missing and does not have an android:defaultValue")
            }
            val __subtitleOn : Boolean
            if (bundle.containsKey("isSubtitleOn")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean, so a
                // present key of the wrong type reads as false instead of failing.
                __subtitleOn = bundle.getBoolean("isSubtitleOn")
            } else {
                throw IllegalArgumentException("Required argument \"isSubtitleOn\" is missing and does not have an android:defaultValue")
            }
            val __subtitleSize : Float
            if (bundle.containsKey("subtitleSize")) {
                // Similarly, a stored non-Float value reads as 0f.
                __subtitleSize = bundle.getFloat("subtitleSize")
            } else {
                throw IllegalArgumentException("Required argument \"subtitleSize\" is missing and does not have an android:defaultValue")
            }
            val __subtitleStyle : SubtitleStyle?
            if (bundle.containsKey("subtitleStyle")) {
                // This check depends only on the SubtitleStyle class, so the same branch runs on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(SubtitleStyle::class.java) || Serializable::class.java.isAssignableFrom(SubtitleStyle::class.java)) {
                    // The cast throws ClassCastException for a non-null value of another type. A
                    // null value passes the cast and is caught by the check below.
                    __subtitleStyle = bundle.get("subtitleStyle") as SubtitleStyle?
                } else {
                    throw UnsupportedOperationException(SubtitleStyle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__subtitleStyle == null) {
                    throw IllegalArgumentException("Argument \"subtitleStyle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subtitleStyle\" is missing and does not have an android:defaultValue")
            }
            val __subtitles : Array<Subtitle>?
            if (bundle.containsKey("listSubtitle")) {
                __subtitles = bundle.getParcelableArray("listSubtitle")?.map { it as Subtitle }?.toTypedArray()
                if (__subtitles == null) {
                    throw IllegalArgumentException("Argument \"listSubtitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listSubtitle\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in the same order as the constructor's properties.
            return FragmentVideoSettingsArgs(__languages, __qualities, __subtitleOn, __subtitleSize, __subtitleStyle, __subtitles)
        }
    }
}
