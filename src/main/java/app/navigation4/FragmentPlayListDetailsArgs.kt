/*
 * Reads the play-list details screen's two required arguments back out of a Bundle. It fails fast
 * with IllegalArgumentException when either key is absent or when playListItem is null.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.model.response.playList.PlayListItem

data class FragmentPlayListDetailsArgs(
    val playListItem: PlayListItem,
    val isPlayListOwner: Boolean,
  ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentPlayListDetailsArgs {
      // The class loader is set before reading so that a parcelled PlayListItem can be
      // unmarshalled with this app's classes.
      bundle.setClassLoader(FragmentPlayListDetailsArgs::class.java.classLoader)
      val __playListItem : PlayListItem?
      if (bundle.containsKey("playListItem")) {
        if (Parcelable::class.java.isAssignableFrom(PlayListItem::class.java) ||
            Serializable::class.java.isAssignableFrom(PlayListItem::class.java)) {
          // The cast is checked at runtime, so a value of another type under this key raises
          // ClassCastException rather than IllegalArgumentException.
          __playListItem = bundle.get("playListItem") as PlayListItem?
        } else {
          throw UnsupportedOperationException(PlayListItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__playListItem == null) {
          throw IllegalArgumentException("""Argument "playListItem" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playListItem\" is missing and does not have an android:defaultValue")
      }
      val __isPlayListOwner : Boolean
      // Presence is checked first because getBoolean returns false for a missing key, which could
      // not otherwise be told apart from a stored false.
      if (bundle.containsKey("isPlayListOwner")) {
        __isPlayListOwner = bundle.getBoolean("isPlayListOwner")
      } else {
        throw IllegalArgumentException("Required argument \"isPlayListOwner\" is missing and does not have an android:defaultValue")
      }
      return FragmentPlayListDetailsArgs(__playListItem, __isPlayListOwner)
    }
  }
}
