// Stand-in for CameraX's LiveDataObservable (CameraX is not served on Maven Central): its last value or error.
package androidx.camera.core.impl;

public final class LiveDataObservable<T> {
    public volatile T mValue;
    public volatile Throwable mError;
}
