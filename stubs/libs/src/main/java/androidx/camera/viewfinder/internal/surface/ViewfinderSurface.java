// Stand-in for camera-viewfinder's ViewfinderSurface (not served on Maven Central): its lock and termination completer.
package androidx.camera.viewfinder.internal.surface;

import futures.FutureCompleter;

public abstract class ViewfinderSurface {
    public final Object mLock = new Object();
    public FutureCompleter mTerminationCompleter;
}
