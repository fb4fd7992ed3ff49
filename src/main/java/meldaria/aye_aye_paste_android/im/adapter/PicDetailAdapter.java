/*
 * Feeds a ViewPager with pages that show either a zoomable picture or a video thumbnail, and runs
 * inline playback of one video page at a time through the shared PlayerManager2 player.
 * instantiateItem builds each page, caches it in pageViews and registers it with DownCallManager
 * so download progress can be drawn on it; taps are forwarded to the ChatListener rather than
 * handled here. Playback starts only through onPlayView, which picks a local file and hands it to
 * togglePlayView; closePlay, pausePlayer, restartPlayer and onPlayComplete then switch the same
 * playView's widgets. playIndex, playView, playTime and duration are shared by these methods, the
 * MediaListener callbacks and progressHandler, which a CountdownTimer drives while playback runs.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.im.bean.item.PicDetailsItem;
import meldaria.aye_aye_paste_android.im.dialog.VideoDownProgressBar;
import meldaria.aye_aye_paste_android.im.utils.able.ChatListener;
import meldaria.aye_aye_paste_android.im.utils.able.VoidCallback;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.dev.player.PlayerManager2;
import meldaria.aye_aye_paste_android.im.utils.dev.player.PlayerManager2.MediaListener;
import meldaria.aye_aye_paste_android.im.utils.dev.player.VideoPlayerController;
import meldaria.aye_aye_paste_android.im.utils.im.ImOperateLogger;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.ScreenUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicDetailAdapter extends PagerAdapter {

    final String TAG = "PicDetailAdapter";
    // 图片详细条目总集合
    ArrayList<PicDetailsItem> items = new ArrayList();
    // 用于点击该Item时, 记录位置
    int clickPosition = -1;
    // 点击监听器
    ChatListener itemListener;
    // 上下文对象
    Activity context;
    // 主 View
    View primaryView;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public PicDetailAdapter(Activity context) {
        // The Activity is used to inflate pages, for Glide loads and toasts, and is handed to
        // every VideoPlayerController created in togglePlayView.
        this.context = context;
    }

    /**
     * 设置全部数据
     *
     * @param items 需要填充的数据
     * @param isRef 是否刷新
     */
    public void setItems(List<PicDetailsItem> items, boolean isRef) {
        // 清空之前数据
        this.items.clear();
        // 判断集合是否为空
        if (items != null) this.items.addAll(items);
        // 是否刷新
        if (isRef) this.notifyDataSetChanged();
    }

    // 获取数据集合
    public List<PicDetailsItem> getItems() {
        // Returns the adapter's own list object, so a caller that edits it changes what the pager
        // shows without notifying the pager.
        return this.items;
    }

    public PicDetailsItem getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0..getCount()-1; instantiateItem turns that
        // into its failure toast.
        return items.get(position);
    }

    /**
     * 获取Item点击监听器
     */
    public ChatListener getItemListener() {
        return itemListener;
    }

    /**
     * 设置Item点击监听器
     */
    public PicDetailAdapter setItemListener(ChatListener listener) {
        this.itemListener = listener;
        // Returns this so the call can be chained after construction.
        return this;
    }

    /**
     * 设置数据
     *
     * @param items 需要填充的数据
     */
    public void setData(List<PicDetailsItem> items) {
        // Same as setItems(items, true): the old contents are cleared, a null list leaves the
        // pager empty, and the pager is always notified.
        setItems(items, true);
    }

    // 当前加载图片模式
    private int layoutMode = 1;

    /**
     * 设置图片加载模式
     *
     * @param layoutMode 图片加载模式
     */
    public void setLayoutMode(int layoutMode, int position) {
        // Re-fits the SurfaceView using the last size reported through onVideoSizeChanged, so it
        // needs a controller from an earlier togglePlayView.
        this.layoutMode = layoutMode;
        // 调整视频大小
        adjustVideoSize();
        // 判断播放View
        if (position == playIndex) {
            // 恢复上一个播放View状态
            hidePlayViews(position - 1);
            // When the page being shown is the playing one, both neighbours get their play content
            // frame and SurfaceView hidden; for position 0 the lookup of -1, or any page never
            // instantiated, yields null and hidePlayViews changes nothing.
            hidePlayViews(position + 1);
        }
    }

    // ------------------------ 播放相关 ------------------------

    // 播放监听器回调
    private VoidCallback playStateListener;
    // 播放View对象
    private View playView = null;
    // 播放器管理器对象
    private VideoPlayerController videoPlayer;
    // 视频width, height
    private int videoWidth, videoHeight;
    // 当前播放的Item索引
    private int playIndex = -1;
    // 保存播放时机
    private int playTime = 0;
    // 播放时间定时器对象
    private CountdownTimer playProgressTimer;
    // 是否播放结束
    private boolean playCompleted = false;
    // 播放时间的总长度
    private int duration = 0;
    // 暂存页面的View对象
    private HashMap<Integer, View> pageViews = new HashMap<>();

    /**
     * 设置播放监听器
     *
     * @param listener 播放监听器
     */
    public void setPlayStateListener(VoidCallback listener) {
        this.playStateListener = listener;
    }

    /**
     * 设置 Item 的点击位置
     *
     * @param position
     */
    @SuppressWarnings("all")
    public void setClickPosition(int position) {
        this.clickPosition = position;
    }

    /**
     * 重置 Item的点击的位置
     */
    public void resetClickPosition() {
        this.clickPosition = -1;
    }

    /**
     * 获取选中的Item点击记录位置
     */
    public int getClickPosition() {
        return clickPosition;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the root view returned by instantiateItem, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return DevCommonUtils.length(items);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // 获取布局 View
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_pic_details, null);
        // The view is inflated with a null parent and added explicitly by container.addView below;
        // whatever fails while binding, the page is still added and returned so the pager always
        // gets its object.
        try {
            // 获取当前数据
            final PicDetailsItem current = getItem(position);
            // 预览图片
            final PhotoView mPhotoView = itemView.findViewById(R.id.ipd_photoview);
            // Both views exist in every page; video items show the plain ImageView thumbnail and
            // hide the PhotoView, pictures the reverse, since toggleVisibilitys shows its first
            // argument and hides the rest.
            final ImageView mImageView = itemView.findViewById(R.id.ipd_photo_igview);
            // 判断是否为视频文件
            if (current.isVideo) {
                // Image View 显示
                ViewUtils.toggleVisibilitys(mImageView, mPhotoView);
                // 设置 Image View 点击事件
                mImageView.setOnClickListener(new OnClickListener() {
                    // A tap on the thumbnail is only reported to the listener as
                    // onDeleted(position); the adapter takes no action of its own.
                    @Override
                    public void onClick(View view) {
                        // 回调通知
                        if (itemListener != null) itemListener.onDeleted(position);
                    }
                });
                // 设置 Image View 长按事件
                mImageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // 回调通知
                        if (itemListener != null) itemListener.onPageChanged(position);
                        // Returning false leaves the long press unconsumed after the listener has
                        // been told with onPageChanged(position).
                        return false;
                    }
                });
                // 如果当前图片地址不为空
                if (!TextUtils.isEmpty(current.imgUrl)) {
                    // A null or empty imgUrl leaves the thumbnail blank instead of starting a
                    // Glide request.
                    Glide.with(context).load(current.imgUrl).into(mImageView);
                }
            } else {
                // Photo View 显示
                ViewUtils.toggleVisibilitys(mPhotoView, mImageView);
                // 设置 Photo View 单击事件监听
                mPhotoView.setOnViewTapListener(new OnViewTapListener() {
                    // Single taps on the zoomable picture go through PhotoView's tap listener and
                    // are forwarded the same way as on a video thumbnail, as onDeleted(position).
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        // 回调通知
                        if (itemListener != null) itemListener.onDeleted(position);
                    }
                });
                // 设置 Photo View 长按事件
                mPhotoView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // 回调通知
                        if (itemListener != null) itemListener.onPageChanged(position);
                        return false;
                    }
                });
                // 如果当前图片地址不为空
                if (!TextUtils.isEmpty(current.imgUrl)) {
                    // Same rule as for video thumbnails: no Glide request without an image URL.
                    Glide.with(context).load(current.imgUrl).into(mPhotoView);
                }
            }
            // ------ 视频播放相关 ------
            // 播放 ImageView, ProgressBar, FrameLayout
            final ImageView mplayIgView = itemView.findViewById(R.id.ipd_play_igview);
            // Play icon, download progress bar and inline player frame together express a video
            // page's state; onChangeDown, togglePlayView and closePlay switch these same three
            // views.
            final VideoDownProgressBar mdownPBar = itemView.findViewById(R.id.ipd_down_pbar);
            // The page is then cached by position for hidePlayViews and registered with
            // DownCallManager under its md5FileName so download callbacks can find it;
            // re-instantiating a position replaces the cached view, and destroyItem leaves the
            // entries in place.
            final FrameLayout playFrame = itemView.findViewById(R.id.ipd_play_frame);
            // 进行View的暂存
            pageViews.put(position, itemView);
            // 添加新的View
            DownCallManager.INSTANCE.addDownView(current.md5FileName, position, itemView);
            // 是否为视频格式
            if (current.isVideo) {
                // 判断是否正在下载
                if (DownCallManager.INSTANCE.isDownloading(current.md5FileName)) {
                    // 开始更新下载进度
                    DownCallManager.INSTANCE.updateProgressBar(current.md5FileName, mdownPBar);
                    // 下载进度条 可见
                    ViewUtils.toggleVisibilitys(mdownPBar, mplayIgView, playFrame);
                } else {// 不是下载中
                    // 播放 ImageView 显示
                    ViewUtils.setVisibilitys(true, mplayIgView);
                    // 判断是否当前播放的View
                    if (!DevCommonUtils.isEquals(PlayerManager2.getInstance().getPlayPath(), current.videoInfoItem.rPath)) {
                        // 处理播放View
                        ViewUtils.setVisibility(false, playFrame);
                    }
                }
                TextUtils.isEmpty(current.imgUrl);
            } else {// 不是视频格式
                // 播放 ImageView 隐藏
                ViewUtils.setVisibilitys(false, mplayIgView, mdownPBar, playFrame);
            }
            // 设置播放 ImageView 点击事件
            mplayIgView.setOnClickListener(new OnClickListener() {
                // The play icon only reports onStatusChanged(position); playback itself begins
                // only when onPlayView is called.
                @Override
                public void onClick(View view) {
                    // 回调通知
                    if (itemListener != null) itemListener.onStatusChanged(position);
                }
            });
            // ------ 播放视频领域相关 ------
            // 获取 ImageView ProgressBar
            final FrameLayout closeFrame = itemView.findViewById(R.id.ipd_close_frame);
            // ttimeTv holds the total-length label that updatePlayTime copies into the
            // current-time label once the position reaches the duration.
            final TextView ttimeTv = itemView.findViewById(R.id.ipd_ttime_tv);
            // 设置关闭事件
            closeFrame.setOnClickListener(new OnClickListener() {
                // The close button passes true so that playStateListener.onFinish fires after
                // playback is stopped.
                @Override
                public void onClick(View v) {
                    // 关闭播放
                    closePlay(true);
                }
            });
            // 设置播放总时长
            int playTime = current.videoInfoItem.videoTime;
            // videoTime is rendered as a label capped at "00:10": 7 becomes "00:07", while 10 or
            // 15 both become "00:10".
            String time_text = "";
            if (playTime >= 10) time_text = "00:10";
            else time_text = "00:0" + playTime;
            ttimeTv.setText(time_text);
            // ------ 播放视频领域相关 ------
        } catch (Exception e) {
            // Any binding failure, such as a position outside the list, shows this toast while the
            // partly bound page is still added below.
            ToastUtils.showShort(context, "获取信息失败");
        }
        // 添加 View 到 container 中
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Failures while removing the view are ignored; the page's entry in pageViews is not
            // touched here.
            container.removeView((View) object);
        } catch (Exception e) {
        }
    }

    /**
     * The pager calls this with the page currently shown; checkPlayerView compares it with
     * playView to tell whether the playing page is on screen.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // 赋值 View
        primaryView = ((View) object);
    }

    /**
     * 获取当前播放的Item索引
     */
    public int getCurrentPlayIndex() {
        // -1 whenever nothing plays: togglePlayView sets it to the started position and closePlay
        // resets it.
        return playIndex;
    }

    /**
     * 获取主项目视图View
     */
    public View getPrimaryView() {
        return primaryView;
    }

    /**
     * 检测播放View是否跟当前播放Item一致
     *
     * @return true 一致, false 不一致
     */
    public boolean checkPlayerView(int position) {
        // Result: true when position is not the playing index, when the shown page is playView and
        // its player frame is already hidden (playback is then closed silently), or when the check
        // throws; false when the player frame is still visible or another page is shown.
        PicDetailsItem current = getItem(position);
        // 操作日志
        ImOperateLogger.logPicDetailsIndex(TAG, "checkPlayerView",
                "检查播放View playPos: " +
                        playIndex + ", pos: " + position,
                current, position);
        // 判断
        if (playIndex == position) {
            try {
                // 获取当前主项目视图
                View primaryView = getPrimaryView();
                // 判断是否当前播放View
                if (primaryView == playView) {
                    // 获取 FrameLayout
                    FrameLayout playFrame = playView.findViewById(R.id.ipd_play_frame);
                    // 判断是否可见
                    if (ViewUtils.isVisibility(playFrame)) return false;
                    // 关闭播放
                    closePlay(false);
                    // closePlay(false) resets playIndex and restores the page's idle widgets
                    // without calling playStateListener.onFinish.
                    return true;
                }
                return false;
            } catch (Exception e) {
                ImOperateLogger.logPicDetailsOperation(TAG, "checkPlayerView",
                        "判断播放View异常", current, position, true, e);
                return true;
            }
        }
        return true;
    }

    /**
     * 切换播放View
     *
     * @param playView 播放View对象
     * @param f_video  视频本地路径
     * @param current  当前图片详情Item
     * @param position Item 位置
     */
    private void togglePlayView(final View playView, File f_video, final PicDetailsItem current, final int position) {
        // 操作日志
        ImOperateLogger.logPicDetailsIndex(TAG, "togglePlayView",
                "togglePlayView 切换播放View: 播放路径: " +
                        f_video.getAbsolutePath() + ", 是否存在: " +
                        f_video.exists(), current, position);
        // 关闭播放
        closePlay(false);
        // closePlay(false) ran while this.playView still pointed at the previous page, so that
        // page's widgets were restored before the field moves to the new one; it also reset
        // playTime to 0. Setting rPath records the file actually played, which onCompletion and
        // instantiateItem compare with PlayerManager2's play path to recognise the playing page.
        try {
            // 设置播放View
            this.playView = playView;
            // 判断是否为空
            if (playView != null) {
                // 判断播放回调监听
                if (playStateListener != null)
                    // 播放开始
                    playStateListener.onStart();
                // 记录当前播放的页面索引
                playIndex = position;
                // 设置播放路径
                current.videoInfoItem.rPath = f_video.getAbsolutePath();
                // 查询视频预览图控件
                PhotoView photoview = playView.findViewById(R.id.ipd_photoview);
                ImageView ptImgView = playView.findViewById(R.id.ipd_photo_igview);
                ImageView igView = playView.findViewById(R.id.ipd_play_igview);
                final VideoDownProgressBar pbar = playView.findViewById(R.id.ipd_down_pbar);
                FrameLayout playFrame = playView.findViewById(R.id.ipd_play_frame);
                // 播放当前时间文本控件
                final TextView ctimeTv = playView.findViewById(R.id.ipd_ctime_tv);
                // playTime is in milliseconds and is 0 after the closePlay above, so the label
                // starts at "00:00"; 3400 would give 3 and "00:03".
                int ctime = playTime / 1000;
                String c_text = "";
                if (ctime >= 10) c_text = "00:10";
                else c_text = "00:0" + ctime;
                ctimeTv.setText(c_text);
                // 显示播放 FrameLayout, 隐藏其他 View
                ViewUtils.setVisibilitys(true, playFrame);
                // During playback only the player frame stays visible; play icon, progress bar and
                // both preview images are hidden until closePlay restores them.
                ViewUtils.setVisibilitys(false, igView, pbar, photoview, ptImgView);
                // SurfaceView 控件
                SurfaceView videoView = playView.findViewById(R.id.ipd_surfaceview);
                FrameLayout statusFrame = playView.findViewById(R.id.ipd_status_frame);
                final SeekBar seeb = playView.findViewById(R.id.ipd_seekbar);
                // The seek bar is locked while playing and unlocked by pausePlayer and
                // onPlayComplete, so dragging is only possible while paused or finished.
                seeb.setEnabled(false);
                // 进度条状态控制 ImageView
                final ImageView f_status_igview = playView.findViewById(R.id.ipd_status_igview);
                // chat_pause marks the playing state; pausePlayer and onPlayComplete switch it to
                // chat_play_small and restartPlayer switches it back.
                f_status_igview.setImageResource(R.drawable.chat_pause);
                View status_play_igview = playView.findViewById(R.id.ipd_status_play_igview);
                // Re-shows the content frame and SurfaceView, which hidePlayViews may have hidden
                // on this page.
                ViewUtils.setVisibilitys(true, playView.findViewById(R.id.ipd_play_content_frame), videoView);
                seeb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    /**
                     * 进度发生变化时
                     */
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    /**
                     * 滑动开始
                     */
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    /**
                     * 滑动停止
                     */
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Releasing the thumb resumes playback: labels and bar are updated to the
                        // dragged millisecond position, the shared player is restarted and then
                        // moved there with seekTo. With no player nothing changes.
                        try {
                            // 获取滑轮拖动点
                            int progress = seekBar.getProgress();
                            // 获取播放器对象
                            MediaPlayer mp = PlayerManager2.getInstance().getMediaPlayer();
                            if (mp != null) {
                                // 设置进度条显示
                                seekBar.setProgress(progress);
                                // 设置播放时长
                                updatePlayTime(progress, mp.getDuration());
                                // 重新开始播放
                                restartPlayer();
                                // 播放定位指定位置
                                mp.seekTo(progress);
                            }
                        } catch (Exception e) {
                            ImOperateLogger.logPicDetailsOperation(TAG, "onStopTrackingTouch",
                                    "滑动播放进度", current, position, true, e);
                        }
                    }
                });
                // 设置播放指示图片, 隐藏
                ViewUtils.setVisibility(false, status_play_igview);
                // 初始化播放控制器
                videoPlayer = new VideoPlayerController(context, videoView);
                // 设置播放时间
                videoPlayer.setPlayTime(playTime);
                // 设置播放监听器
                videoPlayer.setMediaListener(new MediaListener() {
                    // Only size changes and completion are acted on; the remaining callbacks are
                    // deliberately empty.
                    @Override
                    public void onPrepared() {
                    }

                    @Override
                    public void onError(int what, int extra) {
                    }

                    @Override
                    public void onBufferingUpdate(int percent) {
                    }

                    @Override
                    public void onSeekComplete() {
                    }

                    // The reported size is kept in the adapter fields, which adjustVideoSize reads
                    // now and again on each setLayoutMode call.
                    @Override
                    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
                        // 设置视频宽高
                        PicDetailAdapter.this.videoWidth = videoWidth;
                        PicDetailAdapter.this.videoHeight = videoHeight;
                        // 调整播放大小显示
                        adjustVideoSize();
                    }

                    @Override
                    public void onCompletion() {
                        // A callback is ignored once another page is playing or the shared player
                        // holds a different path, so a late completion cannot mark the wrong page
                        // finished. Completion also needs a duration of at least 1 and a position
                        // within 500 ms of the end: 8600 of 9000 counts (9100 >= 9000), 8000 does
                        // not.
                        try {
                            // 操作日志
                            ImOperateLogger.logPicDetailsIndex(TAG, "MediaListener",
                                    "播放结束回调 - 播放地址: " +
                                            current.videoInfoItem.rPath + ", 播放的索引: " + playIndex,
                                    current, position);
                            // 判断是否当前播放的View
                            if (position != playIndex ||
                                    !DevCommonUtils.isEquals(PlayerManager2.getInstance().getPlayPath(), current.videoInfoItem.rPath))
                                return;
                            // 获取媒体播放器
                            MediaPlayer mp = PlayerManager2.getInstance().getMediaPlayer();
                            // 保存播放时机
                            playTime = mp.getCurrentPosition();
                            // 获取当前播放时长
                            duration = mp.getDuration();
                            // 总时长大于0
                            if (duration >= 1) {
                                // 如果当前播放位置 + 500毫秒大于等于当前总时长, 那就算播放完成
                                if (playTime + 500 >= duration) {
                                    // 设置播放完成
                                    playCompleted = true;
                                    // 播放结束
                                    onPlayComplete();
                                    // 设置播放时间
                                    updatePlayTime(duration, duration);
                                }
                            }
                        } catch (Exception e) {
                            ImOperateLogger.logPicDetailsOperation(TAG, "MediaListener",
                                    "播放结束回调报错", current, position, true, e);
                        }
                    }
                });
                // 播放这个文件
                videoPlayer.play(f_video.getAbsolutePath(), false);
                // 设置播放进度监听
                toggleProgressTimer(true);
                // 点击事件
                View.OnClickListener clickLis = new View.OnClickListener() {
                    // The status frame and the centre play icon share this toggle: pause when the
                    // controller reports this file playing, otherwise resume.
                    @Override
                    public void onClick(View view) {
                        // 判断播放控制器是否为空
                        if (videoPlayer != null) {
                            // 获取当前是否为播放状态
                            if (videoPlayer.isPlaying(f_video.getAbsolutePath())) pausePlayer();
                            else restartPlayer();
                        }
                    }
                };
                // 设置播放触发事件
                statusFrame.setOnClickListener(clickLis);
                status_play_igview.setOnClickListener(clickLis);
            }
        } catch (Exception e) {
            // Any failure while wiring the page is only logged, not rethrown to onPlayView.
            ImOperateLogger.logPicDetailsOperation(TAG, "togglePlayView",
                    "切换播放View, 处理报错", current, position, true, e);
        }
    }

    /**
     * 关闭播放
     *
     * @param isListener 是否触发监听
     */
    public void closePlay(boolean isListener) {
        // 操作日志
        ImOperateLogger.logPicDetailsOperate(TAG, "closePlay",
                "关闭播放操作 是否通知: " +
                        isListener + ", playView 是否为null: " +
                        (playView == null));
        // 关闭播放时间定时器
        toggleProgressTimer(false);
        // 停止播放
        PlayerManager2.getInstance().stopPlayer();
        // 设置控制器回调监听为 null
        if (videoPlayer != null) {
            // Detaching the listener first means callbacks from this controller no longer reach
            // the adapter once it is stopped.
            try {
                videoPlayer.setMediaListener(null);
                videoPlayer.stopPlayer();
            } catch (Exception e) {
                ImOperateLogger.logPicDetailsOperate(TAG, "closePlay",
                        "控制器关闭播放");
            }
        }
        try {
            // Restores the last played page to its idle look: play icon and thumbnail shown,
            // progress bar, player frame and PhotoView hidden. The playView field keeps pointing
            // at that page.
            if (playView != null) {
                // 预览图片
                final PhotoView mPhotoView = playView.findViewById(R.id.ipd_photoview);
                final ImageView mImageView = playView.findViewById(R.id.ipd_photo_igview);
                // 播放 ImageView, ProgressBar, FrameLayout
                final ImageView mplayIgView = playView.findViewById(R.id.ipd_play_igview);
                final VideoDownProgressBar mdownPBar = playView.findViewById(R.id.ipd_down_pbar);
                final FrameLayout playFrame = playView.findViewById(R.id.ipd_play_frame);
                // 播放按钮, 预览图片 显示; ProgressBar, PhotoView 隐藏
                ViewUtils.setVisibilitys(true, mplayIgView, mImageView);
                ViewUtils.setVisibilitys(false, mdownPBar, playFrame, mPhotoView);
            }
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsError(TAG, "closePlay",
                    "playView 关闭播放处理", null, e);
        }
        // 重置播放索引
        playIndex = -1;
        // 播放时长回归
        playTime = 0;
        // 关闭播放时回调
        if (isListener) {
            // Only the close button passes true; the internal closes in togglePlayView and
            // checkPlayerView stay silent.
            if (playStateListener != null) playStateListener.onFinish();
        }
    }

    /**
     * 视频播放控制器播放结束回调
     */
    private void onPlayComplete() {
        // 操作日志
        ImOperateLogger.logPicDetailsIndex(TAG, "playComplete", "播放结束处理", null, playIndex);
        // 设置播放完成
        playCompleted = true;
        // 停止播放
        toggleProgressTimer(false);
        // 回归播放时长
        playTime = 0;
        // Shows the finished look, with the play icon, an enabled seek bar and the centre play
        // icon, so the user can restart or seek; the timer is already cancelled and playTime reset
        // to 0.
        try {
            if (playView != null) {
                ImageView status_igview = playView.findViewById(R.id.ipd_status_igview);
                status_igview.setImageResource(R.drawable.chat_play_small);
                ImageView status_play_igview = playView.findViewById(R.id.ipd_status_play_igview);
                SeekBar seeb = playView.findViewById(R.id.ipd_seekbar);
                seeb.setEnabled(true);
                ViewUtils.setVisibility(true, status_play_igview);
            }
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsOperation(TAG, "playComplete",
                    "播放结束, 处理View异常", null, playIndex, true, e);
        }
    }

    /**
     * 恢复上一个播放View
     */
    private void hidePlayViews(int position) {
        // 获取上一个播放View
        View old_view = null;
        // HashMap.get returns null for a missing key rather than throwing, so an absent page
        // yields null and the first findViewById below throws into its empty catch.
        try {
            old_view = pageViews.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // 恢复整个播放体
        try {
            // Each hide has its own catch so a failure on the content frame does not stop the
            // SurfaceView from being hidden.
            ViewUtils.setVisibility(false, old_view.findViewById(R.id.ipd_play_content_frame));
        } catch (Exception e) {
        }
        // 恢复 SurfaceView
        try {
            ViewUtils.setVisibility(false, old_view.findViewById(R.id.ipd_surfaceview));
        } catch (Exception e) {
        }
    }

    /**
     * 开关Timer计时器
     *
     * @param isOpen
     */
    public void toggleProgressTimer(boolean isOpen) {
        // 判断对象是否为空
        if (playProgressTimer == null) playProgressTimer = new CountdownTimer();
        // 判断是否开启
        if (isOpen) {
            // 设置播放开始
            playCompleted = false;
            // 设置 Handler
            playProgressTimer.setHandler(progressHandler);
            // 次数
            playProgressTimer.setTriggerLimit(-1);
            // 延迟时间, 周期
            playProgressTimer.setTime(250L, 150L);
            // 播放时间定时器消息
            playProgressTimer.setNotifyWhat(30112);
            // Opening clears playCompleted and starts the single reused timer with trigger limit
            // -1, a 250 ms delay and a 150 ms period, each tick posting message 30112 to
            // progressHandler; closing only cancels it.
            playProgressTimer.start();
        } else playProgressTimer.cancel();
    }

    /**
     * Created without a Looper argument, this Handler binds to the Looper of the thread that
     * constructs the adapter, and every timer tick is handled there.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 播放时间定时器消息
            if (msg.what == 30112) {
                // Each tick reads position and duration in milliseconds from the shared player and
                // redraws the labels and seek bar; if onCompletion already flagged the end, the
                // finished state is applied once and the flag cleared. A missing player is only
                // logged.
                try {
                    // 获取媒体播放器
                    MediaPlayer mp = PlayerManager2.getInstance().getMediaPlayer();
                    // 获取当前播放位置
                    playTime = mp.getCurrentPosition();
                    // 获取当前播放时长
                    duration = mp.getDuration();
                    // 未播放完成则刷新播放时间
                    if (!playCompleted) updatePlayTime(playTime, duration);
                    if (playCompleted) {
                        onPlayComplete();
                        updatePlayTime(duration, duration);
                        // 播放完成, 重置
                        playCompleted = false;
                    }
                } catch (Exception e) {
                    ImOperateLogger.logPicDetailsOperation(TAG, "handleMessage",
                            "处理播放时间定时器异常", null, playIndex, true, e);
                }
            }
        }
    };

    /**
     * 根据当前播放位置和当前播放总时长刷新时间
     *
     * @param cPosition 当前播放位置
     * @param duration  当前播放总时长
     */
    private void updatePlayTime(int cPosition, int duration) {
        // Integer division runs before Math.round, so 7800 ms gives 7 and "00:07", and anything
        // from 10 s on shows "00:10"; once cPosition reaches duration the total-length text is
        // copied instead. The seek bar takes raw milliseconds for both progress and max.
        try {
            if (playView != null) {
                // 播放当前时间
                TextView ctimeTv = playView.findViewById(R.id.ipd_ctime_tv);
                int ctime = Math.round(cPosition / 1000);
                String c_text = "";
                if (ctime >= 10) c_text = "00:10";
                else c_text = "00:0" + ctime;
                ctimeTv.setText(c_text);
                if (cPosition >= duration)
                    ctimeTv.setText(((TextView) playView.findViewById(R.id.ipd_ttime_tv)).getText().toString());
                SeekBar seeb = playView.findViewById(R.id.ipd_seekbar);
                seeb.setProgress(cPosition);
                seeb.setMax(duration);
            }
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsOperation(TAG, "setPlayTime",
                    "设置播放时间, 处理View异常 -> cPosition: " + cPosition +
                            ", duration: " + duration, null, playIndex, true, e);
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayer() {
        // 操作日志
        ImOperateLogger.logPicDetailsItem(TAG, "pausePlayer", "暂停播放", null);
        // 停止播放
        toggleProgressTimer(false);
        try {
            if (videoPlayer != null) {
                // The position is saved before pausing so playTime holds where playback stopped;
                // if the shared player cannot be read, 0 is stored.
                try {
                    playTime = PlayerManager2.getInstance().getMediaPlayer().getCurrentPosition();
                } catch (Exception e) {
                    playTime = 0;
                }
                videoPlayer.pausePlayer();
            }
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsError(TAG, "pausePlayer", "暂停播放报错", null, e);
        }
        // The paused look is applied even when the controller call above failed.
        if (playView != null) {
            try {
                ImageView status_igview = playView.findViewById(R.id.ipd_status_igview);
                status_igview.setImageResource(R.drawable.chat_play_small);
                ImageView status_play_igview = playView.findViewById(R.id.ipd_status_play_igview);
                SeekBar seeb = playView.findViewById(R.id.ipd_seekbar);
                seeb.setEnabled(true);
                ViewUtils.setVisibility(true, status_play_igview);
            } catch (Exception e) {
                ImOperateLogger.logPicDetailsError(TAG, "pausePlayer",
                        "暂停播放 view 处理, playView 是否为null: " +
                                (playView == null), null, e);
            }
        }
    }

    /**
     * 恢复播放
     */
    public void restartPlayer() {
        // 操作日志
        ImOperateLogger.logPicDetailsItem(TAG, "reStartPlayer",
                "恢复播放, 播放索引: " + playIndex +
                        ", 播放时间: " + playTime +
                        ", playView 是否为null: " +
                        (playView == null), null);
        try {
            // Resumes the shared MediaPlayer directly rather than through videoPlayer, so it
            // continues from the player's own position; playTime is only logged here.
            PlayerManager2.getInstance().getMediaPlayer().start();
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsError(TAG, "reStartPlayer",
                    "getMediaPlayer() start 报错", null, e);
        }
        // 打开播放时间监听
        toggleProgressTimer(true);
        // Playing look: pause icon, locked seek bar and hidden centre play icon, the reverse of
        // pausePlayer.
        try {
            if (playView != null) {
                ImageView status_igview = playView.findViewById(R.id.ipd_status_igview);
                status_igview.setImageResource(R.drawable.chat_pause);
                ImageView status_play_igview = playView.findViewById(R.id.ipd_status_play_igview);
                SeekBar seeb = playView.findViewById(R.id.ipd_seekbar);
                seeb.setEnabled(false);
                ViewUtils.setVisibility(false, status_play_igview);
            }
        } catch (Exception e) {
            ImOperateLogger.logPicDetailsError(TAG, "reStartPlayer",
                    "恢复播放 view 处理, playView 是否为null: " +
                            (playView == null), null, e);
        }
    }

    /**
     * 调整视频大小
     */
    public void adjustVideoSize() {
        try {
            // Fits the video to the screen while keeping its aspect ratio: landscape or square
            // video takes the full width and a scaled height capped at the screen height, portrait
            // video the reverse. On 1080x1920, 1280x720 gives 1080x607, and 720x1280 gives a width
            // of 1080 (capped) with height 1920.
            int[] screenSize = ScreenUtils.getScreenWidthHeight();
            int sWidth = screenSize[0];
            int sHeight = screenSize[1];
            int videoWidth = this.videoWidth;
            int videoHeight = this.videoHeight;
            if (videoWidth == -1 || videoHeight == -1) return;
            if (videoWidth >= videoHeight) {
                // 以View的宽度为基准
                DevLogger.dTag("aaaaaaaaaQQ", "宽度大于高度 -> sWidth: "
                        + sWidth + ", videoWidth: " + videoWidth + ", sHeight: "
                        + sHeight + ", videoHeight: " + videoHeight);
                // 获取比例
                int scalex = (int) ((sWidth / (float) videoWidth) * videoHeight);
                if (scalex >= sHeight) scalex = sHeight;
                // The surface belongs to the current videoPlayer, so only the latest controller's
                // SurfaceView is resized.
                ViewGroup.LayoutParams params = videoPlayer.getSurfaceView().getLayoutParams();
                params.width = sWidth;
                params.height = scalex;
                videoPlayer.getSurfaceView().setLayoutParams(params);
            } else {
                // 以 View 的高度为基准
                DevLogger.dTag("aaaaaaaaaQQ", "高度大于宽度 -> sWidth: "
                        + sWidth + ", videoWidth: " + videoWidth + ", sHeight: "
                        + sHeight + ", videoHeight: " + videoHeight);
                // 获取比例
                int scalex = (int) ((sHeight / (float) videoHeight) * videoWidth);
                if (scalex >= sWidth) scalex = sWidth;
                ViewGroup.LayoutParams params = videoPlayer.getSurfaceView().getLayoutParams();
                params.width = scalex;
                params.height = sHeight;
                videoPlayer.getSurfaceView().setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DevLogger.eTag(TAG, e, "RecordPlayerControl - onVideoSizeChanged");
        }
    }

    /**
     * 做下载状态改变时定位下载View, 并改变状态
     */
    public void onChangeDown(View view, final PicDetailsItem current) {
        // 操作日志
        ImOperateLogger.logPicDetailsItem(TAG, "onChangeDown",
                "改变下载状态 view 是否为null: " +
                        (view == null), current);
        // Whether the file named md5FileName exists in DOWNLOAD_VIDEO_DIR decides the state: if
        // present, the play icon shows; if absent, the progress bar shows and is reattached to
        // DownCallManager's progress updates. The player frame is hidden in both cases.
        if (view != null) {
            try {
                // 初始化View
                final ImageView mplayIgView = view.findViewById(R.id.ipd_play_igview);
                final VideoDownProgressBar mdownPBar = view.findViewById(R.id.ipd_down_pbar);
                final FrameLayout playFrame = view.findViewById(R.id.ipd_play_frame);
                File f_video = new File(AppPaths.DOWNLOAD_VIDEO_DIR + current.md5FileName);
                // 判断是否存在
                if (f_video.exists()) {
                    // 下载完成了, 显示播放 ImageView
                    ViewUtils.toggleVisibilitys(mplayIgView, mdownPBar, playFrame);
                } else {
                    // 未下载完毕, 显示 ProgressBar
                    ViewUtils.toggleVisibilitys(mdownPBar, mplayIgView, playFrame);
                    // 设置进度更新
                    DownCallManager.INSTANCE.updateProgressBar(current.md5FileName, mdownPBar);
                }
            } catch (Exception e) {
                // 操作日志
                ImOperateLogger.logPicDetailsError(TAG, "onChangeDown",
                        "改变下载状态", current, e);
            }
        }
    }

    /**
     * 播放 View 处理
     *
     * @param playView 播放 View 对象
     * @param current  PicDetailsItem
     * @param position Item 位置
     */
    public void onPlayView(final View playView, final PicDetailsItem current, final int position) {
        // A file at the ImDevTools path for the video name with ".mp4" wins when it exists,
        // otherwise the download-directory copy is used; if neither exists only a toast is shown
        // and any current playback is left running.
        try {
            // 重置单击Item的点击位置
            resetClickPosition();
            // 初始化视频文件
            File f_cvideo = new File(ImDevTools.getInstance()
                    .getVideoPath(current.videoInfoItem.getVideoName(), ".mp4"));
            // 原先下载文件
            File f_video = new File(AppPaths.DOWNLOAD_VIDEO_DIR + current.md5FileName);
            // 优先使用新路径下的视频文件
            if (f_cvideo.exists()) f_video = f_cvideo;
            // 判断文件是否存在
            if (f_video.exists()) togglePlayView(playView, f_video, current, position);
            else ToastUtils.showShort(context, "视频未下载,无法播放!");
        } catch (Exception e) {
            // Any exception here, including one from togglePlayView before its own try, is logged
            // and shown as a retry toast.
            ImOperateLogger.logPicDetailsOperation(TAG, "onPlayView",
                    "播放View 处理异常", current, position, true, e);
            ToastUtils.showShort(context, "播放异常, 请返回重试!");
        }
    }
}
