/*
 * A search response wrapper holding a numeric status and a nullable list of component trees.
 */
package com.belsarix.sportsbook.search.data.network

data class GenericResponse(
    val status: Int,
    val data: List<GenericComponentData>?
)
