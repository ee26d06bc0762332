/*
 * Updates the nested overlay count for the route and link, then marks the item to be hidden by
 * setting its visibility target to false.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.NestedOverlayItem

class NestedItemCountAction(private val mainAppViewModel: MainAppViewModel, private val route: String, private val nestedItem: NestedOverlayItem):
    (() -> Unit) {
    override fun invoke() {
        mainAppViewModel.updateNestedOverlayCount(route, nestedItem.linkId)
        nestedItem.isVisible.targetState = false
    }
}
