/*
 * Invoked with link data, builds a "FixtureClicked" GenericEvent carrying that string and passes
 * it to the callback.
 */
package com.belsarix.sportsbook.components.generic

class FixtureClickedHandlerC(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(linkData: String) {
        genericEvent(GenericEvent(type = "FixtureClicked", value = linkData))
    }
}
