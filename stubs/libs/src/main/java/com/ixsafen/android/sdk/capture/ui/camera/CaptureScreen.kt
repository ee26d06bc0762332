// Stand-in for the capture SDK's capture screen internals (not served): the members its merged listeners call.
package com.ixsafen.android.sdk.capture.ui.camera

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixsafen.android.sdk.capture.ui.widget.IxsafenButton
import com.ixsafen.android.sdk.capture.validation.IxsafenCaptureValidationBubble

private typealias F = Function1<Any?, Any?>

class DocumentDetectionFrame(@JvmField val bytes: ByteArray?)
class FaceDetectionFrame(@JvmField val bytes: ByteArray?)
class OverlayMetrics
class OverlayView { fun interface Listener { fun onOverlayMetrics(overlayMetrics: OverlayMetrics) } }
class OverlayTextView(@JvmField var text: CharSequence?) { companion object { @JvmStatic fun runOnOverlay(v: OverlayTextView) { v.text = null } } }

open class CaptureActivity : AppCompatActivity() {
    companion object {
        @JvmStatic fun onBottomSheetClick0(d: BottomSheetDialog, a: CaptureActivity, v: View) = d.dismiss()
        @JvmStatic fun onBottomSheetClickDefault(d: BottomSheetDialog, a: CaptureActivity, v: View) { d.dismiss(); a.finish() }
        @JvmStatic fun onViewClick0(a: CaptureActivity, v: View) = a.onBackPressedDispatcher.onBackPressed()
        @JvmStatic fun onViewClickDefault(a: CaptureActivity, v: View) = a.finish()
        @JvmStatic fun runOnValidationBubble(b: IxsafenCaptureValidationBubble) = b.hide()
        @JvmStatic fun runOnActivity(a: CaptureActivity) = a.finish()
        @JvmStatic fun invokeConsumer(f: F, o: Any?) { f(o) }
    }
}

class CapturePresenter {
    @JvmField val pending = ArrayList<Runnable>()
    @JvmField var completed = 0
    companion object {
        @JvmStatic fun callWithFrame(p: CapturePresenter, b: ByteArray, f: DocumentDetectionFrame): Any = DocumentDetectionFrame(b)
        @JvmStatic fun applyBiFunction(f: Function2<Any?, Any?, Any?>, a: Any?, b: Any?) = f(a, b)
        @JvmStatic fun runPendingTask(p: CapturePresenter) { p.pending.removeFirstOrNull()?.run() }
        @JvmStatic fun onActionComplete0(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete1(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete2(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete3(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete4(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete5(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun onActionComplete6(p: CapturePresenter) { p.completed++ }
        @JvmStatic fun acceptFunction0(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction1(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction2(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction3(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction7(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction8(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction9(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction10(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction11(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction12(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptFunction13(f: F, o: Any?) { f(o) }
        @JvmStatic fun applyFunction4(f: F, o: Any?) = f(o)
        @JvmStatic fun applyFunction5(f: F, o: Any?) = f(o)
        @JvmStatic fun applyFunction6(f: F, o: Any?) = f(o)
        @JvmStatic fun acceptRx3(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx4(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx5(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx7(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx8(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx9(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx10(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx12(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx13(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx14(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx16(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx17(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx18(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx21(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx22(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx23(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx24(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRx25(f: F, o: Any?) { f(o) }
        @JvmStatic fun acceptRxDefault(f: F, o: Any?) { f(o) }
        @JvmStatic fun applyRx6(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx11(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx19(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx20(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRx26(f: F, o: Any?) = f(o)
        @JvmStatic fun applyRxDefault(f: F, o: Any?) = f(o)
        @JvmStatic fun testRx15(f: F, o: Any?) = f(o) as Boolean
        @JvmStatic fun testRxDefault(f: F, o: Any?) = f(o) as Boolean
    }
}

class `CapturePresenter$uploadDocumentMedia$1` {
    companion object {
        @JvmStatic fun invokeConsumer(f: F, o: Any?) { f(o) }
        @JvmStatic fun invokeFunction(f: F, o: Any?) = f(o)
    }
}

class CaptureUploadService(@JvmField val uploads: MutableMap<String, String> = HashMap()) {
    companion object {
        @JvmStatic fun callUpload(s: CaptureUploadService, name: String, content: String): Any = s.uploads.put(name, content) ?: content
        @JvmStatic fun invokeConsumer(f: F, o: Any?) { f(o) }
        @JvmStatic fun invokeFunction(f: F, o: Any?) = f(o)
        @JvmStatic fun invokeAction(f: Function0<Any?>) { f() }
    }
}

class NfcPropertiesService { companion object { @JvmStatic fun invokeFunction(f: F, o: Any?) = f(o) } }

class ConfirmationStepButtons(@JvmField val onClick: (Int) -> Unit) {
    companion object {
        @JvmStatic fun onButtonClick0(b: ConfirmationStepButtons, v: View) = b.onClick(0)
        @JvmStatic fun onButtonClick1(b: ConfirmationStepButtons, v: View) = b.onClick(1)
        @JvmStatic fun onButtonClick2(b: ConfirmationStepButtons, v: View) = b.onClick(2)
        @JvmStatic fun onButtonClick3(b: ConfirmationStepButtons, v: View) = b.onClick(3)
        @JvmStatic fun onButtonClick4(b: ConfirmationStepButtons, v: View) = b.onClick(4)
        @JvmStatic fun onButtonClick5(b: ConfirmationStepButtons, v: View) = b.onClick(5)
        @JvmStatic fun onButtonClickDefault(b: ConfirmationStepButtons, v: View) = b.onClick(-1)
        @JvmStatic fun runOnButton0(b: IxsafenButton) { b.isEnabled = true }
        @JvmStatic fun runOnButtonDefault(b: IxsafenButton) { b.isEnabled = false }
    }
}
