/*
 * A shared callback that takes no arguments and does nothing.
 */
package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

internal object EmptyAction : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = Unit
}
