/*
 * Decodes bitmaps from byte arrays, streams, files and raw resources, and can downsample them
 * toward a requested width and height. Each sampled path first runs a decode that only reads the
 * image bounds. It then passes those options to computeSampleSize and decodes again with the same
 * options object. Stream inputs are read fully into a byte array through GifMovieView.readBytes,
 * so the data can be decoded twice. A width or height of zero means full size, and the full-size
 * attempts catch OutOfMemoryError and fall through to the sampled path.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.GifMovieView;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {

	/**
	 * Computes the supposed sample size in order to reach the specifies scale
	 * for given image size.
	 * 
	 * @param options
	 *            - BitmapFactory.Options with out* params
	 * @param width
	 *            - requested width
	 * @param height
	 *            - requested height
	 * @return BitmapFactory.Options with inSampleSize param
	 */
	public static BitmapFactory.Options computeSampleSize(
			BitmapFactory.Options options, int width, int height) {
		// outWidth and outHeight must already be filled by a bounds-only decode. Example: a
		// 4000x3000 image with a 1000x1000 request gives widthRatio 4 and heightRatio 3, and the
		// smaller ratio, 3, is kept. An image within both limits keeps a sample size of 1.
		final int imageHeight = options.outHeight;
		final int imageWidth = options.outWidth;
		int inSampleSize = 1;
		if (imageHeight > height || imageWidth > width) {
			final int heightRatio = Math.round((float) imageHeight
					/ (float) height);
			final int widthRatio = Math.round((float) imageWidth
					/ (float) width);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		options.inSampleSize = inSampleSize;
		// Cleared so the caller can pass the same options straight into the real decode and get
		// pixels back.
		options.inJustDecodeBounds = false;
		return options;
	}

	public static Bitmap decodeByteArraySampled(byte[] byteArray, int offset,
			int length, int width, int height) {
		if (width == 0 || height == 0) {
			try {
				return BitmapFactory.decodeByteArray(byteArray, offset, length);
			} catch (OutOfMemoryError e) {
				// falls back to a sampled decode
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight and allocates no pixel memory.
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		BitmapFactory.decodeByteArray(byteArray, offset, length,
				options);
		return BitmapFactory.decodeByteArray(byteArray, offset, length,
				computeSampleSize(options, width, height));
	}

	public static Bitmap decodeResource(Resources resources, int id,
			int width, int height) {
		InputStream is = resources
				.openRawResource(id);
		try {
			return decodeStreamSampled(is, null, width, height);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static Bitmap decodeStreamScaled(InputStream is,
			int width, int height) {
		if (width == 0 || height == 0) {
			try {
				return BitmapFactory.decodeStream(is);
			} catch (OutOfMemoryError e) {
				// falls back to a sampled decode
			}
		}
		// Buffering the whole stream lets decodeByteArraySampled read it twice.
		byte[] byteArray = GifMovieView.readBytes(is);
		return decodeByteArraySampled(byteArray, 0, byteArray.length,
				width, height);
	}

	public static Bitmap decodeFile(String pathName) {
		return BitmapFactory.decodeFile(pathName);
	}

	public static Bitmap decodeFileScaled(String pathname, int width,
			int height) {
		if (width == 0 || height == 0) {
			return BitmapFactory.decodeFile(pathname);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathname, options);
		return BitmapFactory.decodeFile(pathname, computeSampleSize(options, width, height));
	}

	/**
	 * Opens the file itself and closes it in finally. A missing file prints the stack trace and
	 * yields null.
	 */
	public static Bitmap decodeFileSafely(String pathName) {
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(pathName);
			return BitmapFactory.decodeStream(fs);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	public static Bitmap decodeStreamSampled(InputStream is,
			Rect outPaddingRect, int width, int height) {
		if (width == 0 || height == 0) {
			try {
				return BitmapFactory.decodeStream(is);
			} catch (OutOfMemoryError e) {
				// falls back to a sampled decode
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		ByteArrayInputStream bis = new ByteArrayInputStream(GifMovieView.readBytes(is));
		BitmapFactory.decodeStream(bis, outPaddingRect, options);
		// Rewinds the byte buffer to its start, because the bounds pass consumed it.
		bis.reset();
		return BitmapFactory.decodeStream(bis, outPaddingRect,
				computeSampleSize(options, width, height));
	}

}
