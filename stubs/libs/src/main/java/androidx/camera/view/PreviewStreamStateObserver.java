// Stand-in for CameraX view's PreviewStreamStateObserver (CameraX is not served on Maven Central): its pending flow future.
package androidx.camera.view;

import com.google.common.util.concurrent.ListenableFuture;

public final class PreviewStreamStateObserver {
    public ListenableFuture<Void> mFlowFuture;
}
