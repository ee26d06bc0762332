// Stand-in for the capture SDK's liveness screens (not served): the members its merged listeners call.
package com.ixsafen.android.sdk.capture.ui.camera.liveness

import android.view.View
import androidx.fragment.app.Fragment

private typealias F = Function1<Any?, Any?>

open class LivenessConfirmationFragment : Fragment() {
    companion object {
        @JvmStatic fun onConfirmationClick0(f: LivenessConfirmationFragment, v: View) { f.parentFragmentManager.setFragmentResult("liveness_confirmation", android.os.Bundle()) }
        @JvmStatic fun onConfirmationClickDefault(f: LivenessConfirmationFragment, v: View) { f.parentFragmentManager.popBackStack() }
    }
}

class LivenessConfirmationPresenter {
    companion object {
        @JvmStatic fun acceptRx0(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx1(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx2(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx3(f: F, o: Any?) { f(o) }
    }
}

class LivenessIntroPresenter {
    companion object {
        @JvmStatic fun acceptRx4(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx5(f: F, o: Any?) { f(o) }
    }
}

class LivenessOverlayPresenter {
    companion object {
        @JvmStatic fun acceptRx7(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx10(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx11(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx12(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx13(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx17(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx18(f: F, o: Any?) { f(o) }
        @JvmStatic fun applyRx6(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx9(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx14(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx16(f: F, o: Any?) = f(o)
        @JvmStatic fun testRx8(f: F, o: Any?) = f(o) as Boolean
        @JvmStatic fun testRxDefault(f: F, o: Any?) = f(o) as Boolean
    }
}
