/*
 * Packs the clicked selection data into a "SelectionClicked" GenericEvent and calls the injected
 * callback with it, adding no logic of its own.
 */
package com.belsarix.sportsbook.components.generic

class SelectionClickedHandlerA(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(selectionData: String) {
        genericEvent(GenericEvent(type = "SelectionClicked", value = selectionData))
    }
}
