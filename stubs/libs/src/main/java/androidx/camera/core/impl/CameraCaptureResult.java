// Stand-in for CameraX's CameraCaptureResult (CameraX is not served on Maven Central).
package androidx.camera.core.impl;

public interface CameraCaptureResult {
}
