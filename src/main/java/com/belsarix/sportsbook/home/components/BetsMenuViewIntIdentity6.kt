/*
 * Returns its Int argument unchanged, typed as a nullable Int.
 */
package com.belsarix.sportsbook.home.components

internal object BetsMenuViewIntIdentity6 : Function1<Int, Int?> {
    override fun invoke(value: Int): Int? {
        return value
    }
}
