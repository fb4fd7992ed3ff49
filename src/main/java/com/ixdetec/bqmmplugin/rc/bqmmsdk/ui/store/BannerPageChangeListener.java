/*
 * Stops banner auto-scroll while the user drags the pager and starts a fresh four-second scheduler
 * once the pager returns to idle. autoScrollBanner links the drag state to the idle state. Each
 * page selection updates the title, the indicator button and bannerPageIndex.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final private EmojiPackageList list;
    private ArrayList<ImageView> images;

    public BannerPageChangeListener(EmojiPackageList emojiPackageList, ArrayList<ImageView> imgs) {
        this.list = emojiPackageList;
        this.images = imgs;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ViewPager scroll states are 1 for dragging, 0 for idle and 2 for settling; settling
        // needs no action.
        switch (state) {
            case 1:
                this.list.autoScrollBanner = true;
                if (this.list.bannerScheduler != null) {
                    this.list.bannerScheduler.shutdown();
                    // Removing what-0 messages drops auto-scroll ticks that are already queued,
                    // since BannerAutoScrollTask posts messages whose what is left at 0.
                    this.list.bannerHandler.removeMessages(0);
                }
                break;
            case 0:
                // A restart happens only after a drag, so idle events without a drag do not create
                // extra schedulers.
                if (this.list.autoScrollBanner) {
                    this.list.autoScrollBanner = false;
                    this.list.bannerScheduler = Executors
                            .newSingleThreadScheduledExecutor();
                    this.list.bannerScheduler.scheduleAtFixedRate(
                            new BannerAutoScrollTask(this.list), 4, 4, TimeUnit.SECONDS);
                }
                break;
            case 2:

                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {

        // The adapter can report Integer.MAX_VALUE pages, so the position is wrapped to the image
        // count; with 3 images, position 7 gives page 1.
        int currentPage = position % this.images.size();
        this.list.bannerTitleText
                .setText(this.list.packageTitles[currentPage]);
        this.list.bannerPointButtons[currentPage].setChecked(true);
        this.list.bannerPageIndex = currentPage;
    }
}
