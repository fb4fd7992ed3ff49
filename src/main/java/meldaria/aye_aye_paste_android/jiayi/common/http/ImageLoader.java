/*
 * Static helpers that hand a drawable resource id or URL string to Glide for display in an
 * ImageView; one overload instead decodes a URL as a Bitmap into a caller-supplied SimpleTarget.
 * Each method returns silently when the context is null, so no request starts and no placeholder
 * appears. Otherwise it may build RequestOptions for a placeholder, error image, crop or corner
 * transform, then starts the load. The methods share no state and can be called in any order.
 */
package meldaria.aye_aye_paste_android.jiayi.common.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoader {
    public static void with(Context context, int img, ImageView iv) {
        if (context == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(img).into(iv);
    }

    @SuppressLint("CheckResult")
    public static void withGif(Context context, int gif, int defaultImg, int errorImg, ImageView iv) {
        if (context == null) {
            return;
        }
        // Prefers 16-bit RGB_565 decoding, which uses half the bytes per pixel of ARGB_8888. This
        // load is bound to the ImageView rather than the context, which is only null-checked.
        RequestOptions myOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                .placeholder(defaultImg).error(errorImg);
        Glide.with(iv).load(gif).apply(myOptions).into(iv);
    }

    public static void withHeader(Context context, String url, int errorImg, int placeImg, ImageView iv) {
        if (context == null) {
            return;
        }
        // centerCrop fills the view, and dontAnimate skips the cross-fade, so the image replaces
        // the placeholder directly.
        RequestOptions myOptions = new RequestOptions().centerCrop().dontAnimate().error(errorImg).placeholder(placeImg);
        Glide.with(context).load(url).apply(myOptions).into(iv);
    }

    public static void with(Context context, String url, ImageView iv) {
        if (context == null) {
            return;
        }
        com.bumptech.glide.Glide.with(context).load(url).into(iv);
    }

    @SuppressLint("CheckResult")
    public static void with(Context context, String url, int default_img, int error_img, ImageView iv) {
        if (context == null) {
            return;
        }
        // The setters' return values are discarded, so these lines depend on each call changing
        // myOptions itself; the CheckResult suppression covers the ignored returns.
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(default_img);
        myOptions.error(error_img);
        Glide.with(context).load(url).apply(myOptions).into(iv);
    }

    @SuppressLint("CheckResult")
    public static void with(Context context, int normal_img, int default_img, int error_img, ImageView iv) {
        if (context == null) {
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(default_img);
        myOptions.error(error_img);
        Glide.with(context).load(normal_img).apply(myOptions).into(iv);
    }

    public static void with(Context context, String url, SimpleTarget<Bitmap> target) {
        if (context == null) {
            return;
        }
        // Decodes to a Bitmap and delivers it to target instead of a view.
        Glide.with(context).asBitmap().load(url).into(target);
    }

    @SuppressLint("CheckResult")
    public static void with(Context context, String url, int default_img, int error_img, ImageView iv,
                            int round) {
        if (context == null) {
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        myOptions.placeholder(default_img);
        myOptions.error(error_img);
        // round goes through UiUtils.getDimension and is truncated to int, so a result of 10.8
        // becomes a corner size of 10.
        myOptions.transform(new ImageLoader2.RoundedCornerTransform(context, (int) UiUtils.getDimension(round)));
        Glide.with(context).load(url).apply(myOptions).into(iv);
    }

    @SuppressLint("CheckResult")
    public static void with(Context context, String url, ImageView iv, int round) {
        if (context == null) {
            return;
        }
        RequestOptions myOptions = new RequestOptions();
        // Uses the same corner transform as above, but without a placeholder or error image.
        myOptions.transform(new ImageLoader2.RoundedCornerTransform(context, (int) UiUtils.getDimension(round)));
        Glide.with(context).load(url).apply(myOptions).into(iv);
    }


    @SuppressLint("CheckResult")
    public static void with(Context context, String url, ImageView iv, BitmapTransformation transformation) {
        if (context == null) {
            return;
        }
        // Applies any caller-supplied BitmapTransformation, such as a GlideRoundTransform, before
        // display.
        RequestOptions myOptions = new RequestOptions().transform(transformation);
        Glide.with(context).load(url).apply(myOptions).into(iv);
    }

}
