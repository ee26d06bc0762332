// Stand-in for CameraX view's TextureViewImplementation (CameraX is not served on Maven Central): its pending surface request.
package androidx.camera.view;

import cameracore.SurfaceRequest;

public final class TextureViewImplementation {
    public SurfaceRequest mSurfaceRequest;
}
