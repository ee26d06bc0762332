/*
 * Singleton String callback that discards its text argument and returns Unit.
 */
package com.belsarix.sportsbook.home.components

internal object AccountViewIgnoreText : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
