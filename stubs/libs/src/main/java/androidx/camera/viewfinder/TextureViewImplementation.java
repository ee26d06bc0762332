// Stand-in for camera-viewfinder's TextureViewImplementation (not served on Maven Central): its pending surface request.
package androidx.camera.viewfinder;

public final class TextureViewImplementation {
    public ViewfinderSurfaceRequest mSurfaceRequest;
}
