/*
 * Runnable that downloads a package's chat icon URL into a given file through ImageDownloader.
 * DefaultPackages.cachePackage starts it on its own thread.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import java.io.File;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageDownloader;

import data.EmojiPackage;

final class PackIconSaveTask implements Runnable{
    final EmojiPackage emojiPackage;
    final File iconFile;

    PackIconSaveTask(EmojiPackage emojiPackage, File iconFile) {
        this.emojiPackage = emojiPackage;
        this.iconFile = iconFile;
    }

    @Override
    public void run() {
        // Reads the chat icon URL when the task runs, not at construction.
        ImageDownloader.downloadFile(this.emojiPackage.getChatIcon(), iconFile, "title_keyboard_icon.png");
    }
}
