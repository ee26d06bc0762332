/*
 * Returns its integer argument unchanged, behaving the same as IntIdentityOne.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal object IntIdentityTwo : Lambda<Int>(1),
    Function1<Int, Int> {
    override fun invoke(it: Int): Int = it
}
