package com.belsarix.sportsbook.home.data.network

/**
 * The player GET player/me returns. account is the player's CLABE once one has been assigned.
 */
data class Player(
    val idPlayer: Int?,
    val balance: String?,
    val username: String,
    val firstName: String?,
    val lastName: String?,
    val language: String?,
    val email: String?,
    val phone: String?,
    val birthDate: String?,
    val currency: String?,
    val status: String?,
    val account: String?,
    val roles: List<String>?,
    val verified: Boolean?
)
