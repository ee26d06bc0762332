// Stand-in for the capture SDK's flow screens and presenters (not served): the members its merged callbacks call.
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

private typealias F = Function1<Any?, Any?>

class NfcDataService {
    companion object {
        @JvmStatic fun a(f: F, o: Any?) { f(o) }
        @JvmStatic fun b(f: F, o: Any?) { f(o) }
        @JvmStatic fun c(f: F, o: Any?) { f(o) }
        @JvmStatic fun d(f: F, o: Any?) { f(o) }
    }
}

class IxsafenPresenter { companion object { @JvmStatic fun c(f: F, o: Any?) { f(o) } } }

class IxsafenPresenterInitializer {
    companion object {
        @JvmStatic fun a(f: F, o: Any?) = f(o)
        @JvmStatic fun b(f: F, o: Any?) = f(o)
        @JvmStatic fun c(f: F, o: Any?) = f(o)
    }
}

class `IxsafenPresenterInitializer$initialize$2` { companion object { @JvmStatic fun a(f: F, o: Any?) = f(o) } }

open class IxsafenSplashActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun g(f: F, o: Any?) { f(o) }
        @JvmStatic fun h(f: F, o: Any?) { f(o) }
        @JvmStatic fun i(a: IxsafenSplashActivity, r: ActivityResult) { a.setResult(r.resultCode, r.data); a.finish() }
    }
}

/** Fragment results arrive through [onResult]; the runnables finish or recreate the activity. */
open class IxsafenActivity : AppCompatActivity() {
    @JvmField val results = ArrayList<Pair<String, Bundle>>()
    companion object {
        private fun r(a: IxsafenActivity, key: String, b: Bundle) { a.results.add(key to b) }
        @JvmStatic fun i(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun k(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun m(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun n(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun o(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun p(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun t(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun u(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun w(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun x(a: IxsafenActivity, k: String, b: Bundle) = r(a, k, b)
        @JvmStatic fun j(a: IxsafenActivity) = a.finish()
        @JvmStatic fun q(a: IxsafenActivity) = a.recreate()
        @JvmStatic fun r(a: IxsafenActivity) = a.finish()
        @JvmStatic fun v(a: IxsafenActivity) = a.finish()
        @JvmStatic fun y(a: IxsafenActivity) = a.finish()
    }
}

open class BaseFragment : Fragment()

class BulletedMessageFragment : BaseFragment() {
    fun `onNextClicked$ixsafen_capture_sdk_core_release`(view: View) { parentFragmentManager.setFragmentResult("next", Bundle()) }
}

class MessageFragment : BaseFragment() {
    companion object { @JvmStatic fun f(m: MessageFragment, v: View) { m.parentFragmentManager.popBackStack() } }
}
