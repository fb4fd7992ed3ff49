package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.ixdetec.bqmmplugin.R;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.task.ShortcutEmojiTask;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.BQMMKeyboard;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.IconProvider;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store.EmojiDetail;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiLoader;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiSpanParser;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageCache;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMEditView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMSendButton;
import com.ixdetec.bqmmplugin.rc.sop.api.keyword.KeywordApi;
import data.Emoji;
import emoji.cache.migration.EmojiCacheMigrator;
import app.sticker.StickerConstants;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 管理类
 */
public class BQMMSdkManager {

    /**
     * Shared by every caller. It is created together with the singleton, with a fixed ten threads.
     */
    private static ExecutorService threadPool;
    private static BQMMSdkManager instance;

    /**
     * Views are held weakly so the process-wide singleton does not keep them from being collected.
     */
    private WeakReference<BQMMKeyboard> keyboardRef;
    private WeakReference<BQMMSendButton> sendButtonRef;
    private WeakReference<BQMMEditView> editViewRef;

    private LocalBroadcastManager broadcastManager;
    private EmojiActionListener emojiListener;
    private IconProvider keyboardListener;

    private MessageParser messageParser;
    private Map<String, Emoji> emojiKeywords = new HashMap<>();

    /**
     * Static, so the flag is shared across the process whichever instance sets it.
     */
    private static boolean enabled;

    private String appKey;

    Context context;

    /**
     * 获取 BQMM 是否启用
     *
     * @return BQMM 是否启用
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing until the stored expiry time has passed. With no stored load time it asks for
     * everything since "0". Otherwise it passes the stored time and records the current time for
     * the next request.
     */
    private void refreshKeywordsIfStale() {
        if (SdkPreferences.getInstance().getKeywordExpireTime() < System.currentTimeMillis()) {
            String lastLoadTime = SdkPreferences.getInstance().getKeywordLoadTime();

            if (lastLoadTime == null) {
                SdkPreferences.getInstance().setLastLoadTime("0");
                lastLoadTime = "0";
            } else {
                SdkPreferences.getInstance().setLastLoadTime(String.valueOf(System.currentTimeMillis()));
            }

            new KeywordApi().loadKeyword(lastLoadTime, new KeywordListCallback(this));
        }
    }

    /**
     * Called again on every initialise or config update, so each step here has to tolerate running
     * twice.
     */
    private void initConfig(Context context) {
        SdkConfig.setUserId(DeviceUtils.getDeviceId(context));
        SdkConfig.setPlatformName(DeviceUtils.getOsVersion());
        SdkConfig.setAppVersion("sdk");

        SdkPreferences.getInstance().clearPackageDownStates();

        EmojiCacheDao.init(context);
        EmojiCacheMigrator.checkAndMigrate(context);
        EventManager.scheduleUpdate();

        StickerConstants.maxRetryCount = DensityUtils.dpToPx(8.0F);
        SdkPreferences.getInstance().clearKeywordEmojis();
    }

    /**
     * Needs the context set by initializeFull or updateConfig first; it is read here and not
     * checked for null.
     */
    private void sendPackageChangeBroadcast(String str) {
        this.broadcastManager = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent("notification_package");
        intent.putExtra("notification_package", "1");
        intent.putExtra("packagechange_action", str);
        this.broadcastManager.sendBroadcast(intent);
    }

    /**
     * 获取单例实例
     *
     * @return BQMM SDK 管理器实例
     */
    public static synchronized BQMMSdkManager getInstance() {
        // Runs under the class lock, so concurrent first calls still create only one instance and
        // one pool.
        if (BQMMSdkManager.instance == null) {
            BQMMSdkManager.instance = new BQMMSdkManager();
            BQMMSdkManager.threadPool = Executors.newFixedThreadPool(10);
        }

        return BQMMSdkManager.instance;
    }

    /**
     * 初始化 SDK
     *
     * @param context      上下文（建议使用 Application Context）
     * @param appKey       应用 Key
     * @param keySecret    密钥
     */
    public void initialize(Context context, String appKey, String keySecret) {
        // Same as initializeFull with an empty device ID.
        this.initializeFull(context, appKey, keySecret, "");
    }

    /**
     * 初始化 SDK（完整参数）
     *
     * @param context    上下文（建议使用 Application Context）
     * @param appKey     应用 Key
     * @param keySecret  密钥
     * @param deviceId   设备 ID
     */
    @SuppressLint("NewApi")
    public void initializeFull(Context context, String appKey, String keySecret, String deviceId) {
        // Keeps the application context so an Activity passed in is not retained by the singleton.
        this.context = context.getApplicationContext();
        SdkConfig.initWithCredentials(appKey, keySecret);
        SdkConfig.setDeviceId(deviceId);

        // Broadcasts only when the app key differs from the stored one. Credentials and context
        // are set before this so listeners can use them.
        if (SdkPreferences.getInstance().updateAppIdIfChanged(appKey)) {
            sendPackageChangeBroadcast("packagechange_action_queryrecommendandpreload");
        }

        initConfig(context);
    }

    /**
     * 准备 SDK（刷新关键词和初始化消息解析器）
     */
    public void prepare() {
        // An already configured parser is kept; the default one is created only if none has been
        // set.
        refreshKeywordsIfStale();

        if (messageParser == null) {
            messageParser = new EmojiSpanParser();
        }
    }

    /**
     * 解析消息文本
     *
     * @param text 待解析的文本
     * @return 文本和 Emoji 对象混合列表
     */
    @SuppressLint("NewApi")
    public List<Object> parseMessage(String text) {
        // Empty text yields null rather than an empty list.
        if (text.isEmpty()) {
            return null;
        }
        return getMessageParser().parse(text, EmojiCacheDao.getInstance().findAllEmojis());
    }

    /**
     * 设置 Token
     *
     * @param token 认证 Token
     */
    public void setToken(String token) {
        SdkConfig.setDeviceId(token);
    }

    /**
     * 设置聊天前缀（已废弃）
     *
     * @param isChat 是否为聊天模式
     */
    @Deprecated
    public void setDeprecatedChatMode(boolean isChat) {
        // Writes the same prefix as setLegacyChatMode and setProductName; whichever runs last
        // wins.
        if (isChat) {
            StickerConstants.currentPrefix = "bqmm_im";
        } else {
            StickerConstants.currentPrefix = "bqmm_cm";
        }
    }

    /**
     * 设置聊天前缀（已废弃）
     *
     * @param isChat 是否为聊天模式
     */
    @Deprecated
    public void setLegacyChatMode(boolean isChat) {
        if (isChat) {
            StickerConstants.currentPrefix = "bqmm_im";
        } else {
            StickerConstants.currentPrefix = "bqmm_cm";
        }
    }

    /**
     * 设置 Emoji 动作监听器
     *
     * @param listener Emoji 动作监听器
     */
    public void setEmojiListener(EmojiActionListener listener) {
        this.emojiListener = listener;
    }

    /**
     * 设置键盘图标资源数组
     *
     * @param resourceIds 键盘图标资源 ID 数组
     */
    public void applyResourceIds(int[] resourceIds) {
        EmojiUtils.setEmojiCodes(resourceIds);
    }

    /**
     * 设置编辑框组件
     *
     * @param editView 编辑框组件
     */
    @SuppressLint("NewApi")
    public void bindEditView(BQMMEditView editView) {
        // Each call adds another layout listener, so binding the same view twice registers two.
        // Passing null clears the reference but leaves earlier listeners attached.
        if (editView != null) {
            this.editViewRef = new WeakReference<>(editView);
            editView.addOnLayoutChangeListener(new EditViewLayoutListener(this, editView));
        } else {
            this.editViewRef = null;
        }
    }

    /**
     * 设置 BQMM 是否启用
     *
     * @param flag 是否启用
     */
    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    /**
     * 设置 Emoji 键盘组件
     *
     * @param keyboard Emoji 键盘组件
     */
    public void bindKeyboard(BQMMKeyboard keyboard) {
        // The previous keyboard's listener is unregistered before the swap, even when the same
        // keyboard is passed again. Passing null unbinds.
        BQMMKeyboard existingKeyboard = this.getKeyboard();

        if (existingKeyboard != null) {
            existingKeyboard.unregisterListener();
        }

        if (keyboard != null) {
            keyboardRef = new WeakReference<>(keyboard);
        } else {
            keyboardRef = null;
        }
    }

    /**
     * 添加预设 Emoji 包组
     *
     * @param channelName 频道名称
     */
    public void addPresetEmojiPackage(String channelName) {
        // The channel is set before the broadcast so receivers see the new channel.
        SdkConfig.setChannel(channelName);
        this.sendPackageChangeBroadcast("packagechange_action_add_presetemojipackage");
    }

    /**
     * 设置消息解析器
     *
     * @param parser 消息解析器
     */
    public void setMessageParser(MessageParser parser) {
        messageParser = parser;
    }

    /**
     * 设置产品名称
     *
     * @param productName 产品名称
     */
    public void setProductName(String productName) {
        StickerConstants.currentPrefix = productName;
    }

    /**
     * 设置应用 Key
     *
     * @param key 应用 Key
     */
    public void setAppKey(String key) {
        appKey = key;
    }

    /**
     * 设置语言
     *
     * @param language 语言
     */
    public void setLocale(String language) {
        SdkConfig.setLocale(language);
    }

    /**
     * 设置发送按钮组件
     *
     * @param sendButton 发送按钮组件
     */
    public void bindSendButton(BQMMSendButton sendButton) {
        if (sendButton != null) {
            this.sendButtonRef = new WeakReference<>(sendButton);
        } else {
            this.sendButtonRef = null;
        }
    }

    /**
     * 更新配置
     *
     * @param context   上下文（建议使用 Application Context）
     * @param appKey    应用 Key
     * @param keySecret 密钥
     */
    public void updateConfig(Context context, String appKey, String keySecret) {
        this.context = context.getApplicationContext();
        // Uses anonymous credentials and skips the app key change check, so no package change
        // broadcast is sent from here.
        SdkConfig.initAnonymous(appKey, keySecret);
        this.initConfig(this.context);
    }

    /**
     * 设置键盘图标资源
     *
     * @param listener 键盘图标资源提供者
     */
    public void setKeyboardListener(IconProvider listener) {
        keyboardListener = listener;
    }

    /**
     * 执行任务
     *
     * @param task 任务
     */
    public void executeTask(ShortcutEmojiTask task) {
        // Starts a new thread per call instead of using the shared pool.
        new Thread(task).start();
    }

    /**
     * 打开 Emoji 详情页面
     *
     * @param context 上下文
     * @param emojiId  Emoji ID
     */
    public void openEmojiDetail(Context context, String emojiId) {
        Intent intent = new Intent(context, EmojiDetail.class);
        Bundle extras = new Bundle();
        extras.putString("Emoji_Detail_Code", emojiId);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * 加载 Emoji 图片（已废弃）
     *
     * @param context  上下文
     * @param text     文本
     * @param imageView ImageView
     */
    @Deprecated
    public void loadEmojiIntoViewDeprecated(Context context, String text, View imageView) {
        this.loadEmojiIntoView(text, imageView);
    }

    /**
     * 加载 Emoji 图片
     *
     * @param text      文本
     * @param imageView ImageView
     */
    public void loadEmojiIntoView(String text, View imageView) {
        // The task is one shared instance. Each call overwrites its text and anchor and then
        // starts a new thread on it.
        ShortcutEmojiTask task = ShortcutEmojiTask.getInstance();
        task.setText(text);
        task.setAnchor(imageView);
        new Thread(task).start();
    }

    /**
     * 加载自定义尺寸 Emoji 图片（已废弃）
     *
     * @param context  上下文
     * @param text     文本
     * @param imageView ImageView
     * @param width    宽度
     * @param height   高度
     */
    @Deprecated
    public void loadEmojiIntoViewSizedDeprecated(Context context, String text, View imageView, int width, int height) {
        // The context argument is ignored.
        this.loadEmojiIntoViewSized(text, imageView, width, height);
    }

    /**
     * 加载自定义尺寸 Emoji 图片
     *
     * @param text      文本
     * @param imageView ImageView
     * @param width     宽度
     * @param height    高度
     */
    public void loadEmojiIntoViewSized(String text, View imageView, int width, int height) {
        ShortcutEmojiTask task = ShortcutEmojiTask.getInstance();
        task.setText(text);
        task.setAnchorWithOffset(imageView, width, height);
        new Thread(task).start();
    }

    /**
     * 清空编辑框
     */
    public void clearEditView() {
        BQMMEditView editView = getEditView();
        if (editView == null) {
            return;
        }
        editView.setText("");
        editView.getmEmojilist().clear();
    }

    /**
     * 清空所有未加载的 Emoji 文件
     */
    public void clearEmojiFiles() {
        // The in-memory image cache is cleared first. Then, for each emoji not in any package, the
        // image and thumbnail files are deleted before the database rows.
        ImageManager.clearCache();
        List<Emoji> unloadedEmojis = EmojiCacheDao.getInstance().findEmojisNotInPackages();
        for (Emoji emoji : unloadedEmojis) {
            if (new File(emoji.getPathofImage()).exists()) {
                new File(emoji.getPathofImage()).delete();
            }
            if (new File(emoji.getPathofThumb()).exists()) {
                new File(emoji.getPathofThumb()).delete();
            }
        }
        EmojiCacheDao.getInstance().deleteAll(unloadedEmojis);
    }

    /**
     * 重置键盘（已废弃）
     *
     * @deprecated 使用 {@link #reset()} 代替
     */
    @Deprecated
    public void resetDeprecated() {
        this.reset();
    }

    /**
     * 重置键盘
     */
    public void reset() {
        // Clears listeners and cached images. Bound views and the message parser stay as they are.
        BQMMKeyboard keyboard = getKeyboard();
        if (keyboard != null) {
            keyboard.unregisterListener();
        }
        emojiListener = null;
        keyboardListener = null;
        ImageCache.getInstance().clear();
    }

    /**
     * 取消任务
     */
    public void cancelTasks() {
        ShortcutEmojiTask.getInstance().dismissPopup();
    }

    /**
     * 取消任务（已废弃）
     *
     * @param context 上下文
     * @deprecated 使用 {@link #cancelTasks()} 代替
     */
    @Deprecated
    public void cancelTasksDeprecated(Context context) {
        this.cancelTasks();
    }

    /**
     * 获取 Emoji 列表（已废弃）
     *
     * @param context   上下文
     * @param keywords  关键词列表
     * @param callback  回调
     */
    @Deprecated
    public void fetchEmojiListDeprecated(Context context, List<String> keywords, EmojiListCallback callback) {
        // The context argument is ignored; all fetch variants go through fetchEmojiList.
        this.fetchEmojiList(keywords, callback);
    }

    /**
     * 获取 Emoji 列表（已废弃）
     *
     * @param context   上下文
     * @param keywords  关键词列表
     * @param callback  回调
     */
    @Deprecated
    public void fetchEmojiListLegacy(Context context, List<String> keywords, EmojiListCallback callback) {
        this.fetchEmojiList(keywords, callback);
    }

    /**
     * 获取 Emoji 列表
     *
     * @param keywords 关键词列表
     * @param callback Emoji 表情加载回调
     */
    public void fetchEmojiList(List<String> keywords, EmojiListCallback callback) {
        EmojiLoader.loadEmojis(keywords, callback);
    }

    /**
     * 获取 Emoji 列表（已废弃）
     *
     * @param context   上下文
     * @param keywords  关键词列表
     * @param callback  回调
     */
    @Deprecated
    public void fetchEmojiListOld(Context context, List<String> keywords, EmojiListCallback callback) {
        this.fetchEmojiList(keywords, callback);
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public Context getContext() {
        return context != null ? context : null;
    }

    /**
     * 获取资源所在的包名
     *
     * @return 资源包名
     */
    public String getResourcePackage() {
        return R.class.getPackage().getName();
    }

    /**
     * 获取 Emoji 动作监听器
     *
     * @return Emoji 动作监听器
     */
    public EmojiActionListener getEmojiListener() {
        return emojiListener;
    }

    /**
     * 获取线程池
     *
     * @return 线程池
     */
    public ExecutorService getExecutor() {
        return threadPool;
    }

    /**
     * 获取编辑框组件
     *
     * @return 编辑框组件
     */
    public BQMMEditView getEditView() {
        if (editViewRef != null) {
            return editViewRef.get();
        }
        return null;
    }

    /**
     * 获取 Emoji 键盘组件
     *
     * @return Emoji 键盘组件
     */
    public BQMMKeyboard getKeyboard() {
        if (keyboardRef != null) {
            return keyboardRef.get();
        }
        return null;
    }

    /**
     * 获取消息解析器
     *
     * @return 消息解析器
     */
    public MessageParser getMessageParser() {
        // When no parser is set this returns a new EmojiSpanParser on each call without storing
        // it.
        return messageParser != null ? messageParser : new EmojiSpanParser();
    }

    /**
     * 获取 App Key
     *
     * @return App Key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * 获取发送按钮组件
     *
     * @return 发送按钮组件
     */
    public BQMMSendButton getSendButton() {
        return sendButtonRef != null ? sendButtonRef.get() : null;
    }

    /**
     * 获取键盘图标资源
     *
     * @return 键盘图标资源
     */
    public IconProvider getKeyboardListener() {
        return keyboardListener;
    }

    /**
     * 获取 SDK 版本号
     *
     * @return 开发版本号
     */
    public String getVersion() {
        return "1.7.5";
    }

    /**
     * 获取关键词 Emoji 列表
     *
     * @return 关键词 Emoji 列表
     */
    public Map<String, Emoji> getEmojiKeywords() {
        // Returns the live map, so callers' changes affect the SDK's copy.
        return emojiKeywords;
    }
}
