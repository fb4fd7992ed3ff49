/*
 * Renders text into black-and-white or two-colour QR bitmaps with ZXing and can paint a scaled
 * logo over the centre of an existing code. createQrBitmap and createColoredQrBitmap share the
 * static ENCODE_HINTS, which favour high error correction so that the covered centre can still be
 * read. Encoding failures come back as null rather than as exceptions.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeBitmaps {

    /**
     * Shared by every encode call. UTF-8 lets non-ASCII content be encoded. Level H recovers about
     * 30% damaged modules, which leaves room for a centred logo. Margin 0 drops the quiet border,
     * so the code fills the whole bitmap.
     */
    public static final Map<EncodeHintType, Object> ENCODE_HINTS =
            new EnumMap<EncodeHintType, Object>(EncodeHintType.class);

    static {
        ENCODE_HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        ENCODE_HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        ENCODE_HINTS.put(EncodeHintType.MARGIN, 0);
    }

    /**
     * 将logo合并到二维码中间。
     *
     * @param qrBitmap  需要操作的二维码
     * @param logoPart  这个 bitmap 会被缩放到以二维码宽度的 1 / 4，然后放在二维码中间。
     */
    public static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoPart) {
        if (qrBitmap == null || logoPart == null) return qrBitmap;

        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();

        int logoPartWidth = logoPart.getWidth();
        int logoPartHeight = logoPart.getHeight();

        // The logo is scaled to a quarter of the code's width, and that factor is used on both
        // axes to keep its shape. For example, a 480 px code and a 240 px logo give destWidth 120
        // and scale 0.5.
        float destWidth = 1.0f * qrWidth / 4;
        float scale = destWidth / logoPartWidth;

        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling around the centre means the logo can be drawn at its unscaled centred offset
            // and still land in the middle. With 480 and 240, the offset 120 maps to 240 + (120 -
            // 240) * 0.5 = 180, so the logo covers 180 to 300.
            canvas.scale(scale, scale, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logoPart, (qrWidth - logoPartWidth) / 2, (qrHeight - logoPartHeight) / 2, null);

            try {
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Any drawing failure falls back to the original code without the logo.
            return qrBitmap;
        }
        return bitmap;
    }

    /**
     * 根据内容生成默认二维码图片。
     */
    public static Bitmap createQrBitmap(String content, int size) {
        return createColoredQrBitmap(content, size, Color.BLACK, Color.WHITE);
    }

    /**
     * 根据内容生成指定前景色背景色的二维码图片。
     *
     * @param content 二维码的内容
     * @param size 二维码的宽/高
     * @param fergColor 前景色
     * @param bergColor 背景色
     */
    public static Bitmap createColoredQrBitmap(String content, int size, int fergColor, int bergColor) {
        try {

            MultiFormatWriter writer = new MultiFormatWriter();

            // Empty content or an encoding error throws here; the catch below turns that into a
            // null return.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size, ENCODE_HINTS);

            // Row-major ARGB buffer: pixel (x, y) sits at y * size + x, matching the stride that
            // setPixels is given.
            int[] pixels = new int[size * size];

            for (int y = 0; y < size; ++y) {
                for (int x = 0; x < size; ++x) {
                    boolean color = matrix.get(x, y);
                    if (color) {
                        pixels[y * size + x] = fergColor;
                    } else {
                        pixels[y * size + x] = bergColor;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;

        } catch (Exception e) {
            // Callers must check for null; the async helpers and the image loaders all do.
            return null;
        }
    }

    private QrCodeBitmaps() {
    }
}
