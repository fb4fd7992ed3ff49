package task;

import android.content.Context;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import data.Emoji;

/**
 * Runs after an emoji's thumbnail (type 1) or full image (type 2) is downloaded: records the
 * file's path on the emoji and stores the emoji.
 */
public class EmojiResourceTask implements Runnable {
    private final Context context;
    private final Emoji emoji;
    private final int type;

    public EmojiResourceTask(Context context, Emoji emoji, int type) {
        this.context = context;
        this.emoji = emoji;
        this.type = type;
    }

    @Override
    public void run() {
        String path = MediaUtils.getFilePath(context, emoji.getPackageId(), emoji.getGuid(), type);
        if (type == 1) {
            emoji.setPathofThumb(path);
        } else {
            emoji.setPathofImage(path);
        }
        EmojiCacheDao.getInstance().saveEmoji(emoji);
    }
}
