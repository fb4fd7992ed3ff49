/*
 * Shows banner image URLs in a ViewPager it creates itself, with optional timed auto-advance and a
 * click callback that receives the page index. Callers chain the setters and then call start().
 * start() installs a fresh adapter over the current URL list and posts the auto-play task to a
 * main-looper Handler. The task re-posts itself each time it runs, and it is removed on start()
 * and when the view is detached from its window.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.app.widget.banner.BannerImageLoader;
import meldaria.aye_aye_paste_android.app.widget.banner.OnBannerListener;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程轮播图: 图片翻页, 自动播放, 点击回调
 */
public class CourseBannerView extends FrameLayout {

    private final CourseBannerViewPager mViewPager;
    private final List<String> mImageUrls = new ArrayList<>();
    /**
     * Bound to the main looper, so the auto-play task changes the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BannerImageLoader mImageLoader = new BannerImageLoader();
    private OnBannerListener mOnBannerListener;
    private boolean mIsAutoPlay;
    /**
     * Delay between automatic page turns; it is passed to postDelayed, so it is in milliseconds.
     */
    private int mDelayTime = 2000;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // With one image or none there is nothing to advance to, so the task ends without
            // posting itself again.
            if (mImageUrls.size() > 1) {
                // Wraps back to the first page. With 3 images, item 2 moves to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageUrls.size(), true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public CourseBannerView(Context context) {
        this(context, null);
    }

    public CourseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new CourseBannerViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only replaces the URL list; the pager shows the new list after start() sets a new adapter. A
     * null list leaves the banner empty.
     */
    public CourseBannerView setImages(List<CourseBanner.BannerListBean> banners) {
        mImageUrls.clear();
        if (banners != null) {
            for (CourseBanner.BannerListBean banner : banners) {
                mImageUrls.add(banner.bannerPath);
            }
        }
        return this;
    }

    /**
     * @return 当前轮播的图片数
     */
    public int getImageUrls() {
        return mImageUrls.size();
    }

    public CourseBannerView setOffscreenPageLimit(int limit) {
        mViewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public CourseBannerView setImageLoader(BannerImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public CourseBannerView isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    public CourseBannerView setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public CourseBannerView setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public CourseBannerView setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    public CourseBannerView start() {
        // Removes any pending task first, so calling start() again does not run two auto-play
        // loops at once.
        mHandler.removeCallbacks(mAutoPlayTask);
        mViewPager.setAdapter(new BannerAdapter());
        if (mIsAutoPlay) {
            mHandler.postDelayed(mAutoPlayTask, mDelayTime);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting task once the view is off screen.
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), mImageUrls.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerListener != null) {
                        // position is the page's index in mImageUrls, captured when the page was
                        // created.
                        mOnBannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returns the ImageView itself as the page key. That is why
            // isViewFromObject compares by identity and why this method can cast the key back to
            // View.
            container.removeView((View) object);
        }
    }
}
