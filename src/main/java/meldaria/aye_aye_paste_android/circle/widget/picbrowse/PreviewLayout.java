/*
 * Hosts a full-screen image preview. display builds a hidden paging view over the configured URLs
 * and asks a page loader to play the opening transition for the current image. When that image
 * reports its state change, the pager is revealed and the transition image is removed. Closing
 * runs the loader's closing transition, or a local fade-and-grow fallback, and then clears
 * everything and calls the close callback. Pages load lazily around the selected index, and a
 * shared set of loaded indices blocks repeat loads until reset. The config must be set before
 * bindImageView or display, and the helper is involved only when there are at least two URLs.
 */
package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;
import java.util.Set;

class PreviewLayout extends FrameLayout {
    private PicViewPager viewPager;
    private PreviewAdapter adapter;
    private PreviewConfig config;
    private CloseCallback closeCallback;
    private PreviewImage currentImage;

    private Context context;
    /**
     * Indices already handed to a loader; it is cleared on reset so a reopened preview loads its
     * pages again.
     */
    private Set<Integer> loadedPages;

    interface CloseCallback {
        void onClose();
    }

    PreviewLayout(Context context) {
        super(context);
        this.context = context;
        loadedPages = new HashSet<>();
    }

    /**
     * Each selection stores the index, then preloads the pages at distance 1 up to the preload
     * count, or only the selected page when preloading is off.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            //记录当前viewpager索引
            config.setCurrentIndex(position);
            //预加载
            if (config.isPreloadDisabled()) {
                preloadAround(position, 0);
            } else {
                for (int i = 1; i <= config.getPreloadCount(); i++) {
                    //数量由配置决定
                    preloadAround(position, i);
                }
            }
        }
    };
    private PreviewAdapter.LoadListener completeListener = new PreviewAdapter.LoadListener() {
        @Override
        public void onComplete() {
            // The page listener is attached here rather than in initPager, so selections made
            // before the first load finishes trigger no preloads.
            viewPager.addOnPageChangeListener(pageListener);
            int current = config.getCurrentIndex();
            //自动预加载
            if (config.isPreloadDisabled()) {
                preloadAround(current, 0);
            } else {
                // On first completion only the direct neighbours are loaded; for example, index 4
                // loads 4, 3 and 5.
                preloadAround(current, 1);
            }
        }
    };
    /**
     * Both switches act on the state being left: leaving state 2 ends in reset, and leaving state
     * 1 binds the helper, reveals the pager and takes the transition image out of its parent.
     */
    private PreviewImage.OnStateChangeListener imageListener = new PreviewImage.OnStateChangeListener() {
        @Override
        public void onStateChanged(int oldState, int newState, int changeStatusType) {
            //根据当前模式处理
            if (newState == 100) {
                switch (oldState) {
                    // 2: 关闭
                    case 2: {
                        reset();
                        return;
                    }
                    // 1: 显示
                    case 1: {
                        setupHelper();
                        viewPager.setVisibility(View.VISIBLE);
                        detachFromParent(currentImage);
                        return;
                    }
                    default:
                        return;
                }
            }
            // For any newState other than 100, these same actions run only when changeStatusType
            // is 201; all other types are ignored.
            switch (oldState) {
                case 2: {
                    if (changeStatusType == 201) {
                        reset();
                    }
                    return;
                }
                case 1: {
                    if (changeStatusType == 201) {
                        setupHelper();
                        viewPager.setVisibility(View.VISIBLE);
                        detachFromParent(currentImage);
                    }
                    return;
                }
                default: {

                }
            }
        }
    };

    private void setupHelper() {
        PreviewHelper helper = config.getPreviewHelper();
        // The helper is skipped for a single image, by the same two-URL rule used in notifyHide
        // and notifyShow.
        if (helper != null && config.getUrls().size() >= 2) {
            helper.bindLayout(this);
            helper.bindViewPager(viewPager);
        }
    }

    /**
     * 初始化viewpager和PreviewAdapter两个部分
     */
    private void initPager() {
        adapter = new PreviewAdapter(this, config.getUrls().size(), config.getCurrentIndex());
        adapter.setLoadListener(completeListener);
        viewPager = new PicViewPager(context);
        // The pager stays invisible until the image state listener reveals it after the opening
        // transition.
        viewPager.setVisibility(View.INVISIBLE);
        // offscreenPageLimit定义了ViewPager里的页面在当前页面的两边要保留几页
        viewPager.setOffscreenPageLimit(config.getPreloadCount() + 1);
        // With a preload count of 2, the pager keeps 3 pages alive on each side of the current
        // one.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(config.getCurrentIndex());

        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * This fallback close runs when the loader returns no image. It marks the adapter's image at
     * this position as state 2, so showPreview ignores further taps. It then fades the image from
     * alpha 1 to 0 while scaling it from 1 to 1.2 over the configured duration.
     */
    private void animateHide(int position) {
        currentImage = adapter.getImage(position);
        currentImage.setState(2);
        currentImage.prepareClose();
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(config.getDuration());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setValues(PropertyValuesHolder.ofFloat("alpha", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue("alpha");
                float scale = (float) valueAnimator.getAnimatedValue("scaleX");
                /**
                 * 由起始值，通过alpha，scale等动画类型改变展示图片
                 */
                currentImage.setAlpha(alpha);
                currentImage.setScaleX(scale);
                currentImage.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Teardown waits for the animation to end, so the fade plays out before the views
                // are removed.
                reset();
            }
        });
        animator.start();
    }

    private void notifyHide() {
        PreviewHelper helper = config.getPreviewHelper();
        if (helper != null && config.getUrls().size() >= 2) {
            helper.onHide();
        }
    }

    private void preloadPage(int index) {
        // A new loader is chosen for each page, so each URL gets the gif or plain handling that
        // matches it.
        createLoader(index).load(index);
    }

    /**
     * 根据 position了，判断是否已经加载过
     */
    private void preloadAround(int position, int nearLimit) {
        // Only the pages at exactly position and position ± nearLimit are loaded, not those in
        // between. For example, position 3 with nearLimit 2 and 5 URLs loads 3 and 1, while 5 is
        // past the end and is skipped. Callers cover a range by looping nearLimit upward from 1.
        // With nearLimit 0 all three indices are the same, so only one load happens.
        int currentIndex = position;
        int nearEnd = nearLimit + position;
        int nearBegin = position - nearLimit;
        //加载当前index
        if (!loadedPages.contains(position)) {
            preloadPage(currentIndex);
            loadedPages.add(position);
        }
        //加载之前
        if (nearBegin>=0&&!loadedPages.contains(nearBegin)) {
            preloadPage(nearBegin);
            loadedPages.add(nearBegin);
        }
        //加载之后
        if (nearEnd<config.getUrls().size()&&!loadedPages.contains(nearEnd)) {
            preloadPage(nearEnd);
            loadedPages.add(nearEnd);
        }

    }

    private void detachFromParent(View view) {
        // The parent is null when the view is already detached, and then nothing is removed.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    private void notifyShow() {
        PreviewHelper helper = config.getPreviewHelper();
        if (helper != null && config.getUrls().size() >= 2) {
            // Called only from reset, so the helper's onClosed fires as the preview is torn down,
            // under the same two-URL rule.
            helper.onClosed();
        }
    }

    private void reset() {
        // Clearing the loaded indices lets the next display load every page again; closeCallback
        // must be non-null by this point.
        loadedPages.clear();
        notifyShow();
        removeAllViews();
        closeCallback.onClose();
    }

    public void setConfig(final PreviewConfig config) {
        this.config = config;
    }

    /**
     * The config must be set first, because the long-click listener is read from it at binding
     * time; a listener added to the config later is not picked up for this view.
     */
    public void bindImageView(final ImageView imageView, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                    // Each tap starts the close path for this position, and the click is then
                    // reported to the analytics tracker.
                    showPreview(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (config.getLongClickListener() != null) {
            imageView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    config.getLongClickListener().onImageLongClick(imageView, position);
                    return true;
                }
            });
        }
    }

    public void showPreview(int index) {
        // While an image is in state 2 a close is already under way, so repeated taps are dropped.
        if (currentImage != null && currentImage.getState() == 2) {
            return;
        }
        // The loader's close returns the image it animates, or null, and null makes the local fade
        // run instead. When an image is returned, the pager is hidden and the reset is left to the
        // image state listener.
        currentImage = createLoader(index).close(index);
        if (currentImage == null) {
            animateHide(index);
        } else {
            viewPager.setVisibility(View.INVISIBLE);
        }
        notifyHide();
    }

    public PreviewAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener stops page selections from triggering preloads after the layout
        // leaves the window.
        viewPager.removeOnPageChangeListener(pageListener);
    }

    public PreviewConfig getConfig() {
        return config;
    }

    public PreviewImage.OnStateChangeListener getImageListener() {
        return imageListener;
    }

    PageLoader createLoader(int index) {
        // With gif checking off every page uses the plain loader; otherwise the page's URL decides
        // between the gif loader and the image loader.
        if (!config.isGifCheckEnabled()) {
            return new PlainPageLoader(this);
        } else {
            String path = config.getUrls().get(index);
            return config.getGifChecker().isGif(path) ? new GifPageLoader(this) : new ImagePageLoader(this);
        }
    }

    /**
     * 设置关闭后的回调
     */
    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }
    /**
     * Must follow setConfig. It builds the pager first, then keeps the image returned by the
     * loader's show call as currentImage, which the state listener detaches once the pager is
     * shown.
     */
    public void display(){
        initPager();
        int current = config.getCurrentIndex();
        currentImage = createLoader(current).show(current);
    }
}
