/*
 * Shows the detail screen for a single emoji, identified by the code passed in the intent, with a
 * large preview of it and the package it belongs to plus a download button. initWidget first looks
 * the code up in the local emoji cache and the installed package list. When the package is found
 * it is shown as downloaded; otherwise the package or the emoji is requested over the network
 * through callback objects that receive this activity. refreshView lays out the package fields and
 * button from packageInfo, and showErrorLayout swaps them for an error panel when there is no
 * network. A download listener is registered on EventBus2 while the activity is resumed, and
 * onResume rechecks the cache so a package downloaded meanwhile shows as downloaded.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sticker.StringProvider;
import app.emoji.detail.EmojiDetailViews;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KJActivity;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.TaskUpdateObserver;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.sop.api.emoji.EmojiByCodeApi;
import com.ixdetec.bqmmplugin.rc.sop.api.pack.PackageApi;

import data.Emoji;
import data.EmojiPackage;
import data2.EmojiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@SuppressLint("NewApi")
public class EmojiDetail extends KJActivity {

    private LinearLayout backButton;
    private TextView nameText;
    private TextView infoText;
    private ImageView newPrompt;

    private RelativeLayout packageInfoLayout;
    private RelativeLayout errorLayout;

    private BQMMMessageText messageText;
    private ImageView packageImage;
    private View rootView;
    private RelativeLayout buttonLayout;
    ProgressBar progressBar;

    EmojiCacheDao emojiManager;
    List<Emoji> emojiList = new ArrayList<Emoji>();

    DownloadButton downloadButton;
    Emoji currentEmoji;
    String packageCode;
    EmojiPackage packageInfo;

    /**
     * Created with this activity at construction; it is registered on EventBus2 only between
     * onResume and onPause.
     */
    private TaskUpdateObserver eventListener = new DetailDownloadListener(this);

    /**
     * The inverse of the first two steps of refreshView; each of these two methods leaves exactly
     * one of the two layouts visible.
     */
    final void showErrorLayout() {
        packageInfoLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Puts the button in its finished, disabled look, with the same colors as refreshView's
     * downloaded branch except the background fallback. Requires packageInfo to be non-null, which
     * onResume checks before calling it.
     */
    private void setDownloadedState() {
        downloadButton.setProgressText(StringProvider.strings.downloadFinishText, 0.0F);
        downloadButton.setCurrentText(StringProvider.strings.downloadedText);
        downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded",0xffbcbcbc));
        downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded",0xffbcbcbc));
        downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded",0x0));
        downloadButton.setState(0);
        downloadButton.setEnabled(false);
        // Recording "1" here makes the check in onResume skip the cache lookup on later resumes.
        packageInfo.setDownstate("1");
    }

    /**
     * Requests the package by id; the outcome is delivered to PackageDetailCallback, which holds
     * this activity.
     */
    final void requestPackageInfo(String packageId) {
        PackageApi resource = new PackageApi();
        PackageDetailCallback callback = new PackageDetailCallback(this);
        resource.loadPackage(packageId, callback);
    }

    /**
     * Logs a preview-page analytics event keyed by the package id; a success carries the emoji id,
     * while a failure carries the emoji code instead, under a different event type.
     */
    final void reportPreviewResult(String packageId, String emojiCode, String emojiId, boolean success) {
        EmojiInfo info = new EmojiInfo();
        info.setPackageId(packageId);
        if (success) {
            info.setEmojiId(emojiId);
            EventManager.logEvent(EventType.loadEmojiPreviewPageSuccess.toString(), info);
        } else {
            info.setEmojiCode(emojiCode);
            EventManager.logEvent(EventType.loadPackageEmojiPreviewPageFail.toString(), info);
        }
    }

    /**
     * refresh
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final void refreshView(boolean hasDownloaded) {
        // Undoes showErrorLayout, so a later successful load replaces an earlier error panel.
        packageInfoLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        // With packageInfo set, the cover, name, intro and button are shown. Without it only the
        // preview is drawn, and the button is INVISIBLE so it still keeps its space.
        if (packageInfo != null) {
            //show info
            packageImage.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            //button state
            if (!hasDownloaded) {
                // When not downloaded, the stored state for this package's guid chooses between a
                // disabled, in-progress button and an enabled download button; a null state counts
                // as not downloading.
                String state = SdkPreferences.getInstance().getPackageDownState(packageInfo.getGuid());
                if (state!=null&&state.equals("downloading")) {
                    downloadButton.setEnabled(false);
                    downloadButton.setState(1);
                    downloadButton.setCurrentText(StringProvider.strings.downloadingText);
                } else {
                    downloadButton.setCurrentText(StringProvider.strings.downloadText);
                    downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
                    downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download",0xffbcbcbc));
                    downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download",0x0));

                    downloadButton.setClickable(true);
                    downloadButton.setEnabled(true);
                    // Only the enabled download branch attaches a click listener; the other
                    // branches just disable the button.
                    downloadButton.setOnClickListener(new EmojiDetailDownloadListener(this));
                }
            } else {
                downloadButton.setEnabled(false);
                downloadButton.setState(0);
                downloadButton.setCurrentText(StringProvider.strings.downloadedText);
                downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_downloaded",0xffbcbcbc));
                downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_downloaded",0xffbcbcbc));
                downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_downloaded",0xffffffff));
            }
            // isDestroyed needs API 17, which is why the method carries the JELLY_BEAN_MR1 target.
            // Returning here skips the cover load, the text binding and the preview.
            if (activity.isDestroyed()) {
                return;
            }
            ImageLoader2.with(packageImage)
                    .placeholderByName("bqmm_ui_image_bg")
                    .load(packageInfo.getCover());
            nameText.setText(packageInfo.getName());
            infoText.setText(packageInfo.getIntro());
            //new emoji prompt
            if (packageInfo.getPromotion() == 1) {
                // Promotion 1 shows the new marker and 0 hides it; any other value leaves its
                // visibility as it was.
                newPrompt.setVisibility(View.VISIBLE);
            } else if (packageInfo.getPromotion() == 0) {
                newPrompt.setVisibility(View.GONE);
            }
            // The preview is drawn in both branches from the intent's code, not from anything in
            // packageInfo.
            showPreviewStickers(packageCode);
        } else {
            packageImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            infoText.setVisibility(View.GONE);
            downloadButton.setVisibility(View.INVISIBLE);
            showPreviewStickers(packageCode);
        }
    }

    private void loadEmojiDetail(String emojiCode) {
        // Offline, the preview from the code is still drawn before the error panel replaces the
        // package fields.
        if (!DeviceUtils.isNetworkConnected(activity)) {
            showPreviewStickers(packageCode);
            showErrorLayout();
            return;
        }
        EmojiByCodeApi resource = new EmojiByCodeApi();
        PackageListCallback callback = new PackageListCallback(this);
        // The result of the lookup by code goes to PackageListCallback, which holds this activity.
        resource.requestByCode(emojiCode, callback);
    }

    final void showPreviewStickers(String stickerId) {
        // Builds a face array holding one two-item entry, the given code followed by the literal
        // "2"; for example, code "abc" gives [["abc","2"]]. The view is also set to 120 dp
        // stickers with its emoji detail option turned off.
        JSONArray emojiArray = new JSONArray();
        JSONArray stickerArray = new JSONArray();
        stickerArray.put(stickerId);
        stickerArray.put("2");
        emojiArray.put(stickerArray);
        messageText.setFaceArray(emojiArray);
        messageText.setStickerSize(DensityUtils.dpToPx(120.0F));
        messageText.setDisableEmojiDetail(true);
    }

    /**
     * Same package request as requestPackageInfo, but the result goes to EmojiDetailLoadCallback.
     */
    final void requestEmojiPackage(String packageId) {
        PackageApi resource = new PackageApi();
        EmojiDetailLoadCallback callback = new EmojiDetailLoadCallback(this);
        resource.loadPackage(packageId, callback);
    }

    /**
     * initData
     */
    @Override
    public void initData() {
        // Reads the emoji code from the "Emoji_Detail_Code" extra; getStringExtra gives null when
        // the extra is absent, and both the lookup and the preview use this value.
        emojiManager = EmojiCacheDao.getInstance();
        packageCode = getIntent().getStringExtra("Emoji_Detail_Code");
        super.initData();
    }

    /**
     * initWidget
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // The root view built in initLayout carries a map from view-name keys to ids as its tag,
        // and the title view carries its own map. rootView must already be set, and every key
        // looked up below must be present, or unboxing a null id throws.
        Map<String, Integer> singleEmojiDetailID = (Map<String, Integer>) rootView.getTag();
        View titleRootView = findViewById(singleEmojiDetailID.get("singleEmojiDetailRootTitleView"));
        Map<String, Integer> titleViewIDMap = (Map<String, Integer>) titleRootView.getTag();
        //titleView
        backButton = (LinearLayout) rootView.findViewById(titleViewIDMap.get("titleViewButtonBack"));
        backButton.setClickable(true);
        //single emoji detail view
        packageImage = (ImageView) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailPackageImageView"));
        nameText = (TextView) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailTextViewName"));
        infoText = (TextView) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailTextViewInfo"));
        messageText = (BQMMMessageText) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailGifMovieView"));
        newPrompt = (ImageView) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailNewEmojiPrompt"));

        downloadButton = (DownloadButton) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailButtonDownload"));
        buttonLayout = (RelativeLayout) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailButtomLayout"));
        packageInfoLayout = (RelativeLayout) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailButtomPackageInfo"));
        errorLayout = (RelativeLayout) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailButtomErrorLayout"));
        progressBar = (ProgressBar) rootView.findViewById(singleEmojiDetailID.get("singleEmojiDetailProgressView"));
        backButton.setOnClickListener(new EmojiDetailBackListener(this));

        boolean getEmoji = false;
        // Local lookup first: only the first cached emoji with this code is used, and only if it
        // names a package id.
        List<Emoji> emojis = emojiManager.findEmojisByCode(packageCode);
        if (emojis != null && emojis.size() > 0) {
            currentEmoji = emojis.get(0);
            if (currentEmoji != null && !TextUtils.isEmpty(currentEmoji.getPackageId())) {
                List<EmojiPackage> packages = EmojiPackageManager.getInstance().getPackages();
                boolean foundPackage = false;
                // Searches the installed packages by guid; the first match becomes packageInfo and
                // ends the loop, so each package's guid must be non-null.
                for (EmojiPackage pack : packages) {
                    if (pack.getGuid().equals(currentEmoji.getPackageId())) {
                        foundPackage = true;
                        packageInfo = pack;
                        break;
                    }
                }
                if (!foundPackage) {
                    // Emoji known but package not installed. Online, the progress bar is shown and
                    // the package is fetched by id. Offline, the preview and error panel are shown
                    // and the method returns before the button layout listener and refreshView
                    // below.
                    if (DeviceUtils.isNetworkConnected(activity)) {
                        progressBar.setVisibility(View.VISIBLE);
                        requestPackageInfo(currentEmoji.getPackageId());
                    } else {
                        showPreviewStickers(packageCode);
                        showErrorLayout();
                        return;
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    // An installed package is treated as downloaded without checking its stored
                    // state, and a success event is logged straight away.
                    packageInfo.setDownstate("1");
                    refreshView(true);
                    reportPreviewResult(currentEmoji.getPackageId(), currentEmoji.getEmoCode(), currentEmoji.getGuid(), true);
                }
            } else {
                // No cached emoji, or one without a package id: the emoji is fetched by code after
                // refreshView below.
                getEmoji = true;
            }
        } else {
            getEmoji = true;
        }

        buttonLayout.setOnClickListener(new PackageItemClickListener(this));
        // Runs on every path that reaches here. While packageInfo is still null it hides the
        // package fields and shows only the preview. It comes before the lookup by code, so an
        // error that the lookup shows stays.
        refreshView(true);
        if (getEmoji) {
            loadEmojiDetail(packageCode);
        }
    }

    /**
     * initLayout
     */
    @Override
    public void initLayout() {
        // rootView is built by EmojiDetailViews, and its tag supplies the id map read in
        // initWidget.
        rootView = EmojiDetailViews.createSingleEmojiDetailView(this);
        setContentView(rootView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so download events are not delivered while paused;
        // the page timer is likewise ended here and restarted on resume.
        EventBus2.getInstance().unregister(eventListener);
        EventManager.endPageView(EventType.visitTimeOnEmojiPreviewPage.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus2.getInstance().register(eventListener);
        EventManager.startPageView(EventType.visitTimeOnEmojiPreviewPage.toString());
        // A package not yet marked "1" is looked up in the cache by guid on each resume. Any match
        // switches the button to the downloaded state.
        if (packageInfo!=null && !TextUtils.equals(packageInfo.getDownstate(), "1")) {
            List<EmojiPackage> packages = EmojiCacheDao.getInstance().findPackagesByGuid(packageInfo.getGuid());
            if (packages != null && packages.size() > 0) {
                setDownloadedState();
            }
        }
    }
}
