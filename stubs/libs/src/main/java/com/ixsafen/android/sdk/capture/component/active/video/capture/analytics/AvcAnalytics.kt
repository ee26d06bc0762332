// Stand-in for the capture SDK's active-video-capture analytics types (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.analytics

enum class AvcAnalyticsCaptureStatus(val value: String) { FACE_LOST("face_lost"), CAPTURE_STARTED("capture_started"), CAPTURE_COMPLETED("capture_completed") }

enum class AvcAnalyticsFaceAlignment(val value: String) {
    FACE_TOO_CLOSE("face_too_close"), FACE_TOO_FAR("face_too_far"), FACE_NOT_CENTERED("face_not_centered"),
    NO_FACE_DETECTED("no_face_detected"), FACE_ALIGNED("face_aligned")
}

sealed class AvcAnalyticsEvent {
    object FaceAlignment : AvcAnalyticsEvent()
    object FaceCaptureErrorTooFast : AvcAnalyticsEvent()
    object FaceCaptureErrorTooFastRestartCapture : AvcAnalyticsEvent()
    object FaceCaptureErrorTimeout : AvcAnalyticsEvent()
    object FaceCaptureErrorTimeoutRestartCapture : AvcAnalyticsEvent()
    data class FaceCaptureStatus(val status: String) : AvcAnalyticsEvent()
    data class FaceAlignmentStatus(val alignment: String) : AvcAnalyticsEvent()
}
