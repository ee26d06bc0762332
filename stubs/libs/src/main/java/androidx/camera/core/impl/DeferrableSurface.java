// Stand-in for CameraX's DeferrableSurface (CameraX is not served on Maven Central): the members the merged classes use.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class DeferrableSurface {
    public final Object mLock = new Object();
    public CallbackToFutureAdapter.Completer<Void> mTerminationCompleter;
    private final Class<?> mContainerClass;

    protected DeferrableSurface(Class<?> containerClass) {
        mContainerClass = containerClass;
    }

    public Class<?> getContainerClass() {
        return mContainerClass;
    }
}
