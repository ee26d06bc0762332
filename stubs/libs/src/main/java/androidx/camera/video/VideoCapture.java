// Stand-in for CameraX's VideoCapture (CameraX is not served on Maven Central): its default config.
package androidx.camera.video;

import shared.VideoCaptureDefaults;

public final class VideoCapture {
    public static final VideoCaptureDefaults DEFAULT_CONFIG = new VideoCaptureDefaults();
}
