/*
 * Shows the login overlay only for "login"; any other value hides it.
 */
package com.belsarix.sportsbook

public fun MainAppViewModel.handleOverlayRequest(overlay: String){
    if (overlay == "login") {
        setShowLoginOverlay(true)
    } else {
        setShowLoginOverlay(false)
    }
}
