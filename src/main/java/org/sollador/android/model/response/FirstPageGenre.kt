/*
 * Carries a page of content sections and a total page count, filled from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one
 * layout. Each nullable field gets an int flag first, 0 for null and 1 for present. The sections
 * list then follows as its size and each Content in turn. Both sides must keep the same order, or
 * every later value is read from the wrong position.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import org.sollador.android.model.response.content.Content

data class FirstPageGenre(
        @SerializedName("Contents")
        val sections: ArrayList<Content>? = null,


        @SerializedName("TotalPage")
        val totalPage: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size tells the reader how many entries follow; two sections write 1, 2, then two
            // Content parcelables.
            out.writeInt(sections.size)
            sections.forEach { out.writeParcelable(it, flags) }
        }
        if (totalPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalPage)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstPageGenre> = object : Parcelable.Creator<FirstPageGenre> {
            override fun newArray(size: Int): Array<FirstPageGenre?> {
                return arrayOfNulls(size)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): FirstPageGenre {
                // A presence flag precedes the list size
                val sections = if (parcel.readInt() == 0) null else {
                    val sectionsSize = parcel.readInt()
                    val sectionsList = ArrayList<Content?>(sectionsSize)
                    (0 until sectionsSize).mapTo(sectionsList) {
                        // The class loader of this class is used to resolve the Content type while
                        // reading.
                        @Suppress("DEPRECATION")
                        parcel.readParcelable<Content>(FirstPageGenre::class.java.classLoader)
                    }
                    sectionsList as ArrayList<Content>
                }
                // This flag is read only after all list entries are consumed; totalPage 5 arrives
                // as 1 then 5, null as a lone 0.
                val totalPage = if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                }
                return FirstPageGenre(sections, totalPage)
            }
        }
    }

}
