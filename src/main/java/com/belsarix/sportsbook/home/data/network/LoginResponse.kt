package com.belsarix.sportsbook.home.data.network

/**
 * Body of a successful POST player/login; the session itself arrives as a cookie.
 */
data class LoginResponse(val idPlayer: Int?, val username: String?)
