// Stand-in for the capture SDK's audio helpers (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.util

import io.reactivex.rxjava3.core.Observable

interface AudioFocusHelper {
    val focusLostObservable: Observable<Unit>
    fun requestAudioFocusIfPossible(): Boolean
    fun abandonAudioFocus()
}

interface MicAvailabilityHelper { fun isMicAvailable(): Boolean }
