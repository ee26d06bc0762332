// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served on Maven Central): the lock the merged initializer takes.
package androidx.camera.lifecycle;

public final class ProcessCameraProvider {
    public final Object mLock = new Object();
}
