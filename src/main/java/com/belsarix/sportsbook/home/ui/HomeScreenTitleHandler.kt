/*
 * A title callback that ignores the text it is given.
 */
package com.belsarix.sportsbook.home.ui

object HomeScreenTitleHandler: ((String) -> Unit) {
    override fun invoke(text: String) {}
}
