/*
 * Each setter writes a field of the inherited PreviewConfig and returns this, so the builder is
 * itself the config and build returns that same object. Setters called after build still change
 * that config.
 */
package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.widget.ImageView;

import java.util.List;

/**
 * Builds the PreviewConfig that ImageBrowser shows.
 */
public class PhotoBrowseBuilder extends PreviewConfig {

    public static PhotoBrowseBuilder builder() {
        return new PhotoBrowseBuilder();
    }

    public PhotoBrowseBuilder setImageUrls(List<String> urls) {
        // Stores the caller's list itself rather than a copy.
        this.urls = urls;
        return this;
    }

    public PhotoBrowseBuilder setThumbUrls(List<String> thumbUrls) {
        // Looked up by the same index as the image URLs; past the end of a shorter list a page
        // just gets no thumbnail, since DefaultPlaceholderProvider checks the size.
        this.thumbUrls = thumbUrls;
        return this;
    }

    public PhotoBrowseBuilder setImageViews(List<ImageView> imageViews) {
        this.imageViews = imageViews;
        return this;
    }

    public PhotoBrowseBuilder setCurrentPosition(int position) {
        this.currentIndex = position;
        return this;
    }

    /**
     * A colour resource id for the browser's background.
     */
    public PhotoBrowseBuilder setBackgroundColor(int colorRes) {
        this.backgroundColor = colorRes;
        return this;
    }

    public PhotoBrowseBuilder setPlaceholder(int drawableRes) {
        // 0 means no placeholder, because ImageLoaderFactory applies only a non-zero id; the same
        // holds for setErrorImage.
        this.placeholder = drawableRes;
        return this;
    }

    public PhotoBrowseBuilder setErrorImage(int drawableRes) {
        this.errorImage = drawableRes;
        return this;
    }

    public PhotoBrowseBuilder setIndicatorEnabled(boolean enabled) {
        this.indicatorEnabled = enabled;
        return this;
    }

    public PhotoBrowseBuilder setPlaceholderProvider(DefaultPlaceholderProvider provider) {
        // With no provider, or with no history store for it to consult, pages get no thumbnail.
        this.placeholderProvider = provider;
        return this;
    }

    public PhotoBrowseBuilder setImageLoaderFactory(ImageLoaderFactory factory) {
        // When left null, PageLoader makes a new default ImageLoaderFactory for each load.
        this.imageLoaderFactory = factory;
        return this;
    }

    public PhotoBrowseBuilder setHistoryStore(BrowseHistoryStore historyStore) {
        this.historyStore = historyStore;
        return this;
    }

    public PhotoBrowseBuilder setOnImageLongClickListener(ImageBrowser.OnImageLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public PhotoBrowseBuilder build() {
        return this;
    }
}
