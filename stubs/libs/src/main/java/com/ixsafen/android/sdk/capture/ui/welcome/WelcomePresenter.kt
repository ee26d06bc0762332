// Stand-in for the capture SDK's welcome presenter (not served): the member its merged callable calls.
package com.ixsafen.android.sdk.capture.ui.welcome

class WelcomePresenter(@JvmField val steps: List<Any> = emptyList()) {
    companion object { @JvmStatic fun a(p: WelcomePresenter): Any = p.steps }
}
