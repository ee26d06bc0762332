/*
 * Holds one verification check as createCheck in VerificationService returns it; every field,
 * including status, result and the URIs, is nullable.
 */
package com.belsarix.sportsbook.services

data class VerificationCheck(
    val id: String?,
    val createdAt: String?,
    val href: String?,
    val applicantId: String?,
    val applicantProvidesData: Boolean?,
    val sandbox: Boolean?,
    val status: String?,
    val result: String?,
    val formUri: String?,
    val redirectUri: String?,
    val resultsUri: String?,
    val privacyNoticesReadConsentGiven: Boolean?,
)
