// Stand-in for a camera scanner library's decode settings (renamed copy): where results go and which part of a frame is read.
package decode;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;

public interface CaptureConfig {

    Handler getHandler();

    Camera.Size getPreviewSize();

    Rect getCropRect();

    boolean isCropRect();

    boolean isError();

    void setError(boolean error, Exception e);
}
