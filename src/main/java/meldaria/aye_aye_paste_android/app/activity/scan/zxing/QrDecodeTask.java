/*
 * Decodes one bitmap on whichever thread runs it and stores the ZXing Result in decodeResult. It
 * then posts a DecodeResultPoster to the main thread, so the listener sees the result there. A
 * decode that throws any Exception is logged and leaves decodeResult null, and that null is still
 * delivered to the listener.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

import android.graphics.Bitmap;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.im.utils.im.ImOperateLogger;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

class QrDecodeTask implements Runnable {

    final Bitmap bitmap;
    final QrCodeUtils.DecodeResultListener callback;
    /**
     * Stays null unless decoding succeeds; DecodeResultPoster reads it on the main thread.
     */
    public Result decodeResult;

    QrDecodeTask(Bitmap bitmap, QrCodeUtils.DecodeResultListener callback) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.decodeResult = null;
    }

    @Override
    public void run() {
        try {

            int width = bitmap.getWidth(), height = bitmap.getHeight();

            int[] pixels = new int[width * height];

            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            MultiFormatReader reader = new MultiFormatReader();

            // Uses the hint map shared with QrCodeUtils, which is empty unless other code fills
            // it.
            decodeResult = reader.decode(binaryBitmap, QrCodeUtils.DECODE_HINTS);
            ImOperateLogger.logQrScanResult("QrcodeUtils", "checkIsQrcode", decodeResult);

        } catch (Exception e) {
            // Covers a code not being found and a null bitmap alike. Both leave decodeResult null.
            dev.utils.app.logger.DevLogger.e(e.toString());
            ImOperateLogger.logAppError("QrcodeUtils", "checkIsQrcode", e);
        }

        // Runs after the try, so success and caught failures both reach the listener.
        BaseApplication.runOnMainThread(new DecodeResultPoster(QrDecodeTask.this));
    }
}
