/*
 * Holds one person entry from a JSON response, with keys set by the Gson SerializedName tags, and
 * can be passed between Android components as a Parcelable. An entry may nest further entries of
 * the same type, and the first of those supplies the dubber values. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: nullable numbers and the Boolean are
 * written as a presence int (1 or 0) and then the value, strings are written bare, and children
 * are written as a flag, a count and each child's full layout.
 */
package org.sollador.android.model.response.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StartListItem(
        @SerializedName("ID") val id: Int? = null,
        @SerializedName("ContentID") val contentID: Int? = null,
        @SerializedName("AvatarUrl") val avatarUrl: String? = null,
        @SerializedName("NickName") val nickName: String? = null,
        @SerializedName("EnglishName") val englishName: String? = null,
        @SerializedName("PersianName") val persianName: String? = null,
        @SerializedName("Nationality") val nationality: String? = null,
        @SerializedName("OtherInfo") val otherInfo: String? = null,
        @SerializedName("LikeStatus") val likeStatus: Boolean? = null,
        @SerializedName("BirthDate") val birthDate: Long? = null,
        @SerializedName("DeathDate") val deathDate: Long? = null,
        @SerializedName("Children") val children: List<StartListItem>? = null
) : Parcelable {
    /**
     * Takes the first child's avatarUrl; a null or empty children list, or a child with no
     * avatarUrl, gives the empty string, so this never returns null.
     */
    val dubberAvatar: String
        get() = children?.takeIf(List<StartListItem>::isNotEmpty)?.firstOrNull()?.avatarUrl
                ?: ""

    val dubberName: String?
        get() = children?.takeIf(List<StartListItem>::isNotEmpty)?.firstOrNull()?.persianName

    /**
     * True only when children is non-null and has at least one item, the only case in which the
     * getters above can find a value.
     */
    val hasDubber get() = children.isNullOrEmpty().not()

    companion object {
        const val VIEW_TYPE_STAR = 0
        const val VIEW_TYPE_STAR_AND_DUBBER = 1

        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartListItem> {
            override fun createFromParcel(parcel: Parcel): StartListItem {
                // Each presence int decides whether a value follows; for id 5 and a null contentID
                // the stream holds 1, 5, 0, so these two lines read 5 and then null.
                val id = if (parcel.readInt() == 0) null else parcel.readInt()
                val contentID = if (parcel.readInt() == 0) null else parcel.readInt()
                val avatarUrl = parcel.readString()
                val nickName = parcel.readString()
                val englishName = parcel.readString()
                val persianName = parcel.readString()
                val nationality = parcel.readString()
                val otherInfo = parcel.readString()
                val likeStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val birthDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val deathDate = if (parcel.readInt() == 0) null else parcel.readLong()
                val children =
                        if (parcel.readInt() == 0) null else mutableListOf<StartListItem>().apply {
                            // Rebuilds count children by calling this same creator recursively,
                            // each reading the layout that writeToParcel produced.
                            repeat(parcel.readInt()) {
                                add(createFromParcel(parcel))
                            }
                        }
                return StartListItem(
                        id, contentID, avatarUrl, nickName, englishName, persianName, nationality,
                        otherInfo, likeStatus, birthDate, deathDate, children
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<StartListItem>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // let returns the Unit from writeInt, which is non-null, so the elvis branch writes 0 only
        // when the field itself is null.
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        contentID?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)

        out.writeString(avatarUrl)
        out.writeString(nickName)
        out.writeString(englishName)
        out.writeString(persianName)
        out.writeString(nationality)
        out.writeString(otherInfo)

        likeStatus?.let {
            out.writeInt(1)
            out.writeInt(if (likeStatus) 1 else 0)
        } ?: out.writeInt(0)

        birthDate?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)

        deathDate?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)

        children?.let {
            out.writeInt(1)
            out.writeInt(it.count())
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }
}
