// Stands in for the banner image loader that the course banners hand to the banner view (Banner's ImageLoader, loading through Glide).
package bannerloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class BannerImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
