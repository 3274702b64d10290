/*
 * Holds one message, mapped from JSON keys by Gson, and lets it be passed as an Android Parcel.
 * Replies nest as further items in messages and are written and read recursively. writeToParcel
 * and the Parcel constructor must handle fields in the same order. Nullable numbers and the
 * Boolean get a presence flag first, while strings rely on Parcel's own null handling.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.recycler.binding.ViewTypeProvider

/**
 * Each constructor field is optional with a null default. itemViewType defaults to 0, satisfies
 * ViewTypeProvider and is parceled last.
 */
data class MessageResponseItem(
   @SerializedName("Id") val id: Int? = null,
   @SerializedName("Name") val name: String? = null,
   @SerializedName("Title") val title: String? = null,
   @SerializedName("Email") val email: String? = null,
   @SerializedName("Mobile") val mobile: String? = null,
   @SerializedName("Body") val body: String? = null,
   @SerializedName("ParentId") val parentID: Int? = null,
   @SerializedName("UserID") val userID: Int? = null,
   @SerializedName("Replier") val replier: String? = null,
   @SerializedName("AvatarUrl") val avatarUrl: String? = null,
   @SerializedName("IsRead") val IsRead: Boolean? = null,
   @SerializedName("LastSeenDate") val lastSeenDate: String? = null,
   @SerializedName("CreateDate") val createDate: Long? = null,
   @SerializedName("Messages") val messages: ArrayList<MessageResponseItem>? = null,
   @Expose override val itemViewType: Int = 0
) : Parcelable,
   ViewTypeProvider {
   // Nullable values are preceded by a presence flag (0 = null, 1 = present).
   constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      if (parcel.readInt() == 0) null else parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      if (parcel.readInt() == 0) {
         // A flag of 0 restores null, which stays distinct from an empty list.
         null
      } else {
         // The count is read before any child so the loop knows how many records follow.
         val size = parcel.readInt()
         val list = ArrayList<MessageResponseItem>(size)
         for (i in 0 until size) {
            // Each reply is rebuilt through CREATOR, recursing into its own nested messages in the
            // order they were written.
            list.add(CREATOR.createFromParcel(parcel))
         }
         list
      },
      parcel.readInt()
   ) {
   }

   /**
    * The write order must match the constructor read for read, or every later field is misread.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      // For example, id = 5 writes 1 then 5, while a null id writes only 0.
      parcel.writeInt(if (id == null) 0 else 1)
      if (id != null) {
         parcel.writeInt(id)
      }
      // Strings need no separate flag because writeString records null itself.
      parcel.writeString(name)
      parcel.writeString(title)
      parcel.writeString(email)
      parcel.writeString(mobile)
      parcel.writeString(body)
      if (parentID == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(parentID)
      }
      if (userID == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(userID)
      }
      parcel.writeString(replier)
      parcel.writeString(avatarUrl)
      if (IsRead == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // Null, false and true become 0, then 1 0, then 1 1.
         parcel.writeInt(if (IsRead) 1 else 0)
      }
      parcel.writeString(lastSeenDate)
      if (createDate == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeLong(createDate)
      }
      if (messages == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // Writing two replies gives flag 1, size 2, then two complete item records inline.
         parcel.writeInt(messages.size)
         messages.forEach {
            it.writeToParcel(parcel, flags)
         }
      }
      // This is written without a flag because the field cannot be null.
      parcel.writeInt(itemViewType)
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Android looks up this CREATOR when unparceling, and the constructor also uses it for nested
    * replies.
    */
   companion object CREATOR : Parcelable.Creator<MessageResponseItem> {
      override fun createFromParcel(parcel: Parcel): MessageResponseItem {
         return MessageResponseItem(parcel)
      }

      /**
       * The array starts filled with nulls for the caller to populate.
       */
      override fun newArray(size: Int): Array<MessageResponseItem?> {
         return arrayOfNulls(size)
      }
   }
}
