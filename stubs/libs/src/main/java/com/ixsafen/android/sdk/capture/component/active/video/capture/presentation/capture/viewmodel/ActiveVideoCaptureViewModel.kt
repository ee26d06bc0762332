// Stand-in for the capture SDK's active-video-capture view model interface (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel

import androidx.window.core.layout.WindowSizeClass
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignmentFeedback
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import io.reactivex.rxjava3.core.Observable

interface ActiveVideoCaptureViewModel {
    val detectedFace: Observable<FaceDetectorResult.FaceDetected>
    val viewState: Observable<ViewState>
    val faceAlignmentFeedback: Observable<FaceAlignmentFeedback>
    val faceAlignmentFeedbackAccessibility: Observable<FaceAlignmentFeedback>
    fun initialize(previewRect: IxsafenRectF, windowSizeClass: WindowSizeClass)
    fun startRecording()
    fun finishRecording()
    fun completeFlow()
    fun isCompletedState(): Boolean
    fun onAudioConflictAlertDialogDismissed()
    fun onMicIsNotAvailableAlertDialogDismissed()
    fun onRecordingIsTooShortAlertDialogDismissed()
    fun onRecordingTimeoutAlertDialogDismissed()
    fun onStop()
    fun onDestroy()
    fun trackScreenAnalyticsEvent()

    sealed class ViewState {
        object FaceNotPresent : ViewState()
        object FaceAlignment : ViewState()
        object DelayStartRecording : ViewState()
        object RecordingStarted : ViewState()
        object DelayFinishRecording : ViewState()
        object RecordingFinished : ViewState()
        object Completed : ViewState()
        sealed class Error : ViewState() {
            object AudioConflict : Error()
            object MicIsNotAvailable : Error()
            object RecordingIsTooShort : Error()
            object RecordingTimeout : Error()
            object FaceAlignmentTimeout : Error()
        }
    }
}
