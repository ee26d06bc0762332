// Stand-in for the capture SDK's BlazeFace model (not served): the score ordering its comparator calls.
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture.camera.facedetector.tfmodel

class BlazeFaceModel {
    companion object {
        /** Orders detection indexes by their score in [scores], highest first. */
        @JvmStatic fun a(scores: ArrayList<*>, first: Int, second: Int): Int =
            (scores[second] as Float).compareTo(scores[first] as Float)
    }
}
