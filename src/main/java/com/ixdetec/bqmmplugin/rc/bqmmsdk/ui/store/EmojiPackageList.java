/*
 * Runs the sticker store page: a banner pager, attached as the header of an expandable list, sits
 * above categories of packages. initLayout builds the view tree. initWidget resolves views through
 * name-to-id maps kept in view tags, wires the listeners, then starts the banner and category
 * requests, whose callback objects receive this activity. bindPackages fills the banner pages and
 * indicator points, updateGroupAdapter works out each package's download state and binds the list,
 * and updateDownloadState repaints the button of one visible row. Banner auto-advance starts from
 * a delayed handler message and, after a restart, from a scheduled executor that onStop shuts
 * down.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.emoji.detail.DrawableFactory;
import app.emoji.detail.StoreLayouts;
import app.sticker.StickerConstants;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.PackageExpandableAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.DownloadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.banner.AdBannerApi;
import com.ixdetec.bqmmplugin.rc.sop.api.category.CategoryListApi;
import data.EmojiBanner;
import data.EmojiCategory;
import data.EmojiPackage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Store list page. Banners and categories are fetched in initWidget(). Download progress arrives through
 * downloadStateListener, which is registered only between onResume and onPause.
 */
public class EmojiPackageList extends KJActivity implements ExpandableListView.OnChildClickListener, Observer {
    private View rootView;

    /**
     * While this is true, onResume skips starting the page-view timer for the store page.
     */
    boolean firstResume = true;
    ErrorView emptyLayout;
    boolean isLoading;
    private ExpandableListView packageListView;
    FailedView failedLoadLayout;
    /**
     * Banner packages from the last bindPackages call; page k of the pager matches index k here.
     */
    List<EmojiPackage> packageList;
    /**
     * Categories shown in the list; group index i and child index j here are the positions that
     * the adapter, findPackagePosition and updateDownloadState all use.
     */
    List<EmojiCategory> packageGroups = new ArrayList<>();
    PackageExpandableAdapter packageListAdapter;

    ViewPager bannerPager;
    TextView bannerTitleText;
    /**
     * Intro text for each banner page, indexed like packageList.
     */
    String[] packageTitles;
    ImageView bannerErrorImage;
    private RadioGroup bannerPointsGroup;
    /**
     * One indicator point per banner page, created in bindPackages.
     */
    RadioButton[] bannerPointButtons;
    int bannerPageIndex;
    EmojiBanner bannerData;
    /**
     * Created on each onRestart and shut down in onStop, so every restart gets a fresh executor.
     */
    ScheduledExecutorService bannerScheduler;
    boolean autoScrollBanner = true;
    boolean isVisible;
    EmojiCacheDao shopDataSource;
    /**
     * bindPackages posts message 0 to this handler 4 seconds after it binds the banner.
     */
    @SuppressLint("HandlerLeak")
    Handler bannerHandler = new PackageListHandler(this);
    private TaskUpdateObserver downloadStateListener = new PackageDownloadListener(this);

    @Override
    public void update(Observable observable, Object o) {
        // Any change the package manager reports triggers a reload off the calling thread.
        reload();
    }

    /**
     * Goes through startBackgroundLoad, so the load never runs on the thread that delivered the
     * notification.
     */
    final void reload() {
        startBackgroundLoad();
    }

    /**
     * Collects the guid of every package the manager holds, in the manager's order; an empty
     * manager list gives an empty result. The result has the form updateGroupAdapter takes as
     * localNames.
     */
    final List<String> getPackageNames() {
        List<String> packageNames = new ArrayList<String>();
        List<EmojiPackage> emojiPackages = EmojiPackageManager.getInstance().getPackages();
        for (int i = 0; i < emojiPackages.size(); i++) {
            packageNames.add(emojiPackages.get(i).getGuid());
        }
        return packageNames;
    }

    /**
     * Both requests are sent back to back, so the banner and category callbacks may arrive in
     * either order.
     */
    final void reloadAll() {
        loadBanners();
        loadPackageList();
    }

    private void loadBanners() {
        new AdBannerApi().fetchBanner("index", new AdBannerCallback(this));
    }

    private void loadPackageList() {
        new CategoryListApi().fetchCategories(new CategoryListCallback(this));
    }

    private void refreshAll() {
        reloadAll();
    }

    /**
     * Each call starts a new unpooled thread, so repeated notifications can run several loads at
     * once.
     */
    private void startBackgroundLoad() {
        Thread thread = new Thread(new BannerMessageRunnable(this));
        thread.start();
    }

    /**
     * Maps a group and child index to the flat row index of the list: 2 leading rows, then one
     * header row plus the child count for each earlier group, then the child offset. With groups 0
     * and 1 holding 3 and 4 children, (2, 1) gives 2 + (1 + 3) + (1 + 4) + 1 = 12. Returns -1 as
     * soon as an earlier group reports -1 children.
     */
    private int getFlatPosition(int packagePos, int subPackagePos) {
        // rows in front of the first group
        int position = 2;
        for (int i = 0; i < packagePos; i++) {
            position++;
            if (packageListAdapter.getChildrenCount(i) == -1) {
                return -1;
            }
            position += packageListAdapter.getChildrenCount(i);
        }
        position += subPackagePos;
        return position;
    }

    /**
     * Returns the first match as "group@child", for example "1@3", or null when no package in any
     * group has that guid; callers split on "@" to get the two indices.
     */
    final String findPackagePosition(String packageName) {
        for (int i = 0; i < packageGroups.size(); i++) {
            for (int j = 0; j < packageGroups.get(i).getEmojiPackages().size(); j++) {
                if (packageGroups.get(i).getEmojiPackages().get(j).getGuid().equals(packageName)) {
                    return i + "@" + j;
                }
            }
        }
        return null;
    }

    /**
     * Repaints the download button of one package row, but only while that row lies between the
     * first and last visible positions; rows off screen are skipped. The row is found by using its
     * flat position as a view id, so the row views must carry that id.
     */
    final void updateDownloadState(int firstPackagePos, int subPackagePos, BaseDownloadTask task, boolean isProLoading, float pro) {
        int start = packageListView.getFirstVisiblePosition();
        int end = packageListView.getLastVisiblePosition();
        if(getFlatPosition(firstPackagePos, subPackagePos) == -1) {
            return;
        }
        if ((getFlatPosition(firstPackagePos, subPackagePos) > end) || (getFlatPosition(firstPackagePos, subPackagePos) < start)) {
        } else {
            // download button inside the package list item
            View button = packageListView.findViewById(getFlatPosition(firstPackagePos, subPackagePos)).findViewById(570425348);
            if (button != null && button instanceof DownloadButton) {
                // While downloading, the button goes to state 1 and is disabled. The percentage is
                // pro times 100, rounded: pro 0.374 shows 37. It is painted only when the
                // package's stored progress is not -1.
                if (isProLoading) {
                    ((DownloadButton) button).setState(1);
                    if(packageGroups.get(firstPackagePos).getEmojiPackages().get(subPackagePos).getDownloadpro() != -1) {
                        ((DownloadButton) button).setProgressText(StringProvider.strings.downloadingText, Math.round(pro * 100));
                        ((DownloadButton) button).setBackgroundProgressColor(ResourceHelper.getColor("bqmm_download_button_progress_color", 0));
                        ((DownloadButton) button).setBackgroundSecondColor(ResourceHelper.getColor("bqmm_download_button_progress_background_color", 0));
                    }
                    button.setEnabled(false);
                } else {
                    // When the task is not in progress, DONE locks the button in the downloaded
                    // style and FAIL re-enables it in the download style; any other status leaves
                    // the button as it was.
                    if (task.status.equals(DownloadState.DONE)) {
                        button.setEnabled(false);
                        ((DownloadButton) button).setProgressText(StringProvider.strings.completeText, 0);
                        ((DownloadButton) button).setCurrentText(StringProvider.strings.downloadedText);
                        ((DownloadButton) button).setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded", 0xFFBCBCBC));
                        ((DownloadButton) button).setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded", 0xFFBCBCBC));
                        button.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded", 0xFFFFFFFF));
                        ((DownloadButton) button).setState(0);
                    } else if (task.status.equals(DownloadState.FAIL)) {
                        ((DownloadButton) button).setState(0);
                        button.setEnabled(true);
                        ((DownloadButton) button).setCurrentText(StringProvider.strings.downloadText);
                        ((DownloadButton) button).setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xFF36CAB6));
                        ((DownloadButton) button).setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xFFBCBCBC));
                        button.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
                    }
                }
            }
        }
    }

    /**
     * Each banner image gets its own listener that holds this activity.
     */
    private void bindBannerClicks(ArrayList<ImageView> bannerImages) {
        for (int i = 0; i < bannerImages.size(); i++) {
            ImageView image = bannerImages.get(i);
            image.setOnClickListener(new BannerClickListener(this));
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Builds the banner pager from the given packages, one image and one indicator point per
     * package. It returns at once if the activity is already destroyed, since the callback can
     * arrive late. The list must hold at least one package, because the first title is read
     * without a size check.
     */
    @SuppressLint("NewApi")
    final void bindPackages(final List<EmojiPackage> packages) {
        if (activity.isDestroyed()) {
            return;
        }
        this.packageList = packages;

        packageTitles = new String[packages.size()];
        final String[] bannerUrls = new String[packages.size()];

        for (int i = 0; i < packages.size(); i++) {
            bannerUrls[i] = packages.get(i).getBanner();
            packageTitles[i] = packages.get(i).getIntro();
        }

        // The first page's title is shown before any page change happens.
        bannerTitleText.setText(packageTitles[0]);
        bannerPointButtons = new RadioButton[packages.size()];

        // init view pager
        final ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

        for (int i = 0; i < packages.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            ImageLoader2.with(imageView).placeholderByName("bqmm_ui_image_bg").load(bannerUrls[i]);
            imageViews.add(imageView);

            RadioButton pointButton = new RadioButton(activity);
            pointButton.setBackgroundDrawable(DrawableFactory.createPointIndicatorDrawable());
            pointButton.setButtonDrawable(DrawableFactory.createPointIndicatorDrawable());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    StickerConstants.maxRetryCount, StickerConstants.maxRetryCount);
            layoutParams.leftMargin = 10;
            bannerPointsGroup.addView(pointButton, layoutParams);

            // Only the first point starts checked, matching page 0, which is selected below.
            if (i == 0) {
                pointButton.setChecked(true);
            }

            bannerPointButtons[i] = pointButton;
        }
        bannerPager.setAdapter(new BannerPagerAdapter(this, imageViews));
        bannerPager.setCurrentItem(0);//设置显示第一页
        bindBannerClicks(imageViews);
        // 监听页面切换
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this, imageViews));
        // First auto-advance, 4000 ms after binding.
        bannerHandler.sendEmptyMessageDelayed(0, 4 * 1000);
    }

    /**
     * The returned root carries a name-to-id map in its tag that initWidget reads, so initLayout
     * must run first.
     */
    @Override
    public void initLayout() {
        rootView = StoreLayouts.createStoreListView(this);
        setContentView(rootView);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title bar keeps its own id map in its tag, so its buttons are resolved in two steps.
        Map<String, Integer> idMap = (Map<String, Integer>) rootView.getTag();
        Map<String, Integer> titleIdMap = (Map<String, Integer>) (findViewById(idMap.get("storeListViewTitleView"))).getTag();
        LinearLayout backButton = (LinearLayout) rootView.findViewById(titleIdMap.get("titleViewButtonBack"));
        backButton.setClickable(true);
        ImageView settingButton = (ImageView) rootView.findViewById(titleIdMap.get("titleViewImageViewAdd"));
        settingButton.setClickable(true);
        TextView titleText = (TextView) rootView.findViewById(titleIdMap.get("titleViewTextViewText"));
        packageListView = (ExpandableListView) rootView.findViewById(idMap.get("storeListExpandableListView"));
        failedLoadLayout = (FailedView) rootView.findViewById(idMap.get("storeListFailedlLoadLayout"));
        emptyLayout = (ErrorView) rootView.findViewById(idMap.get("storeListEmptyLayout"));

        backButton.setOnClickListener(new PackageListBackListener(this));
        settingButton.setOnClickListener(new SettingButtonClickListener(this));
        settingButton.setVisibility(View.VISIBLE);
        titleText.setText(StringProvider.strings.storeTitle);

        failedLoadLayout.failedButton.setOnClickListener(new PackageListRetryListener(this));
        packageListView.setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        packageListView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

        View bannerRootView = StoreLayouts.createBannerView(this);
        Map<String, Integer> bannerIdMap = (Map<String, Integer>) bannerRootView.getTag();
        // The banner header is added before updateGroupAdapter sets the adapter; older Android
        // versions reject headers added after setAdapter.
        packageListView.addHeaderView(bannerRootView);
        bannerErrorImage = (ImageView) bannerRootView.findViewById(bannerIdMap.get("bannerImageViewError"));
        bannerPager = (ViewPager) bannerRootView.findViewById(bannerIdMap.get("bannerViewPager"));
        bannerPointsGroup = (RadioGroup) bannerRootView.findViewById(bannerIdMap.get("bannerRadioGroupPoints"));
        bannerTitleText = (TextView) bannerRootView.findViewById(bannerIdMap.get("bannerTextViewText"));

        packageListView.setOnChildClickListener(this);

        // Loading starts only after every view field the callbacks use has been assigned.
        refreshAll();
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int j, long id) {
        // Opens the detail page for the tapped package, passed whole as a Serializable extra under
        // "EmojiPackages", so EmojiPackage must be Serializable or the cast throws.
        Intent intent = new Intent(this, EmojiPackageDetail.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EmojiPackages", (Serializable) packageGroups.get(i).getEmojiPackages().get(j));
        intent.putExtras(bundle);
        showActivity(this, intent);
        // Returning false reports the click as not consumed.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the manager's observers so no reload starts for a destroyed
        // page.
        EmojiPackageManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // 2.如果在当前界面，注销对监听注册
        super.onPause();
        EventBus2.getInstance().unregister(downloadStateListener);
        // Ends the page-view timer that onResume starts.
        EventManager.endPageView(EventType.visitTimeOnShopPage.toString());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (bannerHandler != null) {
            // A new executor is made on every restart because onStop shut down the previous one;
            // it runs BannerAutoScrollTask every 4 seconds, the first time after 4 seconds. It
            // does not start on the first launch, where only the handler message from bindPackages
            // drives the banner.
            bannerScheduler = Executors.newSingleThreadScheduledExecutor();
            bannerScheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 4, 4, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 3，当界面回复时，重新注册对监听
        EventBus2.getInstance().register(downloadStateListener);
        if(!firstResume) {
            EventManager.startPageView(EventType.visitTimeOnShopPage.toString());
        }
    }

    @Override
    public void onStop() {
        if (bannerScheduler != null) {
            // shutdown stops further ticks; the scheduler is null if the page was never restarted.
            bannerScheduler.shutdown();
        }
        super.onStop();
    }

    final void logShopPageLoad(boolean isSuccess) {
        // Counts a store load as a success or a failure in the event log.
        if (isSuccess) {
            EventManager.logCount(EventType.loadShopPageSuccess.toString());
        } else {
            EventManager.logCount(EventType.loadShopPageFail.toString());
        }
    }

    /**
     * Sets each package's download state, then binds or refreshes the adapter. Three steps run in
     * order and later ones win: a package not marked "2" is reset to "0", a stored "downloading"
     * preference forces "2", and a guid found in localNames forces "1". For example, a package
     * stored as downloading that is also found locally ends as "1".
     */
    final void updateGroupAdapter(List<String> localNames) {
        for (int i = 0; i < packageGroups.size(); i++) {
            EmojiCategory group = packageGroups.get(i);
            for (int j = 0; j < group.getEmojiPackages().size(); j++) {
                EmojiPackage childPackage = group.getEmojiPackages().get(j);
                // 如果下载中，就不setting中的修改状态覆盖了
                if (childPackage.getDownstate() == null || !childPackage.getDownstate().equals("2")) {
                    group.getEmojiPackages().get(j).setDownstate("0");
                }
                String previousState = SdkPreferences.getInstance().getPackageDownState(childPackage.getGuid());
                if (previousState != null && previousState.equals("downloading")) {
                    childPackage.setDownstate("2");
                }
                if (localNames.contains(childPackage.getGuid())) {
                    childPackage.setDownstate("1");
                }
            }
        }
        // The adapter is created once and every group is expanded; later calls only notify it of
        // changes.
        if (packageListAdapter == null) {
            packageListAdapter = new PackageExpandableAdapter(this, packageGroups);
            packageListView.setAdapter(packageListAdapter);
            for (int i = 0; i < packageGroups.size(); i++) {
                packageListView.expandGroup(i);
            }
        } else {
            packageListAdapter.notifyDataSetChanged();
        }
    }
}
