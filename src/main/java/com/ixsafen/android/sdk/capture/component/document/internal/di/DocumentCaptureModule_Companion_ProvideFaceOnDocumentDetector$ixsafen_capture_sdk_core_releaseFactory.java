/*
 * Supplies the FaceOnDocumentDetector used in document capture. The choice between the
 * Google-backed and the Empty detector is left to DocumentCaptureModule.Companion, which gets a
 * Context plus one Lazy for each option. This factory only stores providers at construction and
 * resolves them in get(). The lazy wrapping means that building or calling this factory does not
 * create a detector the module does not request.
 */
package com.ixsafen.android.sdk.capture.component.document.internal.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetector;
import com.ixsafen.dagger.Lazy;
import com.ixsafen.javax.inject.Provider;

import com.ixsafen.dagger.internal.Preconditions;

import com.ixsafen.dagger.internal.DoubleCheck;
import com.ixsafen.dagger.internal.Factory;

public final class DocumentCaptureModule_Companion_ProvideFaceOnDocumentDetector$ixsafen_capture_sdk_core_releaseFactory implements Factory<FaceOnDocumentDetector> {
  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider rather than resolved in the constructor, so creating this factory never
   * builds a detector.
   */
  private final Provider faceOnDocumentDetectorGoogleProvider;

  private final Provider faceOnDocumentDetectorEmptyProvider;

  public DocumentCaptureModule_Companion_ProvideFaceOnDocumentDetector$ixsafen_capture_sdk_core_releaseFactory(
      Provider<Context> contextProvider,
      Provider faceOnDocumentDetectorGoogleProvider,
      Provider faceOnDocumentDetectorEmptyProvider) {
    this.contextProvider = contextProvider;
    this.faceOnDocumentDetectorGoogleProvider = faceOnDocumentDetectorGoogleProvider;
    this.faceOnDocumentDetectorEmptyProvider = faceOnDocumentDetectorEmptyProvider;
  }

  @Override
  public FaceOnDocumentDetector get() {
    // Only contextProvider is called here; the module decides which Lazy, if either, to call get()
    // on.
    return provideFaceOnDocumentDetector$ixsafen_capture_sdk_core_release(contextProvider.get(), DoubleCheck.lazy(faceOnDocumentDetectorGoogleProvider), DoubleCheck.lazy(faceOnDocumentDetectorEmptyProvider));
  }

  public static DocumentCaptureModule_Companion_ProvideFaceOnDocumentDetector$ixsafen_capture_sdk_core_releaseFactory create(
      Provider<Context> contextProvider,
      Provider faceOnDocumentDetectorGoogleProvider,
      Provider faceOnDocumentDetectorEmptyProvider) {
    return new DocumentCaptureModule_Companion_ProvideFaceOnDocumentDetector$ixsafen_capture_sdk_core_releaseFactory(contextProvider, faceOnDocumentDetectorGoogleProvider, faceOnDocumentDetectorEmptyProvider);
  }

  /**
   * Same result as get(), minus the Provider lookups, for callers that already have the Lazy
   * values.
   */
  public static FaceOnDocumentDetector provideFaceOnDocumentDetector$ixsafen_capture_sdk_core_release(
      Context context, Lazy faceOnDocumentDetectorGoogle,
      Lazy faceOnDocumentDetectorEmpty) {
    FaceOnDocumentDetector detector = DocumentCaptureModule.Companion.provideFaceOnDocumentDetector$ixsafen_capture_sdk_core_release(context, faceOnDocumentDetectorGoogle, faceOnDocumentDetectorEmpty);
    // A null result throws here instead of being returned.
    Preconditions.checkNotNullFromProvides(detector);
    return detector;
  }
}
