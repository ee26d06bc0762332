// Stand-in for the capture SDK's document and face use cases (not served): the members its merged functions call.
package com.ixsafen.android.sdk.capture.internal.usecase

private typealias F = Function1<Any?, Any?>

class AccessibleDocumentCaptureUseCase {
    class AutocaptureResult(@JvmField val score: Float)
    class PositionResult(@JvmField val inPosition: Boolean)
    companion object {
        @JvmStatic fun a(x: AutocaptureResult, y: AutocaptureResult) = if (x.score >= y.score) x else y
        @JvmStatic fun h(u: AccessibleDocumentCaptureUseCase, x: PositionResult, y: PositionResult) = PositionResult(x.inPosition && y.inPosition)
        @JvmStatic fun m(f: Function2<Any?, Any?, Any?>, x: Any?, y: Any?) = f(x, y)
        @JvmStatic fun b(f: F, o: Any?) = f(o) as Boolean
        @JvmStatic fun j(f: F, o: Any?) = f(o) as Boolean
        @JvmStatic fun c(f: F, o: Any?) = f(o)
        @JvmStatic fun d(f: F, o: Any?) = f(o)
        @JvmStatic fun e(f: F, o: Any?) = f(o)
        @JvmStatic fun f(f: F, o: Any?) = f(o)
        @JvmStatic fun g(f: F, o: Any?) = f(o)
        @JvmStatic fun i(f: F, o: Any?) = f(o)
        @JvmStatic fun k(f: F, o: Any?) = f(o)
        @JvmStatic fun l(f: F, o: Any?) = f(o)
        @JvmStatic fun n(f: F, o: Any?) = f(o)
        @JvmStatic fun o(f: F, o: Any?) = f(o)
    }
}

class DocumentProcessingUseCase {
    companion object {
        @JvmStatic fun a(f: F, o: Any?) = f(o)
        @JvmStatic fun c(f: F, o: Any?) = f(o)
        @JvmStatic fun b(f: F, o: Any?) { f(o) }
        @JvmStatic fun d(f: F, o: Any?) { f(o) }
    }
}

class `DocumentProcessingUseCase$execute$1` { companion object { @JvmStatic fun a(f: F, o: Any?) = f(o) } }

class FaceProcessingUseCase { companion object { @JvmStatic fun a(f: F, o: Any?) = f(o) as Boolean } }

class DFMClassCheckUseCase
