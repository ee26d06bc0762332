// Stand-in for CameraX's CameraInfoInternal (CameraX is not served on Maven Central): its session capture callbacks.
package androidx.camera.core.impl;

public interface CameraInfoInternal {
    void removeSessionCaptureCallback(CameraCaptureCallback callback);
}
