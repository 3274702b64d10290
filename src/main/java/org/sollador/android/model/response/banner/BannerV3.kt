/*
 * Describes one banner that Gson builds from server JSON keys, and carries it between Android
 * components as a Parcelable. Strings are written as they are. Nullable ints, booleans and the
 * nested BannerAction and Target objects are each preceded by a 0/1 presence flag. The Parcel
 * constructor reads all thirteen fields in declaration order, which is also the order
 * writeToParcel uses, so any new field must be added at the same position in both. The companion
 * also maps preroll feedback codes to event codes.
 */
package org.sollador.android.model.response.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerV3(
  @SerializedName("ActionInformation")
  val actionInformation: String? = null,
  @SerializedName("Alt")
  val alt: String? = null,
  @SerializedName("BannerAction")
  val bannerAction: BannerAction? = null,
  @SerializedName("Id")
  val id: Int? = null,
  @SerializedName("ImageSrc")
  val imageSrc: String? = null,
  @SerializedName("Link")
  val link: String? = null,
  @SerializedName("LogoSrc")
  val logoSrc: String? = null,
  @SerializedName("Position")
  val position: Int? = null,
  @SerializedName("RelIsNoFollow")
  val relIsNoFollow: Boolean? = null,
  @SerializedName("Target")
  val target: Target? = null,
  @SerializedName("VideoSrc")
  val videoSrc: String? = null,
  @SerializedName("Visibility")
  val visibility: Int? = null,
  @SerializedName("AgentId")
  var agentId: Int? = null
) : Parcelable {
  /**
   * True only when position is exactly 2; a null position gives false.
   */
  val isBannerAdPosition: Boolean get() {
    return position != null && position == 2
  }

  /**
   * The read order is actionInformation, alt, bannerAction, id, imageSrc, link, logoSrc, position,
   * relIsNoFollow, target, videoSrc, visibility, agentId. It mirrors writeToParcel one for one.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) {
      BannerAction.CREATOR.createFromParcel(parcel)
    } else {
      null
    },
    if (parcel.readInt() != 0) {
      parcel.readInt()
    } else {
      null
    },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() != 0) {
      parcel.readInt()
    } else {
      null
    },
    if (parcel.readInt() != 0) {
      // The boolean is stored as an int. Any nonzero value reads back as true.
      parcel.readInt() != 0
    } else {
      null
    },
    if (parcel.readInt() != 0) {
      Target.CREATOR.createFromParcel(parcel)
    } else {
      null
    },
    parcel.readString(),
    if (parcel.readInt() != 0) {
      parcel.readInt()
    } else {
      null
    },
    if (parcel.readInt() != 0) {
      parcel.readInt()
    } else {
      null
    }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(actionInformation)
    parcel.writeString(alt)
    if ( bannerAction == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The nested action is written inline without its class name, so the reader uses
      // BannerAction.CREATOR directly.
      bannerAction.writeToParcel(parcel, flags)
    }
    if ( id == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(id)
    }
    parcel.writeString(imageSrc)
    parcel.writeString(link)
    parcel.writeString(logoSrc)
    if ( position == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(position)
    }
    if ( relIsNoFollow == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A true value is written as 1 and a false value as 0.
      parcel.writeInt( (if (relIsNoFollow) 1 else 0) )
    }
    if ( target == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      target.writeToParcel(parcel, flags)
    }
    parcel.writeString(videoSrc)
    if ( visibility == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(visibility)
    }
    if ( agentId == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // agentId is a var, so Kotlin cannot smart-cast it after the null check. The !! asserts that
      // it is non-null.
      parcel.writeInt(agentId!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    const val PREROLL_EVENT_TYPE = 3
    const val PREROLL_EVENT_TYPE_END = 3
    const val PREROLL_EVENT_TYPE_START = 4
    const val PREROLL_FEEDBACK_TYPE_START = -1
    const val PREROLL_FEEDBACK_TYPE_END = -2
    const val PREROLL_ENTITY_TYPE = 4

    @JvmField
    val CREATOR = object : Parcelable.Creator<BannerV3> {
      override fun createFromParcel(parcel: Parcel): BannerV3 {
        return BannerV3(parcel)
      }

      override fun newArray(size: Int): Array<BannerV3?> {
        return arrayOfNulls(size)
      }
    }

    /**
     * Maps -1 to 4. Every other input, -2 included, maps to 3. For example, an input of 0 gives 3.
     */
    fun getPreRollEventType(feedBackType: Int): Int {
      return when (feedBackType) {
        PREROLL_FEEDBACK_TYPE_START -> PREROLL_EVENT_TYPE_START
        PREROLL_FEEDBACK_TYPE_END -> PREROLL_EVENT_TYPE_END
        else -> PREROLL_EVENT_TYPE_END
      }
    }
  }
}
