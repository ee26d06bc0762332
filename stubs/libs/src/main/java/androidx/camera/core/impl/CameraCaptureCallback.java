// Stand-in for CameraX's CameraCaptureCallback (CameraX is not served on Maven Central).
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult result) {
    }
}
