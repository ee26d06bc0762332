/*
 * A recursive tree node for components sent by the server, where children may be null.
 */
package com.belsarix.sportsbook.search.data.network

data class GenericComponentData(
    val component: String,
    val context: String,
    val children: List<GenericComponentData>?
)
