/*
 * Supplies the ML Kit BarcodeScanner by delegating to DocumentCaptureModule.Companion, with no
 * inputs. The factory holds no state, so create() returns one shared instance from InstanceHolder
 * and does not allocate.
 */
package com.ixsafen.android.sdk.capture.component.document.internal.di;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import com.ixsafen.dagger.internal.Preconditions;

import com.ixsafen.dagger.internal.Factory;

public final class DocumentCaptureModule_Companion_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory implements Factory<BarcodeScanner> {
  @Override
  public BarcodeScanner get() {
    // No caching here: every get() calls the module again, so whether callers share a scanner is
    // decided there.
    return provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release();
  }

  public static DocumentCaptureModule_Companion_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScanner provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release() {
    BarcodeScanner scanner = DocumentCaptureModule.Companion.provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release();
    Preconditions.checkNotNullFromProvides(scanner);
    return scanner;
  }

  /**
   * INSTANCE is set when this class is first used, on the first create() call, once per class
   * loader.
   */
  public static final class InstanceHolder {
    private static final DocumentCaptureModule_Companion_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory INSTANCE = new DocumentCaptureModule_Companion_ProvideMlKitBarcodeScanner$ixsafen_capture_sdk_core_releaseFactory();

    private InstanceHolder() {}
  }
}
