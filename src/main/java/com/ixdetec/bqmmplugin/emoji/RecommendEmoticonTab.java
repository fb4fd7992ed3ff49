/*
 * Provides the recommended-sticker tab: an icon read from assets and a pager with one page per
 * recommended package not yet stored locally. The first obtainTabPager call builds and caches the
 * view, then showPackages either binds known packages or fetches recommendations.
 * CategoryLoadCallback, PackageListLoader and RecommendHandler carry that fetch through a worker
 * thread back into refreshPackages, which filters and binds. displayPackages, pageViews and
 * radioButtons share one index per page, and the click and download listeners rely on it to find a
 * page's button.
 */
package com.ixdetec.bqmmplugin.emoji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.emoji.detail.DrawableFactory;
import app.emoji.detail.KeyboardViewFactory;
import app.sticker.StickerConstants;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmoticonKeyboard;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.sop.api.category.RecommendCategoryApi;
import data.EmojiPackage;

public class RecommendEmoticonTab implements IEmoticonTab {
    private PagerAdapter pagerAdapter;

    private ViewPager viewPager;

    private LinearLayout radioGroup;

    private View cachedView;

    /**
     * Compared with StickerConstants.sessionCounterA at the end of bindPackageViews to decide
     * whether to jump to a saved page.
     */
    private int pendingPage;

    private boolean listenerRegistered;

    List<View> pageViews = new ArrayList<View>();
    /**
     * Every recommended package from the last successful fetch, before local ones are filtered
     * out.
     */
    List<EmojiPackage> sourcePackages = new ArrayList<EmojiPackage>();
    RadioButton[] radioButtons;
    /**
     * The packages actually shown, in page order; downstate is "0" (can download), "1"
     * (downloaded) or "2" (downloading).
     */
    List<EmojiPackage> displayPackages = new ArrayList<EmojiPackage>();
    private DownloadStateListener downloadListener = new DownloadStateListener(this);
    Context context;
    /**
     * A Handler built without a looper argument binds to the constructing thread's looper, so the
     * tab must be created on a thread that has one; RecommendHandler's view work then runs there.
     */
    Handler handler = new RecommendHandler(this);
    EmoticonKeyboard keyboard;

    /**
     * Linear search by guid that returns the first matching page index, or -1 when the package is
     * not shown.
     */
    final int indexOfPackage(String guid) {
        for (int i = 0; i < displayPackages.size(); i++) {
            if (displayPackages.get(i).getGuid().equals(guid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Redraws the download button on page i for a task update. isDownload true shows a progress
     * label; otherwise DONE gives the greyed, disabled downloaded look and FAIL the enabled
     * download look. Progress is a fraction scaled to a percentage, so 0.42 shows 42.
     */
    final void updateDownloadButton(int i, BaseDownloadTask task, boolean isDownload, float progress) {
        int pos = viewPager.getCurrentItem();
        int start = pos >= 1 ? pos - 1 : 0;
        int end = pos < viewPager.getChildCount() ? pos + 1 : pos;
        if (pos >= start && pos <= end) {
            View currentPage = pageViews.get(i);
            // The same id that DownloadClickListener looks up, since 0x17000003 equals 385875971.
            View downloadButton = currentPage.findViewById(0x17000003);
            if (downloadButton != null && downloadButton instanceof DownloadButton) {
                if (isDownload) {
                    DownloadButton b = (DownloadButton) downloadButton;
                    b.setState(1);
                    b.setProgressText(StringProvider.strings.downloadingText, Math.round(progress * 100));
                    b.setBackgroundProgressColor(ResourceHelper.getColor("bqmm_recommend_download_button_progress_color", 0));
                    b.setBackgroundSecondColor(ResourceHelper.getColor("bqmm_recommend_download_button_progress_background_color", 0));
                } else if (task.status.equals(DownloadState.DONE)) {
                    DownloadButton b = (DownloadButton) downloadButton;
                    b.setProgressText(StringProvider.strings.progressPlaceholder, 0);

                    b.setCurrentText(StringProvider.strings.downloadedText);

                    int color = ResourceHelper.getColor("bqmm_download_button_text_color_downloaded", 0xFFBCBCBC);
                    b.setTextColor(color);
                    color = ResourceHelper.getColor("bqmm_download_button_border_color_downloaded", 0xFFBCBCBC);
                    b.setStockColor(color);
                    color = ResourceHelper.getColor("bqmm_download_button_background_color_downloaded", 0xFFFFFFFF);
                    downloadButton.setBackgroundColor(color);
                    // Disabled after completion, so the package cannot be downloaded again from
                    // this page.
                    downloadButton.setEnabled(false);
                    b.setState(0);
                } else if (task.status.equals(DownloadState.FAIL)) {
                    DownloadButton b = (DownloadButton) downloadButton;
                    b.setState(0);
                    downloadButton.setEnabled(true);
                    b.setCurrentText(StringProvider.strings.downloadText);

                    int color = ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xFF36CAB6);
                    b.setTextColor(color);
                    color = ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xFFBCBCBC);
                    b.setStockColor(color);
                    color = ResourceHelper.getColor("bqmm_download_button_background_color_download", 0);
                    downloadButton.setBackgroundColor(color);
                }
            }
        }
    }

    /**
     * Replaces the shown packages with the given list, kept by reference, and rebuilds all pages
     * and indicators. It does nothing until obtainTabPager has set the context. An empty list
     * makes showPackages fetch recommendations instead.
     */
    public void setPackages(List<EmojiPackage> emojiPackages) {
        if (context == null) {
            return;
        }
        if (context.getResources() == null) {
            return;
        }
        this.displayPackages = emojiPackages;
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (radioGroup != null) {
            radioGroup.removeAllViews();
        }
        // Cleared before rebinding because bindPackageViews appends to pageViews and the radio
        // group rather than replacing their contents.
        radioButtons = null;
        pageViews.clear();
        showPackages();
    }

    /**
     * Decodes the tab icon from the asset file on every call. An IOException yields null, and the
     * stream is closed in finally on both paths.
     */
    @Override
    public Drawable obtainTabDrawable(final Context context) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream open = null;
        try {
            open = assetManager.open("bqmm_recommand3x.png");
            Bitmap bmp = BitmapFactory.decodeStream(open);
            BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bmp);
            return bmpDrawable;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Only the first call builds the view, stores this context for later binding and starts
     * loading. Later calls return the cached view unchanged, even when given a different context.
     */
    @Override
    public View obtainTabPager(final Context context) {

        if (cachedView != null) {
            return cachedView;
        }
        this.context = context;
        View outerView = KeyboardViewFactory.createFragmentView(context);
        // The factory stores a map from names to view ids in the root view's tag, so children are
        // looked up by name rather than by fixed ids.
        Map viewMap = (Map) outerView.getTag();
        viewPager = (ViewPager) outerView.findViewById((Integer) viewMap.get("fragmentChildViewPager"));
        radioGroup = (LinearLayout) outerView.findViewById((Integer) viewMap.get("fragmentRadioGroup"));
        cachedView = outerView;
        showPackages();
        return outerView;
    }

    @Override
    public void onTableSelected(int i) {
        // The first selection of the tab registers downloadListener, which is how download
        // progress reaches this tab.
        if (!listenerRegistered) {
            EventBus2.getInstance().register(downloadListener);
            listenerRegistered = true;
        }

    }


    private void requestRecommendPackages() {
        RecommendCategoryApi recommendCategoryApi = new RecommendCategoryApi();
        recommendCategoryApi.fetchRecommendCategories(new CategoryLoadCallback(this));
    }

    /**
     * Builds displayPackages from sourcePackages minus any guid in existingIds, resetting each to
     * "0" unless SdkPreferences still records it as downloading, then binds pages. For example,
     * sources A, B, C with B stored locally give pages A and C. With nothing left, the keyboard
     * refreshes and the all-downloaded flag becomes true, but only when a keyboard is present.
     */
    final void refreshPackages(List<String> existingIds) {

        // With no fetched packages yet, the current pages are left untouched.
        if (sourcePackages.size() <= 0) {
            return;
        }
        displayPackages = new ArrayList<EmojiPackage>();
        for (int i = 0; i < sourcePackages.size(); i++) {
            EmojiPackage detail = sourcePackages.get(i);
            if (!existingIds.contains(detail.getGuid())) {
                displayPackages.add(detail);
                displayPackages.get(displayPackages.size() - 1).setDownstate("0");
                String packageDownState = SdkPreferences.getInstance().getPackageDownState(detail.getGuid());
                if (null != packageDownState && packageDownState.equals("downloading")) {
                    displayPackages.get(displayPackages.size() - 1).setDownstate("2");
                }
            }
        }
        bindPackageViews(displayPackages);
        if (displayPackages.size() <= 0) {
            if (keyboard != null) {
                keyboard.onRefresh();
                SdkPreferences.getInstance().setRecommendAllDown(true);
            }
        } else {
            SdkPreferences.getInstance().setRecommendAllDown(false);
        }
    }

    /**
     * Runs collectPackageIds on a new thread. Its result returns to the handler's thread as
     * message 74503, so refreshPackages and all view work happen there.
     */
    final void loadLocalPackageIds() {
        new Thread(new PackageListLoader(this)).start();
    }

    /**
     * Creates one page view and one radio indicator per package in list order, appends them to
     * pageViews and the radio group, then installs a new adapter and page listener. Each button
     * follows the package's downstate: "0" gives an enabled download button, and "2" a disabled
     * downloading one with a percentage when progress is known. The NewApi suppression covers
     * Activity.isDestroyed.
     */
    @SuppressLint("NewApi")
    private void bindPackageViews(List<EmojiPackage> emojiPackages) {
        int num = emojiPackages.size();
        radioButtons = new RadioButton[num];
        for (int i = 0; i < num; i++) {
            View rootView = KeyboardViewFactory.createRecommendView(context);

            EmojiPackage detail = emojiPackages.get(i);
            Map viewMap = (Map) rootView.getTag();
            ImageView imageView = (ImageView) rootView.findViewById((Integer) viewMap.get("recommendImageView"));
            TextView textView = (TextView) rootView.findViewById((Integer) viewMap.get("recommendTextViewName"));
            DownloadButton downloadAction = (DownloadButton) rootView.findViewById((Integer) viewMap.get("recommendButtonDownLoad"));
            // The context is cast to Activity, so it must be one; if it has been destroyed,
            // binding stops before any adapter is set.
            if (((Activity) context).isDestroyed()) {
                return;
            }
            ImageLoader2.with(imageView).error(DrawableFactory.loadAssetDrawable("bqmm_failload.png", context)).load(detail.getRecommendPic());
            textView.setText(detail.getName());
            if (detail.getDownstate().equals("0")) {
                downloadAction.setEnabled(true);
                downloadAction.setState(0);
                downloadAction.resetProgress();
                downloadAction.setCurrentText(StringProvider.strings.downloadText);
                int color = ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xFF36CAB6);
                downloadAction.setTextColor(color);
                color = ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xFFBCBCBC);
                downloadAction.setStockColor(color);
                color = ResourceHelper.getColor("bqmm_download_button_background_color_download", 0);
                downloadAction.setBackgroundColor(color);
            } else if (detail.getDownstate().equals("2")) {
                downloadAction.setState(1);
                downloadAction.setEnabled(false);
                // -1 marks unknown progress, so only the label is shown.
                if (detail.getDownloadpro() == -1) {
                    downloadAction.setCurrentText(StringProvider.strings.downloadingText);
                } else {
                    downloadAction.setState(1);
                    downloadAction.setProgressText(StringProvider.strings.downloadingText, Math.round(detail.getDownloadpro() * 100));
                }
            }
            pageViews.add(rootView);
            downloadAction.setOnClickListener(new DownloadClickListener(this, detail, i));
            RadioButton radioButtonItem = new RadioButton(context);
            if (num > 1) {
                radioButtonItem.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
            }
            radioButtonItem.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
            RadioGroup.LayoutParams qtParam = new RadioGroup.LayoutParams(StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
            qtParam.leftMargin = 10;
            radioGroup.addView(radioButtonItem, qtParam);
            if (i == 0) {
                radioButtonItem.setChecked(true);
            }
            radioButtons[i] = radioButtonItem;
        }
        pagerAdapter = new RecommendPagerAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        // When pendingPage matches sessionCounterA, the pager jumps to page sessionCounterB,
        // clamped to the last page: with 3 pages and a sessionCounterB of 5 it shows page 2.
        if (pendingPage == StickerConstants.sessionCounterA) {
            viewPager.setCurrentItem(StickerConstants.sessionCounterB >= num ? num - 1 : StickerConstants.sessionCounterB);
        }
    }

    /**
     * Ids of all packages in EmojiCacheDao. This runs on the worker thread from PackageListLoader,
     * and an empty store gives an empty list that filters nothing out.
     */
    final List<String> collectPackageIds() {
        List<EmojiPackage> localPackages = EmojiCacheDao.getInstance().findAllPackages();
        List<String> result = new ArrayList<String>();

        for (int j = 0; j < localPackages.size(); j++) {
            result.add(localPackages.get(j).getGuid());
        }
        return result;
    }

    /**
     * Binds already known packages directly. With none, it fetches recommendations when online.
     * When offline it posts message 74504 after 100 ms, so RecommendHandler asks the keyboard to
     * refresh.
     */
    protected void showPackages() {
        if (displayPackages.size() > 0) {
            bindPackageViews(displayPackages);
        } else {
            if (!DeviceUtils.isNetworkConnected(context)) {
                handler.sendEmptyMessageDelayed(74504, 100);
                return;
            }
            requestRecommendPackages();
        }
    }
}
