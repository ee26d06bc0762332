/*
 * Wraps one of five static calls as a Callable. The kind chosen at construction picks the call.
 * The target object is cast to the type that call expects and passed in as its argument, so the
 * work runs only when call is invoked.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import android.graphics.Bitmap;

import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.CompressPoaDocumentUseCase;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionViewModel;
import com.ixsafen.android.sdk.capture.ui.restricteddocument.host.RestrictedDocumentHostViewModel;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomePresenter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Both fields are fixed at construction. A target of the wrong type for its kind does not fail
 * when the object is built, only with a ClassCastException once call runs.
 */
public final class SwitchingCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchingCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        // Kinds 0 to 3 are listed, and any other value, such as 4 or -1, takes the
        // WelcomePresenter branch. Because call declares IOException, a checked IOException from a
        // callee reaches the caller unwrapped.
        switch (this.kind) {
            case 0:
                return AnnouncementService.h((AnnouncementService) this.target);
            case 1:
                Bitmap bitmap = (Bitmap) this.target;
                return CompressPoaDocumentUseCase.a(bitmap);
            case 2:
                File file = (File) this.target;
                return PoaDocumentSubmissionViewModel.f(file);
            case 3:
                return RestrictedDocumentHostViewModel.d((RestrictedDocumentHostViewModel) this.target);
            default:
                return WelcomePresenter.a((WelcomePresenter) this.target);
        }
    }
}
