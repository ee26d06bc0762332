package com.belsarix.sportsbook

// Body run when subscribing to updates; it currently does nothing.
internal suspend fun suscribeToUpdatesBody() {
}
