/*
 * Builds a disposable-effect result whose only work is logging under the tag rfc when the effect
 * leaves composition. It registers nothing, so nothing needs to be released.
 */
package com.belsarix.sportsbook.home.ui

import android.util.Log
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object HomeScreenDisposeEffect: ((DisposableEffectScope) -> DisposableEffectResult) {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                Log.i("rfc", "com.belsarix.sportsbook.home.ui.HomeScreen DisposableEffect")
            }
        }
    }
}
