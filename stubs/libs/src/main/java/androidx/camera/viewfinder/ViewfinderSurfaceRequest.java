// Stand-in for camera-viewfinder's ViewfinderSurfaceRequest (not served on Maven Central): a request answered with a Surface.
package androidx.camera.viewfinder;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class ViewfinderSurfaceRequest {
    public static final class RequestCancelledException extends RuntimeException {
    }

    public static final class Result {
        public final int code;
        public final Surface surface;

        private Result(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }

        public static Result of(int code, Surface surface) {
            return new Result(code, surface);
        }
    }

    /**
     * Sends the Surface at once, whereas the library sends a Result once the surface is released.
     */
    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        executor.execute(() -> resultListener.accept(surface));
    }
}
