// Stand-in for the capture SDK's liveness challenges loading presenter (not served): the members its merged adapter calls.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading

private typealias F = Function1<Any?, Any?>

class LivenessChallengesLoadingPresenter {
    companion object {
        @JvmStatic fun acceptRx22(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx23(f: F, o: Any?) { f(o) }
        @JvmStatic fun applyRx20(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx21(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRxDefault(f: F, o: Any?) = f(o)
    }
}
