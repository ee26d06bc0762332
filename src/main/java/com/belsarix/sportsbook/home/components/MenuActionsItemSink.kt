package com.belsarix.sportsbook.home.components

import l1.B_2

private object MenuActionsItemSink : Function1<B_2, Unit> {
    /**
     * Ignores every item it receives, so invoking it has no effect.
     */
    override fun invoke(p1: B_2) {
    }
}
