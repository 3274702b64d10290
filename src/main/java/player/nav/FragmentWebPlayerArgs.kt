/*
 * Parses the web player screen's single argument, a Content, from a navigation Bundle into a
 * NavArgs data class. fromBundle rejects a missing key and, unlike the video player's arguments,
 * also rejects a null value.
 */
package player.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.content.Content

data class FragmentWebPlayerArgs(
    val content: Content
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentWebPlayerArgs {
      bundle.classLoader = FragmentWebPlayerArgs::class.java.classLoader
      val __content:Content?
      if (bundle.containsKey("content")) {
        if (Parcelable::class.java.isAssignableFrom(Content::class.java) ||
            Serializable::class.java.isAssignableFrom(Content::class.java)) {
          __content = bundle.get("content") as Content?
        } else {
          throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      // The local is nullable because Bundle.get can return null. This check narrows it so the
      // non-null constructor parameter accepts it.
      if (__content == null) {
        throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
      }
      return FragmentWebPlayerArgs(__content)
    }
  }
}
