/*
 * Holds one feed entry built by Gson from server JSON, plus a few client-side fields, and derives
 * display values such as the like percentage, vote total, like icon and image path. It travels
 * between Android components as a Parcelable: writeToParcel flattens every field in declaration
 * order, and the nested Creator reads them back in that same order and rebuilds the item through
 * the positional constructor. Nullable values go behind a 0/1 presence int, and lists go behind a
 * presence int followed by their size, so any field change must be made identically in both
 * methods.
 */
package org.sollador.android.model.response.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import ir.elbevan.app.R
import org.sollador.android.model.response.content.CommentTemplate
import org.sollador.android.model.response.content.PropertiesItem

data class FeedItem(
    @SerializedName("NominationReason")
    val nominationReason: NominationReason? = null,
    @SerializedName("CommentsList")
    val commentList: ArrayList<FeedComment>? = null,
    @SerializedName(
        "ContentId", alternate = ["ContentID"]
    )
    val contentId: Int? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Summary")
    val summary: String? = null,
    @SerializedName("EnglishBody")
    val englishBody: String? = null,
    @SerializedName("LikeCount")
    var likeCount: Int? = null,
    @SerializedName("DisLikeCount")
    var dislikeCount: Int? = null,
    @SerializedName("CommentCount")
    val commentCount: Int? = null,
    @SerializedName("ViewCount")
    val viewCount: Int? = null,
    @SerializedName("LikeStatus")
    var liked: Boolean? = null,
    @SerializedName("DisLikeStatus")
    var disliked: Boolean? = null,
    @SerializedName("FavoriteStatus")
    var favoriteStatus: Boolean? = null,
    @SerializedName("FollowStatus")
    var followStatus: Boolean? = null,
    @SerializedName("UpdateDate")
    val updateDate: Long? = null,
    @SerializedName("Properties")
    val properties: ArrayList<PropertiesItem?>? = null,
    @SerializedName("IsDubbed")
    val dubbed: Boolean? = null,
    @SerializedName(
        "ZoneId", alternate = ["ZoneID"]
    )
    val zoneId: Int? = null,

    @Expose
    var descriptionIsExpanded: Boolean = false,
    @Expose
    var shortDescription: String? = null,
    @Expose
    var templateList: ArrayList<CommentTemplate>? = null

) : Parcelable {
    val likePercent: String
        get() {
            // Null when likeCount is null, so the result then reads "%". A missing
            // dislikeCount counts as 0.
            val total = likeCount?.let { it + (dislikeCount ?: 0) }
            // With likeCount 3 and dislikeCount 1, total is 4 and 3.0 / 4 * 100 gives 75, so the
            // result is "75%". When both counts are 0, the Double division yields NaN, NaN.toInt()
            // is 0, and the result is "0%".
            val like = (likeCount?.toDouble()?.div(total ?: 0))?.times(100)?.toInt() ?: ""
            return "$like%"
        }

    val likeStatusImage: Int
        get() {
            // Liked wins if both statuses are true; a null status counts as not set, which gives
            // the outline like icon.
            return if (liked == true) R.drawable.ic_like_fill
            else if (disliked == true) R.drawable.ic_dislike_fill
            else R.drawable.ic_like
        }

    val landscapeImage: String
        get() {
            // Inserts contentId into the path and appends updateDate as a query value, so the
            // string changes whenever the update time does; a null in either is inserted as the
            // text "null".
            return "https://_image_cdn_url/image/_width/panel/$contentId/landscape.jpg?updateTime=$updateDate"
        }

    val voteCount: String
        get() {
            // Sums likes and dislikes as text, with a missing dislikeCount counting as 0, so 7
            // likes and null dislikes give "7". When likeCount is null, the result is "-" even if
            // dislikes exist.
            return (likeCount?.plus(dislikeCount ?: 0) ?: "-").toString()
        }

    // Property id 24 marks dubbed content
    val isDubbed: Boolean
        get() {
            // Derived only from properties, never from the serialized dubbed field; a null or
            // empty list, or entries that are null, give false.
            return properties?.takeIf { it.isNotEmpty() }?.any { property -> property?.propertyId == 24 } ?: false
        }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    // Every write here has a matching read in Creator.createFromParcel at the same position, and
    // the two must stay in step field by field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nominationReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested parcelable is written inline right after its presence flag, and the
            // Creator reads it back at that point.
            nominationReason.writeToParcel(parcel, flags)
        }
        if (commentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; comment
            // elements get no null flag of their own, unlike properties below.
            parcel.writeInt(commentList.size)
            for (comment in commentList) {
                comment.writeToParcel(parcel, flags)
            }
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        // writeString encodes null itself, so strings need no separate presence flag.
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(englishBody)
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // likeCount and dislikeCount are var, so Kotlin cannot smart-cast them after the null
            // check, which is why the !! assertion appears here.
            parcel.writeInt(likeCount!!)
        }
        if (dislikeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dislikeCount!!)
        }
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount)
        }
        if (viewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewCount)
        }
        if (liked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as a second int, 1 or 0, after the presence flag, which keeps
            // three states: absent, false and true.
            parcel.writeInt(if (liked == true) 1 else 0)
        }
        if (disliked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (disliked == true) 1 else 0)
        }
        if (favoriteStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favoriteStatus == true) 1 else 0)
        }
        if (followStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (followStatus == true) 1 else 0)
        }
        if (updateDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value itself is a long, while its presence flag is still an int.
            parcel.writeLong(updateDate)
        }
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(properties.size)
            // Each entry gets its own presence flag because the list type allows null elements.
            for (property in properties) {
                if (property == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    property.writeToParcel(parcel, flags)
                }
            }
        }
        if (dubbed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (dubbed == true) 1 else 0)
        }
        if (zoneId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zoneId)
        }
        // descriptionIsExpanded is non-null, so it is written bare, with no presence flag.
        parcel.writeInt(if (descriptionIsExpanded) 1 else 0)
        parcel.writeString(shortDescription)

        if (templateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // templateList is var, so it needs the same !! assertion as the counts above.
            parcel.writeInt(templateList!!.size)
            for (template in templateList!!) {
                template.writeToParcel(parcel, flags)
            }
        }
    }

    // A single misplaced or missing read here would shift every later value and corrupt the rest
    // of the item.
    class Creator : Parcelable.Creator<FeedItem> {
        override fun createFromParcel(parcel: Parcel): FeedItem {
            val nominationReason: NominationReason?
            if (parcel.readInt() == 0) {
                nominationReason = null
            } else {
                // parcelableCreator finds NominationReason's creator by type, matching the inline
                // write.
                nominationReason = parcelableCreator<NominationReason>().createFromParcel(parcel)
            }
            val commentList: ArrayList<FeedComment>?
            if (parcel.readInt() == 0) {
                commentList = null
            } else {
                val n = parcel.readInt()
                // Preallocates the list at the size that was read, then reads that many comments
                // back to back.
                commentList = ArrayList<FeedComment>(n)
                for (i in 0 until n) {
                    commentList.add(parcelableCreator<FeedComment>().createFromParcel(parcel))
                }
            }
            val contentId: Int?
            if (parcel.readInt() == 0) {
                contentId = null
            } else {
                contentId = parcel.readInt()
            }
            val title: String? = parcel.readString()
            val summary: String? = parcel.readString()
            val englishBody: String? = parcel.readString()
            val likeCount: Int?
            if (parcel.readInt() == 0) {
                likeCount = null
            } else {
                likeCount = parcel.readInt()
            }
            val dislikeCount: Int?
            if (parcel.readInt() == 0) {
                dislikeCount = null
            } else {
                dislikeCount = parcel.readInt()
            }
            val commentCount: Int?
            if (parcel.readInt() == 0) {
                commentCount = null
            } else {
                commentCount = parcel.readInt()
            }
            val viewCount: Int?
            if (parcel.readInt() == 0) {
                viewCount = null
            } else {
                viewCount = parcel.readInt()
            }
            val liked: Boolean?
            if (parcel.readInt() == 0) {
                liked = null
            } else {
                liked = parcel.readInt() != 0
            }
            val disliked: Boolean?
            if (parcel.readInt() == 0) {
                disliked = null
            } else {
                disliked = parcel.readInt() != 0
            }
            // bookmarked and followed receive the values written from favoriteStatus and
            // followStatus, and reach those fields by their position in the constructor call
            // below.
            val bookmarked: Boolean?
            if (parcel.readInt() == 0) {
                bookmarked = null
            } else {
                bookmarked = parcel.readInt() != 0
            }
            val followed: Boolean?
            if (parcel.readInt() == 0) {
                followed = null
            } else {
                followed = parcel.readInt() != 0
            }
            val updateDate: Long?
            if (parcel.readInt() == 0) {
                updateDate = null
            } else {
                updateDate = parcel.readLong()
            }
            val properties: ArrayList<PropertiesItem?>?
            if (parcel.readInt() == 0) {
                properties = null
            } else {
                val n = parcel.readInt()
                properties = ArrayList<PropertiesItem?>(n)
                for (i in 0 until n) {
                    val property: PropertiesItem?
                    if (parcel.readInt() == 0) {
                        property = null
                    } else {
                        // Reached only when the element's own presence flag is nonzero, mirroring
                        // the per-entry flag written above.
                        property = PropertiesItem.CREATOR.createFromParcel(parcel)
                    }
                    properties.add(property)
                }
            }
            val dubbed: Boolean?
            if (parcel.readInt() == 0) {
                dubbed = null
            } else {
                dubbed = parcel.readInt() != 0
            }
            val zoneId: Int?
            if (parcel.readInt() == 0) {
                zoneId = null
            } else {
                zoneId = parcel.readInt()
            }
            // Any nonzero int reads as true.
            val descriptionIsExpanded: Boolean = parcel.readInt() != 0
            val shortDesc: String? = parcel.readString()

            val templateList: ArrayList<CommentTemplate>?
            if (parcel.readInt() == 0) {
                templateList = null
            } else {
                val n = parcel.readInt()
                templateList = ArrayList<CommentTemplate>(n)
                for (i in 0 until n) {
                    templateList.add(CommentTemplate.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments are positional and must follow the constructor's declaration order, which
            // is also the parcel order.
            return FeedItem(
                nominationReason,
                commentList,
                contentId,
                title,
                summary,
                englishBody,
                likeCount,
                dislikeCount,
                commentCount,
                viewCount,
                liked,
                disliked,
                bookmarked,
                followed,
                updateDate,
                properties,
                dubbed,
                zoneId,
                descriptionIsExpanded,
                shortDesc,
                templateList
            )
        }

        override fun newArray(size: Int): Array<FeedItem?> {
            // Returns an array of the requested size with every slot null, ready for the framework
            // to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedItem> = Creator()
    }
}
