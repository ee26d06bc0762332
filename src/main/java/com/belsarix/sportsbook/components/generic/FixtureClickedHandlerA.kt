/*
 * Turns a click's link data into a "FixtureClicked" GenericEvent and hands it to the injected
 * callback.
 */
package com.belsarix.sportsbook.components.generic

class FixtureClickedHandlerA(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(linkData: String) {
        genericEvent(GenericEvent(type = "FixtureClicked", value = linkData))
    }
}
