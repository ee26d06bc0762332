/*
 * Lets one Kotlin Function1 serve as an RxJava Function, Predicate or Consumer. The kind chooses
 * which static helper on DocumentProcessingUseCase, AccessibleDocumentCaptureUseCase or
 * FaceProcessingUseCase receives the wrapped function and the incoming value. The same object
 * implements all three interfaces, so the kind must match the interface the caller uses. A kind
 * handled by one method still runs something if another method is called, through that method's
 * default branch.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements Function, Predicate, Consumer {
    /**
     * Both fields are final: the wrapped lambda and the kind are set once, and every method reads
     * them.
     */
    public final Function1 function;
    public final int kind;

    public Function1Adapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 14 is listed. Every other value, including kinds that apply or test list, goes
        // to DocumentProcessingUseCase.d.
        switch (this.kind) {
            case 14:
                DocumentProcessingUseCase.b(this.function, obj);
                return;
            default:
                DocumentProcessingUseCase.d(this.function, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 3 and 6 are not listed here. They, along with 14, 15 and any other unlisted value
        // such as -1, fall through to DocumentProcessingUseCase.c.
        switch (this.kind) {
            case 0:
                return DocumentProcessingUseCase$execute$1.a(this.function, obj);
            case 1:
                return AccessibleDocumentCaptureUseCase.n(this.function, obj);
            case 2:
                return AccessibleDocumentCaptureUseCase.o(this.function, obj);
            case 4:
                return AccessibleDocumentCaptureUseCase.f(this.function, obj);
            case 5:
                return AccessibleDocumentCaptureUseCase.l(this.function, obj);
            case 7:
                return AccessibleDocumentCaptureUseCase.e(this.function, obj);
            case 8:
                return AccessibleDocumentCaptureUseCase.c(this.function, obj);
            case 9:
                return AccessibleDocumentCaptureUseCase.i(this.function, obj);
            case 10:
                return AccessibleDocumentCaptureUseCase.k(this.function, obj);
            case 11:
                return AccessibleDocumentCaptureUseCase.g(this.function, obj);
            case 12:
                return AccessibleDocumentCaptureUseCase.d(this.function, obj);
            case 13:
                return DocumentProcessingUseCase.a(this.function, obj);
            default:
                return DocumentProcessingUseCase.c(this.function, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 3 and 6 go to AccessibleDocumentCaptureUseCase, and every other value, for example
        // 0 or 15, runs FaceProcessingUseCase.a.
        switch (this.kind) {
            case 3:
                return AccessibleDocumentCaptureUseCase.b(this.function, obj);
            case 6:
                return AccessibleDocumentCaptureUseCase.j(this.function, obj);
            default:
                return FaceProcessingUseCase.a(this.function, obj);
        }
    }
}
