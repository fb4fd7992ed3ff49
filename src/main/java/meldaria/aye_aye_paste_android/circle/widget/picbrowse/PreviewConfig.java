package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the browser shows: the full and thumbnail URLs (same order), the source image views, the
 * page to open, placeholders, preloading and the long-press listener. PhotoBrowseBuilder fills it.
 */
public class PreviewConfig {
    /**
     * Tells whether a URL is a GIF, so its page is loaded as an animation.
     */
    public interface GifChecker {
        boolean isGif(String url);
    }

    List<String> urls = new ArrayList<>();
    List<String> thumbUrls = new ArrayList<>();
    List<ImageView> imageViews = new ArrayList<>();
    int currentIndex;
    int backgroundColor;
    int placeholder;
    int errorImage;
    boolean indicatorEnabled;
    DefaultPlaceholderProvider placeholderProvider;
    ImageLoaderFactory imageLoaderFactory;
    BrowseHistoryStore historyStore;
    ImageBrowser.OnImageLongClickListener longClickListener;
    private final GifChecker gifChecker = url -> url != null && url.toLowerCase().endsWith(".gif");

    public List<String> getUrls() {
        return urls;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * The page indicator, when it is on.
     */
    public PreviewHelper getPreviewHelper() {
        return indicatorEnabled ? new PreviewHelper() : null;
    }

    public ImageBrowser.OnImageLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public boolean isPreloadDisabled() {
        return false;
    }

    public int getPreloadCount() {
        return 1;
    }

    public boolean isGifCheckEnabled() {
        return true;
    }

    public GifChecker getGifChecker() {
        return gifChecker;
    }

    /**
     * The open and close animation time, in milliseconds.
     */
    public long getDuration() {
        return 250;
    }
}
