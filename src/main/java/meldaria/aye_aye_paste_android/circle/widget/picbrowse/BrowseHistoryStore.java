package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The image URLs already shown in the lists (their thumbnails are in Glide's cache), so the
 * browser can show them at once while the full image loads.
 */
public class BrowseHistoryStore {
    private static BrowseHistoryStore instance;
    private final Set<String> urls = Collections.synchronizedSet(new HashSet<String>());

    public static synchronized BrowseHistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new BrowseHistoryStore();
        }
        return instance;
    }

    public void add(String url) {
        if (url != null) {
            urls.add(url);
        }
    }

    public boolean contains(String url) {
        return url != null && urls.contains(url);
    }
}
