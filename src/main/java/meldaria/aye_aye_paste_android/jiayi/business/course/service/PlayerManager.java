/*
 * Keeps one process-wide MediaPlayer that plays a persisted list of course chapters, taken either
 * from a finished local download or from the chapter's play address, and reports to registered
 * OnPlayerEventListener objects. init must run first: it restores the list, position and speed
 * from StorageUtils and builds the player, handler and receivers that the other methods use.
 * Playback moves through idle, prepare, play and pause: play(int) loads a chapter asynchronously,
 * onPrepared seeks and calls start, and pause or completion stops the tick loop. While playing,
 * mProgressRun ticks on the main thread to report progress, store the last position, count
 * listened seconds and restart a stalled sped-up stream. Pause, chapter changes and completion
 * turn that count into an upload through UpdateChapterProgressService.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEventListener;
import meldaria.aye_aye_paste_android.jiayi.business.course.receiver.NoisyAudioStreamReceiver;
import meldaria.aye_aye_paste_android.jiayi.business.course.receiver.ScreenStatusReceiver;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import dev.utils.app.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered in init as the player's prepared, completion, buffering and error listener, so those
 * callbacks drive the state changes below.
 */
public class PlayerManager implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener {

    /**
     * Log tag for every LogUtils.e call except the per-tick progress line.
     */
    private static final String TAG = "音乐播放服务";

    // 听课时长超过3才上传听课记录
    private static final int MIN_LISTEN_PROGRESS = 3;
    /**
     * Tick interval in milliseconds at normal speed; the other two shrink it so each tick still
     * covers about one second of audio, e.g. 1000 / 1.3 ≈ 769 gives 770 and 1000 / 1.5 ≈ 667.
     */
    private static final int UPDATE_PROGRESS_MULTIPLE_1 = 1000;
    private static final int UPDATE_PROGRESS_MULTIPLE_103 = 770;
    private static final int UPDATE_PROGRESS_MULTIPLE_105 = 667;
    // 睡眠定时时长（毫秒）
    public static final long PLAYER_SLEEP_0 = 0;
    /**
     * Sleep timer lengths in milliseconds, e.g. 30 * 60 * 1000 = 1,800,000; PLAYER_SLEEP_0 is the
     * initial value of mSleepTime.
     */
    public static final long PLAYER_SLEEP_30 = 30 * 60 * 1000;
    public static final long PLAYER_SLEEP_60 = 60 * 60 * 1000;
    public static final long PLAYER_SLEEP_90 = 90 * 60 * 1000;
    /**
     * Values of mState; STATE_PREPARE lasts from prepareAsync until onPrepared calls start, and
     * the start and pause guards check these exact states.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;


    /**
     * Supplied by init and used to register receivers, look up downloads and send uploads; null
     * until init runs.
     */
    private Context mContext;
    /**
     * Bound to the main looper in init, so mProgressRun always runs on the main thread whatever
     * thread posts it.
     */
    private Handler mHandler;
    private AudioFocusManager mAudioFocusManager;
    /**
     * Created once in init and reused for every chapter through reset, setDataSource and
     * prepareAsync; released only in onDestroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Play queue, restored from storage in init and replaced by setPlayList; the update methods
     * below change its entries in place.
     */
    private List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> mChapterList;
    /**
     * Index of the current chapter; getPlayChapter returns null when it is out of range, which
     * most callers treat as nothing to do.
     */
    private int mPlayPosition;
    private int mState = STATE_IDLE;
    /**
     * Null until init, so adding or removing listeners before init is silently ignored.
     */
    private List<OnPlayerEventListener> mOnPlayerEventListeners;
    // 进度无变化的重复计数，达到4次则暂停并重新播放
    private int mLastProgress;
    /**
     * Counts ticks where the position did not move while speed was not 1; it is cleared only by
     * start and by the restart itself, so four such ticks in total since the last start trigger a
     * restart.
     */
    private int mRepetitionCount;
    // 监听耳机插拔
    private IntentFilter mNoisyFilter;
    private NoisyAudioStreamReceiver mNoisyAudioStreamReceiver;
    /**
     * Tracks registration because the noisy receiver is registered only while playing, and
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean isRegisterNoisyReceiver;
    // 监听锁屏
    private IntentFilter mScreenStatusFilter;
    /**
     * Registered for the whole life of the manager, from init to onDestroy.
     */
    private ScreenStatusReceiver mScreenStatusReceiver;
    // 听课时长,记录本次听课学时，提交数据后，清零
    private int mChapterListenTime;
    // 准备完成后是否跳转到上次听课的位置
    private boolean isSeekToPlay;
    // 播放上次最后的进度
    private boolean isPlayLastProgress;
    // 睡眠时长
    private long mSleepTime = PLAYER_SLEEP_0;
    // 屏幕是否亮起或已解锁
    private boolean isScreenOnOrUnlock = true;
    // 进度刷新间隔（毫秒），随倍速变化
    private int mMultiple = UPDATE_PROGRESS_MULTIPLE_1;

    /**
     * Private so the only instance is the one held by SingletonHolder.
     */
    private PlayerManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and exactly once by the JVM's class initialisation.
     */
    private static class SingletonHolder {
        private static PlayerManager sInstance = new PlayerManager();

        static PlayerManager getInstance() {
            return sInstance;
        }
    }

    public static PlayerManager getInstance() {
        return PlayerManager.SingletonHolder.getInstance();
    }

    /**
     * 根据播放倍速获取进度刷新间隔
     */
    private int getMultipleUpdateTime() {
        // Exact float comparison against the stored speed; any speed other than 1.3 or 1.5 falls
        // back to the 1000 ms interval.
        float mulitiple = getPlayerMultiple();
        if (mulitiple == 1.0f) {
            return UPDATE_PROGRESS_MULTIPLE_1;
        } else if (mulitiple == 1.3f) {
            return UPDATE_PROGRESS_MULTIPLE_103;
        } else if (mulitiple == 1.5f) {
            return UPDATE_PROGRESS_MULTIPLE_105;
        } else {
            return UPDATE_PROGRESS_MULTIPLE_1;
        }
    }

    private void setPlaybackParams(float f) {
        // Any exception from the player is printed and swallowed, so callers never see a failure
        // here.
        try {
            // Speed control needs API 23; below that the call does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Applied only in STATE_PLAY; otherwise start applies the stored speed later,
                // after it has set STATE_PLAY.
                if (isPlay()) {
                    mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(f));
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加播放回调
     */
    public void addOnPlayerEventListener(OnPlayerEventListener listener) {
        if (mOnPlayerEventListeners == null) {
            return;
        }
        // Duplicates are skipped, so a listener added twice is still notified once per event.
        if (!mOnPlayerEventListeners.contains(listener)) {
            mOnPlayerEventListeners.add(listener);
        }
    }

    /**
     * 获取当前播放进度
     */
    public int getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    /**
     * 获取总播放进度
     */
    public int getDuration() {
        return mMediaPlayer.getDuration();
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 获取正在播放的课时
     */
    public CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean getPlayChapter() {
        // Returns null for an empty or missing list and for an index outside 0..size-1, e.g.
        // position 5 in a five-item list.
        if (mChapterList == null || mChapterList.size() == 0) {
            return null;
        }
        if (mPlayPosition < 0 || mPlayPosition > mChapterList.size() - 1) {
            return null;
        }
        return mChapterList.get(mPlayPosition);
    }

    /**
     * 获取上次听到的位置
     */
    public int getPlayLastProgress() {
        // Stored in milliseconds; every progress tick and every pause write it, and completion
        // resets it to 0.
        return StorageUtils.getPlayLastProgress();
    }

    public List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> getPlayList() {
        return mChapterList;
    }

    /**
     * 获取保存的播放位置
     */
    public int getPlayPosition() {
        // Reads the persisted value, which setPlayPosition keeps equal to mPlayPosition.
        return StorageUtils.getPlayPosition();
    }

    /**
     * 获取正在播放的本次听课的秒数
     */
    public int getPlaySecond() {
        // Number of progress ticks since the last start or upload; MIN_LISTEN_PROGRESS is compared
        // with this count.
        return mChapterListenTime;
    }

    /**
     * 获取播放倍数
     */
    public float getPlayerMultiple() {
        return StorageUtils.getPlayerMultiple();
    }

    public int getPlayerState() {
        return mState;
    }

    public long getSleepTime() {
        return mSleepTime;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Position, tick interval and queue are restored from storage, so a chapter from an
        // earlier run can be resumed through playPause.
        this.mContext = context;
        this.mPlayPosition = getPlayPosition();
        mMultiple = getMultipleUpdateTime();
        this.mChapterList = StorageUtils.getPlayList();
        mOnPlayerEventListeners = new ArrayList<>();
        mHandler = new Handler(Looper.getMainLooper());
        mMediaPlayer = new MediaPlayer();

        mAudioFocusManager = new AudioFocusManager(context);

        // 监听耳机插拔
        mNoisyFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
        mNoisyAudioStreamReceiver = new NoisyAudioStreamReceiver();
        // 监听锁屏
        mScreenStatusReceiver = new ScreenStatusReceiver();
        mScreenStatusFilter = new IntentFilter();
        //添加要监听"屏幕关闭"的Action
        mScreenStatusFilter.addAction(Intent.ACTION_SCREEN_OFF);
        //添加要监听"屏幕开启"的Action
        mScreenStatusFilter.addAction(Intent.ACTION_SCREEN_ON);
        //添加要监听键盘解锁的Action
        mScreenStatusFilter.addAction(Intent.ACTION_USER_PRESENT);
        // Unregistered in onDestroy, which therefore must follow init.
        mContext.registerReceiver(mScreenStatusReceiver, mScreenStatusFilter);

        // 设置监听
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
    }

    /**
     * 是播放初始状态
     */
    public boolean isIdle() {
        return mState == STATE_IDLE;
    }

    /**
     * 是否暂停状态
     */
    public boolean isPause() {
        return mState == STATE_PAUSE;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlay() {
        return mState == STATE_PLAY;
    }

    /**
     * 是否正在准备
     */
    public boolean isPrepare() {
        return mState == STATE_PREPARE;
    }

    public boolean isScreenOnOrUnlock() {
        return isScreenOnOrUnlock;
    }

    /**
     * 播放下一首
     */
    public void next() {
        LogUtils.e(TAG, "next" + "当前线程 " + Thread.currentThread().getName());
        // Cleared so the next chapter starts from 0 instead of seeking to its lastListenTime in
        // onPrepared.
        isSeekToPlay = false;
        if (mChapterList == null || mChapterList.size() == 0) {
            return;
        }
        // Uploads the current chapter's listening before switching, but only when more than three
        // ticks were counted since the last upload.
        if (mChapterListenTime > MIN_LISTEN_PROGRESS) {
            saveChapterListen(mMediaPlayer.getCurrentPosition());
        }
        // Moves to the following index and wraps to 0 after the last one, e.g. index 4 of 5 goes
        // to 0; in a one-item list this is the same chapter, which play(int) does not reload while
        // it is playing.
        if (mPlayPosition + 1 <= mChapterList.size() - 1 && mPlayPosition + 1 < mChapterList.size()) {
            play(mPlayPosition + 1);
        } else {
            play(0);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtils.e(TAG, "onCompletion " + "当前进度 " + mMediaPlayer.getCurrentPosition() + "总进度 " + mMediaPlayer.getDuration() + "当前线程 " + Thread.currentThread().getName());
        // 未播放完且无网络时暂停
        if (mMediaPlayer.getCurrentPosition() < mMediaPlayer.getDuration()) {
            if (!NetworkUtils.isConnected()) {
                pause();
                return;
            }
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        if (c == null) {
            return;
        }
        for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
            listener.onCompletion(c, mMediaPlayer.getDuration());
        }
        // Clears the stored resume point; pause with the duration then saves progress equal to the
        // duration, which uploads 100 percent even if three or fewer ticks were counted.
        setPlayLastProgress(0);
        pause(mMediaPlayer.getDuration());

        // 有测试就播放下一首
        if (c.isEvaluate) {
            next();
        }
    }

    public void onDestroy() {
        // Tears down notification, quit timer and both receivers, stops ticks and releases the
        // player; playing again needs a new init.
        PlayerNotification.getInstance().cancelAll();
        PlayerNotification.getInstance().onDestroy();
        QuitTimer.getInstance().destory();
        mContext.unregisterReceiver(mScreenStatusReceiver);
        if (isRegisterNoisyReceiver) {
            mContext.unregisterReceiver(mNoisyAudioStreamReceiver);
            isRegisterNoisyReceiver = false;
        }
        mHandler.removeCallbacks(mProgressRun);
        mState = STATE_IDLE;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.showShort("播放出错");
        // pause acts only in STATE_PLAY, so an error during preparation leaves mState at
        // STATE_PREPARE.
        pause();
        for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
            listener.onPlayerError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    /**
     * 缓冲更新
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Forwards the percentage unchanged to every listener.
        for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
            listener.onBufferingUpdate(mp, percent);
        }
    }

    /**
     * 播放准备
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtils.e(TAG, "音频准备完成" + "当前线程 " + Thread.currentThread().getName());
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        if (c == null) {
            return;
        }
        DownloadEntity downloadEntity;
        //如果是本地播放地址，模拟缓冲更新状态
        if (DownloadManager.taskExists(mContext, c.playAddress)) {
            downloadEntity = DownloadManager.getDownloadEntity(mContext, c.playAddress);
            if (downloadEntity != null && downloadEntity.getState() == 1) {
                if (FileUtils.isFileExists(downloadEntity.getFilePath())) {
                    for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
                        listener.onBufferingUpdate(mMediaPlayer, 100);
                    }
                }
            }
        }
        // 播放
        if (isSeekToPlay && c.isHearOut != 1) {
            mMediaPlayer.seekTo(c.lastListenTime * 1000);
            isSeekToPlay = false;
        }
        // 是否播放上次听到的地方
        int lastProgress = getPlayLastProgress();
        if (isPlayLastProgress && lastProgress != 0) {
            mMediaPlayer.seekTo(getPlayLastProgress());
            isPlayLastProgress = false;
        }
        // start accepts this call because mState is still STATE_PREPARE.
        start();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Each overload returns when idle and otherwise defers to pause(boolean, int), using the
        // current position when none is given and abandoning audio focus unless told otherwise.
        if (isIdle()) {
            return;
        }
        pause(true, mMediaPlayer.getCurrentPosition());
    }

    public void pause(int progress) {
        if (isIdle()) {
            return;
        }
        pause(true, progress);
    }

    public void pause(boolean isNeedAbandon) {
        if (isIdle()) {
            return;
        }
        pause(isNeedAbandon, mMediaPlayer.getCurrentPosition());
    }

    /**
     * 暂停播放
     */
    public void pause(boolean isNeedAbandon, int progress) {
        LogUtils.e(TAG, "pause" + "当前线程 " + Thread.currentThread().getName());
        // Only a playing player is paused, so in STATE_PREPARE or STATE_PAUSE this changes and
        // saves nothing.
        if (!isPlay()) {
            return;
        }
        // With false the audio focus is kept and only the player is paused.
        if (isNeedAbandon) {
            mAudioFocusManager.abandonAudioFocus();
        }
        mMediaPlayer.pause();
        mState = STATE_PAUSE;
        // Removing the runnable stops listen-time counting and stored-position updates while
        // paused.
        mHandler.removeCallbacks(mProgressRun);
        // 移除监听耳机插拔
        if (isRegisterNoisyReceiver) {
            mContext.unregisterReceiver(mNoisyAudioStreamReceiver);
            isRegisterNoisyReceiver = false;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        PlayerNotification.getInstance().showPause(c);
        MediaSessionManager.get().updatePlaybackState();

        for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
            listener.onPlayerPasue();
        }

        // The given progress becomes the stored resume point and is offered for upload;
        // saveChapterListen sends it only if enough ticks were counted or progress equals the
        // duration.
        setPlayLastProgress(progress);
        saveChapterListen(progress);
    }

    /**
     * 正在播放时保存听课进度
     */
    public void saveChapterListen() {
        // Does nothing unless playing, so a paused or idle position is never uploaded here.
        if (!isPlay()) {
            return;
        }
        saveChapterListen(mMediaPlayer.getCurrentPosition());
    }

    /**
     * 保存
     */
    public void saveChapterListen(int progress) {

        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        if (c == null) {
            return;
        }
        // Sends when more than MIN_LISTEN_PROGRESS ticks were counted or progress equals the
        // duration, as onCompletion passes.
        if (mChapterListenTime > MIN_LISTEN_PROGRESS || progress == mMediaPlayer.getDuration()) {
            // Percent of the duration, e.g. 45000 of 60000 ms gives 75, clamped to 100; the tick
            // count is cleared after sending, so each upload carries only the time since the
            // previous one.
            int p = (int) ((double) progress / (double) mMediaPlayer.getDuration() * 100);
            // 上传听课进度
            UpdateChapterProgressService.sendCatalogueListen(mContext, c.courseCatalogueId, p > 100 ? 100 : p, c.isEvaluate, mChapterListenTime, c.productId, c.courseId, progress);
            // 清0
            mChapterListenTime = 0;
        }
    }

    public void saveLastChapterListen() {
        // Uploads the stored resume point for the current chapter without reading the player, and
        // does not clear mChapterListenTime.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        if (c == null) {
            return;
        }
        int progress = getPlayLastProgress();
        // Completion stores 0, so a finished chapter is not resent here.
        if (progress == 0) {
            return;
        }
        // playTime is in seconds, so 30000 ms with playTime 120 gives 30000 / 120000 * 100 = 25.
        int p = (int) ((double) progress / (c.playTime * 1000) * 100);
        // 上传上次记录的本地播放进度
        UpdateChapterProgressService.sendCatalogueListen(mContext, c.courseCatalogueId, p > 100 ? 100 : p, c.isEvaluate, mChapterListenTime, c.productId, c.courseId, progress);
    }

    public void seekTo(int i) {
        mMediaPlayer.seekTo(i);
        // Refreshes the media session after the jump; the stored resume point catches up at the
        // next tick.
        MediaSessionManager.get().updatePlaybackState();
    }

    /**
     * 把当前播放位置设为最后播放的位置
     */
    public void setPlayLastProgress() {
        StorageUtils.putPlayLastProgress(mMediaPlayer.getCurrentPosition());
    }

    /**
     * 设置最后播放的位置
     */
    public void setPlayLastProgress(int i) {
        StorageUtils.putPlayLastProgress(i);
    }

    /**
     * 保存课时列表进播放队列
     */
    public void setPlayList(List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> chapterList) {
        // Persists the list before swapping the queue; mPlayPosition is left as it is, so callers
        // set the position separately.
        StorageUtils.putPlayLists(chapterList);
        mChapterList = chapterList;
    }

    /**
     * 保存播放位置
     */
    public void setPlayPosition(int position) {
        // Keeps the field and the persisted value equal.
        mPlayPosition = position;
        StorageUtils.putPlayPosition(position);
    }

    /**
     * 设置倍数
     */
    public void setPlayerMultiple(float p) {
        // Only 1.0, 1.3 and 1.5 change the tick interval; any other speed is stored and applied
        // but keeps the previous interval.
        if (p == 1.0f) {
            mMultiple = UPDATE_PROGRESS_MULTIPLE_1;
        } else if (p == 1.3f) {
            mMultiple = UPDATE_PROGRESS_MULTIPLE_103;
        } else if (p == 1.5f) {
            mMultiple = UPDATE_PROGRESS_MULTIPLE_105;
        }
        StorageUtils.putPlayerMultiple(p);
        // Takes effect at once only while playing; otherwise start applies the stored speed.
        setPlaybackParams(p);
    }

    public void setScreenOnOrUnlock(boolean screenOnOrUnlock) {
        isScreenOnOrUnlock = screenOnOrUnlock;
    }

    public void setSeekToPlay(boolean isSeekToPlay) {
        this.isSeekToPlay = isSeekToPlay;
    }

    public void setSleepTime(long sleepTime) {
        // Records the value only; sleep also starts QuitTimer with it.
        mSleepTime = sleepTime;
    }

    public void sleep(long l) {
        mSleepTime = l;
        QuitTimer.getInstance().start(l);
    }

    /**
     * 开始播放
     */
    public void start() {
        LogUtils.e(TAG, "start" + "当前线程 " + Thread.currentThread().getName());
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = getPlayChapter();
        // Needs a current chapter and either STATE_PREPARE, coming from onPrepared, or STATE_PAUSE
        // for resuming; idle or already playing returns.
        if (c == null) {
            return;
        }
        if ((!isPrepare() && !isPause())) {
            return;
        }
        //获取相应的音频焦点
        if (!mAudioFocusManager.requestAudioFocus()) {
            return;
        }
        try {
            // Ticks left over from a pause that did not upload, three or fewer, are dropped here.
            mChapterListenTime = 0;
            // STATE_PLAY is set before setPlaybackParams because that method applies the speed
            // only when isPlay is true.
            mState = STATE_PLAY;
            setPlaybackParams(getPlayerMultiple());
            mMediaPlayer.start();
            // -1 cannot equal a real position, so the first tick never counts as a stall.
            mLastProgress = -1;
            mRepetitionCount = 0;
            // Posted without delay, so listeners get progress at once and the loop reschedules
            // itself from there.
            mHandler.post(mProgressRun);
            // 监听耳机插拔
            mContext.registerReceiver(mNoisyAudioStreamReceiver, mNoisyFilter);
            isRegisterNoisyReceiver = true;
            PlayerNotification.getInstance().showPlay(c);
            MediaSessionManager.get().updatePlaybackState();
            for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
                listener.onPlayerStart();
            }
        } catch (IllegalStateException e) {
            ToastUtils.showShort("播放开始的时候出错了");
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        LogUtils.e(TAG, "stop" + "当前线程 " + Thread.currentThread().getName());
        // In STATE_PREPARE pause does nothing, so the pending preparation is dropped by reset
        // without an upload.
        if (isIdle()) {
            return;
        }
        pause();
        mMediaPlayer.reset();
        // After reset the player needs a new data source, which play(c) supplies.
        mState = STATE_IDLE;
    }

    /**
     * 修改本地数据
     */
    public void updateChapterEvaluate(int courseCatalogueId) {
        // The probe object carries only the id and indexOf matches it through the bean's equals;
        // the first match gets isEvaluate, which onCompletion uses to advance.
        if (mChapterList == null) {
            return;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean();
        chapter.courseCatalogueId = courseCatalogueId;
        int index = mChapterList.indexOf(chapter);
        if (index != -1) {
            mChapterList.get(index).isEvaluate = true;
        }
    }

    public void updateChapterListen(ChapterListenerProgressEventbus e) {
        if (e == null || mChapterList == null) {
            return;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean();
        chapter.courseCatalogueId = e.courseCatalogueId;
        int index = mChapterList.indexOf(chapter);
        if (index != -1) {
            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean cache = mChapterList.get(index);
            // Chapters with isHearOut 1 are left alone; otherwise 100 percent marks the chapter,
            // and a lower percent applies only if it exceeds lastListenTime over playTime:
            // lastListenTime 30 of 120 gives 25, so an event of 40 sets lastListenTime to 48.
            if (cache.isHearOut != 1) {
                if (e.percent == 100) {
                    cache.isHearOut = 1;
                    cache.catalogueListenProgress = "已完成";
                } else if (e.percent > (int) ((double) cache.lastListenTime / (double) cache.playTime * 100.0d)) {
                    cache.catalogueListenProgress = "完成" + e.percent + "%";
                    cache.lastListenTime = (int) (cache.playTime * ((double) e.percent / 100.0d));
                }
            }
        }
    }

    /**
     * 更新作业状态
     */
    public void updateWorkStatus(ChapterWorkEventBus e) {
        if (e == null || mChapterList == null) {
            return;
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean();
        chapter.courseCatalogueId = e.courseCatalogueId;
        int index = mChapterList.indexOf(chapter);
        if (index != -1) {
            CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean cache = mChapterList.get(index);
            // Types 1 and 2 set taskStatus 3 and a score text built from e.score; type 3 sets
            // taskStatus 2; any other type changes nothing.
            switch (e.type) {
                case 1:
                case 2:
                    cache.taskStatus = 3;
                    cache.score = e.score + "分";
                    break;
                case 3:
                    cache.taskStatus = 2;
                    break;
            }
        }
    }

    /**
     * 播放指定课时
     */
    private void play(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c) {
        LogUtils.e(TAG, "播放" + "当前线程 " + Thread.currentThread().getName());
        // Returns when the chapter or the player is missing, so nothing plays before init.
        if (c == null) {
            return;
        }
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // 播放地址
            String playPath = c.playAddress;
            DownloadEntity downloadEntity;
            // The local file is used only when the download task exists, has state 1 and the file
            // is still present; a state 1 task whose file is gone is cancelled and the play
            // address is used.
            if (DownloadManager.taskExists(mContext, c.playAddress)) {
                downloadEntity = DownloadManager.getDownloadEntity(mContext, c.playAddress);
                if (downloadEntity != null && downloadEntity.getState() == 1) {
                    if (FileUtils.isFileExists(downloadEntity.getFilePath())) {
                        playPath = downloadEntity.getFilePath();
                        for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
                            listener.onBufferingUpdate(mMediaPlayer, 100);
                        }
                    } else {
                        DownloadManager.cancel(mContext, downloadEntity.getUrl());
                    }
                }
            }

            LogUtils.e(TAG, "播放的地址" + playPath + " 当前线程 " + Thread.currentThread().getName());

            // 开始播放
            mHandler.removeCallbacks(mProgressRun);
            // reset returns the player to the idle state MediaPlayer requires before
            // setDataSource, whatever was loaded before.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(playPath);
            // Preparation is asynchronous; playback begins only when onPrepared calls start.
            mMediaPlayer.prepareAsync();
            // If setDataSource throws IOException, the catch runs before this line and mState
            // keeps its previous value.
            mState = STATE_PREPARE;
            //创建通知栏
            PlayerNotification.getInstance().showPlay(c);
            //把正在播放的音乐信息更新到锁屏界面
            MediaSessionManager.get().updateMetaData(c);
            MediaSessionManager.get().updatePlaybackState();
            //通知正在播放音乐发生了变化
            for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
                // Listeners hear about the new chapter before it is prepared.
                listener.onPlayerChanged(c);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("播放错误");
        }
    }

    /**
     * 播放指定位置的课时
     */
    public void play(int position) {
        if (mChapterList == null || mChapterList.size() == 0) {
            return;
        }
        if (position < 0 || position > mChapterList.size() - 1) {
            return;
        }
        // The position is persisted before the decision below, so it moves even when the same
        // chapter keeps playing.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean c = mChapterList.get(position);
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean old = getPlayChapter();
        setPlayPosition(position);
        // Reloads unless the same chapter id is already in STATE_PLAY; a paused or preparing
        // chapter, even the same one, is loaded again from the start.
        if (old == null) {
            play(c);
        } else if (!isPlay()) {
            play(c);
        } else if (c.courseCatalogueId != old.courseCatalogueId) {
            play(c);
        }
    }

    /**
     * 设置一次播放上次最后播放的位置
     */
    public void playLastProgress() {
        // One-shot flag read and cleared in onPrepared, so it must be set before play loads the
        // chapter.
        isPlayLastProgress = true;
    }

    /**
     * 播放或暂停
     */
    public void playPause() {
        LogUtils.e(TAG, "playPause" + "当前线程 " + Thread.currentThread().getName());
        // During preparation a toggle cancels loading through stop; when idle the current chapter
        // is loaded again and starts from 0 unless playLastProgress or setSeekToPlay was called
        // first.
        if (isPrepare()) {
            stop();
        } else if (isPlay()) {
            pause();
        } else if (isPause()) {
            start();
        } else {
            play(getPlayChapter());
        }
    }

    /**
     * 播放上一首
     */
    public void previous() {
        LogUtils.e(TAG, "previous" + "当前线程 " + Thread.currentThread().getName());
        isSeekToPlay = false;
        if (mChapterList == null || mChapterList.size() == 0) {
            return;
        }
        if (mChapterListenTime > MIN_LISTEN_PROGRESS) {
            saveChapterListen(mMediaPlayer.getCurrentPosition());
        }
        // Unlike next there is no wrap-around: at index 0 nothing is played, after any needed
        // upload.
        if (mPlayPosition - 1 < 0) {
            return;
        }
        if (mPlayPosition - 1 < mChapterList.size()) {
            play(mPlayPosition - 1);
        } else {
            play(0);
        }
    }

    /**
     * 移除播放回调
     */
    public void removeOnPlayerEventListener(OnPlayerEventListener listener) {
        if (mOnPlayerEventListeners == null) {
            return;
        }
        // Null is ignored, and removing an absent listener changes nothing.
        if (listener != null) {
            mOnPlayerEventListeners.remove(listener);
        }
    }

    /**
     * 进度
     */
    private Runnable mProgressRun = new Runnable() {
        @Override
        public void run() {
            // When not playing the runnable neither reports nor reschedules, which ends the loop
            // until start posts it again.
            if (isPlay()) {
                for (OnPlayerEventListener listener : mOnPlayerEventListeners) {
                    listener.onPlayerProgress(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
                }
                LogUtils.e("当前播放进度 " + mMediaPlayer.getCurrentPosition());
                int currentPosition = mMediaPlayer.getCurrentPosition();
                float playerMultiple = getPlayerMultiple();

                // A stall counts only when the speed is not 1 and the position equals the previous
                // tick's.
                if (mLastProgress == currentPosition && playerMultiple != 1) {
                    // 记录进度无变化次数
                    mRepetitionCount++;
                }
                // After four stalled ticks the speed is reset to 1.0 in storage, the chapter is
                // reloaded from the stored position via playLastProgress, and this loop ends;
                // onPrepared and start begin a new one.
                if (mRepetitionCount == 4) {
                    pause();
                    ToastUtils.showShort("倍速播放错误，已重新开始播放");
                    mLastProgress = 0;
                    mRepetitionCount = 0;
                    StorageUtils.putPlayerMultiple(1.0f);
                    mMultiple = UPDATE_PROGRESS_MULTIPLE_1;
                    // 从上次进度重新播放，并重新设置倍速
                    playLastProgress();
                    play(getPlayChapter());
                    setPlaybackParams(getPlayerMultiple());
                    return;
                }
                mLastProgress = currentPosition;
                // Storing every tick keeps the resume point at most one tick behind playback.
                setPlayLastProgress(currentPosition);
                // 听课时长增加
                mChapterListenTime++;
                mHandler.postDelayed(this, mMultiple);
            }
        }
    };
}
