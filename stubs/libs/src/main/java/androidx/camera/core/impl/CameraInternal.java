// Stand-in for CameraX's CameraInternal (CameraX is not served on Maven Central).
package androidx.camera.core.impl;

public interface CameraInternal {
}
