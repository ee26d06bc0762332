// Stand-in for CameraX's SessionConfig (CameraX is not served on Maven Central): the members the merged classes use.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionConfig {
    public abstract static class OutputConfig {
        public abstract DeferrableSurface getSurface();
    }

    public static class Builder {
        final Map<String, Object> mTags = new HashMap<>();
        final List<CameraCaptureCallback> mRepeatingCallbacks = new ArrayList<>();

        public Builder addTag(String key, Object tag) {
            mTags.put(key, tag);
            return this;
        }

        public Builder addRepeatingCameraCaptureCallback(CameraCaptureCallback callback) {
            mRepeatingCallbacks.add(callback);
            return this;
        }
    }
}
