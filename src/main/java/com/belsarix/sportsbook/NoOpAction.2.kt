package com.belsarix.sportsbook

import kotlin.jvm.internal.Lambda

/**
 * Does nothing, like EmptyAction; invoking it changes no state.
 */
internal object NoOpAction : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = Unit
}
