/*
 * Rebuilds the video player screen's arguments from a navigation Bundle. The companion's
 * fromBundle reads each key in turn, then passes the values to the NavArgs data class constructor.
 * Object arguments (content, downloadEntity, banner, originTag, originExtraInfo) need their key
 * present, though the stored value may be null. Int and Boolean arguments fall back to 0 or false
 * when their key is absent. A missing required key stops parsing with IllegalArgumentException
 * before any instance is built.
 */
package player.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.sollador.android.di.data.database.entity.DownloadEntity
import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content

/**
 * fromBundle reads keys in a different order from this parameter list, so its final call must pass
 * values by position in this order, not in reading order.
 */
data class FragmentVideoPlayerArgs(
    val content: Content?,
    val downloadEntity: DownloadEntity?,
    val banner: BannerV3?,
    val originTag: String?,
    val originExtraInfo: Bundle?,
    val season: Int,
    val episode: Int,
    val showTrailer: Boolean,
    val showOtherVideo: Boolean,
    val requestCode: Int,
    val continueToWatch: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentVideoPlayerArgs {
      // The class loader is set before any get call so the Bundle can resolve this app's Content,
      // DownloadEntity and BannerV3 classes when it unparcels them.
      bundle.classLoader = FragmentVideoPlayerArgs::class.java.classLoader
      val __content:Content?
      if (bundle.containsKey("content")) {
        // If Content can't be stored in a Bundle, this throws UnsupportedOperationException.
        // Otherwise the stored value is cast, and a key present with a null value yields null
        // rather than an error.
        if (Parcelable::class.java.isAssignableFrom(Content::class.java) ||
            Serializable::class.java.isAssignableFrom(Content::class.java)) {
          __content = bundle.get("content") as Content?
        } else {
          throw UnsupportedOperationException(Content::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike season or episode, content has no fallback, so callers must always put this key,
        // even to pass null.
        throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
      }
      val __season:Int
      if (bundle.containsKey("season")) {
        __season = bundle.getInt("season")
      } else {
        // An absent season key reads as 0; for example, a Bundle holding only episode=3 parses to
        // season 0, episode 3.
        __season = 0
      }
      val __episode:Int
      if (bundle.containsKey("episode")) {
        __episode = bundle.getInt("episode")
      } else {
        __episode = 0
      }
      val __downloadEntity:DownloadEntity?
      if (bundle.containsKey("downloadEntity")) {
        if (Parcelable::class.java.isAssignableFrom(DownloadEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(DownloadEntity::class.java)) {
          __downloadEntity = bundle.get("downloadEntity") as DownloadEntity?
        } else {
          throw UnsupportedOperationException(DownloadEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"downloadEntity\" is missing and does not have an android:defaultValue")
      }
      val __showTrailer:Boolean
      if (bundle.containsKey("showTrailer")) {
        __showTrailer = bundle.getBoolean("showTrailer")
      } else {
        // showTrailer, showOtherVideo and continueToWatch all default to false when absent, so a
        // caller only puts them to turn them on.
        __showTrailer = false
      }
      val __showOtherVideo:Boolean
      if (bundle.containsKey("showOtherVideo")) {
        __showOtherVideo = bundle.getBoolean("showOtherVideo")
      } else {
        __showOtherVideo = false
      }
      val __requestCode:Int
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getInt("requestCode")
      } else {
        __requestCode = 0
      }
      val __banner:BannerV3?
      if (bundle.containsKey("banner")) {
        if (Parcelable::class.java.isAssignableFrom(BannerV3::class.java) ||
            Serializable::class.java.isAssignableFrom(BannerV3::class.java)) {
          __banner = bundle.get("banner") as BannerV3?
        } else {
          throw UnsupportedOperationException(BannerV3::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      val __continueToWatch:Boolean
      if (bundle.containsKey("continueToWatch")) {
        __continueToWatch = bundle.getBoolean("continueToWatch")
      } else {
        __continueToWatch = false
      }
      val __originTag:String?
      if (bundle.containsKey("originTag")) {
        // getString gives null for a key stored as null, which originTag's String? type accepts.
        __originTag = bundle.getString("originTag")
      } else {
        throw IllegalArgumentException("Required argument \"originTag\" is missing and does not have an android:defaultValue")
      }
      val __originExtraInfo:Bundle?
      if (bundle.containsKey("originExtraInfo")) {
        // Bundle is itself Parcelable, so this check passes and the nested Bundle is read back
        // directly.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
            Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
          __originExtraInfo = bundle.get("originExtraInfo") as Bundle?
        } else {
          throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originExtraInfo\" is missing and does not have an android:defaultValue")
      }
      // Values go in by position, matching the constructor's order rather than the order they were
      // read.
      return FragmentVideoPlayerArgs(__content, __downloadEntity, __banner, __originTag, __originExtraInfo, __season, __episode, __showTrailer, __showOtherVideo, __requestCode, __continueToWatch)
    }
  }
}
