package com.belsarix.sportsbook

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
