/*
 * Describes a message item that a typed recycler list can show and that can travel through a
 * Parcel. writeToParcel and Creator.createFromParcel must keep the same field order, and each
 * nullable int is stored as a presence flag followed by its value. Equality depends on id alone.
 * The timestamp is stored in seconds, and dateTime formats it on the Persian calendar.
 */
package org.sollador.android.model

import android.os.Parcel
import android.os.Parcelable

import app.calendar.persian.PersianCalendar

import app.recycler.binding.ViewTypeProvider

import java.util.Calendar

class ItemMessage(
        val id: Int? = null,
        val url: String? = null,
        val characterName: String? = null,
        val text: String? = null,
        val parentText: String? = null,
        val IsPlay: Boolean = false,
        val index: Int = 0,
        val createdDate: Long = System.currentTimeMillis() / 1000,
        override val itemViewType: Int = 0,
        var status: Int? = SENT
) : Parcelable, ViewTypeProvider {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(url)
        parcel.writeString(characterName)
        parcel.writeString(text)
        parcel.writeString(parentText)
        // The boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (IsPlay) 1 else 0)
        parcel.writeInt(index)
        parcel.writeLong(createdDate)
        parcel.writeInt(itemViewType)
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
    }


    /**
     * Builds a "year/month/day hour:minute" string from createdDate on the Persian calendar; for
     * example, a createdDate of 1000 seconds sets timeInMillis to 1,000,000.
     */
    fun dateTime(): String {

        val createdPersianCalendar = PersianCalendar().apply {
            // createdDate counts seconds, so it is multiplied by 1000 to get milliseconds.
            timeInMillis = createdDate * 1000
        }

        val createdYear = createdPersianCalendar.year
        val createdMonth = createdPersianCalendar.month
        val createdDay = createdPersianCalendar.day
        val createdHour = createdPersianCalendar.get(Calendar.HOUR_OF_DAY)
        val createdMinute = createdPersianCalendar.get(Calendar.MINUTE)


        // The printed month is one higher than the calendar's month field.
        return "${createdYear}/${createdMonth + 1}/${createdDay} ${createdHour}" +
                ":${createdMinute}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Messages with the same id are equal even when their text or status differs, and two
        // messages with null ids are also equal.
        return other is ItemMessage && other.id == this.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which agrees with equals treating null ids as equal.
        return id?.hashCode() ?: 0
    }

    class Creator : Parcelable.Creator<ItemMessage> {

        override fun createFromParcel(parcel: Parcel): ItemMessage {
            // Values are read in exactly the order writeToParcel wrote them; the first and last
            // arguments read the presence flag before the optional int.
            return ItemMessage(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ItemMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Status codes for the status field; a new ItemMessage defaults to SENT.
         */
        const val NEW = 0
        const val SENT = 1
        const val PROGRESSING = 2
        const val FAILED = 3

        @JvmField
        val CREATOR: Parcelable.Creator<ItemMessage> = Creator()
    }
}
