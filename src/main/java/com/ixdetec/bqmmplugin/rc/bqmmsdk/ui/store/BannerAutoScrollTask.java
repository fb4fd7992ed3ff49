/*
 * A runnable that BannerPageChangeListener schedules every four seconds. Each run posts an empty
 * message to the list's bannerHandler. The list is held through a weak reference, so a closed
 * screen is not kept alive by the task.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import java.lang.ref.WeakReference;

class BannerAutoScrollTask implements Runnable {

    private WeakReference<EmojiPackageList> listRef;

    public BannerAutoScrollTask(EmojiPackageList emojiPackageList) {
        this.listRef = new WeakReference<EmojiPackageList>(
                emojiPackageList);
    }

    @Override
    public void run() {
        if (this.listRef.get() != null) {
            synchronized (this.listRef.get().bannerPager) {
                this.listRef.get().bannerHandler.obtainMessage()
                        .sendToTarget();
            }
        }
    }

}
