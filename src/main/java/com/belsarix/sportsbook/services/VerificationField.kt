/*
 * Describes one input field; only inputType and inputValue are declared non-null.
 */
package com.belsarix.sportsbook.services

data class VerificationField(
    val inputId: String?,
    val inputType: String,
    val inputValue: String,
    val placeHolder: String?,
    val required: Boolean?,
    val options: String?,
    val context: String?,
)
