/*
 * Refreshes the current player and opens the web socket at most once, using the player's id. A
 * null player or id turns into the string "null" and is skipped.
 */
package com.belsarix.sportsbook

public suspend fun MainAppViewModel.loadPlayerAfterRegistration(){
    var refreshedPlayer = authService.getPlayer()
    mainAppModel.setCurrentPlayer(refreshedPlayer)
    if (!webSocketInitialized) {
        if (refreshedPlayer?.idPlayer.toString() != "null") {
            webSocketInitialized = true
            connectWebSocket(refreshedPlayer?.idPlayer.toString())
        }
    }
}
