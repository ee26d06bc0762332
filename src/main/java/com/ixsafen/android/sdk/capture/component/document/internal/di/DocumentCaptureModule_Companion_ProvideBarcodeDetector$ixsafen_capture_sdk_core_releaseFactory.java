/*
 * Builds the BarcodeDetector for the document capture graph by passing a Context and two deferred
 * detector sources to DocumentCaptureModule.Companion, which chooses between them. get() resolves
 * the Context right away but wraps the Google and Empty providers with DoubleCheck.lazy, so a
 * detector the module never asks for is not constructed. The constructor and create only store the
 * three providers, and all the work happens in get().
 */
package com.ixsafen.android.sdk.capture.component.document.internal.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.detector.barcode.BarcodeDetector;
import com.ixsafen.dagger.Lazy;
import com.ixsafen.javax.inject.Provider;

import com.ixsafen.dagger.internal.Preconditions;

import com.ixsafen.dagger.internal.DoubleCheck;
import com.ixsafen.dagger.internal.Factory;

public final class DocumentCaptureModule_Companion_ProvideBarcodeDetector$ixsafen_capture_sdk_core_releaseFactory implements Factory<BarcodeDetector> {
  private final Provider<Context> contextProvider;

  private final Provider barcodeDetectorGoogleProvider;

  private final Provider barcodeDetectorEmptyProvider;

  public DocumentCaptureModule_Companion_ProvideBarcodeDetector$ixsafen_capture_sdk_core_releaseFactory(
      Provider<Context> contextProvider, Provider barcodeDetectorGoogleProvider,
      Provider barcodeDetectorEmptyProvider) {
    this.contextProvider = contextProvider;
    this.barcodeDetectorGoogleProvider = barcodeDetectorGoogleProvider;
    this.barcodeDetectorEmptyProvider = barcodeDetectorEmptyProvider;
  }

  @Override
  public BarcodeDetector get() {
    // Each get() goes back to the module, so any reuse of a detector across calls depends on how
    // the wrapped providers are scoped, not on this factory.
    return provideBarcodeDetector$ixsafen_capture_sdk_core_release(contextProvider.get(), DoubleCheck.lazy(barcodeDetectorGoogleProvider), DoubleCheck.lazy(barcodeDetectorEmptyProvider));
  }

  public static DocumentCaptureModule_Companion_ProvideBarcodeDetector$ixsafen_capture_sdk_core_releaseFactory create(
      Provider<Context> contextProvider, Provider barcodeDetectorGoogleProvider,
      Provider barcodeDetectorEmptyProvider) {
    return new DocumentCaptureModule_Companion_ProvideBarcodeDetector$ixsafen_capture_sdk_core_releaseFactory(contextProvider, barcodeDetectorGoogleProvider, barcodeDetectorEmptyProvider);
  }

  /**
   * Static entry point for callers that already hold the Lazy values, with no factory instance or
   * Provider lookups.
   */
  public static BarcodeDetector provideBarcodeDetector$ixsafen_capture_sdk_core_release(
      Context context, Lazy barcodeDetectorGoogle,
      Lazy barcodeDetectorEmpty) {
    BarcodeDetector detector = DocumentCaptureModule.Companion.provideBarcodeDetector$ixsafen_capture_sdk_core_release(context, barcodeDetectorGoogle, barcodeDetectorEmpty);
    // A null detector throws here instead of being returned.
    Preconditions.checkNotNullFromProvides(detector);
    return detector;
  }
}
