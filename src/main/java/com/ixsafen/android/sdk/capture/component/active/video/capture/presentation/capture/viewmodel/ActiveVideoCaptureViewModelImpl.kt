/*
 * Drives the active video capture screen as a state machine over ViewState. Face detector results
 * are checked against an oval computed from the preview size, and the resulting alignment moves
 * the state from FaceNotPresent through FaceAlignment and DelayStartRecording to RecordingStarted.
 * From there, head-turn completion, a 100 ms recording tick timer, audio focus loss and a shared
 * face-not-detected timer move it on to finish or error states. The view observes viewState,
 * detectedFace and the two feedback streams, and calls initialize once the preview size is known.
 * onStop disposes every subscription and resets the state, so initialize must run again before
 * detections are handled. Every state check reads the current value of one BehaviorSubject.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel

import androidx.window.core.layout.WindowSizeClass

import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsCaptureStatus
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsEvent
import com.ixsafen.android.sdk.capture.component.active.video.capture.analytics.AvcAnalyticsFaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.IxsafenCameraController
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorAvc
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.FaceDetectorResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.util.AvcTimer
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.view.util.OvalRect
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.ActiveVideoCaptureViewModel.ViewState
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.headturn.HeadTurnGuidanceViewModel
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentFeedbackAccessibilityMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentFeedbackMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper.ToFaceAlignmentMapper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignmentFeedback
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.util.AudioFocusHelper
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.util.MicAvailabilityHelper
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics
import com.ixsafen.android.sdk.capture.internal.service.AnnouncementService
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.plusAssign

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Its only inputs are the injected collaborators and audioEnabled. When audioEnabled is false,
 * startRecording skips both the microphone check and the audio focus request.
 */
class ActiveVideoCaptureViewModelImpl(
    private val ovalRect: OvalRect,
    private val faceDetector: FaceDetectorAvc,
    private val cameraController: IxsafenCameraController,
    private val faceAlignmentTimer: AvcTimer,
    private val headTurnGuidanceViewModel: HeadTurnGuidanceViewModel,
    private val toFaceAlignmentMapper: ToFaceAlignmentMapper,
    private val toFaceAlignmentFeedbackMapper: ToFaceAlignmentFeedbackMapper,
    private val toFaceAlignmentFeedbackAccessibilityMapper: ToFaceAlignmentFeedbackAccessibilityMapper,
    private val announcementService: AnnouncementService,
    private val analytics: IxsafenAnalytics,
    private val schedulersProvider: SchedulersProvider,
    private val micAvailabilityHelper: MicAvailabilityHelper,
    private val audioFocusHelper: AudioFocusHelper,
    val audioEnabled: Boolean
) : ActiveVideoCaptureViewModel {

    /**
     * Elapsed recording time in milliseconds, set from the tick index on each timer emission.
     * observeHeadTurnCompleted reads it to decide whether the recording was long enough.
     */
    private var recordingTime: Long = 0L

    /**
     * Holds the long-lived detector, head-turn and audio focus subscriptions made by initialize.
     * onStop clears it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so cancelling a recording disposes only the tick timer.
     * Disposing it never triggers that timer's doOnComplete, so a cancelled recording cannot later
     * report a timeout.
     */
    private val recordingTimerDisposable = CompositeDisposable()

    /**
     * Has no replay, so a subscriber sees only detections emitted after it subscribes.
     */
    private val detectedFaceSubject = PublishSubject.create<FaceDetectorResult.FaceDetected>()
    override val detectedFace: Observable<FaceDetectorResult.FaceDetected> = detectedFaceSubject.hide()

    /**
     * Starts as FaceNotPresent, so startFaceNotDetectedFeedbackTimer in initialize finds that
     * state on a fresh instance. distinctUntilChanged means setting the same state twice reaches
     * observers once.
     */
    private val viewStateSubject = BehaviorSubject.createDefault<ViewState>(ViewState.FaceNotPresent)
    override val viewState: Observable<ViewState> = viewStateSubject.hide().distinctUntilChanged()

    private val faceAlignmentFeedbackSubject = PublishSubject.create<FaceAlignmentFeedback>()
    /**
     * The analytics side effect sits after distinctUntilChanged inside each subscription, so every
     * subscriber triggers one tracking call per change of feedback, not one per detection.
     */
    override val faceAlignmentFeedback: Observable<FaceAlignmentFeedback> =
        faceAlignmentFeedbackSubject.hide().distinctUntilChanged().doOnNext { feedback ->
            when (feedback) {
                FaceAlignmentFeedback.MoveBack -> trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_TOO_CLOSE)
                FaceAlignmentFeedback.MoveCloser -> trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_TOO_FAR)
                FaceAlignmentFeedback.FaceNotCentered -> trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_NOT_CENTERED)
                FaceAlignmentFeedback.FaceNotDetected -> trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.NO_FACE_DETECTED)
                FaceAlignmentFeedback.FaceAligned -> trackFaceAlignmentAnalyticsEvent(AvcAnalyticsFaceAlignment.FACE_ALIGNED)
                else -> {}
            }
        }

    /**
     * Starts as Idle so a late subscriber immediately receives the latest accessibility feedback.
     */
    private val faceAlignmentFeedbackAccessibilitySubject =
        BehaviorSubject.createDefault<FaceAlignmentFeedback>(FaceAlignmentFeedback.Idle)
    override val faceAlignmentFeedbackAccessibility: Observable<FaceAlignmentFeedback> =
        faceAlignmentFeedbackAccessibilitySubject.hide().distinctUntilChanged()

    /**
     * Clears the tick timer first, then releases audio focus, then stops the camera. A
     * RuntimeException from stopRecording is only logged, so callers still go on to change state.
     */
    private fun cancelRecording() {
        recordingTimerDisposable.clear()
        audioFocusHelper.abandonAudioFocus()
        try {
            cameraController.stopRecording()
        } catch (e: RuntimeException) {
            Timber.Forest.e(e)
        }
    }

    private fun emitFaceAlignmentAccessibilityFeedback(faceAlignmentFeedback: FaceAlignmentFeedback) {
        faceAlignmentFeedbackAccessibilitySubject.onNext(faceAlignmentFeedback)
    }

    private fun emitFaceAlignmentFeedback(faceAlignmentFeedback: FaceAlignmentFeedback) {
        faceAlignmentFeedbackSubject.onNext(faceAlignmentFeedback)
    }

    // One second shorter than MAX_RECORDING_TIME_MILLISECONDS
    private fun getAdjustedMaxRecordingTime(): Long = MAX_RECORDING_TIME_MILLISECONDS - 1000L

    /**
     * With announcements enabled the wait doubles, for example 10000 ms instead of 5000 ms.
     */
    private fun getFaceNotDetectedFeedbackTimeout(): Long =
        if (announcementService.isEnabled()) {
            TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS_ACCESSIBILITY
        } else {
            TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS
        }

    /**
     * When no face has ever appeared, this and the feedback timeout run one after the other. That
     * gives 5000 + 5000 = 10000 ms before FaceAlignmentTimeout, or 20000 ms with announcements.
     */
    private fun getFaceNotDetectedTransitionTimeout(): Long =
        if (announcementService.isEnabled()) {
            TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS_ACCESSIBILITY
        } else {
            TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS
        }

    /**
     * Any alignment result while in FaceNotPresent means a face is visible, so the pending
     * not-detected timer is cancelled whatever the result is.
     */
    private fun handleFaceAlignment(faceAlignment: FaceAlignment) {
        if (isFaceNotPresentState()) {
            faceAlignmentTimer.cancel()
        }
        when (faceAlignment) {
            is FaceAlignment.FaceCenterIsNotAligned,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooBig,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooSmall -> {
                // A misaligned face during recording aborts the capture before the state returns
                // to FaceAlignment.
                resetPreviewIfRecordingStartedState()
                setViewState(ViewState.FaceAlignment)
            }
            FaceAlignment.FaceCenterIsAligned.FaceIsAligned -> {
                // Only these two states step forward. An aligned face in DelayStartRecording or
                // RecordingStarted leaves the state unchanged, so a recording is not restarted.
                if (isFaceNotPresentState() || isFaceAlignmentState()) {
                    setViewState(ViewState.DelayStartRecording)
                }
            }
            else -> {}
        }
    }

    /**
     * Reached only from FaceAlignment, DelayStartRecording or RecordingStarted, because of the
     * filter in observeFaceNotDetected. The transition timer is started directly here, skipping
     * the feedback timer, so the error follows after one timeout.
     */
    private fun handleFaceNotDetected() {
        resetPreviewIfRecordingStartedState()
        setViewState(ViewState.FaceNotPresent)
        emitFaceAlignmentFeedback(FaceAlignmentFeedback.FaceNotDetected)
        emitFaceAlignmentAccessibilityFeedback(FaceAlignmentFeedback.FaceNotDetected)
        startFaceNotDetectedTransitionTimeoutTimer()
    }

    private fun isDelayStartRecordingState(): Boolean = viewStateSubject.value == ViewState.DelayStartRecording

    private fun isFaceAlignmentState(): Boolean = viewStateSubject.value == ViewState.FaceAlignment

    /**
     * True only for a misaligned face while recording; every other combination gives false.
     */
    private fun isFaceMisalignedDuringRecording(faceAlignment: FaceAlignment): Boolean =
        when (faceAlignment) {
            is FaceAlignment.FaceCenterIsNotAligned,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooBig,
            FaceAlignment.FaceCenterIsAligned.FaceIsTooSmall -> isRecordingStartedState()
            else -> false
        }

    private fun isFaceNotPresentState(): Boolean = viewStateSubject.value == ViewState.FaceNotPresent

    private fun isRecordingStartedState(): Boolean = viewStateSubject.value == ViewState.RecordingStarted

    private fun observeAudioFocus() {
        compositeDisposable += audioFocusHelper.focusLostObservable
            .observeOn(schedulersProvider.ui)
            .subscribe {
                // Focus loss stops an active recording, but the AudioConflict error is set in
                // every state.
                if (isRecordingStartedState()) {
                    cancelRecording()
                }
                setViewState(ViewState.Error.AudioConflict)
            }
    }

    private fun observeFaceDetected(previewRect: IxsafenRectF, windowSizeClass: WindowSizeClass) {
        // The oval is computed once per initialize call. It is therefore based on the preview size
        // passed then, and a size change needs another initialize.
        val ovalRect = this.ovalRect.get(previewRect.width(), previewRect.height(), windowSizeClass)
        compositeDisposable += faceDetector.getResultObservable()
            .filter { it is FaceDetectorResult.FaceDetected }
            .cast(FaceDetectorResult.FaceDetected::class.java)
            .observeOn(schedulersProvider.ui)
            .doOnNext { faceDetected ->
                // While recording, detections drive the head turn guidance instead of the face preview
                if (isRecordingStartedState()) {
                    // This runs before the state filter below, so detectedFace emits in every
                    // state except RecordingStarted.
                    headTurnGuidanceViewModel.handleFaceRotation(faceDetected.faceAngle)
                } else {
                    detectedFaceSubject.onNext(faceDetected)
                }
            }
            .map { faceDetected ->
                toFaceAlignmentMapper.map(
                    ovalRect,
                    faceDetected.faceRect,
                    faceDetected.faceAngle,
                    isDelayStartRecordingState() || isRecordingStartedState()
                )
            }
            .filter {
                // Excludes DelayFinishRecording, RecordingFinished, Completed and every Error
                // state, so detections there produce no feedback and no state change.
                isFaceNotPresentState() || isFaceAlignmentState() ||
                    isDelayStartRecordingState() || isRecordingStartedState()
            }
            .doOnNext { faceAlignment ->
                emitFaceAlignmentFeedback(toFaceAlignmentFeedbackMapper.map(faceAlignment))
            }
            .doOnNext { faceAlignment ->
                if (isFaceMisalignedDuringRecording(faceAlignment)) {
                    // Emitted ahead of the mapped value so that a misaligned face during recording
                    // reports FaceNotCentered. distinctUntilChanged downstream drops the mapped
                    // value if it is FaceNotCentered too.
                    emitFaceAlignmentAccessibilityFeedback(FaceAlignmentFeedback.FaceNotCentered)
                }
                emitFaceAlignmentAccessibilityFeedback(toFaceAlignmentFeedbackAccessibilityMapper.map(faceAlignment))
            }
            .subscribe(::handleFaceAlignment)
    }

    private fun observeFaceNotDetected() {
        // Consecutive results that compare equal are dropped before filtering, so a run of
        // identical not-detected results is handled once.
        compositeDisposable += faceDetector.getResultObservable()
            .distinctUntilChanged()
            .filter { it is FaceDetectorResult.FaceNotDetected }
            .cast(FaceDetectorResult.FaceNotDetected::class.java)
            .observeOn(schedulersProvider.ui)
            .filter { isFaceAlignmentState() || isDelayStartRecordingState() || isRecordingStartedState() }
            .subscribe { handleFaceNotDetected() }
    }

    private fun observeHeadTurnCompleted() {
        compositeDisposable += headTurnGuidanceViewModel.viewState
            .filter { it.isCompleted }
            .filter { isRecordingStartedState() }
            .subscribe {
                // For example, a head turn completed at tick 12 gives recordingTime 1200, which is
                // below 1500 and so raises RecordingIsTooShort.
                if (recordingTime < MIN_RECORDING_TIME_MILLISECONDS) {
                    cancelRecording()
                    setViewState(ViewState.Error.RecordingIsTooShort)
                    analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFast)
                } else {
                    // Only the timer is stopped here; the camera keeps recording until
                    // finishRecording is called.
                    recordingTimerDisposable.clear()
                    setViewState(ViewState.DelayFinishRecording)
                }
            }
    }

    /**
     * Returns to FaceAlignment rather than FaceNotPresent, so the next aligned detection moves
     * straight to DelayStartRecording.
     */
    private fun onAlertDialogDismissed() {
        cameraController.reset()
        setViewState(ViewState.FaceAlignment)
    }

    private fun resetPreviewIfRecordingStartedState() {
        if (isRecordingStartedState()) {
            cancelRecording()
            cameraController.reset()
            trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.FACE_LOST)
        }
    }

    private fun resetStates() {
        when (viewStateSubject.value) {
            // Error states are dropped on stop, so returning to the screen starts again from
            // FaceNotPresent.
            ViewState.FaceAlignment, ViewState.DelayStartRecording, is ViewState.Error -> {
                setViewState(ViewState.FaceNotPresent)
            }
            ViewState.RecordingStarted, ViewState.DelayFinishRecording -> {
                cancelRecording()
                setViewState(ViewState.FaceNotPresent)
            }
            // A finished recording is promoted to Completed on stop. FaceNotPresent and Completed
            // are left unchanged.
            ViewState.RecordingFinished -> setViewState(ViewState.Completed)
            else -> {}
        }
    }

    private fun startFaceNotDetectedFeedbackTimer() {
        // Armed only from FaceNotPresent. When its timeout expires it emits the not-detected
        // feedback and then chains into the transition timer on the same faceAlignmentTimer.
        if (isFaceNotPresentState()) {
            faceAlignmentTimer.start(getFaceNotDetectedFeedbackTimeout()) {
                emitFaceAlignmentFeedback(FaceAlignmentFeedback.FaceNotDetected)
                emitFaceAlignmentAccessibilityFeedback(FaceAlignmentFeedback.FaceNotDetected)
                startFaceNotDetectedTransitionTimeoutTimer()
            }
        }
    }

    private fun startFaceNotDetectedTransitionTimeoutTimer() {
        faceAlignmentTimer.start(getFaceNotDetectedTransitionTimeout()) {
            setViewState(ViewState.Error.FaceAlignmentTimeout)
        }
    }

    private fun startRecordingTimer() {
        // The first tick arrives after one period and carries index 0, so recordingTime trails the
        // wall clock by 100 ms.
        recordingTimerDisposable += Observable.interval(
            TIMER_PERIOD_MILLISECONDS,
            TIMER_PERIOD_MILLISECONDS,
            TimeUnit.MILLISECONDS,
            schedulersProvider.timer
        )
            // Completes once the maximum recording time has been reached
            .takeUntil(Predicate<Long> { it * TIMER_PERIOD_MILLISECONDS == getAdjustedMaxRecordingTime() })
            .observeOn(schedulersProvider.ui)
            .doOnNext { recordingTime = it * TIMER_PERIOD_MILLISECONDS }
            .doOnComplete {
                // Runs after the final tick. The interval is infinite, so completion comes only
                // from takeUntil, never from disposal.
                cancelRecording()
                setViewState(ViewState.Error.RecordingTimeout)
                analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeout)
            }
            .subscribe()
    }

    private fun trackCaptureStatusAnalyticsEvent(avcAnalyticsCaptureStatus: AvcAnalyticsCaptureStatus) {
        // Converts the status to its value before tracking.
        analytics.track(AvcAnalyticsEvent.FaceCaptureStatus(avcAnalyticsCaptureStatus.value))
    }

    private fun trackFaceAlignmentAnalyticsEvent(faceAlignment: AvcAnalyticsFaceAlignment) {
        analytics.track(AvcAnalyticsEvent.FaceAlignmentStatus(faceAlignment.value))
    }

    override fun completeFlow() {
        setViewState(ViewState.Completed)
    }

    /**
     * Releases audio focus before stopping the camera, like cancelRecording. The tick timer is not
     * cleared here; on the head-turn path it was already cleared before DelayFinishRecording.
     */
    override fun finishRecording() {
        audioFocusHelper.abandonAudioFocus()
        cameraController.stopRecording()
        setViewState(ViewState.RecordingFinished)
        trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_COMPLETED)
    }

    override fun initialize(previewRect: IxsafenRectF, windowSizeClass: WindowSizeClass) {
        // The timer starts first so its FaceNotPresent check sees the state before any detection
        // can change it.
        startFaceNotDetectedFeedbackTimer()
        observeFaceNotDetected()
        observeFaceDetected(previewRect, windowSizeClass)
        observeHeadTurnCompleted()
        observeAudioFocus()
    }

    override fun isCompletedState(): Boolean = viewStateSubject.value == ViewState.Completed

    override fun onAudioConflictAlertDialogDismissed() {
        onAlertDialogDismissed()
    }

    /**
     * Only the camera is released here; subscriptions are disposed in onStop.
     */
    override fun onDestroy() {
        cameraController.onDestroy()
    }

    override fun onMicIsNotAvailableAlertDialogDismissed() {
        onAlertDialogDismissed()
    }

    /**
     * The analytics event is tracked after the camera has been reset and the state restored.
     */
    override fun onRecordingIsTooShortAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTooFastRestartCapture)
    }

    override fun onRecordingTimeoutAlertDialogDismissed() {
        onAlertDialogDismissed()
        analytics.track(AvcAnalyticsEvent.FaceCaptureErrorTimeoutRestartCapture)
    }

    override fun onStop() {
        // Subscriptions are disposed first so no detection or timer callback can change the state
        // while resetStates runs.
        compositeDisposable.clear()
        faceAlignmentTimer.cancel()
        resetStates()
        cameraController.onStop()
    }

    /**
     * Internal rather than private, so code in the same module can set the state directly.
     */
    internal fun setViewState(viewState: ViewState) {
        viewStateSubject.onNext(viewState)
    }

    override fun startRecording() {
        // The microphone check comes before any audio focus request, so an unavailable microphone
        // never claims focus.
        if (audioEnabled && !micAvailabilityHelper.isMicAvailable()) {
            setViewState(ViewState.Error.MicIsNotAvailable)
            return
        }
        // Audio focus is requested only when announcements are off. With announcements enabled,
        // recording starts without it.
        if (audioEnabled && !announcementService.isEnabled() && !audioFocusHelper.requestAudioFocusIfPossible()) {
            setViewState(ViewState.Error.AudioConflict)
            return
        }
        // The state is set before the camera starts, so detections that arrive meanwhile already
        // go to head-turn guidance.
        setViewState(ViewState.RecordingStarted)
        cameraController.startRecording()
        startRecordingTimer()
        trackCaptureStatusAnalyticsEvent(AvcAnalyticsCaptureStatus.CAPTURE_STARTED)
    }

    override fun trackScreenAnalyticsEvent() {
        analytics.track(AvcAnalyticsEvent.FaceAlignment)
    }

    interface Factory {
        /**
         * Supplies audioEnabled per instance; every other dependency comes from the implementation
         * of this interface.
         */
        fun create(audioEnabled: Boolean): ActiveVideoCaptureViewModelImpl
    }

    companion object {
        /**
         * The tick timer stops at getAdjustedMaxRecordingTime, so the timeout error is raised when
         * recordingTime reaches 14000.
         */
        const val MAX_RECORDING_TIME_MILLISECONDS = 15000L
        /**
         * Compared against recordingTime only when the head turn completes.
         */
        const val MIN_RECORDING_TIME_MILLISECONDS = 1500L
        const val TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS = 5000L
        const val TIMER_FACE_NOT_DETECTED_FEEDBACK_MILLISECONDS_ACCESSIBILITY = 10000L
        const val TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS = 5000L
        const val TIMER_FACE_NOT_DETECTED_TIMEOUT_MILLISECONDS_ACCESSIBILITY = 10000L
        /**
         * takeUntil tests for exact equality, so this period must divide the adjusted maximum
         * evenly: 14000 / 100 = 140, so the timeout fires on tick 140.
         */
        const val TIMER_PERIOD_MILLISECONDS = 100L
    }
}
