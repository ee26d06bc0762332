/*
 * Provides the MRZDetector for the document capture view graph through
 * DocumentCaptureViewModule.Companion. That method gets a Context plus Lazy wrappers for a Google
 * and an Empty detector, and picks the detector to return. Providers are stored at construction
 * and resolved only in get(). The Context is fetched eagerly and the detectors only on demand.
 */
package com.ixsafen.android.sdk.capture.component.document.internal.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetector;
import com.ixsafen.dagger.Lazy;
import com.ixsafen.javax.inject.Provider;

import com.ixsafen.dagger.internal.Preconditions;

import com.ixsafen.dagger.internal.DoubleCheck;
import com.ixsafen.dagger.internal.Factory;

public final class DocumentCaptureViewModule_Companion_ProvideMRZDetector$ixsafen_capture_sdk_core_releaseFactory implements Factory<MRZDetector> {
  private final Provider<Context> contextProvider;

  private final Provider mrzDetectorGoogleProvider;

  private final Provider mrzDetectorEmptyProvider;

  public DocumentCaptureViewModule_Companion_ProvideMRZDetector$ixsafen_capture_sdk_core_releaseFactory(
      Provider<Context> contextProvider, Provider mrzDetectorGoogleProvider,
      Provider mrzDetectorEmptyProvider) {
    this.contextProvider = contextProvider;
    this.mrzDetectorGoogleProvider = mrzDetectorGoogleProvider;
    this.mrzDetectorEmptyProvider = mrzDetectorEmptyProvider;
  }

  @Override
  public MRZDetector get() {
    // The Context is resolved on every get(); a detector is built only if the module calls get()
    // on its Lazy.
    return provideMRZDetector$ixsafen_capture_sdk_core_release(contextProvider.get(), DoubleCheck.lazy(mrzDetectorGoogleProvider), DoubleCheck.lazy(mrzDetectorEmptyProvider));
  }

  public static DocumentCaptureViewModule_Companion_ProvideMRZDetector$ixsafen_capture_sdk_core_releaseFactory create(
      Provider<Context> contextProvider, Provider mrzDetectorGoogleProvider,
      Provider mrzDetectorEmptyProvider) {
    return new DocumentCaptureViewModule_Companion_ProvideMRZDetector$ixsafen_capture_sdk_core_releaseFactory(contextProvider, mrzDetectorGoogleProvider, mrzDetectorEmptyProvider);
  }

  /**
   * Static form for callers that already hold Lazy values; it applies the same non-null check as
   * get().
   */
  public static MRZDetector provideMRZDetector$ixsafen_capture_sdk_core_release(Context context,
      Lazy mrzDetectorGoogle, Lazy mrzDetectorEmpty) {
    MRZDetector detector = DocumentCaptureViewModule.Companion.provideMRZDetector$ixsafen_capture_sdk_core_release(context, mrzDetectorGoogle, mrzDetectorEmpty);
    // A null result throws here instead of being returned.
    Preconditions.checkNotNullFromProvides(detector);
    return detector;
  }
}
