// Stand-in for CameraX's DeferrableSurface (CameraX is not served on Maven Central): the members the merged classes use.
package androidx.camera.core.impl;

import futures.FutureCompleter;

public abstract class DeferrableSurface {
    /**
     * These two are public fields in this stub, while CameraX keeps them private.
     */
    public final Object mLock = new Object();
    public FutureCompleter mTerminationCompleter;
    private final Class<?> mContainerClass;

    protected DeferrableSurface(Class<?> containerClass) {
        mContainerClass = containerClass;
    }

    public Class<?> getContainerClass() {
        return mContainerClass;
    }

    public static final class SurfaceClosedException extends Exception {
        private final DeferrableSurface mDeferrableSurface;

        public SurfaceClosedException(String s, DeferrableSurface surface) {
            super(s);
            mDeferrableSurface = surface;
        }

        public DeferrableSurface getDeferrableSurface() {
            return mDeferrableSurface;
        }
    }
}
