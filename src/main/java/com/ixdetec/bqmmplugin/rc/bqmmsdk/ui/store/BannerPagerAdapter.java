/*
 * A pager adapter that lets the banner loop. With more than two images it reports
 * Integer.MAX_VALUE pages and maps each position back to an image by modulo, reusing the same
 * ImageView objects. With one or two images it reports the real count, and with none it reports
 * zero.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;

class BannerPagerAdapter extends PagerAdapter {

    final EmojiPackageList list;
    private ArrayList<ImageView> images;

    public BannerPagerAdapter(EmojiPackageList emojiPackageList, ArrayList<ImageView> imgs) {
        this.list = emojiPackageList;
        this.images = imgs;
    }

    @Override
    public int getCount() {
        // One or two images are not looped, so swiping stops at either end.
        if (this.images.size() == 1 || this.images.size() == 2) {
            return this.images.size();
        }
        // A size is never negative, so this covers zero images, which gives zero pages, and more
        // than two.
        return this.images.size() > 2 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView iv = this.images.get(position % this.images.size());
        // Two positions can map to the same ImageView, and a view can have only one parent, so the
        // view is detached from any earlier parent before it is added.
        ViewParent vp = iv.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(iv);
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public Object instantiateItem(View view, int position) {

        // With a single image there is nothing to scroll to, so the auto-scroll scheduler is shut
        // down.
        if (this.images.size() == 1) {
            this.list.bannerScheduler.shutdown();
        }
        int pos = position;
        // Java's % keeps the sign of the dividend, so a negative result is shifted up; with 3
        // images, -1 becomes 2.
        if (this.images != null && this.images.size() > 0) {
            pos %= this.images.size();
            if (pos < 0)
                pos += this.images.size();
        }
        ImageView iv = this.images.get(pos);
        ViewParent vp = iv.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(iv);
        }
        ((ViewPager) view).addView(iv);
        return iv;
    }

}
