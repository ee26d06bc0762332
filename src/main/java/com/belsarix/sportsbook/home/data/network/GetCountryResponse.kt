package com.belsarix.sportsbook.home.data.network

/**
 * Body of GetCountryClient.getCountry: the country the caller's address is in.
 */
data class GetCountryResponse(val country: String?)
