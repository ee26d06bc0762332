/*
 * Invoked with selection data, builds a "SelectionClicked" GenericEvent holding that string and
 * hands it to the callback given at construction.
 */
package com.belsarix.sportsbook.components.generic

class SelectionClickedHandlerB(val genericEvent: ((GenericEvent) -> Unit)) : (String) -> Unit {
    override operator fun invoke(selectionData: String) {
        genericEvent(GenericEvent(type = "SelectionClicked", value = selectionData))
    }
}
