// Stand-in for the capture SDK's active-video-capture face detector (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector

import android.graphics.RectF
import io.reactivex.rxjava3.core.Observable

sealed class FaceDetectorResult {
    data class FaceDetected(val faceRect: RectF, val faceAngle: Float) : FaceDetectorResult()
    object FaceNotDetected : FaceDetectorResult()
}

interface FaceDetectorAvc { fun getResultObservable(): Observable<FaceDetectorResult> }
