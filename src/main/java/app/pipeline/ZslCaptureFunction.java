/*
 * Carries an owner, an int and a payload for four callbacks, and each callback reads them
 * differently. call() asks the uploader's scheduler to schedule the context again with the int
 * plus one, while subscribe and onShutter forward to detector and camera-source helpers. apply
 * turns a list of capture configs into still-capture requests, reusing a buffered ZSL image for
 * reprocessing when it can. It submits all the requests in one call and returns a future built
 * from one per-request future.
 */
package app.pipeline;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.CameraCaptureCallback;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetectorGoogle;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;
import com.ixsafen.android.sdk.capture.ui.camera.view.CameraSource;

import adapters.CameraResultWrapper;

import camera2.CameraControl;
import camera2.CapturePipeline;
import camera2.ZslControl;

import camera2config.CaptureOptionConfig;

import cameracore.ImageInfo;
import cameracore.ImageProxy;

import futures.AsyncTransform;
import futures.FutureUtils;

import guard.GuardedCall;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import quirks.FlashQuirkState;

import io.reactivex.rxjava3.core.SingleEmitter;

import support.FutureAdapter;
import support.Logger;

import transport.EventContext;

public final class ZslCaptureFunction implements GuardedCall, SingleOnSubscribe, CameraSource.ShutterCallback, AsyncTransform {
    public final Object owner;
    /**
     * call() schedules with index plus one, and apply() adds the flash AE option only when index
     * is 0.
     */
    public final int index;
    public final Object payload;

    public ZslCaptureFunction(Object owner, int index, Object payload) {
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    /**
     * Takes the same fields with payload and index in the other argument order, so both
     * constructors build the same object.
     */
    public ZslCaptureFunction(Object owner, Object payload, int index) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public Object call() {
        int nextIndex = index + 1;
        ((EventUploader) owner).workScheduler.schedule((EventContext) payload, nextIndex, false);
        return null;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        FaceOnDocumentDetectorGoogle.b((DocumentDetectionFrame) owner, index, (FaceOnDocumentDetectorGoogle) payload, emitter);
    }

    @Override
    public void onShutter() {
        CameraSource.b((CameraSource) owner, index, (CameraSource.ShutterCallback) payload);
    }

    /**
     * Each config in payload gives one built config and one future. All built configs go to the
     * camera together, in one submitCaptureRequests call after the loop.
     */
    @Override
    public ListenableFuture apply(Object input) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) input;
        CapturePipeline pipeline = (CapturePipeline) owner;
        ArrayList captureFutures = new ArrayList<>();
        ArrayList captureConfigs = new ArrayList<>();
        Iterator iterator = ((ArrayList) payload).iterator();
        CameraControl cameraControl;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // cameraControl is read before hasNext is tested, so it is set even when payload is
            // empty and the submit after the loop can use it.
            cameraControl = pipeline.cameraControl;
            if (!hasNext) {
                break;
            }
            CaptureConfig captureConfig = (CaptureConfig) iterator.next();
            CaptureConfig.Builder configBuilder = new CaptureConfig.Builder(captureConfig);
            CameraCaptureResult cameraCaptureResult = null;
            int templateType = captureConfig.getTemplateType();
            // Reenvia a imagem ZSL para reprocessamento; em falha, segue sem resultado de captura
            reprocess: {
                // Only template type 5 tries reprocessing, and only when neither ZSL nor
                // reprocessing is disabled.
                if (templateType == 5) {
                    ZslControl zslControl = cameraControl.zslControl;
                    if (!zslControl.isZslDisabled && !zslControl.isReprocessingDisabled) {
                        ImageProxy imageProxy;
                        try {
                            imageProxy = (ImageProxy) zslControl.imageBuffer.dequeue();
                        } catch (NoSuchElementException e) {
                            Logger.error("ZslControlImpl", "dequeueImageFromBuffer no such element");
                            imageProxy = null;
                        }
                        if (imageProxy != null) {
                            ZslControl writerControl = cameraControl.zslControl;
                            Image image = imageProxy.getImage();
                            ImageWriter writer = writerControl.reprocessingWriter;
                            // Without a writer or an Image, nothing is queued and no capture
                            // result is taken, so the template rules below apply.
                            if (writer != null && image != null) {
                                try {
                                    writer.queueInputImage(image);
                                } catch (IllegalStateException e) {
                                    Logger.error("ZslControlImpl",
                                            "enqueueImageToImageWriter throws IllegalStateException = " + e.getMessage());
                                    // Leaves the block with no capture result, so this request
                                    // falls back to a template.
                                    break reprocess;
                                }
                                ImageInfo imageInfo = imageProxy.getImageInfo();
                                // Only image info that wraps a camera result supplies one. Other
                                // image info leaves the result null even though the image was
                                // queued.
                                if (imageInfo instanceof CameraResultWrapper) {
                                    cameraCaptureResult = ((CameraResultWrapper) imageInfo).captureResult;
                                }
                            }
                        }
                    }
                }
            }
            if (cameraCaptureResult != null) {
                configBuilder.setCameraCaptureResult(cameraCaptureResult);
            } else {
                int template;
                // Chooses the template when no capture result was found. Pipeline template 3 on a
                // non-legacy device gives 4. Otherwise a request type other than -1 or 5 is kept
                // (-1 here means leave it), and anything else gets 2. Example: request type 1 with
                // pipeline template 0 keeps 1, and type 5 whose reprocessing failed gets 2.
                if (pipeline.template == 3 && !pipeline.isLegacyDevice) {
                    template = 4;
                } else if (templateType != -1 && templateType != 5) {
                    template = -1;
                } else {
                    template = 2;
                }
                if (template != -1) {
                    configBuilder.setTemplateType(template);
                }
            }
            FlashQuirkState flashQuirk = pipeline.flashQuirk;
            // Tests the index field, not the loop position, so when it is 0 every config in this
            // call gets the AE mode 3 option, as long as the quirk is both required and active.
            if (flashQuirk.required && index == 0 && flashQuirk.active) {
                MutableOptionsBundle options = MutableOptionsBundle.create();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.insertOption(CaptureOptionConfig.optionFor(key), aeMode);
                configBuilder.addImplementationOptions(new CaptureOptionConfig(14, OptionsBundle.from(options)));
            }
            // Each future completes with null when its request reports onCaptureCompleted. The
            // callback is added before build so the built config carries it.
            captureFutures.add(FutureAdapter.getFuture(
                    completer -> { configBuilder.addCameraCaptureCallback(new CameraCaptureCallback() { @Override public void onCaptureCompleted(CameraCaptureResult result) { completer.set(null); } }); return "submitStillCapture"; }));
            captureConfigs.add(configBuilder.build());
        }
        cameraControl.submitCaptureRequests(captureConfigs);
        // Combines the per-request futures into the single future returned to the caller.
        return FutureUtils.allAsList(captureFutures);
    }
}
