/*
 * Hosts the emoticon keyboard: a view that inflates its layout, builds the list of emoji package
 * tabs from EmojiPackageManager and shows them in a ViewPager fed by KeyboardPagerAdapter and
 * labelled by a CategoryTabStrip. Observer updates and state changes from the API callbacks lead
 * to refreshCategories, which rebuilds the tab list and rebinds the adapter. Refreshes run only
 * while the window has focus; otherwise pendingRefresh defers them to a later focus gain.
 * bindViews, called from onFinishInflate, must run before any refresh because it finds the pager
 * and tab strip that setupViewPager uses; the host calls registerListener to subscribe and
 * initialize to start the default-category load.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.KeyboardPagerAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiCacheManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.sop.api.category.CategoryCodeApi;
import com.ixdetec.bqmmplugin.rc.sop.api.client.service.impl.config.ConfigApi;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageApi;
import app.sticker.StickerConstants;
import data.Emoji;
import data.EmojiCategory;
import data.EmojiPackage;
import entity.CategoryInfo;
import app.emoji.detail.KeyboardViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class BQMMKeyboard extends RelativeLayout
        implements PackageListener, EmojiListener, GridListener, EmoticonKeyboard, PreloadListener, Observer {

    /**
     * Tabs shown in the pager, rebuilt by refreshCategories; a tab with tabType "0" sits at index
     * 0 whenever preset packages exist.
     */
    private List<EmojiPackage> categories;
    RelativeLayout storeButton;
    private ViewPager viewPager;
    private CategoryTabStrip tabStrip;
    private KeyboardPagerAdapter adapter;
    Context context;
    ImageView emojiNewImage;
    KeyboardListener keyBoardListener;
    private List<EmojiPackage> extraCategories;
    private KeyboardListener listener;
    private int currentItemIndex;
    /**
     * Code of the page that was showing when the last Observer update arrived, so setupViewPager
     * can return to that page after the rebuild.
     */
    private String currentCategoryCode;
    EmojiCategory categoryDetails;
    CategoryInfo categoryInfo;
    private EmojiCacheDao emojiManager; // 管理emoji数据和缓存
    private View rootView;
    private boolean windowFocused = false; // 表式activity的窗口是否得到焦点
    List<Emoji> emojis = new ArrayList<Emoji>();
    private Map<String, List<Emoji>> categoryEmojiMap = new HashMap<String, List<Emoji>>();
    // 缓存默认Emoji
    private Map<String, List<Emoji>> defaultEmojiMap = new HashMap<String, List<Emoji>>();
    private boolean attached = false;
    private DownloadStateObserver updateListener;
    /**
     * Reset to 0 on attach and set to 1 on the first focus gain, so a deferred refresh is applied
     * only on later focus gains.
     */
    private int focusCount;
    private boolean pendingRefresh; // 控制重复刷新分类和表情
    boolean initializing = false; // 锁，防止重复初始化
    /**
     * Set on detach and cleared by registerListener; while set, onStateChange ignores callbacks
     * that arrive after the view has left the window.
     */
    private boolean detached;

    public BQMMKeyboard(Context context) {
        super(context);
        init(context);
    }

    public BQMMKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BQMMKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Cleared first because this call does the deferred work; onStateChange, update and
     * onWindowFocusChanged set or check the flag.
     */
    private void refreshCategories() {
        pendingRefresh = false;
        // 获取所有的分类信息
        categories = this.prepareCategories(EmojiPackageManager.getInstance().getPackages());
        extraCategories = EmojiPackageManager.getInstance().getPresetPackages();
        // Preset packages get a placeholder tab with tabType "0" at the front, added only when
        // index 0 does not already have one. Without presets, an existing "0" tab is removed.
        // prepareCategories always inserts a tab at index 0, so get(0) has an element.
        if (isNotEmpty(extraCategories)) {
            if (!categories.get(0).getTabType().equals("0")) {
                EmojiPackage customTab = new EmojiPackage();
                customTab.setTabType("0");
                categories.add(0, customTab);
            }
        } else {
            if (categories == null) {
                Logger.log("");
            }
            if (categories.get(0).getTabType().equals("0")) {
                categories.remove(0);
            }
        }

        // 如果adapter非空，刷新reload表情分类面板
        setupViewPager();
    }

    @SuppressLint("NewApi")
    private void setupViewPager() {
        // Created once and reused on later refreshes; the cast requires the hosting context to be
        // a FragmentActivity.
        if (this.adapter == null) {
            this.adapter = new KeyboardPagerAdapter(((FragmentActivity) getContext()).getSupportFragmentManager(),
                    1, context);
        }
        // A new forwarder is made on each refresh and also stored as listener, so getListener
        // returns the latest one.
        bindAdapterListener();
        this.adapter.setFolders(this.categories);
        this.adapter.setStickerListener(this);
        this.adapter.setEmojiListener(this);
        this.adapter.setGridListener(this);
        this.adapter.setPackageListener(this);
        // 设置额外emoji
        this.adapter.setExtraFolders(this.extraCategories);

        // On refresh the pager already has the adapter, so the saved category code is mapped back
        // to a position and the pager is moved there. When the code is not found the index stays
        // -1 and the page is left alone, though sessionCounterA still receives -1. The first call
        // attaches the adapter and keeps one page on each side in memory.
        if (this.viewPager.getAdapter() != null) {
            int index = findCategoryIndex(this.categories, currentCategoryCode);
            StickerConstants.sessionCounterA = index;
            this.adapter.notifyDataSetChanged();
            if (index != -1) {
                this.viewPager.setCurrentItem(index);
            }
        } else {
            this.viewPager.setAdapter(adapter);
            this.viewPager.setOffscreenPageLimit(1);
        }

        // 初始化tabStrip
        tabStrip.setViewPager(this.viewPager);
        tabStrip.setVisibility(VISIBLE);
    }

    private void initKeyboard() {
        if (initializing)
            return;
        storeButton.setEnabled(false);
        onStateChange("keyboard_init");
        startDefaultLoad();
    }

    private void fetchConfig() {
        ConfigApi configApi = new ConfigApi();
        configApi.fetch(new CategoryInfoCallback(this));
    }

    private void bindAdapterListener() {
        KeyboardListenerForwarder keyboardListener = new KeyboardListenerForwarder(this);
        listener = keyboardListener;
        this.adapter.setFolderListener(keyboardListener);
    }

    /**
     * Inverse of getCategoryCode. "0" is always position 0, "1" is the first tab with tabType "1",
     * "3" is the first default package, and any other code is matched against package guids. A
     * null or unmatched code gives -1.
     */
    private int findCategoryIndex(List<EmojiPackage> categories, String code) {
        if (code == null) {
            return -1;
        }
        switch (code) {
            case "0":
                return 0;
            case "1":
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getTabType().equals("1")) {
                        return i;
                    }
                }
                break;
            case "3":
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getIsDefaultPackage() != null
                            && categories.get(i).getIsDefaultPackage().equals("0")) {
                        return i;
                    }
                }
                break;
            default:
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getGuid() != null && categories.get(i).getGuid().equals(code)) {
                        return i;
                    }
                }
                break;
        }
        return -1;
    }

    /**
     * An index past the end is clamped to the last tab; for example, index 5 with 3 tabs reads tab
     * 2. An empty or null list gives "".
     */
    private String getCategoryCode(List<EmojiPackage> categories, int index) {
        if (this.isNotEmpty(categories)) {
            if (index >= categories.size())
                index = categories.size() - 1;
            if (categories.get(index).getTabType().equals("0"))
                return "0";
            if (categories.get(index).getTabType().equals("1"))
                return "1";
            if ("0".equals(categories.get(index).getIsDefaultPackage()) && categories.get(index).getGuid() == null)
                return "3";
            return categories.get(index).getGuid();
        }
        return "";
    }

    /**
     * The flag is raised after the request is sent; CategoryDetailsCallback lowers it again on
     * failure so initKeyboard can run another time.
     */
    private void startDefaultLoad() {
        requestDefaultCategory();
        initializing = true;
    }

    private void init(Context context) {
        this.context = context;
        rootView = KeyboardViewFactory.createKeyboardView(context);
        emojiManager = EmojiCacheDao.getInstance();
        // rootView's tag is read by bindViews as a map from view names to ids, so rootView must be
        // added here before inflation finishes.
        addView(rootView);
    }

    /**
     * Used by onPreload for the page before the current one, so scrolling back into it shows its
     * end.
     */
    private void notifyFragmentVisible(Fragment fragment) {
        if (fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).scrollToLast();
        } else if (fragment instanceof EmojiKeyboardFragment) {
            ((EmojiKeyboardFragment) fragment).scrollToLast();
        } else if (fragment instanceof EmojiKeyboardView) {
            ((EmojiKeyboardView) fragment).scrollToLast();
        } else if (fragment instanceof EmojiPageFragment) {
            ((EmojiPageFragment) fragment).selectLastPage();
        }
    }

    final void loadCategoryDetails(String cateogryCode) {
        PackageApi packagesApi = new PackageApi();
        packagesApi.loadPackage(cateogryCode, new PackageDetailCallback(this));
    }

    /**
     * Only codes not yet in the shared keyword map are added, so the first emoji cached for a code
     * is kept.
     */
    private void cacheEmojis(List<Emoji> emojis) {
        for (Emoji emoji : emojis) {
            if (BQMMSdkManager.getInstance().getEmojiKeywords().get(emoji.getEmoCode()) == null)
                BQMMSdkManager.getInstance().getEmojiKeywords().put(emoji.getEmoCode(), emoji);
        }
    }

    /**
     * 准备展示的表情包数据
     */
    private List<EmojiPackage> prepareCategories(List<EmojiPackage> packages) {
        // Works on the list it receives: it removes the default package, marks every remaining
        // package as tabType "2", caches the emojis of emoji packages and puts a built-in unicode
        // tab at index 0. For example, [default, A, B] becomes [unicode, A, B].
        EmojiPackage defaultCate = this.findDefaultCategory(packages);
        // 删除默认表情包分类
        if (defaultCate != null)
            packages.remove(defaultCate);
        // 添加默认表情包
        EmojiPackage unicodeEmo = new EmojiPackage();
        unicodeEmo.setGuid("defatul_unicode_emoji");
        unicodeEmo.setIsDefaultPackage("0");
        unicodeEmo.setHaddown(true);
        unicodeEmo.setTabType("2");
        for (int i = 0; i < packages.size(); i++) {
            packages.get(i).setTabType("2");
            if (packages.get(i).getGuid() != null && packages.get(i).isEmoji()) {
                this.cacheEmojis(emojiManager.findEmojisByPackage(packages.get(i).getGuid()));
            }
        }
        packages.add(0, unicodeEmo);
        return packages;
    }

    /**
     * loads the default category
     */
    private void requestDefaultCategory() {
        CategoryCodeApi categoryCodeApi = new CategoryCodeApi();
        categoryCodeApi.fetchCategoryByCode("default",
                new CategoryDetailsCallback(this));
    }

    private void notifyFragmentHidden(Fragment fragment) {
        if (fragment instanceof RecommendFragment) {
            ((RecommendFragment) fragment).scrollToFirst();
        } else if (fragment instanceof EmojiKeyboardFragment) {
            ((EmojiKeyboardFragment) fragment).scrollToFirst();
        } else if (fragment instanceof EmojiKeyboardView) {
            ((EmojiKeyboardView) fragment).scrollToFirst();
        } else if (fragment instanceof EmojiPageFragment) {
            ((EmojiPageFragment) fragment).selectFirstPage();
        }
    }

    /**
     * The init state marks the default package as not downloaded and the failure state marks it as
     * downloaded. When no tabs exist yet, both states load the packages from the manager instead.
     */
    private void handleStateChange(String stateTag) {
        switch (stateTag) {
            case "keyboard_init":
                if (this.categories == null){
                    this.categories = EmojiPackageManager.getInstance().getPackages();
                } else {
                    EmojiPackage defaultCate = this.findDefaultCategory(this.categories);
                    defaultCate.setHaddown(false);
                }
                break;
            case "keyboard_init_fail":
                if (this.categories == null){
                    this.categories = EmojiPackageManager.getInstance().getPackages();
                } else {
                    EmojiPackage defaultCategory = this.findDefaultCategory(categories);
                    defaultCategory.setHaddown(true);
                }
                break;
        }
    }

    /**
     * Views must be found before fetchConfig and refreshCategories, because setupViewPager uses
     * viewPager and tabStrip.
     */
    private void bindViews() {
        EmojiPackageManager.getInstance().requestRecommend();
        EmojiCacheManager.getInstance().clear();
        Map<String, Integer> ids = (Map<String, Integer>) rootView.getTag();
        // 初始化控件
        storeButton = (RelativeLayout) rootView.findViewById(ids.get("keyboardButtonStore"));
        viewPager = (ViewPager) rootView.findViewById(ids.get("keyboardParentViewPager"));
        emojiNewImage = (ImageView) rootView.findViewById(ids.get("keyboardImageViewEmojiNew"));
        tabStrip = (CategoryTabStrip) rootView.findViewById(ids.get("pagerSlidingTabStrip"));
        tabStrip.setTopTopViewPageLinstener(this);

        fetchConfig();
        refreshCategories();

        this.storeButton.setOnClickListener(new ShopClickListener(this));
    }

    private <T> boolean isNotEmpty(List<T> collection) {
        if (collection != null && collection.size() > 0)
            return true;
        return false;
    }

    private EmojiPackage findDefaultCategory(List<EmojiPackage> categories) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getIsDefaultPackage() != null
                    && categories.get(i).getIsDefaultPackage().equals("0")) {
                return categories.get(i);
            }
        }
        return null;
    }

    /**
     * Subscribes nothing itself; it only removes the event bus observer that registerListener
     * created.
     */
    public void unregisterListener() {
        if (updateListener != null) {
            EventBus2.getInstance().unregister(updateListener);
        }
    }

    public void hideKeyboard() {
        if (getVisibility() != View.GONE)
            setVisibility(View.GONE);
    }

    public void registerListener() {

        // Makes a new observer on each call; only the latest one is kept for unregistering.
        updateListener = new DownloadStateObserver(this);
        EventBus2.getInstance().register(updateListener);
        EmojiPackageManager.getInstance().addObserver(this);

        detached = false;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The whole map is handed to the adapter on each call, so data for earlier codes stays; before
     * the adapter exists, entries are only stored.
     */
    public void putCategoryEmojis(String categoryCode, List<Emoji> emojis) {
        categoryEmojiMap.put(categoryCode, emojis);
        if (adapter != null)
            adapter.setPackageEmojis(categoryEmojiMap);
    }

    public void initialize() {
        initKeyboard();
    }

    /**
     * Applies the state at once, but the view rebuild waits for window focus when the window is
     * not focused.
     */
    public void onStateChange(String stateTag) {
        if (detached)
            return;

        handleStateChange(stateTag);

        if (windowFocused) {
            refreshCategories();
        } else {
            pendingRefresh = true;
        }
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setExtraCategories(List<EmojiPackage> extraCategories) {
        this.extraCategories = extraCategories;
    }

    /**
     * Scrolls the neighbours of the current page: the previous page is scrolled to its end and the
     * next to its start. For example, with size 3: item 1 updates pages 0 and 2, item 0 updates
     * only page 1, and item 2 updates only page 1. With size 1 nothing happens.
     */
    @Override
    public void onPreload(int currentItem, int size) {
        if (adapter != null) {
            if (currentItem > 0 && currentItem < size - 1) {
                notifyFragmentVisible((Fragment) adapter.instantiateItem(viewPager, currentItem - 1));
                notifyFragmentHidden((Fragment) adapter.instantiateItem(viewPager, currentItem + 1));
            } else {
                if (currentItem == 0 && size > currentItem + 1) {
                    notifyFragmentHidden((Fragment) adapter.instantiateItem(viewPager, currentItem + 1));
                }
                if (currentItem == size - 1 && size > 1) {
                    notifyFragmentVisible((Fragment) adapter.instantiateItem(viewPager, currentItem - 1));
                }
            }
        }
    }

    @Override
    public void onPackagesChanged(List<EmojiPackage> list) {
        setExtraCategories(list);
    }

    @Override
    public void onRefresh() {
        refreshCategories();
    }

    @Override
    public void onTabReselected() {

    }

    /**
     * Same pattern as putCategoryEmojis, keyed by tab type and handed to the adapter as extra
     * emojis.
     */
    @Override
    public void putDefaultEmojis(String tabType, List<Emoji> emojis) {
        defaultEmojiMap.put(tabType, emojis);
        if (adapter != null)
            adapter.setExtraEmojis(defaultEmojiMap);
    }

    public KeyboardListener getKeyBoardListener() {
        return keyBoardListener;
    }

    public KeyboardListener getListener() {
        return listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        focusCount = 0;
    }

    /**
     * Unsubscribes from both sources and marks the view detached, so late callbacks do not rebuild
     * a view that is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        if (updateListener != null) {
            EventBus2.getInstance().unregister(updateListener);
        }
        EmojiPackageManager.getInstance().deleteObserver(this);
        detached = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onVisibilityChanged(@android.support.annotation.NonNull View changedView, int visibility) {
        // Pending package changes and page-view timing start only when the view is attached. A
        // change to INVISIBLE logs nothing.
        if (visibility == View.VISIBLE) {
            if (attached) {
                EmojiPackageManager.getInstance().applyPendingChanges();
                EventManager.startPageView(EventType.visitTimeOnKeyboard.toString());
                EventManager.logCount(EventType.openKeyboard.toString());
            }
        } else if (visibility == View.GONE) {
            EventManager.endPageView(EventType.visitTimeOnKeyboard.toString());
            EventManager.logCount(EventType.closeKeyboard.toString());
        }

        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        this.windowFocused = hasWindowFocus;

        if (hasWindowFocus) {
            // The first focus gain after attach only records focus, because attach reset
            // focusCount to 0.
            if (focusCount > 0) {
                if (pendingRefresh) {
                    refreshCategories();
                }
            }
            focusCount = 1;
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == View.GONE) {
            EventManager.endPageView(EventType.visitTimeOnKeyboard.toString());
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public void setKeyBoardListener(KeyboardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The current page is saved as a category code before the rebuild, because positions can
        // shift when packages are added or removed.
        this.currentItemIndex = this.viewPager.getCurrentItem();
        this.currentCategoryCode = this.getCategoryCode(this.categories, currentItemIndex);
        if (this.windowFocused) {
            this.refreshCategories();
        } else {
            this.pendingRefresh = true;
        }
    }
}
