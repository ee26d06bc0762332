// Stand-in for CameraX's CaptureConfig (CameraX is not served on Maven Central): the members the capture pipeline uses.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public final class CaptureConfig {
    final int mTemplateType;
    final List<Config> mImplementationOptions;
    final CameraCaptureResult mCameraCaptureResult;

    CaptureConfig(int templateType, List<Config> options, CameraCaptureResult result) {
        mTemplateType = templateType;
        mImplementationOptions = options;
        mCameraCaptureResult = result;
    }

    public int getTemplateType() {
        return mTemplateType;
    }

    public static final class Builder {
        private int mTemplateType = -1;
        private final List<Config> mImplementationOptions = new ArrayList<>();
        private CameraCaptureResult mCameraCaptureResult;
        private final List<CameraCaptureCallback> mCallbacks = new ArrayList<>();

        public Builder(CaptureConfig base) {
            mTemplateType = base.mTemplateType;
            mImplementationOptions.addAll(base.mImplementationOptions);
            mCameraCaptureResult = base.mCameraCaptureResult;
        }

        public void setTemplateType(int templateType) {
            mTemplateType = templateType;
        }

        public void setCameraCaptureResult(CameraCaptureResult result) {
            mCameraCaptureResult = result;
        }

        public void addImplementationOptions(Config config) {
            mImplementationOptions.add(config);
        }

        public void addCameraCaptureCallback(CameraCaptureCallback callback) {
            mCallbacks.add(callback);
        }

        /**
         * Callbacks added through addCameraCaptureCallback are dropped when this builds, unlike
         * CameraX, whose CaptureConfig returns them from getCameraCaptureCallbacks.
         */
        public CaptureConfig build() {
            return new CaptureConfig(mTemplateType, new ArrayList<>(mImplementationOptions), mCameraCaptureResult);
        }
    }
}
