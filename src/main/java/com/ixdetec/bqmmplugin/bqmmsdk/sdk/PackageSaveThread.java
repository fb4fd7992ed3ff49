/*
 * Runs EmojiPackageManager.persistPackages on its own thread, so the DAO writes and cache refresh
 * stay off the calling thread.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.EmojiPackage;

import java.util.List;

class PackageSaveThread extends Thread {
    final EmojiPackageManager manager;
    private List<EmojiPackage> packages;

    public PackageSaveThread(EmojiPackageManager emojiPackageManager, List list) {
        this.manager = emojiPackageManager;
        this.packages = list;
    }

    @Override
    public void run() {
        super.run();

        manager.persistPackages(packages);
    }
}
