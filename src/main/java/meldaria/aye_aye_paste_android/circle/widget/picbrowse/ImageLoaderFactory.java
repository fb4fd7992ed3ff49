package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a page's image with Glide: a GIF as an animation, anything else as a picture fitted to the
 * screen, with the thumbnail (if any) shown first.
 */
public class ImageLoaderFactory {

    void load(ImageView view, String url, String thumbnail, boolean gif, int placeholder, int errorImage) {
        RequestOptions options = new RequestOptions().fitCenter();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (errorImage != 0) {
            options = options.error(errorImage);
        }
        if (gif) {
            Glide.with(view).asGif().load(url).apply(options).into(view);
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (thumbnail != null) {
            request = request.thumbnail(Glide.with(view).load(thumbnail));
        }
        request.apply(options).into(view);
    }
}
