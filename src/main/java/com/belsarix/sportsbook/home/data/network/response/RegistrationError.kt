/*
 * Models one registration failure read from JSON and shows it as a label/value entry, with param
 * as label and msg as value.
 */
package com.belsarix.sportsbook.home.data.network.response

import com.google.gson.annotations.SerializedName

import com.belsarix.sportsbook.home.ui.LabelValueEntry

data class RegistrationError(
    @field:SerializedName("value") val theValue: String,
    @field:SerializedName("msg") val msg: String,
    @field:SerializedName("param") val param: String,
    @field:SerializedName("location") val location: String
) : LabelValueEntry {

    override val value: String
        get() = msg

    override val label: String
        get() = param
}
