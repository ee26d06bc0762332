// Stand-in for CameraX's OptionsBundle (CameraX is not served on Maven Central): an immutable copy of a Config.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    final Map<Option<?>, Object> mOptions;

    OptionsBundle(Map<Option<?>, Object> options) {
        mOptions = options;
    }

    public static OptionsBundle from(Config config) {
        return new OptionsBundle(Collections.unmodifiableMap(new LinkedHashMap<>(config.getOptions())));
    }

    @Override
    public Map<Option<?>, Object> getOptions() {
        return mOptions;
    }
}
