package org.sollador.android.model.response

import org.sollador.android.core.model.User

const val NotProcessed = 0
const val Confirmed = 1
const val Rejected = 2

/**
 * The arguments are positional and must follow User's constructor order. The first and eleventh
 * are always null.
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
