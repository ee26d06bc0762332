/*
 * Holds a verification token and its expiry, both as nullable strings.
 */
package com.belsarix.sportsbook.services

data class VerificationToken(

    val token: String?,
    val expiresAt: String?

)
