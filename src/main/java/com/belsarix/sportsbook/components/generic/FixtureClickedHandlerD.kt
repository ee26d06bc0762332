/*
 * Forwards each click's link data to the callback as a GenericEvent of type "FixtureClicked", with
 * no filtering.
 */
package com.belsarix.sportsbook.components.generic

class FixtureClickedHandlerD(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(linkData: String) {
        genericEvent(GenericEvent(type = "FixtureClicked", value = linkData))
    }
}
