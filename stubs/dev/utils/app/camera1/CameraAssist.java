// Stand-in for DevUtils (dev.utils.app.camera1): drives a Camera's preview, auto focus and torch.
package dev.utils.app.camera1;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraAssist {

    public interface PreviewNotify {
        void startPreviewNotify();

        void stopPreviewNotify();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private long autoFocusInterval;
    private boolean previewing;
    private PreviewNotify previewNotify;
    private Camera.Size previewSize;

    private final Runnable autoFocus = new Runnable() {
        @Override
        public void run() {
            if (camera == null || !previewing) return;
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focused) {
                        if (previewing && autoFocusInterval > 0) handler.postDelayed(autoFocus, autoFocusInterval);
                    }
                });
            } catch (RuntimeException e) {
                if (previewing && autoFocusInterval > 0) handler.postDelayed(autoFocus, autoFocusInterval);
            }
        }
    };

    public CameraAssist() {
    }

    public CameraAssist(Camera camera, long autoFocusInterval) {
        this.camera = camera;
        this.autoFocusInterval = autoFocusInterval;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public CameraAssist setPreviewNotify(PreviewNotify previewNotify) {
        this.previewNotify = previewNotify;
        return this;
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera != null) camera.setPreviewDisplay(holder);
    }

    public void startPreview() {
        if (camera == null || previewing) return;
        camera.startPreview();
        previewing = true;
        if (previewNotify != null) previewNotify.startPreviewNotify();
        if (autoFocusInterval > 0) handler.post(autoFocus);
    }

    public void stopPreview() {
        handler.removeCallbacks(autoFocus);
        if (camera == null || !previewing) return;
        try {
            camera.cancelAutoFocus();
        } catch (RuntimeException ignored) {
        }
        camera.stopPreview();
        previewing = false;
        if (previewNotify != null) previewNotify.stopPreviewNotify();
    }

    public void releaseCamera() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        previewSize = null;
    }

    public Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }

    public Camera.Size getBestPreviewSize() {
        if (camera == null) return null;
        if (previewSize != null) return previewSize;
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) return previewSize = parameters.getPreviewSize();
        Point screen = screen();
        double target = (double) Math.max(screen.x, screen.y) / Math.min(screen.x, screen.y);
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double diff = Math.abs(ratio - target);
            if (best == null || diff < bestRatioDiff - 0.01
                    || (Math.abs(diff - bestRatioDiff) <= 0.01 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestRatioDiff = diff;
            }
        }
        return previewSize = best;
    }

    public void setFlashlightOn() {
        torch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void setFlashlightOff() {
        torch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void torch(String mode) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private static Point screen() {
        android.util.DisplayMetrics metrics = dev.DevUtils.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
