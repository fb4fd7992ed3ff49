/*
 * Removes every local trace of one package off the main thread: its cached image and gif
 * directories, its preference entry, its emojis' keywords and its cache rows. It then records the
 * id as deleted and posts the package to the adapter's handler, so the list is updated on the
 * handler's thread.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.os.Message;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.FileUtils;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import data.Emoji;
import data.EmojiPackage;

import java.io.File;
import java.util.List;

class DeletePackageTask implements Runnable {
    final DeleteClickListener listener;
    final EmojiPackage pkg;

    DeletePackageTask(DeleteClickListener listener, EmojiPackage pkg) {
        this.listener = listener;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        String dirName = "mmemoji_cache" + File.separator + pkg.getGuid();
        FileUtils.deleteDir(listener.adapter.context, dirName);

        String gifDirName = "bqmm_gif" + File.separator + pkg.getGuid();
        FileUtils.deleteDir(listener.adapter.context, gifDirName);

        SdkPreferences.getInstance().removeKey(pkg.getGuid());
        // Emojis are looked up here, before deleteEmojisByPackage runs below; swapping these steps
        // would find no emojis whose keywords need clearing.
        if (pkg.getGuid() != null && pkg.isEmoji()) {
            List<Emoji> emojis = listener.adapter.cacheDao.findEmojisByPackage(pkg.getGuid());
            listener.adapter.removeEmojiKeywords(emojis);
        }
        listener.adapter.cacheDao.deletePackageByGuid(pkg.getGuid());
        listener.adapter.cacheDao.deleteEmojisByPackage(pkg.getGuid());
        SdkPreferences.getInstance().addDeletedPackageId(pkg.getGuid());
        Message msg = new Message();
        // Must equal the code DeleteResultHandler checks, or the row is never removed and the
        // dialog never dismissed.
        msg.what = 74599;
        msg.obj = pkg;
        listener.adapter.handler.sendMessage(msg);
    }
}
