// Stand-in for CameraX's SessionConfig (CameraX is not served on Maven Central): the members the merged classes use.
package androidx.camera.core.impl;

public final class SessionConfig {
    public abstract static class OutputConfig {
        public abstract DeferrableSurface getSurface();
    }
}
