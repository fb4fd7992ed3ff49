// Stand-in for a camera scanner library's decode thread (renamed copy): decodes preview frames with ZXing and reports to the config's handler.
package decode;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {

    /** decode mode bits: one-dimensional barcodes, QR codes (neither: every format) */
    private static final int BARCODE_MODE = 0x100;
    private static final int QRCODE_MODE = 0x200;

    private final CaptureConfig config;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final CountDownLatch ready = new CountDownLatch(1);
    private final int quitId;
    private final int succeededId;
    private final int failedId;
    private Handler handler;

    public DecodeThread(CaptureConfig config, int decodeMode) {
        this.config = config;
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        reader.setHints(hints);
        quitId = id("quit");
        succeededId = id("decode_succeeded");
        failedId = id("decode_failed");
    }

    private static int id(String name) {
        Context context = dev.DevUtils.getContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == quitId) {
                    Looper.myLooper().quit();
                } else if (message.obj instanceof byte[]) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
                return true;
            }
        });
        ready.countDown();
        Looper.loop();
    }

    private void decode(byte[] data, int width, int height) {
        // the frame is turned upright, as the portrait screens show it (display orientation 90)
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                upright[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source(upright, height, width))));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        Handler target = config.getHandler();
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, succeededId, result).sendToTarget();
        } else {
            Message.obtain(target, failedId).sendToTarget();
        }
    }

    private PlanarYUVLuminanceSource source(byte[] data, int width, int height) {
        if (config.isCropRect() && !config.isError()) {
            try {
                Rect rect = new Rect(config.getCropRect());
                if (!rect.intersect(0, 0, width, height)) {
                    throw new IllegalArgumentException("crop rect " + rect + " lies outside the " + width + "x" + height + " frame");
                }
                return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
            } catch (RuntimeException e) {
                config.setError(true, e);
            }
        }
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
