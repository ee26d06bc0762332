// Stand-in for camera-viewfinder's ViewfinderSurfaceRequest (not served on Maven Central): a request answered with a Surface.
package androidx.camera.viewfinder;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class ViewfinderSurfaceRequest {
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        executor.execute(() -> resultListener.accept(surface));
    }
}
