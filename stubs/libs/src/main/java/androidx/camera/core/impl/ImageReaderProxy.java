// Stand-in for CameraX's ImageReaderProxy (CameraX is not served on Maven Central): its image-available listener.
package androidx.camera.core.impl;

public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
