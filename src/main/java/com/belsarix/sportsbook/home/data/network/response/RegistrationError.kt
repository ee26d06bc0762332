package com.belsarix.sportsbook.home.data.network.response

import B5.b_2

import com.belsarix.sportsbook.home.ui.LabelValueEntry

data class RegistrationError(
    @field:b_2("value") val theValue: String,
    @field:b_2("msg") val msg: String,
    @field:b_2("param") val param: String,
    @field:b_2("location") val location: String
) : LabelValueEntry {

    /**
     * As a LabelValueEntry, the error shows param as label and msg as value.
     */
    override val value: String
        get() = msg

    override val label: String
        get() = param
}
