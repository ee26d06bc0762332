/*
 * Holds one verification entry, its status and optional list of fields.
 */
package com.belsarix.sportsbook.services

data class UserVerification(
    val id: String,
    val name: String,
    val status: String,
    val fields: List<VerificationField>? = null
)
