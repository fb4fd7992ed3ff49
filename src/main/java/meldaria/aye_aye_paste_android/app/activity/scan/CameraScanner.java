/*
 * Wraps the legacy android.hardware.Camera for the default camera. Callers create an instance,
 * give it a preview surface with setSurface, then call openCamera, takePicture and finally
 * closeCamera. The single camera field is the shared state that isOpened reports. Each failure
 * path reports false or null through ScanCallback instead of throwing, and a failed open also
 * releases the camera.
 */
package meldaria.aye_aye_paste_android.app.activity.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;

/**
 * detail: 后置摄像头预览与拍照
 */
public class CameraScanner {

    /**
     * detail: 结果回调
     */
    public interface ScanCallback<T> {
        void onResult(T result);
    }

    private final Context context;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private int width;
    private int height;

    private CameraScanner(Context context) {
        this.context = context;
    }

    public static CameraScanner create(Context context) {
        return new CameraScanner(context);
    }

    public void setSurface(SurfaceHolder holder, int width, int height) {
        this.surfaceHolder = holder;
        this.width = width;
        this.height = height;
    }

    public boolean isOpened() {
        return camera != null;
    }

    /**
     * 打开摄像头并开始预览, 回调是否成功
     */
    public void openCamera(ScanCallback<Boolean> callback) {
        try {
            // Camera.open returns null when there is no back-facing camera, and that case goes to
            // the catch branch below.
            camera = Camera.open();
            if (camera == null) throw new IllegalStateException("no camera");
            // The preview is turned 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            // Without a surface, the preview starts with nothing to draw on.
            if (surfaceHolder != null) camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            if (callback != null) callback.onResult(true);
        } catch (Exception e) {
            // A partly opened camera is released so that a later openCamera can get it again.
            closeCamera();
            if (callback != null) callback.onResult(false);
        }
    }

    /**
     * 拍照, 回调图片 (失败为 null)
     */
    public void takePicture(ScanCallback<Bitmap> callback) {
        if (camera == null) {
            if (callback != null) callback.onResult(null);
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                // The JPEG bytes are decoded into a Bitmap. Null data, or bytes that cannot be
                // decoded, give a null result.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (callback != null) callback.onResult(bitmap);
            });
        } catch (Exception e) {
            if (callback != null) callback.onResult(null);
        }
    }

    public void closeCamera() {
        if (camera == null) return;
        try {
            // A stopPreview failure is ignored so that release still runs.
            camera.stopPreview();
        } catch (Exception e) {
        }
        camera.release();
        // Clearing the field makes isOpened false and makes takePicture report null.
        camera = null;
    }
}
