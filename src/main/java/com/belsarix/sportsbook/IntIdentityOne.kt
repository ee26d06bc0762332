/*
 * A one-argument function that returns its integer argument unchanged.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal object IntIdentityOne : Lambda<Int>(1),
    Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
