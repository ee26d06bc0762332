// Stand-in for the capture SDK's liveness challenges repository (not served): the member its merged adapter calls.
package com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges

class LivenessChallengesRepository { companion object { @JvmStatic fun invokeFunction(f: Function1<Any?, Any?>, o: Any?) = f(o) } }
