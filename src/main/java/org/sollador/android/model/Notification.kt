/*
 * Describes a notification payload that Gson fills from JSON and that travels between Android
 * components as a Parcelable. writeToParcel and the nested Creator must agree field by field:
 * seven strings, then three flag-prefixed nullable ints, then action and link. The companion
 * builds Bundles that carry an action key plus either the whole parcelled object or plain content,
 * episode and season ints.
 */
package org.sollador.android.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson accepts either image or mainImage for image. subText defaults to an empty string, and
 * action and link are non-null with defaults.
 */
open class Notification(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("subText") val subText: String? = "",
    @SerializedName(value = "image", alternate = ["mainImage"]) var image: String? = null,
    @SerializedName("actionUrl") val actionUrl: String? = null,
    @SerializedName("extra") val extra: String? = null,
    @SerializedName("contentId") var contentId: Int? = null,
    @SerializedName("season") var season: Int? = null,
    @SerializedName("episode") var episode: Int? = null,
    @SerializedName("action") var action: String = "open",
    @SerializedName("link") val link: String = "https://www.media-portal.example"
) : Parcelable {

    /**
     * This write order is the parcel format, and createFromParcel reads it back in the same
     * sequence, so any field change must be made in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            writeString(title)
            writeString(message)
            writeString(subText)
            writeString(image)
            writeString(actionUrl)
            writeString(extra)
            // A nullable Int is written as a flag, 0 for null or 1 followed by the value:
            // contentId 42 writes 1, 42, while null writes only 0.
            contentId.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            season.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            episode.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            // Both are non-null, which is what lets the reader assert them with !!.
            writeString(action)
            writeString(link)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            // Fields are read in write order. Each nullable Int reads its flag first and reads the
            // value only when the flag is non-zero.
            return parcel.run {
                Notification(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()

        /* Notification types */
        const val EXTRA_ACTION = "action"
        const val ACTION_CONTENT_DETAILS = "uri"
        const val ACTION_BROWSER = "browser"
        const val ACTION_SUBSCRIPTION = "package"
        const val ACTION_OFFLINE_NOTIFICATION = "offline_notification"
        const val ACTION_RESUME_VIDEO = "resume"
        const val ACTION_SERIES = "series"
        const val ACTION_MOVIES = "film"
        const val ACTION_UPDATE = "update"

        /* Notification types extra */
        const val EXTRA_CONTENT_ID = "contentId"
        const val EXTRA_SEASON = "season"
        const val EXTRA_EPISODE = "episode"
        const val EXTRA_LINK = "link"

        /**
         * The notification is stored under the fixed key _EXTRA.NOTIFICATION, and it is written
         * through writeToParcel when the Bundle is parcelled.
         */
        fun createArguments(action: String, notification: Notification): Bundle {
            return Bundle().apply {
                putString(EXTRA_ACTION, action)
                putParcelable("_EXTRA.NOTIFICATION", notification)
            }
        }

        fun createArguments(action: String, contentId: Int, episode: Int? = null, season: Int? = null): Bundle {
            return Bundle().apply {
                putString(EXTRA_ACTION, action)
                putInt(EXTRA_CONTENT_ID, contentId)
                // A null episode or season is stored as 0, so createArguments(ACTION_SERIES, 7)
                // yields episode 0 and season 0.
                putInt(EXTRA_EPISODE, episode ?: 0)
                putInt(EXTRA_SEASON, season ?: 0)
            }
        }
        fun createArguments(action: String): Bundle {
            return Bundle().apply {
                putString(EXTRA_ACTION, action)
            }
        }
    }
}
