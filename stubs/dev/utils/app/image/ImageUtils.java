// Stand-in for DevUtils (dev.utils.app.image): encodes bitmaps to bytes and files, and sizes drawables.
package dev.utils.app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static boolean saveBitmapToSDCard(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || path == null || format == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean saveBitmapToSDCardJPEG(Bitmap bitmap, String path, int quality) {
        return saveBitmapToSDCard(bitmap, path, Bitmap.CompressFormat.JPEG, quality);
    }

    public static boolean saveBitmapToSDCardPNG(Bitmap bitmap, String path) {
        return saveBitmapToSDCard(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    public static Drawable setBounds(Drawable drawable) {
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
