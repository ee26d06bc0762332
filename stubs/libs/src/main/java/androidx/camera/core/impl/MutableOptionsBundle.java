// Stand-in for CameraX's MutableOptionsBundle (CameraX is not served on Maven Central).
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public final class MutableOptionsBundle extends OptionsBundle {
    private MutableOptionsBundle() {
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public <T> void insertOption(Option<T> option, T value) {
        mOptions.put(option, value);
    }
}
