// Stand-in for the capture SDK's face-alignment mappers (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.mapper

import android.graphics.RectF
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignment
import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.viewmodel.model.FaceAlignmentFeedback

interface ToFaceAlignmentMapper { fun map(ovalRect: RectF, faceRect: RectF, faceAngle: Float, recording: Boolean): FaceAlignment }
interface ToFaceAlignmentFeedbackMapper { fun map(faceAlignment: FaceAlignment): FaceAlignmentFeedback }
interface ToFaceAlignmentFeedbackAccessibilityMapper { fun map(faceAlignment: FaceAlignment): FaceAlignmentFeedback }
