/*
 * Sends a video in an IM conversation as a RongIM image message whose picture is the local cover
 * file, then uploads the real files in three chained stages. dealUploadVideo checks both files and
 * sendVideoMessage hands the message to RongIM. When the SDK attaches the message, UploadCallback
 * queues a task on the single-thread pool that starts the chain: cover upload, processed cover
 * upload, then video upload. Each stage moves on only when the server reply parses with code 1,
 * and failures in any stage report ErrorCode.UNKNOWN to the optional caller callback. The SDK
 * listener's progress bar is split into thirds across the stages, and resentVideo deletes the
 * given message and runs the same path again.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.net.Uri;

import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.circle.bean.PostPicBean;
import meldaria.aye_aye_paste_android.im.bean.MediaInfoBean;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.bean.item.VideoInfoItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.dev.ImageUploadUtils;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.FileUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * detail: IM 上传视频操作
 */
public enum  VideoUploadUtils {
    INSTANCE;

    /**
     * Tag used for the DevLogger and ImOperateLogger entries written by this class.
     */
    final String TAG = "IMVideoUploadUtils";

    /**
     * Has one worker thread, so queued AttachedTask runs execute one after another, in the order
     * they were submitted.
     */
    final ExecutorService imgThreadPool =
            Executors.newFixedThreadPool(1); // 控制线程的总数

    /**
     * 上传视频封面缩略图
     * @param videoPath 视频地址
     * @param coverPath 视频封面地址
     */
    private void uploadVideoCover(final Message message,
                                  final String videoPath,
                                  final String coverPath,
                                  final String targetId,
                                  final Conversation.ConversationType conversationType,
                                  final RongIMClient.UploadImageStatusListener listener,
                                  final RongIMClient.SendImageMessageCallback callback) {
        // Stage one of three. When withAccountNumber hands back the same "-1" it was given, no
        // upload is made and the else branch reports failure instead.
        if (!PreDealUtils.withAccountNumber("-1").equals("-1")) {
            File file = new File(coverPath);
            // Uploads the local cover into the Video/VideoCover folder, named by its file name
            // without extension; for example, a cover at /x/abc.jpg is sent under the name abc.
            ImageUploadUtils.uploadFile(ApiRequests.buildFolderFileParams("Video/VideoCover", FileUtils.getFileNameNoExtension(file.getName()), "1"), file, "https://files.example/Api/Upload/UploadPic", new ImageUploadUtils.UploadCallback() {
                @Override
                public void onSuccess(final String data) {
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u56de\u8c03", videoPath, coverPath, targetId, conversationType.getName(), data, null, false);
                    try {
                        Gson gson = new Gson();
                        PostPicBean bean = gson.fromJson(data, PostPicBean.class);
                        // Only code 1 moves the chain on. The server's file URL replaces the local
                        // cover path, so every later stage sees that URL as coverPath.
                        if (bean.getCode() == 1) {
                            retryUploadProcessedVideoCover(VideoUploadUtils.this, message, videoPath, bean.getFileurl(), targetId, conversationType, listener, callback);
                        } else {
                            // The SDK listener is told first, then the caller. The callback may be
                            // null and is checked, but the listener is called without a check.
                            listener.error();
                            if (callback != null) {
                                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                            }
                        }
                    } catch (Exception e) {
                        // A reply that fails to parse, or parses to null so that getCode throws,
                        // ends here; it is logged and reported to the caller callback.
                        ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u62a5\u9519", videoPath, coverPath, targetId, conversationType.getName(), data, null, false);
                        if (callback != null) {
                            callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                        }
                    }
                }
                @Override
                public void onError(Exception e) {
                    // Upload failure raised by ImageUploadUtils, handled in the same
                    // listener-then-callback order as a bad reply code.
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u5931\u8d25", videoPath, coverPath, targetId, conversationType.getName(), null, e, true);
                    listener.error();
                    if (callback != null) {
                        callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                    }
                }
                @Override
                public void onProgress(int total) {
                    // First third of the bar: total 0 shows 0 and total 99 shows 33, by integer
                    // division.
                    listener.update(total / 3);
                }
            });
        } else {
            try {
                // Wrapped so that a listener which throws cannot stop the caller callback below
                // from being told.
                listener.error();
            } catch (Exception eee) {

            }
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }
    }

    /**
     * 上传处理后的视频封面缩略图
     * @param videoPath 视频地址
     * @param coverPath 视频封面地址
     */
    private void uploadProcessedVideoCover(final Message message,
                                  final String videoPath,
                                  final String coverPath,
                                  final String targetId,
                                  final Conversation.ConversationType conversationType,
                                  final RongIMClient.UploadImageStatusListener listener,
                                  final RongIMClient.SendImageMessageCallback callback) {
        // Stage two, reached only from stage one's success with the uploaded cover URL passed in
        // as coverPath.
        if (!PreDealUtils.withAccountNumber("-1").equals("-1")) {
            File fileOld = new File(coverPath);
            // Only the last path segment of the stage-one URL is kept, so a URL ending in abc.jpg
            // gives abc.jpg. ImDevTools maps that name to a local cover file, and that local file
            // is the one uploaded.
            File fileNew = new File(ImDevTools.getInstance().getCoverPath(fileOld.getName(), ""));
            // Same upload call as stage one, but the file goes into the Video/VideoCover2 folder.
            ImageUploadUtils.uploadFile(ApiRequests.buildFolderFileParams("Video/VideoCover2", FileUtils.getFileNameNoExtension(fileNew.getName()), "1"), fileNew, "https://files.example/Api/Upload/UploadPic", new ImageUploadUtils.UploadCallback() {
                @Override
                public void onSuccess(final String data) {
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover2 \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u56de\u8c03", videoPath, coverPath, targetId, conversationType.getName(), data, null, false);
                    try {
                        Gson gson = new Gson();
                        PostPicBean bean = gson.fromJson(data, PostPicBean.class);
                        if (bean.getCode() == 1) {
                            // The URL in this stage's own reply is not kept. Stage three receives
                            // the stage-one URL still held in coverPath.
                            retryUploadVideo(VideoUploadUtils.this, message, videoPath, coverPath, targetId, conversationType, listener, callback);
                        } else {
                            listener.error();
                            if (callback != null) {
                                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                            }
                        }
                    } catch (Exception e) {
                        ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover2 \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u62a5\u9519", videoPath, coverPath, targetId, conversationType.getName(), data, null, false);
                        if (callback != null) {
                            callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                        }
                    }
                }
                @Override
                public void onError(Exception e) {
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideoCover2 \u4e0a\u4f20\u89c6\u9891\u7f29\u7565\u56fe\u5931\u8d25", videoPath, coverPath, targetId, conversationType.getName(), null, e, true);
                    listener.error();
                    if (callback != null) {
                        callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                    }
                }
                @Override
                public void onProgress(int total) {
                    // Middle third: total 0 shows 34 and total 99 shows 67.
                    listener.update(total / 3 + 34);
                }
            });
        } else {
            try {
                listener.error();
            } catch (Exception eee) {

            }
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }
    }

    /**
     * SDK callback for the sent image message. onAttached starts the three-stage upload, and
     * progress and success reach the SDK through the listener passed to onAttached. That is why
     * this class's onProgress and onSuccess are empty, while onError forwards to the caller.
     */
    class UploadCallback extends RongIMClient.SendImageMessageWithUploadListenerCallback {
        /**
         * Values captured for one send and handed unchanged to the first stage when the message is
         * attached.
         */
        final String coverPath, videoPath, targetId;
        final Conversation.ConversationType conversationType;
        final RongIMClient.SendImageMessageCallback callback;

        public UploadCallback(final String coverPath,
                              final String videoPath,
                              final String targetId,
                              final Conversation.ConversationType conversationType,
                              final RongIMClient.SendImageMessageCallback callback) {
            this.coverPath = coverPath;
            this.videoPath = videoPath;
            this.targetId = targetId;
            this.conversationType = conversationType;
            this.callback = callback;
        }

        @Override
        public void onAttached(Message message, RongIMClient.UploadImageStatusListener listener) {
            // Records the local cover path against the message before any upload. uploadVideo
            // unbinds it after a successful video upload, and resentVideo unbinds it before
            // resending.
            ImDevTools.bindCoverPath(message, coverPath);
            Runnable task = new AttachedTask(message, listener);
            // Runs the chain off the SDK callback thread, queued behind any earlier attached task.
            imgThreadPool.execute(task);
        }

        class AttachedTask implements Runnable {
            final Message message;
            final RongIMClient.UploadImageStatusListener listener;

            public AttachedTask(Message message, RongIMClient.UploadImageStatusListener listener) {
                this.message = message;
                this.listener = listener;
            }

            @Override
            public void run() {
                // Calls the static relay with the enclosing enum instance, using this attach's
                // message and listener together with the paths held by UploadCallback.
                retryUploadVideoCover(VideoUploadUtils.this, message, videoPath, coverPath, targetId, conversationType, listener, callback);
            }
        }

        @Override
        public void onProgress(Message message, int progress) {}

        @Override
        public void onSuccess(Message message) {}

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            // Errors raised by the SDK itself are passed on with the SDK's own error code, not
            // UNKNOWN.
            if (callback != null) {
                callback.onError(message, errorCode);
            }
        }
    }

    /**
     * 发送消息
     * @param videoPath 视频地址
     * @param coverPath 视频封面地址
     */
    private boolean sendVideoMessage(final String videoPath,
                                     final String coverPath,
                                     final String targetId,
                                     final Conversation.ConversationType conversationType,
                                     final RongIMClient.SendImageMessageCallback callback) {
        try {
            File file = new File(coverPath);
            // Both URIs point at the cover file. The video is not part of the message and only
            // travels in stage three.
            Uri uriCover = Uri.fromFile(file);
            Uri uri = Uri.fromFile(file);
            ImageMessage imageMessage = ImageMessage.obtain(uri, uriCover);
            Message message = Message.obtain(targetId, conversationType, imageMessage);

            // The outcome arrives through UploadCallback, which carries the paths and callback
            // that the stages will need.
            RongIM.getInstance().sendImageMessage(message, null, null, new UploadCallback(coverPath, videoPath, targetId, conversationType, callback));
        } catch (Exception e) {
            // A failure while building or sending the message is only logged here; the caller
            // callback is not called from this catch.
            DevLogger.eTag(TAG, e, "\u53d1\u9001\u6d88\u606f\u5f02\u5e38");
        }
        return false;
    }

    /**
     * 供内部类调用上传视频
     */
    static void retryUploadVideo(VideoUploadUtils instance,
                                 final Message message,
                                 final String videoPath,
                                 final String coverPath,
                                 final String targetId,
                                 final Conversation.ConversationType conversationType,
                                 final RongIMClient.UploadImageStatusListener listener,
                                 final RongIMClient.SendImageMessageCallback callback) {
        // Called from stage two's success handler, with the stage-one cover URL as coverPath.
        instance.uploadVideo(message, videoPath, coverPath, targetId, conversationType, listener, callback);
    }
    private void uploadVideo(final Message message,
                             final String videoPath,
                             final String coverPath,
                             final String targetId,
                             final Conversation.ConversationType conversationType,
                             final RongIMClient.UploadImageStatusListener listener,
                             final RongIMClient.SendImageMessageCallback callback) {
        // Stage three: the video file itself.
        if (!PreDealUtils.withAccountNumber("-1").equals("-1")) {
            File file = new File(videoPath);
            // The video goes through buildFileParams into the Video folder, using the UploadFile
            // endpoint rather than UploadPic.
            ImageUploadUtils.uploadFile(ApiRequests.buildFileParams("Video", FileUtils.getFileNameNoExtension(file.getName())), file, "https://files.example/Api/Upload/UploadFile", new ImageUploadUtils.UploadCallback() {
                @Override
                public void onSuccess(final String data) {
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideo \u4e0a\u4f20\u89c6\u9891\u56de\u8c03", videoPath, coverPath, targetId, conversationType.getName(), data, null, false);
                    try {
                        Gson gson = new Gson();
                        PostPicBean bean = gson.fromJson(data, PostPicBean.class);
                        if (bean.getCode() == 1) {
                            // The whole chain has succeeded: the cover binding is dropped, the SDK
                            // listener gets the stage-one URL as the image URI, and then the
                            // caller gets onSuccess.
                            ImDevTools.unbindMessage(message);
                            listener.success(Uri.parse(coverPath));
                            if (callback != null) {
                                callback.onSuccess(message);
                            }
                        } else {
                            listener.error();
                            if (callback != null) {
                                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                            }
                        }
                    } catch (Exception e) {
                        // Unlike the two cover stages, this parse-failure log also records the
                        // exception.
                        ImOperateLogger.logVideoOperate(TAG, "uploadVideo \u4e0a\u4f20\u89c6\u9891\u62a5\u9519", videoPath, coverPath, targetId, conversationType.getName(), data, e, false);
                        if (callback != null) {
                            callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                        }
                    }
                }
                @Override
                public void onError(Exception e) {
                    ImOperateLogger.logVideoOperate(TAG, "uploadVideo \u4e0a\u4f20\u89c6\u9891\u5931\u8d25", videoPath, coverPath, targetId, conversationType.getName(), null, e, true);
                    listener.error();
                    if (callback != null) {
                        callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
                    }
                }
                @Override
                public void onProgress(int total) {
                    // Stage three starts at 67, where stage two stops; total 99 reports 100.
                    listener.update(total / 3 + 67);
                }
            });
        } else {
            try {
                listener.error();
            } catch (Exception e) {
            }
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }
    }
    /**
     * Static relays that take the enum instance explicitly, because the inner and anonymous
     * classes pass VideoUploadUtils.this. The stage order is cover (retryUploadVideoCover),
     * processed cover (retryUploadProcessedVideoCover), then video (retryUploadVideo).
     */
    static void retryUploadVideoCover(VideoUploadUtils instance,
                                      final Message message,
                                      final String videoPath,
                                      final String coverPath,
                                      final String targetId,
                                      final Conversation.ConversationType conversationType,
                                      final RongIMClient.UploadImageStatusListener listener,
                                      final RongIMClient.SendImageMessageCallback callback) {
        instance.uploadVideoCover(message, videoPath, coverPath, targetId, conversationType, listener, callback);
    }
    static void retryUploadProcessedVideoCover(VideoUploadUtils instance,
                                      final Message message,
                                      final String videoPath,
                                      final String coverPath,
                                      final String targetId,
                                      final Conversation.ConversationType conversationType,
                                      final RongIMClient.UploadImageStatusListener listener,
                                      final RongIMClient.SendImageMessageCallback callback) {
        // Relay for stage two, so that the anonymous stage-one callback can continue the chain on
        // the enum instance.
        instance.uploadProcessedVideoCover(message, videoPath, coverPath, targetId, conversationType, listener, callback);
    }

    /**
     * 处理上传视频操作
     */
    public void dealUploadVideo(final ConversationItem conversationItem, MediaInfoBean entity, final RongIMClient.SendImageMessageCallback callback) {
        // A null media URI or cover makes new File throw NullPointerException, which the catch
        // below turns into an UNKNOWN error.
        try {
            String videoPath = entity.getMediaUri();
            String coverPath = entity.getMediaCover();
            File file = new File(videoPath);
            File coverFile = new File(coverPath);
            // Both files must exist and be non-empty. A zero-byte video or cover stops here before
            // any message is created, which is why onError gets a null message.
            if (file.exists() && coverFile.exists()
                    && file.length() != 0L && coverFile.length() != 0L) {
                // The returned boolean is ignored; the result reaches the caller only through
                // callback.
                sendVideoMessage(videoPath, coverPath, conversationItem.getTargetId(), conversationItem.getConversationType(), callback);
            } else {
                if (callback != null) {
                    callback.onError(null, RongIMClient.ErrorCode.UNKNOWN);
                }
            }
        } catch (Exception e) {
            DevLogger.eTag(TAG, e, "dealUploadVideo - \u5904\u7406\u4e0a\u4f20\u89c6\u9891\u64cd\u4f5c");
            if (callback != null) {
                callback.onError(null, RongIMClient.ErrorCode.UNKNOWN);
            }
        }
    }

    /**
     * 重发视频
     * @param videoCoverPath 视频封面地址
     */
    public void resentVideo(Context context,
                            final ConversationItem conversationItem,
                            final Message message,
                            final String videoCoverPath,
                            final RongIMClient.SendImageMessageCallback callback) {
        DevLogger.dTag(TAG, "resentVideo - \u91cd\u53d1\u89c6\u9891\u5904\u7406, videoCover: " + videoCoverPath);
        String localVideoPath = null;
        boolean bool = false;
        try {
            // Concatenating with "" turns a null path into the text "null", so a File is still
            // built and no exception is thrown.
            if (new File("" + videoCoverPath).exists()) {
                VideoInfoItem videoInfoItem = new VideoInfoItem();
                // isVideo gets the empty item together with the cover path, and the item's video
                // name is then read to build the expected local .mp4 path.
                if (VideoInfoItem.isVideo(videoInfoItem, videoCoverPath)) {
                    localVideoPath = ImDevTools.getInstance().getVideoPath(videoInfoItem.getVideoName(), ".mp4");
                    // The resend goes ahead only if that local .mp4 file exists.
                    bool = new File(localVideoPath)
                            .exists();
                }
            }
        } catch (Exception e) {
            DevLogger.eTag(TAG, e, "resentVideo");
        }
        if (bool) {
            // 删除旧消息
            try {
                // The old message is removed before the new one is sent. Delete failures are
                // ignored so the resend still proceeds, and no delete callback is passed.
                RongIM.getInstance().getRongIMClient().deleteMessages(
                        new int[] { message.getMessageId() }
                        , null
                );
            } catch (Exception e) {
            }
            // Drops the cover binding of the old message, since a fresh message will be created
            // and bound again in onAttached.
            ImDevTools.unbindMessage(message);
            // 处理上传
            meldaria.aye_aye_paste_android.im.bean.item.media.VideoInfoItem newBean = new meldaria.aye_aye_paste_android.im.bean.item.media.VideoInfoItem();
            newBean.setMediaCover(videoCoverPath);
            newBean.setMediaUri(localVideoPath);
            // Goes through the normal send path, so both files are checked again and a new message
            // starts the three stages.
            dealUploadVideo(
                    conversationItem,
                    newBean,
                    callback
            );
        } else {
            // The cover or local video is missing, so a short toast is shown and the caller gets
            // UNKNOWN with the original message.
            ToastUtils.showShort(context, "\u672c\u5730\u89c6\u9891\u8d44\u6e90\u4e0d\u5b58\u5728");
            if (callback != null) {
                callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
            }
        }
    }
}
