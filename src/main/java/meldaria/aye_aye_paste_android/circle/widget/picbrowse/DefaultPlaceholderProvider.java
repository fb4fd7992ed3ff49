package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

/**
 * Chooses what a page shows while its full image loads: its thumbnail when the lists have already
 * shown it (it is then in Glide's cache), else nothing, so the placeholder drawable shows.
 */
public class DefaultPlaceholderProvider {

    String getThumbnail(PreviewConfig config, int index) {
        if (config.historyStore == null || index >= config.thumbUrls.size()) {
            return null;
        }
        String thumb = config.thumbUrls.get(index);
        return config.historyStore.contains(thumb) ? thumb : null;
    }
}
