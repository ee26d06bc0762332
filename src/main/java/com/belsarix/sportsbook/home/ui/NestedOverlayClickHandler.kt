/*
 * Routes an overlay click by item type onto the home route's modal stack.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel

class NestedOverlayClickHandler(private val mainAppViewModel: MainAppViewModel): ((String, String) -> Unit) {
    override fun invoke(itemType: String, linkId: String) {
        // A shortcut wraps the link id, so 7 becomes sport/7. A modal passes the id as it is, and
        // any other type is ignored.
        when(itemType){
            "shortcut" -> {
                mainAppViewModel.addNestedOverlayMap("home", "modal", "sport/$linkId")
            }
            "modal" -> {
                mainAppViewModel.addNestedOverlayMap("home", itemType, linkId)
            }
        }
    }
}
