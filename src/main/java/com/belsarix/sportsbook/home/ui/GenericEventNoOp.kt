/*
 * An event callback that discards every GenericEvent it receives.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.components.generic.GenericEvent

object GenericEventNoOp: ((GenericEvent) -> Unit) {
    override fun invoke(event: GenericEvent) {}
}
