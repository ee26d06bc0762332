/*
 * Wraps the selected key as a "FixtureSelectionClicked" GenericEvent and forwards it as is to the
 * callback supplied at construction.
 */
package com.belsarix.sportsbook.components.generic

class FixtureSelectionClickedHandlerB(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(selectedKey: String) {
        genericEvent(GenericEvent(type = "FixtureSelectionClicked", value = selectedKey))
    }
}
