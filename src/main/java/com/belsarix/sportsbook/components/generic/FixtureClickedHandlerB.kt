/*
 * Wraps the clicked link data as a "FixtureClicked" GenericEvent and forwards it unchanged to the
 * callback given at construction.
 */
package com.belsarix.sportsbook.components.generic

class FixtureClickedHandlerB(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(linkData: String) {
        genericEvent(GenericEvent(type = "FixtureClicked", value = linkData))
    }
}
