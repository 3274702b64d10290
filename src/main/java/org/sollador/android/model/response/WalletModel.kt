/*
 * Holds a wallet response that Gson fills from JSON keys such as "Balance", and lets it pass
 * between Android components as a Parcelable. Each nullable field is written as an int presence
 * flag (0 for null, 1 otherwise) followed by its value. The private parcel constructor reads flags
 * and values in exactly the order writeToParcel emits them, so the two must change together.
 */
package org.sollador.android.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletModel(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Balance")
    val balance: Double? = null,
    @SerializedName("UpdateDateUnix")
    val UpdateDateUnix: Long? = null,
    @SerializedName("Reward")
    val reward: Int? = null,
    @SerializedName("TransactionList")
    val transactionList: ArrayList<TransactionItem>? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<WalletModel> {
        override fun createFromParcel(parcel: Parcel): WalletModel {
            return WalletModel(parcel)
        }

        override fun newArray(size: Int): Array<WalletModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each argument reads a presence flag first. For example, a null balance writes only 0, and
     * reading 0 here yields null without consuming a double. For the list, flag 1, size 3, then
     * three TransactionItem records rebuilds a three-item list.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<TransactionItem>(size).also { array ->
                (0 until size).forEach { _ ->
                    array.add(TransactionItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (id == null) writeInt(0) else run {
                writeInt(1)
                writeInt(id)
            }
            if (balance == null) writeInt(0) else run {
                writeInt(1)
                writeDouble(balance)
            }
            if (UpdateDateUnix == null) writeInt(0) else run {
                writeInt(1)
                writeLong(UpdateDateUnix)
            }
            if (reward == null) writeInt(0) else run {
                writeInt(1)
                writeInt(reward)
            }
            // A non-null empty list writes 1 then size 0, so it reads back as an empty list rather
            // than null.
            if (transactionList == null) writeInt(0) else run {
                writeInt(1)
                writeInt(transactionList.size)
                transactionList.forEach { item ->
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
