/*
 * Holds IP, country, authorization and maintenance flags, each with a default value.
 */
package com.belsarix.sportsbook.home.data.network.response

data class IpInfo(
    val ip: String = "",

    val country: String = "",

    val isAuthorized: Boolean = true,

    val isMaintenance: Boolean = false,
)
