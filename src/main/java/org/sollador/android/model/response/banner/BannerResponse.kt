/*
 * Holds one page of banners that Gson fills from "BannerListV3" and "TotalPages", and passes it
 * through an Android Parcel. Each nullable field is written as a 0/1 presence flag and then its
 * data. The list's data is its size followed by each BannerV3 written inline through that class's
 * own writeToParcel. CREATOR rebuilds the object by reading the same sequence back.
 */
package org.sollador.android.model.response.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannerResponse(
  @SerializedName("BannerListV3")
  val BannerListV3: List<BannerV3>? = null,
  @SerializedName("TotalPages")
  val TotalPages: Int? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if ( BannerListV3 == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(BannerListV3.size)
      // Elements are written directly, with no class name and no per-element null flag. Reading
      // therefore calls BannerV3.CREATOR directly, and the two classes' layouts must stay in step.
      BannerListV3.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    if ( TotalPages == null ) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(TotalPages)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<BannerResponse> {
      override fun createFromParcel(parcel: Parcel): BannerResponse {
        // For two banners and TotalPages 3 the stream is 1, 2, banner1, banner2, 1, 3. A null list
        // leaves just a 0 and no size.
        val has_list = parcel.readInt() != 0
        var list: ArrayList<BannerV3>? = null
        if ( has_list ) {
          val list_size = parcel.readInt()
          // The capacity comes from the parcel, and a negative value makes ArrayList throw
          // IllegalArgumentException.
          list = ArrayList<BannerV3>(list_size)
          // A size of 0 runs no iterations and yields an empty list, which stays distinct from a
          // null list.
          for (i in 0 until list_size) {
            list.add(
              BannerV3.CREATOR.createFromParcel(parcel)
            )
          }
        }
        val has_total_pages = parcel.readInt() != 0
        val total_pages = if (has_total_pages) {
          parcel.readInt()
        } else {
          null
        }

        return BannerResponse(list, total_pages)
      }

      override fun newArray(size: Int): Array<BannerResponse?> {
        return arrayOfNulls(size)
      }
    }
  }
}
