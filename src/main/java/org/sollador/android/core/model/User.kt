/*
 * Defines the user record that Gson fills from JSON, that Room stores in the users table, and that
 * moves between components as a Parcelable. Fields marked @Ignore, such as the tokens, the invite
 * code and the packages, stay out of the table but still travel in JSON and in parcels. The parcel
 * constructor reads every field in the exact order writeToParcel writes it, so a new field must be
 * added at the same position in both.
 */
package org.sollador.android.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

/**
 * Room maps this class to the users table with id as its primary key.
 */
@Entity(tableName = "users")
open class User(
    @SerializedName("Id") @PrimaryKey
    var id: Int? = null,
    @SerializedName("FirstName") @ColumnInfo
    var firstName: String? = null,
    @SerializedName("LastName") @ColumnInfo
    var lastName: String? = null,
    @SerializedName("Email") @ColumnInfo
    var email: String? = null,
    @SerializedName("UserName") @ColumnInfo
    var userName: String? = null,
    @SerializedName("PhoneNo") @ColumnInfo
    var phoneNo: String? = null,
    @SerializedName("AvatarUrl") @ColumnInfo
    var avatarUrl: String? = null,
    @SerializedName("Token") @Ignore
    var token: String? = null,
    @SerializedName("RefreshToken") @Ignore
    var refreshToken: String? = null,
    @SerializedName("InviteCode") @Ignore
    var inviteCode: String? = null,
    @SerializedName("Packages") @Ignore
    var packages: List<PackagesItem?>? = null,
    @SerializedName("ClientId") var clientId: Int? = null,
    @SerializedName("ExpireToken")  var expireToken : Int?= null,
    @SerializedName("HasGiftCode") var hasGiftCode : Boolean?= null,
    @SerializedName("VerifiedDate") var verifiedDate : Int?=null,
    @SerializedName("SourceChannel") var sourceChannel: String? = null


) : Parcelable {
    /**
     * Mirrors writeToParcel. id and the later numbers use a 0/1 presence flag, the nine strings
     * are read directly, hasGiftCode comes back as true for any non-zero int, and packages uses a
     * flag, a size and then a flag for each item.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // A packages flag of 0 means the list itself was null, not empty.
            null
        } else {
            // the list size is written once and used both as capacity and as item count
            parcel.readInt().let { size ->
                ArrayList<PackagesItem?>(size).apply {
                    repeat(size) {
                        add(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // The nested reader consumes exactly one item's fields, which
                                // leaves the parcel positioned at the next element's flag.
                                PackagesItem.CREATOR.createFromParcel(parcel)
                            }
                        )
                    }
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,

        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Joins the two names with one space and turns a missing part into an empty string. For
     * example, firstName "Ana" with a null lastName gives "Ana ", and two nulls give " ".
     */
    fun getFullName(): String {
        return "${firstName ?: ""} ${lastName ?: ""}"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (id == null) this?.writeInt(0) else {
                this?.writeInt(1)
                this?.writeInt(id!!)
            }
            this?.writeString(firstName)
            this?.writeString(lastName)
            this?.writeString(email)
            this?.writeString(userName)
            this?.writeString(phoneNo)
            this?.writeString(avatarUrl)
            this?.writeString(token)
            this?.writeString(refreshToken)
            this?.writeString(inviteCode)
            // A null list is written as 0. Otherwise the code writes 1, the size, and then for
            // each element either 0 for null or 1 followed by the item's own fields. For example,
            // [item, null] writes 1, 2, 1, the item's fields, 0.
            if (packages == null) this?.writeInt(0)
            else {
                this?.writeInt(1)
                this?.writeInt(packages!!.size)
                packages!!.forEach {
                    if (it == null) this.writeInt(0) else {
                        this.writeInt(1)
                        // The item writes into this same parcel at the current position, so its
                        // fields sit between its flag and the next one.
                        it.writeToParcel(this, flags)
                    }
                }
            }
            if (clientId == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(clientId!!)
            }
            if (expireToken == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(expireToken!!)
            }
            // After its flag, the Boolean is stored as an int: 1 for true and 0 for false.
            if (hasGiftCode == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(if (hasGiftCode!!) 1 else 0)
            }
            if (verifiedDate == null) {
                this?.writeInt(0)
            } else {
                this?.writeInt(1)
                this?.writeInt(verifiedDate!!)
            }
            // sourceChannel is last on both sides, so a field appended after it must also be read
            // after it.
            this?.writeString(sourceChannel)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild User objects from parcels. newArray only allocates an
     * array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
