/*
 * Looks up the downloaded full image of one sticker through MediaUtils (kind 2) and hands a stream
 * of it to EmojiPackageInstaller, together with the sticker and package ids.
 */
package task;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiPackageInstaller;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs after a sticker's full image is downloaded: installs its GIF frames.
 */
public class EmojiSaveTask implements Runnable {
    private final String emojiId;
    private final String packageId;

    public EmojiSaveTask(String emojiId, String packageId) {
        this.emojiId = emojiId;
        this.packageId = packageId;
    }

    @Override
    public void run() {
        String path = MediaUtils.getFilePath(BQMMSdkManager.getInstance().getContext(), packageId, emojiId, 2);
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so it ends in
            // the log just like a failed read.
            InputStream in = new FileInputStream(path);
            try {
                new EmojiPackageInstaller(BQMMSdkManager.getInstance().getContext()).install(in, emojiId, packageId);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Logger.log("install " + path + ": " + e);
        }
    }
}
