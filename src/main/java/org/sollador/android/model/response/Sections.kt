/*
 * Sections maps one section record from a Gson-parsed JSON response and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, because a Parcel keeps no field names. Each nullable number, the
 * banner and the boolean are stored as a 1/0 presence flag, followed by the value only when the
 * flag is 1. Sections sort by priority. The companion also holds integer codes and the subset of
 * them listed as supported.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import org.sollador.android.model.response.banner.BannerV3
import org.sollador.android.model.response.content.Content

data class Sections(

    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SectionId")
    val sectionId: Int? = null,
    @SerializedName("NewEpisodes")
    val newEpisodes: Int? = null,
    @SerializedName("SectionTemplateId")
    val sectionTemplateId: Int? = null,
    @SerializedName("SectionPriority")
    val sectionPriority: Int? = null,
    @SerializedName("Type")
    val type: Int? = null,
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Total")
    val total: Int? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("ContentSummaryRows")
    val contentSummaryRows: ArrayList<Content> = ArrayList<Content>(),
    val banner: BannerV3? = null,
    @SerializedName("IsVisibleOnEmptyRows")
    val visibleOnEmptyRows: Boolean? = false,
) : Parcelable, Comparable<Sections> {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sections> {
            // Rows are read as written, null entries included
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Sections = with(parcel) {
                // Arguments follow constructor order and must read back exactly what writeToParcel
                // wrote. A single misplaced read shifts every later field.
                Sections(
                    readString(),
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readString(),
                    readInt().takeIf { it != 0 }?.let { readInt() },
                    readString(),
                    readInt().let { size -> ArrayList<Content?>(size).apply { repeat(size) { this@apply.add(readParcelable(Sections::class.java.classLoader)) } } } as ArrayList<Content>,
                    readInt().takeIf { it != 0 }?.let { BannerV3.CREATOR.createFromParcel(parcel) },
                    readInt().takeIf { it != 0 }?.let { readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<Sections?> {
                return arrayOfNulls(size)
            }
        }
        const val Genre: Int = 5
        const val SLIDER_CHILD: Int = 0
        const val SLIDER_CHILD_BG: Int = 1
        const val SLIDER_CHILD_HEADER: Int = 2
        const val SLIDER_CHILD_CATEGORY_CHILD: Int = 3
        const val SLIDER_CHILD_AVAILABLE_NOW: Int = 4
        const val SLIDER_CHILD_AVAILABLE_NOW_WITH_DETAIL: Int = 6
        const val SLIDER_CHILD_HORIZONTAL_VIEW: Int = 10
        const val SLIDER_CHILD_VERTICAL_BIGGER_VIEW: Int = 11
        const val STARS: Int = 14
        const val CONTINUE_TO_WATCH: Int = 15
        const val USER_SPECIAL_CONTENT: Int = 16
        const val AD: Int = 100
        const val SLIDER_DOWNLOADS_LIST: Int = -1
        const val BANNER_AD: Int = 200
        const val USER_RECOMMENDED_CONTENT: Int = 20
        const val BANNER_SHARE_720: Int = 21
        const val BANNER_SHARE: Int = 22
        const val LIVE_CONTENT: Int = 26
        const val GAPFILM_BANNER_AD: Int = 27
        const val USER_SUGGESTED_CONTENT: Int = 23
        /**
         * SLIDER_CHILD, AD, SLIDER_DOWNLOADS_LIST and BANNER_AD are defined above but left out of
         * this list. The list is in declaration order, not numeric order.
         */
        val SUPPORTED_SECTIONS: List<Int> = intArrayOf(
            SLIDER_CHILD_BG,
            SLIDER_CHILD_HEADER,
            SLIDER_CHILD_CATEGORY_CHILD,
            SLIDER_CHILD_AVAILABLE_NOW,
            Genre,
            SLIDER_CHILD_AVAILABLE_NOW_WITH_DETAIL,
            SLIDER_CHILD_HORIZONTAL_VIEW,
            SLIDER_CHILD_VERTICAL_BIGGER_VIEW,
            GAPFILM_BANNER_AD,
            STARS,
            CONTINUE_TO_WATCH,
            USER_SPECIAL_CONTENT,
            USER_RECOMMENDED_CONTENT,
            USER_SUGGESTED_CONTENT,
            BANNER_SHARE_720,
            BANNER_SHARE,
            LIVE_CONTENT
        ).toList()
    }

    /**
     * 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(title)
            // A present value is written as 1 then the value, and null as 0 alone. The reader
            // tests that flag before reading.
            sectionId.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            newEpisodes.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            sectionTemplateId.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            sectionPriority.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            type.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            writeString(image)
            total.let { it?.let { writeInt(1); writeInt(it) } ?: writeInt(0) }
            writeString(description)
            // The size is written first so the reader knows how many rows follow.
            writeInt(contentSummaryRows.size); contentSummaryRows.forEach { writeParcelable(it, flags) }
            // The banner's fields are written inline with no class name. The reader must therefore
            // call BannerV3.CREATOR directly rather than readParcelable.
            banner.let { it?.let { writeInt(1); it.writeToParcel(out, flags) } ?: writeInt(0) }
            // The Boolean is stored as an int, behind its own presence flag.
            visibleOnEmptyRows.let { it?.let { writeInt(1); writeInt(if (it) 1 else 0) } ?: writeInt(0) }
        }
    }

    /**
     * A null priority on this side also counts as 0. A null priority on other counts as
     * 0, so priority 3 sorts after it.
     */
    override fun compareTo(other: Sections): Int {
        // Ascending sorts put lower priorities first. For example, priority 2 against priority 5
        // gives a negative result.
        return (sectionPriority ?: 0).compareTo(other.sectionPriority ?: 0)
    }
}
