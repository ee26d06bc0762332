// Stand-in for the capture SDK's video capture intro screen (not served).
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.intro

import androidx.fragment.app.Fragment

class AVCIntroFragment : Fragment() {
    companion object { @JvmStatic fun i(f: AVCIntroFragment) {} }
}
