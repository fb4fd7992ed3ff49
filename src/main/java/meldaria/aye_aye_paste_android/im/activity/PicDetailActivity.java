/*
 * Shows a swipeable pager of images and videos from one conversation, or a single url when the
 * isSpecial extra is set. onCreate reads the intent extras and then runs initViews, initValues,
 * initListeners and initOtherOperate in that order. initValues resets DownCallManager with
 * messageHandler, builds the operate dialog and adapter, and fills the adapter either from the
 * single url or asynchronously from up to 200 latest messages. The screen-off receiver, onStop and
 * download success all reach playback through messageHandler. onDestroy releases the player,
 * downloader, receiver and dialog.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.circle.widget.picbrowse.PicViewPager;
import meldaria.aye_aye_paste_android.im.adapter.PicDetailAdapter;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.PicDetailsItem;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.dialog.IMOperateDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.utils.able.VoidCallback;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownTaskCallBack;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownloadTask2;
import meldaria.aye_aye_paste_android.im.utils.dev.player.PlayerManager2;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dev.utils.app.ViewUtils;
import dev.utils.app.NetWorkUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import crypto.HashUtils;

/**
 * detail: 全局查看大图界面
 */
public class PicDetailActivity extends BaseActivity {

    // ==========
    // == 控件变量定义区域 ==
    // ==========
    @BindView(R.id.apd_down_igview)
    ImageView apd_down_igview; // 下载图标
    /**
     * Menu button; its click reruns the item listener's page-change handling for the current page,
     * which opens the operate dialog.
     */
    @BindView(R.id.apd_menu_igview)
    ImageView apd_menu_igview;
    /**
     * Pager whose current item is the position that every handler in this file acts on.
     */
    @BindView(R.id.apd_viewpager)
    PicViewPager apd_viewpager;

    // ==========
    // == 其他变量定义区域 ==
    // ==========

    // 会话id
    String targetId;
    // 图片url
    String imageUrl;
    // 消息id
    int messageId;
    // 会话类型
    Conversation.ConversationType conversationType;
    // 是否倒序
    boolean sortReversed;
    // Adapter
    PicDetailAdapter adapter;
    // 操作弹框
    IMOperateDialog operateDialog;

    /**
     * Set from the isSpecial extra. When true, initValues shows only imageUrl as one page instead
     * of querying the conversation's messages.
     */
    boolean isSpecial = false;

    /**
     * detail: 注册或注销屏幕状态监听
     *
     * @param is true 注销, false 注册
     */
    private void toggleScreenReceiver(boolean is) {
        // Created once and reused, so unregistering targets the same instance that was registered.
        if (screenReceiver == null) screenReceiver = new ScreenReceiver();
        // Unregistering a receiver that is not registered throws IllegalArgumentException from the
        // platform; the catch absorbs any such failure. true unregisters and false registers.
        try {
            if (is) {
                mContext.unregisterReceiver(screenReceiver);
            } else {
                // Screen on, screen off and user present are all subscribed, but only screen off
                // leads to any action.
                IntentFilter screenFilter = new IntentFilter();
                screenFilter.addAction(Intent.ACTION_SCREEN_ON);
                screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
                screenFilter.addAction(Intent.ACTION_USER_PRESENT);
                mContext.registerReceiver(screenReceiver, screenFilter);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 监听屏幕亮灭、解锁消息
     */
    class ScreenReceiver extends BroadcastReceiver {
        /**
         * Last received action, overwritten on every broadcast.
         */
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // Screen on and user present are matched but do nothing.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // Screen off sends the same release code as onStop, so playback closes through the
                // one handler path.
                if (messageHandler != null) messageHandler.sendEmptyMessage(30113);
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            }
        }
    }

    /**
     * Created on the first toggleScreenReceiver call.
     */
    private ScreenReceiver screenReceiver; // 监听需要用到的对象

    /**
     * 消息监听器.
     */
    Handler messageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Messages that arrive once the context is finishing are ignored.
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 30113: // 释放播放器
                    // Releases playback; this code is sent from onStop and on screen off.
                    if (adapter != null) adapter.closePlay(true);
                    break;
                case 30116: // 播放操作的结果，需要进行显示
                    try {
                        int position = apd_viewpager.getCurrentItem();
                        // arg1 carries the page whose download finished. It plays only if that
                        // page is still current and the activity is visible: if the download was
                        // started on page 2 and the user is now on page 4, nothing happens.
                        if (msg.arg1 == position && isActivityVisible()) {
                            PicDetailsItem item = adapter.getItem(position);
                            View view = adapter.getPrimaryView();
                            adapter.onPlayView(view, item, position);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    @Override
    public void initListeners() {
        super.initListeners();
        // Both buttons route to this activity's onClick.
        apd_down_igview.setOnClickListener(this);
        apd_menu_igview.setOnClickListener(this);
        // Shows or hides the download button, and pauses or releases the player, as pages change.
        apd_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() { // 滑动监听，开关播放
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Back on the page that owns the player: the download button is shown only when
                // checkPlayerView reports true for that page.
                if (adapter.getCurrentPlayIndex() == position) { // 如果是播放的ViewPager视图，则显示下载控件
                    boolean video = adapter.checkPlayerView(position);
                    ViewUtils.setVisibility(video, apd_down_igview);
                } else { // 显示下载控件
                    // Any other page shows the button and pauses the player, so the player stays
                    // alive for nearby pages.
                    ViewUtils.setVisibility(true, apd_down_igview);
                    adapter.pausePlayer();
                }
                // A play index of -1 skips the release check.
                if (adapter.getCurrentPlayIndex() != -1) {
                    // Moving two or more pages away in either direction releases the player. With
                    // the player on page 3, selecting page 5 or page 1 closes it, while page 4 or
                    // page 2 only pauses it.
                    if (position - adapter.getCurrentPlayIndex() >= 2) { // 往后滑动超过2个以上，释放掉播放器
                        adapter.closePlay(true);
                    } else if (adapter.getCurrentPlayIndex() - position >= 2) { // 往前滑动超过2个以上，释放掉播放器
                        adapter.closePlay(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
    }

    @Override
    public void initValues() {
        super.initValues();
        // The shared singleton is released before being initialised with this activity's context
        // and handler, so each opening of the screen starts from a released state.
        DownCallManager downDealManager = DownCallManager.INSTANCE;
        downDealManager.release(); // 首先释放资源
        downDealManager.init(mContext, messageHandler);

        // Conversation events close every PicDetailActivity when their first argument matches
        // targetId.
        ImUtils.imObserver.add(this, new ActivityListener(this) {
            @Override
            public void onEventWithArgs(int type, final Object... obj) {
                switch (type) {
                    // Both codes carry a String user id in obj[0]. A missing or non-String
                    // argument throws, is swallowed, and the event is ignored.
                    case 30011:
                    case 30012:
                        try {
                            String userId = (String) obj[0];
                            if (DevCommonUtils.isEquals(userId, targetId)) { // 判断是否与当前会话id相同
                                // The conversation id is recorded in ImUtils.currentTargetId
                                // before the activities are closed.
                                ImUtils.currentTargetId = targetId;
                                ActivityNavigator.finishActivitiesOf(PicDetailActivity.class);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 30016:
                        try {
                            // Compared with equals on the raw object, so it matches only a value
                            // equal to the String targetId. A null obj[0] throws and is ignored.
                            Object fId = obj[0];
                            if (fId.equals(targetId)) { // 判断是否与当前会话id相同
                                ActivityNavigator.finishActivitiesOf(PicDetailActivity.class);
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
            }

            @Override
            public void onDispatch(int type, Object... obj) {
            }
        });

        // Every dialog action works on the current page or on the url that showWithNickname
        // stored.
        operateDialog = new IMOperateDialog(mContext, new ActionListener() {
            @Override
            public void onReadQRCode() { // 识别二维码
                // Reloads the stored url as a bitmap and passes it to the QR decoder inside this
                // activity.
                Glide.with(mContext)
                        .asBitmap()
                        .load(operateDialog.getNickname())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try { // 调用二维码识别
                                    QrCodeUtils.decodeBitmapInActivity(PicDetailActivity.this, resource);
                                } catch (Throwable e) {
                                }
                            }
                        });
            }

            @Override
            public void onRecommendFriend() { // 转发图片
                try {
                    int position = apd_viewpager.getCurrentItem();
                    // For a remote item this is the converted cover url, not the original message
                    // url, because imgUrl was replaced when the item was built.
                    String url = adapter.getItem(position).imgUrl;
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort(mContext, "图片地址异常");
                        return;
                    }
                    ForwardMessageItem.quickForward(PicDetailActivity.this, "0", url);
                } catch (Exception e) {
                    ToastUtils.showShort(mContext, "转发失败, 请返回重试!");
                }
            }

            @Override
            public void onSave() {
                // Saving reuses the download button's click handling, including its double-click
                // and network checks.
                apd_down_igview.performClick();
            }
        });
        // 处理视图
        adapter = new PicDetailAdapter(this);
        // The adapter is attached before any data exists; setData fills it later, in the
        // conversation case from the async callback.
        apd_viewpager.setAdapter(adapter);
        // The listener receives this activity so it can reach the pager, adapter and dialog.
        adapter.setItemListener(new PicActionListener(this));
        // Hides the download button while the adapter plays and shows it again when playback ends.
        adapter.setPlayStateListener(new VoidCallback() {
            @Override
            public void onStart() { // 开启播放开启
                ViewUtils.setVisibility(false, apd_down_igview);
            }

            @Override
            public void onFinish() { // 开启播放结束
                ViewUtils.setVisibility(true, apd_down_igview);
            }
        });

        // Single-resource mode builds one item from imageUrl, using the same steps the
        // conversation branch applies to each image message.
        if (isSpecial) {// 处理特殊处理，单个资源展示
            List<PicDetailsItem> list = new ArrayList<>();
            PicDetailsItem picDetailsItem = new PicDetailsItem();
            String imgUrl = this.imageUrl;
            picDetailsItem.imgUrl = imgUrl;
            picDetailsItem.oImgUrl = imgUrl; // 用于进行初始化保存
            // isVideo is decided from the original url before imgUrl is replaced by a cover url.
            picDetailsItem.isVideo = VideoInfoItem.isVideo(picDetailsItem.videoInfoItem, imgUrl);

            // For a remote url, both the video download url and the cover url are derived from the
            // original, and imgUrl becomes the cover url.
            if (MediaItem.isHttpRes(this.imageUrl)) { // 若是远程URL
                picDetailsItem.videoUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO, picDetailsItem.imgUrl); // 获取视频下载路径
                picDetailsItem.imgUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO_COVER_2, this.imageUrl); // 获取封面
            } else {
                // For a local url, a cover file named after it is used if one exists; otherwise
                // the local path is kept.
                String path = ImDevTools.getInstance().getCoverPath(new File(this.imageUrl).getName(), "");
                if (new File(path).exists()) {
                    picDetailsItem.imgUrl = path; // 重新转换地址
                }
            }
            // mp4的md5文件
            String mp4Md5Name = HashUtils.hash(new File(picDetailsItem.imgUrl).getName()) + ".mp4";
            // Hashed from the file name of imgUrl after conversion, so for remote items it depends
            // on the cover name. The download call and the success check both use this name.
            picDetailsItem.md5FileName = mp4Md5Name;

            // With a single item, inserting at the front or the back gives the same list.
            if (this.sortReversed) {
                list.add(0, picDetailsItem);
            } else {
                list.add(picDetailsItem);
            }
            adapter.setData(list);
            // Only one item exists, so the pager starts at index 0.
            apd_viewpager.setCurrentItem(0, false);
        } else {
            // 通过会话来查询最近的消息...
            RongIM.getInstance().getRongIMClient().getLatestMessages(conversationType, targetId, 200, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                // An error leaves the adapter with no data.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }

                @Override
                public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                    List<PicDetailsItem> list = new ArrayList<>();
                    // 遍历所有的消息
                    try {
                        // A null messages list throws inside the try, leaving an empty list that
                        // is still set on the adapter below.
                        for (io.rong.imlib.model.Message item : messages) {
                            if (item != null) { // 获取消息实体
                                MessageContent messageContent = item.getContent();
                                if (null != messageContent) {
                                    // Only ImageMessage content becomes a page; every other
                                    // message type is skipped.
                                    if (messageContent instanceof ImageMessage) { // 图片信息
                                        // A failure on one message drops only that message.
                                        try {
                                            ImageMessage imageMessage = (ImageMessage) messageContent;
                                            String url = ImUtils.getMessageImgUrl(imageMessage);
                                            // The message's url is passed through
                                            // ImDevTools.getLocalPath first, so every check below
                                            // sees that result.
                                            url = ImDevTools.getLocalPath(item, url);

                                            PicDetailsItem picDetailsItem = new PicDetailsItem();
                                            // The message id is kept so the requested message can
                                            // be located after loading.
                                            picDetailsItem.messageId = item.getMessageId();
                                            picDetailsItem.imgUrl = url;
                                            picDetailsItem.oImgUrl = url; // 用于进行初始化保存
                                            picDetailsItem.isVideo = VideoInfoItem.isVideo(picDetailsItem.videoInfoItem, url);

                                            if (MediaItem.isHttpRes(url)) { // 若是远程URL
                                                picDetailsItem.videoUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO, picDetailsItem.imgUrl); // 获取视频下载路径
                                                picDetailsItem.imgUrl = ImDevTools.getInstance().convertUrl(ImDevTools.MediaType2.VIDEO_COVER_2, url); // 获取封面
                                            } else {
                                                String path = ImDevTools.getInstance().getCoverPath(new File(url).getName(), "");
                                                if (new File(path).exists()) {
                                                    picDetailsItem.imgUrl = path; // 重新转换地址
                                                }
                                            }
                                            // mp4的md5文件
                                            String mp4Md5Name = HashUtils.hash(new File(picDetailsItem.imgUrl).getName()) + ".mp4";
                                            picDetailsItem.md5FileName = mp4Md5Name;

                                            // Reversed order inserts at the front, so messages A,
                                            // B, C become pages C, B, A.
                                            if (sortReversed) {
                                                list.add(0, picDetailsItem);
                                            } else {
                                                list.add(picDetailsItem);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    adapter.setData(list);
                    // 指定了消息id，则定位到对应位置
                    if (messageId != -1) {
                        // 设置当前项
                        int size = list.size();
                        // Jumps to the first page whose messageId matches. If nothing matches, or
                        // messageId is -1 from a missing extra, the current page is left as it is.
                        for (int i = 0; i < size; i++) {
                            if (list.get(i).messageId == messageId) {
                                apd_viewpager.setCurrentItem(i, false);
                                return;
                            }
                        }
                    }
                }
            });
        }

        // Only success is handled; the start, loading and failure callbacks do nothing.
        downDealManager.setDownTaskCallBack(new DownTaskCallBack() {

            @Override
            public void onStart(DownloadTask2 downloadTask) {

            }

            @Override
            public void onLoading(DownloadTask2 downloadTask) {

            }

            @Override
            public void onFailed(DownloadTask2 downloadTask, int errorType, boolean isInputEor) {

            }

            @Override
            public void onSuccess(DownloadTask2 downloadTask) {
                if (downloadTask != null) {// 判断不为空
                    try {
                        String savePath = downloadTask.getTaskInfo().savaPath;
                        File file = new File(savePath);
                        // Plays only when the saved file exists, the user is on the page recorded
                        // by setClickPosition, the item is a video, and the file name equals its
                        // md5 name.
                        if (file.exists()) {
                            int position = apd_viewpager.getCurrentItem();
                            if (adapter.getClickPosition() == position) { // 必须是点击的位置
                                PicDetailsItem item = adapter.getItem(position);
                                if (item.isVideo && file.getName().equals(item.md5FileName)) {
                                    if (isActivityVisible()) {
                                        // Posting through the handler means position and
                                        // visibility are checked again when the message is
                                        // handled, because the page can change between posting and
                                        // handling.
                                        android.os.Message msg = new android.os.Message();
                                        msg.what = 30116;
                                        msg.arg1 = position;
                                        messageHandler.sendMessage(msg);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apd_menu_igview: // 菜单操作
                try {
                    // The menu button reuses the item listener's page-change logic for the current
                    // page.
                    adapter.getItemListener().onPageChanged(apd_viewpager.getCurrentItem());
                } catch (Exception e) {
                }
                break;
            case R.id.apd_down_igview: // 下载图片
                // Fast repeated clicks on this id are ignored.
                if (ClickUtils.isFastDoubleClick(R.id.apd_down_igview)) return; // 防重复点击
                // Connectivity is required for both videos and images, even when the video is
                // already on disk.
                if (!NetWorkUtils.isConnect()) {
                    ToastUtils.showShort(mContext, "下载失败");
                    return;
                }
                try {
                    // 查询当前位置
                    int position = apd_viewpager.getCurrentItem();
                    PicDetailsItem item = adapter.getItem(position);
                    if (item.isVideo) {
                        // Cached video file derived from the video info, separate from the
                        // md5-named download copy.
                        File file = new File(ImDevTools.getInstance().getVideoPath(item.videoInfoItem.getVideoName(), ".mp4")); // 已下文件的文件名称

                        // An existing md5-named copy means the download has already finished, so
                        // only a toast is shown.
                        if (new File(AppPaths.DOWNLOAD_VIDEO_DIR + item.md5FileName).exists()) {
                            ToastUtils.showShort(mContext, "下载成功");
                            return;
                        }
                        // When only the cached copy exists, its path is handed to downloadCached
                        // under the md5 name, unless a task for that name is already running.
                        if (file.exists()) {
                            ToastUtils.showShort(mContext, "开始下载");
                            DownCallManager downDealManager = DownCallManager.INSTANCE;
                            if (!downDealManager.isDownloading(item.md5FileName)) {// 防止重复点击下载
                                downDealManager.downloadCached(item.md5FileName, file.getAbsolutePath(), true); // 下载文件
                            }
                        } else {
                            // 下载文件，开启下载框体
                            ToastUtils.showShort(mContext, "开始下载");
                            // With no local copy, videoUrl is downloaded under the md5 name and
                            // the page view is changed over.
                            DownCallManager.INSTANCE.download(item.md5FileName, item.videoUrl, true);
                            adapter.onChangeDown(adapter.getPrimaryView(), item);
                        }
                    } else {
                        ToastUtils.showShort(mContext, "开始下载");
                        // 直接开启下载行为
                        // 判断URL
                        final String url = item.imgUrl;
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.showShort(mContext, "图片地址异常");
                            return;
                        }
                        // The save is posted to the handler, so Glide starts after this click
                        // returns; AppHelper.saveBitmap writes the bitmap once it is ready.
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // 加载图片，下载资源
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(url)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    try { // 保存图片
                                                        AppHelper.saveBitmap(mContext, resource);
                                                    } catch (Throwable e) {
                                                    }
                                                }
                                            });
                                } catch (Throwable e) {
                                    // Only exceptions thrown while starting the load reach this
                                    // toast.
                                    ToastUtils.showShort(mContext, "下载失败,请稍后重试");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure while reading the current item ends here, for example an empty
                    // adapter.
                    ToastUtils.showShort(mContext, "获取信息失败");
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter re-lays out the current page for the new orientation.
        int position = apd_viewpager.getCurrentItem();
        int orientation = newConfig.orientation;
        // 根据横竖屏设置布局
        adapter.setLayoutMode(orientation, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras fall back to a null id and url, msg_id -1, a private conversation,
            // normal order and non-special mode.
            targetId = intent.getStringExtra("id");
            imageUrl = intent.getStringExtra("URL");
            messageId = intent.getIntExtra("msg_id", -1);
            conversationType = Conversation.ConversationType.setValue(intent.getIntExtra("type", Conversation.ConversationType.PRIVATE.getValue()));
            sortReversed = intent.getBooleanExtra("sort", false);
            isSpecial = intent.getBooleanExtra("isSpecial", false);
        }

        initViews();
        initValues();
        // initListeners runs after initValues because the page listener uses the adapter that
        // initValues creates.
        initListeners();
        initOtherOperate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭
        if (adapter != null) adapter.closePlay(true);

        // Unregisters the screen receiver that onResume registered.
        toggleScreenReceiver(true);
        DownCallManager downDealManager = DownCallManager.INSTANCE;
        // The download singleton is released, and its callback cleared further down, so later
        // download events no longer reach this activity.
        downDealManager.release();
        // The player singleton is released along with the adapter's own playback.
        PlayerManager2.getInstance().release(); // 停止播放器
        PreDealUtils.dismissDialog(operateDialog);

        downDealManager.setDownTaskCallBack(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and routed to ActivityNavigator.finishAllActivities instead of the
            // default back handling.
            ActivityNavigator.finishAllActivities(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refreshes all pages and registers the screen receiver.
        if (adapter != null) adapter.notifyDataSetChanged();
        toggleScreenReceiver(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes playback through the handler, the same path screen off uses.
        if (messageHandler != null) messageHandler.sendEmptyMessage(30113);
    }
}
