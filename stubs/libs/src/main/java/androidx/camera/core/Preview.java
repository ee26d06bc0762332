// Stand-in for CameraX's Preview use case (CameraX is not served on Maven Central).
package androidx.camera.core;

public final class Preview {
}
