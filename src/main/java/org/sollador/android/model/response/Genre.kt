/*
 * One genre entry parsed by Gson, holding its name, platform id and age range id and title, and
 * able to travel in a Parcel.
 */
package org.sollador.android.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(

    @SerializedName("AgeRangeId") val ageRangeId: Int? = null,
    @SerializedName("AgeRangeTitle") val ageRangeTitle: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("PlatformId") val platformId: Int? = null

) : Parcelable {

    /**
     * Compile-time integer codes numbered 1 to 5, reachable as Genre.BABY_1 and so on.
     */
    companion object {
        const val BABY_1 = 1
        const val KID_2 = 2
        const val TEENAGER_3 = 3
        const val YOUNG_4 = 4
        const val ADULT_5 = 5
    }
}
