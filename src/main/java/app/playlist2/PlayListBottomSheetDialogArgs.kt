/*
 * Rebuilds the playlist sheet's argument from a navigation Bundle. The "content" key must be
 * present, but its value may be null, which yields a null content.
 */
package app.playlist2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.content.Content

data class PlayListBottomSheetDialogArgs(
  val content: Content?
) : NavArgs {
  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayListBottomSheetDialogArgs {
      // Sets the class loader so the Bundle can unmarshal the app's Content class.
      bundle.setClassLoader(PlayListBottomSheetDialogArgs::class.java.classLoader)
      val content : Content?
      if (bundle.containsKey("content")) {
        // If Content implements neither interface, reading fails with
        // UnsupportedOperationException rather than a cast error.
        if (Parcelable::class.java.isAssignableFrom(Content::class.java) ||
            Serializable::class.java.isAssignableFrom(Content::class.java)) {
          content = bundle.get("content") as Content?
        } else {
          throw UnsupportedOperationException(Content::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws here because this argument declares no default.
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }

      return PlayListBottomSheetDialogArgs(content)
    }
  }
}
