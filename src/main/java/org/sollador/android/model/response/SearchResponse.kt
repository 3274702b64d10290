/*
 * Carries a page of search results, both content entries and persons, from Gson parsing into a
 * Parcelable that can cross Android component boundaries. Writing is done by writeToParcel and
 * reading by the CREATOR companion, and both must walk the same sequence: content flag, size and
 * items, person flag, size and items, then the page-count flag and its long value. Gson accepts
 * the page count under either "TotalPage" or "TotalPages".
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.sollador.android.model.response.content.Content

class SearchResponse(
    @SerializedName("Contents") val contents: ArrayList<Content>? = null,
    @SerializedName("Persons") val persons: ArrayList<PersonSearch>? = null,
    @SerializedName(value = "TotalPage", alternate = ["TotalPages"]) val totalPages: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contents.size)
            for (content in contents) {
                // Unlike the persons loop, each Content goes through writeParcelable, which also
                // records its class name, so the reader must use readParcelable rather than a
                // creator.
                parcel.writeParcelable(content, flags)
            }
        }
        if (persons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(persons.size)
            for (person in persons) {
                person.writeToParcel(parcel, flags)
            }
        }
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalPages)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResponse {
            val contents = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Content>(size).apply {
                    repeat(size) {
                        // The class loader of SearchResponse is passed so the class name stored
                        // with each Content can be resolved to its creator.
                        add(parcel.readParcelable<Content>(SearchResponse::class.java.classLoader) as Content)
                    }
                }
            }
            val persons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<PersonSearch>(size).apply {
                    repeat(size) { add(PersonSearch.CREATOR.createFromParcel(parcel)) }
                }
            }
            val totalPages = if (parcel.readInt() != 0) parcel.readLong() else null
            return SearchResponse(contents, persons, totalPages)
        }

        override fun newArray(size: Int): Array<SearchResponse?> {
            return arrayOfNulls(size)
        }

    }
}
