// Stand-in for CameraX's Config (CameraX is not served on Maven Central): options keyed by id.
package androidx.camera.core.impl;

import java.util.Map;

public interface Config {
    Map<Option<?>, Object> getOptions();

    final class Option<T> {
        private final String mId;
        private final Object mToken;

        public Option(String id, Object token) {
            mId = id;
            mToken = token;
        }

        public static <T> Option<T> create(String id, Object token) {
            return new Option<>(id, token);
        }

        public String getId() {
            return mId;
        }

        public Object getToken() {
            return mToken;
        }
    }
}
