// Stand-in for the capture SDK's face-alignment model types (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model

sealed class FaceAlignment {
    class FaceCenterIsNotAligned : FaceAlignment()
    sealed class FaceCenterIsAligned : FaceAlignment() {
        object FaceIsTooBig : FaceCenterIsAligned()
        object FaceIsTooSmall : FaceCenterIsAligned()
        object FaceIsAligned : FaceCenterIsAligned()
    }
}

enum class FaceAlignmentFeedback { Idle, MoveBack, MoveCloser, FaceNotCentered, FaceNotDetected, FaceAligned }
