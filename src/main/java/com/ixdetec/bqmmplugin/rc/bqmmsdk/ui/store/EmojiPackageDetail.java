package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.emoji.detail.DrawableFactory;
import app.emoji.detail.EmojiDetailViews;
import app.sticker.StringProvider;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DragSelectGridView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnPositionChangedListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageApi;

import data.Emoji;
import data.EmojiPackage;
import data2.EmojiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EmojiPackageDetail extends KJActivity implements
        OnPositionChangedListener {

    private LinearLayout backButton;
    private TextView titleText;

    DragSelectGridView emojiGrid;

    private ImageView titleImage;
    private TextView packageTitle;
    private TextView introText;
    private TextView copyrightText;
    private TextView declarationText;

    /**
     * The most recently shown preview popup, or null before the first one; each new popup is
     * created after the old one is dismissed.
     */
    private PopupWindow popupWindow;

    private View rootView;

    DownloadButton downloadButton;
    EmojiPackage packageInfo;
    FailedView failedLayout;

    /**
     * Replaced by the cache result in loadLocalEmojis; the same list is handed to the grid
     * adapter, and showEmojiPopup reads it by grid position.
     */
    List<Emoji> emojiList = new ArrayList<Emoji>();

    private TaskUpdateObserver eventListener = new PackageDownloadProgressListener(
            this);
    /**
     * True for packages whose isEmoji() is true; it selects 5 grid columns instead of 4, both in
     * setupGrid and in the popup placement.
     */
    private boolean isLargeStyle = false;

    /**
     * Requires packageInfo and a non-null downstate. "0" gives an enabled download button, "1" a
     * disabled downloaded one and "2" a disabled in-progress one; any other value leaves the
     * button untouched. The emojis are loaded whatever the state.
     */
    final void bindPackageInfo() {
        ImageLoader2.with(titleImage).placeholderByName("bqmm_ui_image_bg").load(packageInfo.getBanner());
        packageTitle.setText(packageInfo.getName());
        introText.setText(packageInfo.getIntro());
        if (packageInfo.getDownstate().equals("0")) {
            downloadButton.setState(0);
            downloadButton.setEnabled(true);
            downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download",0xff36cab6));
            downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download",0xffbcbcbc));
            downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download",0x0));
            downloadButton.setCurrentText(StringProvider.strings.downloadText);
        } else if (packageInfo.getDownstate().equals("1")) {
            downloadButton.setState(0);
            downloadButton.setEnabled(false);
            downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded",0xffbcbcbc));
            downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded",0xffbcbcbc));
            downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded",0x0));
            downloadButton.setCurrentText(StringProvider.strings.downloadedText);
        } else if (packageInfo.getDownstate().equals("2")) {
            downloadButton.setState(1);
            downloadButton.setEnabled(false);
            downloadButton.setCurrentText(StringProvider.strings.downloadingText);
        }
        loadEmojis();
    }

    /**
     * Builds the popup content: an asset background padded 5 dp on three sides and 15 dp at the
     * bottom, and a message view that shows this emoji as a single [code, "2"] entry at a 90 dp
     * sticker size.
     */
    @SuppressLint({"ResourceAsColor", "NewApi"})
    final void showEmojiPopup(View view, int position) {
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundDrawable(DrawableFactory.loadAssetDrawable("bqmm_pop_1.9.png",this));
        layout.setPadding(DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(15.0F));

        Emoji emoji = emojiList.get(position);
        BQMMMessageText image = new BQMMMessageText(this);
        image.setStickerSize(DensityUtils.dpToPx(90.0F));
        image.setEmojiSize(DensityUtils.dpToPx(40.0F));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        image.setLayoutParams(params);
        JSONArray emojiArr = new JSONArray();
        JSONArray stickerArr = new JSONArray();
        stickerArr.put(emoji.getEmoCode());
        stickerArr.put("2");
        emojiArr.put(stickerArr);
        image.setFaceArray(emojiArr);
        image.setDisableEmojiDetail(true);

        layout.addView(image);
        // The popup is 120 dp square, not focusable, and dismissed by touches outside it.
        popupWindow = new PopupWindow(layout, DensityUtils.dpToPx(120.0F), DensityUtils.dpToPx(120.0F));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);

        // Placement by column, where column = position % columns. The first column aligns left
        // edges, the last aligns right edges and the others are centred; y is always the cell top
        // minus the popup height. For example, with 4 columns, position 7 is column 3, the last,
        // so a 360 px popup over a 200 px cell at x = 400 is drawn at x = 240. With 5 columns the
        // same position is column 2 and is centred at x = 320.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int column_count = isLargeStyle ? 5 : 4;
        int column_position = position % column_count;
        if (column_position == 0) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
        } else if (column_position == column_count - 1) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - (popupWindow.getWidth() - view.getWidth()), location[1] - popupWindow.getHeight());
        } else {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - (popupWindow.getWidth() - view.getWidth()) / 2, location[1] - popupWindow.getHeight());
        }
        // Each popup shown logs a long-press event with the package and emoji guids.
        EmojiInfo info = new EmojiInfo();
        info.setPackageId(packageInfo.getGuid());
        info.setEmojiId(emoji.getGuid());
        EventManager.logEvent(EventType.longPressEmojiOnPackageDetailPage.toString(), info);
    }

    private void requestPackageDetail(String packageId) {
        PackageApi resource = new PackageApi();
        PackageDetailLoadCallback callback = new PackageDetailLoadCallback(this);
        resource.loadPackage(packageId, callback);
    }

    /**
     * isLargeStyle is set here, before the grid is built, so setupGrid and the popup use the same
     * column count.
     */
    private void loadEmojis() {
        if(packageInfo.isEmoji()) {
            isLargeStyle = true;
        } else {
            isLargeStyle = false;
        }
        boolean loaded = loadLocalEmojis();
        // Not cached: offline shows a toast and the failed panel and stops, while online requests
        // the package detail by guid.
        if (!loaded) {
            Context context = this;
            if (!DeviceUtils.isNetworkConnected(activity)) {
                FileUtils2.showToast(activity, StringProvider.strings.networkErrorText);
                failedLayout.setVisibility(View.VISIBLE);
                return;
            }
            requestPackageDetail(packageInfo.getGuid());
        }
    }

    /**
     * Only a package marked "1" is read from the cache. True means a non-empty list was found and
     * the grid is already set up; a null or empty result returns false, so loadEmojis falls back
     * to the network.
     */
    private boolean loadLocalEmojis() {
        if (packageInfo.getDownstate().equals("1")) {
            EmojiCacheDao manager = EmojiCacheDao.getInstance();
            emojiList = manager.findEmojisByPackage(packageInfo.getGuid());
            if (emojiList != null && emojiList.size() > 0) {
                setupGrid();
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Both branches build the same adapter with isLargeStyle and differ only in the column count,
     * 5 or 4. This activity becomes the position listener, so drags on the grid reach
     * onPositionChanged, while long clicks go to PackageItemLongClickListener.
     */
    final void setupGrid() {
        if(isLargeStyle) {
            EmojiAdapter adapter = new EmojiAdapter(emojiList, this, isLargeStyle);
            emojiGrid.setAdapter(adapter);
            emojiGrid.setNumColumns(5);
        } else {
            EmojiAdapter adapter = new EmojiAdapter(emojiList, this, isLargeStyle);
            emojiGrid.setAdapter(adapter);
            emojiGrid.setNumColumns(4);
        }
        emojiGrid.setVisibility(View.VISIBLE);
        emojiGrid.setOnCheckChangeListener(this);
        emojiGrid.setSelector(DrawableFactory.createHighlightBackground(this));
        emojiGrid.setOnItemLongClickListener(new PackageItemLongClickListener(this));

    }

    /**
     * popupWindow stays null until the first popup is shown, hence the check.
     */
    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * initData
     */
    @Override
    public void initData() {
        // The package arrives as a serializable extra. initWidget and bindPackageInfo dereference
        // it, so it must be present.
        packageInfo = (EmojiPackage) getIntent().getSerializableExtra("EmojiPackages");
        super.initData();
    }

    /**
     * initWidget
     */
    @Override
    public void initWidget() {
        super.initWidget();
        //get id tag
        Map<String, Integer> emojiDetailID = (Map<String, Integer>) rootView.getTag();
        View titleRootView = findViewById(emojiDetailID.get("emojiDetailTitleView"));
        Map<String, Integer> titleViewIDMap = (Map<String, Integer>) titleRootView.getTag();
        //titleView
        backButton = (LinearLayout) rootView.findViewById(titleViewIDMap.get("titleViewButtonBack"));
        backButton.setClickable(true);
        titleText = (TextView) rootView.findViewById(titleViewIDMap.get("titleViewTextViewText"));
        //emojiDetail view
        emojiGrid = (DragSelectGridView) rootView.findViewById(emojiDetailID.get("emojiDetailGridview"));
        titleImage = (ImageView) rootView.findViewById(emojiDetailID.get("emojiDetailImageViewTitle"));
        packageTitle = (TextView) rootView.findViewById(emojiDetailID.get("emojiDetailPackageTitle"));
        introText = (TextView) rootView.findViewById(emojiDetailID.get("emojiDetailTextViewIntroduction"));
        copyrightText = (TextView) rootView.findViewById(emojiDetailID.get("emojiDetailTextViewCopyright"));
        declarationText = (TextView) rootView.findViewById(emojiDetailID.get("emojiDetailTextViewDeclaration"));
        copyrightText.setText("copyright © " + packageInfo.getCopyright());
        downloadButton = (DownloadButton) rootView.findViewById(emojiDetailID.get("emojiDetailButtonDownload"));
        failedLayout = (FailedView) rootView.findViewById(emojiDetailID.get("emojiDetailFailedlLoadLayout"));

        backButton.setOnClickListener(new PackageDetailBackListener(this));
        titleText.setText(StringProvider.strings.packageDetailTitle);
        failedLayout.failedButton.setOnClickListener(new PackageDetailRetryListener(this));
        downloadButton.setClickable(true);
        downloadButton.setOnClickListener(new PackageDetailDownloadListener(this));
        declarationText.setOnClickListener(new ServiceOpenListener(this));
        // Called last, once every view it touches has been found.
        bindPackageInfo();
    }

    @Override
    public void onPositionChanged(int position) {
        // -1 only closes the popup; any other position replaces it with a popup for the child view
        // at that index.
        if (position == -1) {
            dismissPopup();
        } else {
            View childView = emojiGrid.getChildAt(position);
            dismissPopup();
            showEmojiPopup(childView, position);

        }
    }

    /**
     * initLayout
     */
    @Override
    public void initLayout() {
        rootView = EmojiDetailViews.createEmojiDetailView(this);
        setContentView(rootView);
        // Registered here and unregistered only in onDestroy, so download events keep arriving
        // while the page is paused, unlike page timing, which follows onResume and onPause.
        EventBus2.getInstance().register(eventListener);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy(), so it does not stay attached to the
        // activity's window as that window goes away.
        dismissPopup();
        super.onDestroy();
        EventBus2.getInstance().unregister(eventListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventManager.endPageView(EventType.visitTimeOnPackageDetailPage.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventManager.startPageView(EventType.visitTimeOnPackageDetailPage.toString());
    }
}
