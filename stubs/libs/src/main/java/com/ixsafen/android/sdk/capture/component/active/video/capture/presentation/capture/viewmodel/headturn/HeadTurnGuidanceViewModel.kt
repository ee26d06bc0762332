// Stand-in for the capture SDK's head-turn guidance view model (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn

import io.reactivex.rxjava3.core.Observable

interface HeadTurnGuidanceViewModel {
    class ViewState(val isCompleted: Boolean)
    val viewState: Observable<ViewState>
    fun handleFaceRotation(faceAngle: Float)
}
