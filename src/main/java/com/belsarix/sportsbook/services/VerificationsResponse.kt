/*
 * Holds the UserVerification entries in a single non-null list property.
 */
package com.belsarix.sportsbook.services

data class VerificationsResponse(
    val verifications: List<UserVerification>,
)
