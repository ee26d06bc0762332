/*
 * Result for a Compose DisposableEffect that removes the observer from the lifecycle on disposal,
 * so the observer stops receiving lifecycle events.
 */
package com.belsarix.sportsbook

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: AppLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
