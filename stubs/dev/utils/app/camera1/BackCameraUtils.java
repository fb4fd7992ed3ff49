// Stand-in for DevUtils (dev.utils.app.camera1): opens the back camera.
package dev.utils.app.camera1;

import android.hardware.Camera;

public final class BackCameraUtils {

    private BackCameraUtils() {
    }

    public static Camera open() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return Camera.open(i);
        }
        return count > 0 ? Camera.open(0) : null;
    }
}
