/*
 * Pairs an event kind with its string payload; as a data class, equality compares both fields.
 */
package com.belsarix.sportsbook.components.generic

data class GenericEvent(val type: String, val value: String)
