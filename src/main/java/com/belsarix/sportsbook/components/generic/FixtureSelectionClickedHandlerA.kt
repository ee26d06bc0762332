/*
 * Turns a selected key into a "FixtureSelectionClicked" GenericEvent and passes it to the injected
 * callback, which decides what happens next.
 */
package com.belsarix.sportsbook.components.generic

class FixtureSelectionClickedHandlerA(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(selectedKey: String) {
        genericEvent(GenericEvent(type = "FixtureSelectionClicked", value = selectedKey))
    }
}
