/*
 * Singleton String callback that discards its text argument and returns Unit.
 */
package com.belsarix.sportsbook.home.components

internal object BonusCellIgnoreText : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
