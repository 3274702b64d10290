/*
 * Maps the user profile JSON into nullable fields, derives a display name and avatar from either
 * the profile or a pending change request, and converts the result to the core User model. The
 * derived getters choose their source by testing customerChangeInfoRequestStatus against 2. toUser
 * ignores those getters and copies only the plain profile fields into User by position.
 */
package org.sollador.android.model.response

import com.google.gson.annotations.SerializedName

import org.sollador.android.core.model.User

data class UserDto(
    @field:SerializedName("CustomerChangeInfoAvatarUrl") val customerChangeInfoAvatarUrl: String? = null,
    @field:SerializedName("CustomerChangeInfoFirstName") val customerChangeInfoFirstName: String? = null,
    @field:SerializedName("CustomerChangeInfoLastName") val customerChangeInfoLastName: String? = null,
    @field:SerializedName("CustomerChangeInfoRequestStatus") val customerChangeInfoRequestStatus: Int? = null,
    @field:SerializedName("CustomerChangeInfoRequestStatusDescription") val customerChangeInfoRequestStatusDescription: String? = null,
    @field:SerializedName("AboutMe") val aboutMe: String? = null,
    @field:SerializedName("AgeRangeId") val ageRangeId: Int? = null,
    @field:SerializedName("AgeRangeTitle") val ageRangeTitle: String? = null,
    @field:SerializedName("AvatarUrl") val avatarUrl: String? = null,
    @field:SerializedName("BankAccountNumber") val bankAccountNumber: String? = null,
    @field:SerializedName("BankCardNumber") val bankCardNumber: String? = null,
    @field:SerializedName("BankIBAN") val bankIBAN: String? = null,
    @field:SerializedName("BankName") val bankName: String? = null,
    @field:SerializedName("ClientId") val clientId: Int? = null,
    @field:SerializedName("CustomerFullName") val customerFullName: String? = null,
    @field:SerializedName("Email") val email: String? = null,
    @field:SerializedName("EmailIsUpdated") val emailIsUpdated: Any? = null,
    @field:SerializedName("ExpireChangeAgeRangeCodeDate") val expireChangeAgeRangeCodeDate: Int? = null,
    @field:SerializedName("ExpireToken") val expireToken: Int? = null,
    @field:SerializedName("FirstName") val firstName: String? = null,
    @field:SerializedName("GamificationUserData") val gamificationUserData: Any? = null,
    @field:SerializedName("InviteCode") val inviteCode: Any? = null,
    @field:SerializedName("InvitedCustomerCount") val invitedCustomerCount: Int? = null,
    @field:SerializedName("LastName") val lastName: String? = null,
    @field:SerializedName("NationalCardUrl") val nationalCardUrl: String? = null,
    @field:SerializedName("NationalCode") val nationalCode: String? = null,
    @field:SerializedName("NickName") val nickName: String? = null,
    @field:SerializedName("PhoneNo") val phoneNo: String? = null,
    @field:SerializedName("PhoneNoIsUpdated") val phoneNoIsUpdated: Any? = null,
    @field:SerializedName("RefreshToken") val refreshToken: String? = null,
    @field:SerializedName("Token") val token: String? = null,
    @field:SerializedName("TotalBankPayment") val totalBankPayment: Long? = null,
    @field:SerializedName("TotalCharging") val totalCharging: Int? = null,
    @field:SerializedName("TotalDaysJoinedSystem") val totalDaysJoinedSystem: Int? = null,
    @field:SerializedName("TotalVideoSeen") val totalVideoSeen: Int? = null,
    @field:SerializedName("UserName") val userName: String? = null
) {
    // With change-request status 2 and a name present, the profile's own names are used
    val fullName
        get() = if (customerChangeInfoRequestStatus == 2 && (firstName != null || lastName != null))
            // The result is never null; a missing name becomes empty text and the space stays.
            "${firstName ?: ""} ${lastName ?: ""}"
        else
            "${customerChangeInfoFirstName ?: ""} ${customerChangeInfoLastName ?: ""}"

    // With change-request status 2 and a requested avatar present, the profile's own avatar is used
    val avatar
        get() = if (customerChangeInfoRequestStatus == 2 && customerChangeInfoAvatarUrl != null)
            // Only the requested avatar is tested, so avatarUrl itself may still be null. For
            // example, status 2 with customerChangeInfoAvatarUrl "a" and avatarUrl null yields
            // null, while status 1 with the same data yields "a".
            avatarUrl
        else
            customerChangeInfoAvatarUrl
}

/**
 * These are package-level Int constants. The getters above test the literal 2, which equals
 * Rejected here.
 */
const val NotProcessed = 0
const val Confirmed = 1
const val Rejected = 2

/**
 * Builds a User positionally, so the argument order must match User's constructor parameters. The
 * first and eleventh slots receive null. The derived fullName and avatar are not used, so a change
 * request never alters the User produced. Bank details, counters and the Any? fields are dropped.
 */
fun UserDto.toUser(): User {
    return User(
        null,
        firstName,
        lastName,
        email,
        userName,
        phoneNo,
        avatarUrl,
        token,
        refreshToken,
        nationalCode,
        null,
        clientId,
        expireToken
    )
}
