/*
 * Runs QR encoding and decoding as tasks on DevThreadManager workers and reports the outcome
 * through two callback interfaces. Encoding goes through QrCodeBitmaps.createQrBitmap and, for the
 * logo variant, QrCodeBitmaps.overlayLogo. Decoding reads the bitmap's ARGB pixels into a
 * luminance source, binarizes it and runs MultiFormatReader with the shared DECODE_HINTS map. Each
 * callback gets success true with a result, or success false with the exception. A null callback
 * just skips reporting.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * 封装常用二维码操作，执行过程均为异步，回调运行在线程池的线程中。
 */
public final class QrCodeAsync {

    private static final String TAG = "g";

    /**
     * 二维码编码回调。
     */
    public interface EncodeCallback {
        void onEncoded(boolean success, Bitmap result, Exception fail);
    }

    /**
     * 二维码解码回调。
     */
    public interface DecodeCallback {
        void onDecoded(boolean success, Result result, Exception fail);
    }


    /**
     * 异步执行生成默认二维码 Bitmap，但此时并不会回调。
     */
    public static void encodeQrBitmapAsync(String content, int size) {
        encodeQrAsync(content, size, null);
    }

    /**
     * 异步执行生成含有 Logo 的二维码Bitmap。
     */
    public static void encodeQrWithLogoAsync(final String content, final int size, final Bitmap logo, final EncodeCallback callback) {
        try {
            // If submitting the task throws, the exception is only printed and the callback is
            // never invoked.
            dev.utils.common.thread.DevThreadManager.getInstance(10).executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = QrCodeBitmaps.createQrBitmap(content, size);
                        // createQrBitmap returns null instead of throwing when encoding fails, so
                        // this throw turns a null into a failure callback carrying an exception.
                        if (bitmap == null) {
                            throw new Exception("bitmap is null");
                        }
                        if (logo != null) {
                            // overlayLogo returns the plain code unchanged if drawing fails, so a
                            // logo problem still ends in a success callback.
                            bitmap = QrCodeBitmaps.overlayLogo(bitmap, logo);
                        }

                        if (callback != null) {
                            callback.onEncoded(true, bitmap, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onEncoded(false, null, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步生成默认的二维码
     */
    public static void encodeQrAsync(final String content, final int size, final EncodeCallback callback) {
        try {
            // As in the logo variant, a failure to submit the task is only printed and no callback
            // fires.
            dev.utils.common.thread.DevThreadManager.getInstance(10).executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = QrCodeBitmaps.createQrBitmap(content, size);
                        if (bitmap == null) {
                            throw new Exception("bitmap is null");
                        }
                        if (callback != null) {
                            callback.onEncoded(true, bitmap, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onEncoded(false, null, e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步执行解析二维码 Bitmap。
     */
    public static void decodeQrAsync(final Bitmap bitmap, final DecodeCallback callback) {
        // A null bitmap is reported on the caller's own thread, before anything is queued.
        if (bitmap == null) {
            if (callback != null) {
                callback.onDecoded(false, null, new Exception("bitmap is null"));
            }
            return;
        }

        // Unlike the encode methods, submission is not wrapped in a try, so a failure here
        // propagates to the caller.
        dev.utils.common.thread.DevThreadManager.getInstance(5).executeTask(new Runnable() {
            @Override
            public void run() {
                try {

                    int width = bitmap.getWidth(), height = bitmap.getHeight();

                    // One int per pixel, so memory grows with the area: a 1080 by 1920 bitmap
                    // needs 2,073,600 ints, about 8 MB.
                    int[] pixels = new int[width * height];

                    // The stride equals the width, so rows are packed with no gaps, which is the
                    // layout RGBLuminanceSource expects.
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

                    RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

                    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

                    MultiFormatReader reader = new MultiFormatReader();

                    // MultiFormatReader throws when it finds no code; the catch below turns that
                    // into a failure callback.
                    Result decodeResult = reader.decode(binaryBitmap, DECODE_HINTS);

                    if (callback != null) {
                        callback.onDecoded(true, decodeResult, null);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onDecoded(false, null, e);
                    }
                }

            }
        });
    }

    public static String getResultText(Result result) {
        // Null-safe helper: a null Result gives null text instead of an exception.
        return result != null ? result.getText() : null;
    }

    // private
    private QrCodeAsync() {
    }

    /**
     * No hints are put into this map in this class, so decode runs with the reader's default
     * settings unless other code fills it.
     */
    public static final Map<DecodeHintType, Object> DECODE_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
}
