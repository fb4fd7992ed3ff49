// Stand-in for a camera scanner library's preview callback (renamed copy): hands one preview frame to the handler set for it.
package preview;

import android.hardware.Camera;
import android.os.Handler;

public class PreviewFrameCallback implements Camera.PreviewCallback {

    private final Camera.Size previewSize;
    private Handler handler;
    private int message;

    public PreviewFrameCallback(Camera.Size previewSize) {
        this.previewSize = previewSize;
    }

    public synchronized void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        if (handler != null && data != null && previewSize != null) {
            handler.obtainMessage(message, previewSize.width, previewSize.height, data).sendToTarget();
            handler = null;
        }
    }
}
