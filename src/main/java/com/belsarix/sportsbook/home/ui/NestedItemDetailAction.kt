/*
 * Requests detail data for the nested item's link id each time it is invoked, and holds no state
 * of its own.
 */
package com.belsarix.sportsbook.home.ui

import com.belsarix.sportsbook.MainAppViewModel
import com.belsarix.sportsbook.NestedOverlayItem

class NestedItemDetailAction(private val mainAppViewModel: MainAppViewModel, private val nestedItem: NestedOverlayItem):
    (() -> Unit) {
    override fun invoke() {
        mainAppViewModel.requestDetailById(nestedItem.linkId)
    }
}
