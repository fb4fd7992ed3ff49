/*
 * Shows a list of images in a ViewPager, with an optional row of dots, and advances one page every
 * delayTime ms through a main-thread Handler. Callers chain the setters and then call start().
 * start() builds a fresh adapter and dot row from the current settings and restarts the loop.
 * stopAutoPlay and detaching from the window end the loop. Every page change, whether from the
 * loop or a swipe, repaints the dots through the page listener.
 */
package meldaria.aye_aye_paste_android.app.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 图片轮播 (自动翻页 + 指示点)
 */
public class Banner extends FrameLayout {

    /**
     * 指示点居中 (setIndicatorGravity)
     */
    public static final int CENTER = 6;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * This is a private copy of the caller's list. setImages replaces its contents, and the pager
     * sees the change only after the next start().
     */
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BannerImageLoader imageLoader = new BannerImageLoader();
    private OnBannerListener listener;
    /**
     * 0 hides the dots and any other value shows them; the value is read only inside start().
     */
    private int bannerStyle = 1;
    /**
     * Milliseconds between pages. It is read on every repost, so a change takes effect after the
     * next page turn.
     */
    private int delayTime = 2000;
    private boolean autoPlay = true;
    /**
     * 0 means no drawable was set, so updateIndicator falls back to plain white dots.
     */
    private int indicatorSelectedRes = 0;
    private int indicatorUnselectedRes = 0;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while there are at least two images, so a single image
            // or an empty list ends the loop. Moving past the end wraps around: with 3 images,
            // item 2 goes to (2 + 1) % 3 = 0.
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Converts dp to px with rounding. At density 1.5, dp(6) = round(9.0) = 9 and dp(3) =
     * round(4.5) = 5.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) this.images.addAll(images);
        return this;
    }

    public Banner setImageLoader(BannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * @param bannerStyle 0 不显示指示点, 其他显示
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        return setAutoPlay(autoPlay);
    }

    public Banner setIndicatorRes(int selectedRes, int unselectedRes) {
        this.indicatorSelectedRes = selectedRes;
        this.indicatorUnselectedRes = unselectedRes;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerListener listener) {
        return setOnBannerListener(listener);
    }

    /**
     * 显示图片并开始轮播
     */
    public Banner start() {
        // Cancels any pending turn first, so calling start() again does not run two loops that
        // turn pages twice as fast.
        handler.removeCallbacks(playTask);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The loader is read each time a page is built, so calling setImageLoader after
                // start() affects only pages built later.
                imageLoader.displayImage(getContext(), images.get(position), imageView);
                imageView.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager passes back the ImageView returned by instantiateItem, which
                // isViewFromObject matches by identity.
                container.removeView((View) object);
            }
        });
        // Old dots are removed each time, so repeated start() calls do not stack rows of dots.
        indicator.removeAllViews();
        if (bannerStyle != 0 && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
            updateIndicator(0);
        }
        // The first turn waits a full delay after start().
        if (autoPlay) handler.postDelayed(playTask, delayTime);
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playTask);
    }

    private void updateIndicator(int position) {
        // Does nothing when there are no dots, as with one image or bannerStyle 0.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            if (indicatorSelectedRes != 0) {
                // Once a selected drawable is set, the other dots get indicatorUnselectedRes even
                // if that is 0.
                dot.setBackgroundResource(i == position ? indicatorSelectedRes : indicatorUnselectedRes);
            } else {
                // Opaque white marks the current page and half-transparent white (alpha 0x80)
                // marks the rest.
                dot.setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop so no page turns run on a detached view; start() must be called again
        // after the view is reattached.
        handler.removeCallbacks(playTask);
    }
}
