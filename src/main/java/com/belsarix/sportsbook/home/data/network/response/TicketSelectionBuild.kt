/*
 * Holds one ticket selection's market, selection, flag and ordering fields; every field is
 * nullable.
 */
package com.belsarix.sportsbook.home.data.network.response

data class TicketSelectionBuild(
    val market: String?,
    val marketId: String?,
    val selectionId: String?,
    val selection: String?,

    val hasPIA: Boolean?,
    val live: Boolean?,

    val id: Int?,
    val sequence: Int?,
    val _unique: String?
)
