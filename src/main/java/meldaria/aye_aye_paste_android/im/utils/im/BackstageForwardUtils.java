/*
 * Forwards chat messages in the background, tracking each forward by its item's forward key.
 * submitForward stores the item and its callback in static maps and posts what 20022 to the shared
 * handler. The handler shows a progress dialog, may first download a remote image into the cache
 * directory, and then calls startSending. startSending spawns a thread that either finishes the
 * forward when the item's list is empty or sends up to five entries 250 ms apart. The handler's
 * 20008 case then drops those five and starts again. removeForward clears all three maps for a
 * key.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.im.bean.ForwardMessageBean;
import meldaria.aye_aye_paste_android.im.bean.item.BackstageForwardItem;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.GenericCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dev.utils.app.SDCardUtils;
import dev.utils.app.image.ImageUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;

import android.support.annotation.Nullable;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;

import java.io.File;
import java.util.HashMap;

/**
 * detail: 后台转发工具类
 */
public final class BackstageForwardUtils {

    // 日志 TAG
    private static final String LOG_TAG = "IMBackstageForwardUtils";
    // 转发 Item HashMap
    private static final HashMap<String, BackstageForwardItem> forwardItems = new HashMap<>();
    // 转发 Dialog HashMap
    private static final HashMap<String, ProgressDialog> progressDialogs = new HashMap<>();
    // 转发 Callback HashMap
    private static final HashMap<String, GenericCallback<Boolean>> callbacks = new HashMap<>();

    /**
     * detail: 获取转发数据对象
     *
     * @return HashMap<String, BackstageForwardItem>
     */
    static HashMap<String, BackstageForwardItem> getForwardItems() {
        // Returned by reference, so callers in this package read and change the same map that the
        // handler and the sending thread use.
        return forwardItems;
    }

    /**
     * detail: 获取回调对象
     *
     * @return HashMap<String, GenericCallback < Boolean>>
     */
    static HashMap<String, GenericCallback<Boolean>> getCallbacks() {
        // Same shared map; the Glide failure path reads it to reach the callback after an image
        // download fails.
        return callbacks;
    }

    /**
     * detail: 获取 Dialog 对象
     *
     * @return HashMap<String, ProgressDialog>
     */
    static HashMap<String, ProgressDialog> getProgressDialogs() {
        // Shared map of open dialogs; the handler stores one per key, and notifyCallback or
        // removeForward dismisses it.
        return progressDialogs;
    }

    /**
     * detail: 获取 Handler 对象
     *
     * @return Handler
     */
    static Handler getHandler() {
        // Exposes the single handler; the 20022 case uses it to post the image download back onto
        // its own queue.
        return handler;
    }

    /**
     * detail: 下载图片信息
     *
     * @param backstageForwardItem BackstageForwardItem
     * @param imgUrl               图片 URL
     * @param path                 图片路径
     * @param fileName             图片名称
     * @param index                图片索引
     */
    static void downloadImage(final BackstageForwardItem backstageForwardItem, final String imgUrl, final String path, final String fileName, final int index) {
        // Delegates only; the download resumes the forward itself by calling startSending on
        // success, so callers return right after starting it.
        downloadImageFile(backstageForwardItem, imgUrl, path, fileName, index);
    }

    /**
     * detail: 移除转发对应的数据
     *
     * @param forwardKey 转发唯一 Key
     */
    static void removeForward(String forwardKey) {
        // After this the key no longer resolves in the handler, so a pending 20008 message for it
        // ends without sending.
        removeForwardEntries(forwardKey);
    }

    /**
     * detail: 返回回调转发
     *
     * @param result     true 表示成功, 反之失败
     * @param forwardKey 转发唯一 Key
     */
    static void notifyResult(boolean result, String forwardKey) {
        // Reports the result and dismisses the dialog but leaves the maps intact; pair it with
        // removeForward to release the forward.
        notifyCallback(result, forwardKey);
    }

    /**
     * detail: 单转发处理
     *
     * @param result              true 表示成功, 反之失败
     * @param backstageForwardItem BackstageForwardItem
     */
    static void notifyItemResult(boolean result, final BackstageForwardItem backstageForwardItem) {
        // Has an effect only for single forwards; for queued forwards each message's outcome is
        // ignored, and the final result comes when the list drains.
        notifySingleForward(result, backstageForwardItem);
    }

    /**
     * detail: 开始发送转发信息
     *
     * @param backstageForwardItem BackstageForwardItem
     */
    static void startSending(final BackstageForwardItem backstageForwardItem) {
        // Returns at once; the work runs on a new thread started by processQueue.
        processQueue(backstageForwardItem);
    }

    /**
     * detail: 按 5 条循环发, 剩余消息走 Handler 延迟走
     *
     * @param backstageForwardItem BackstageForwardItem
     */
    static void sendNextBatch(final BackstageForwardItem backstageForwardItem) {
        // Blocks the calling thread with sleeps between sends, so it is reached from the thread
        // that processQueue starts.
        sendBatch(backstageForwardItem);
    }

    /**
     * detail: 下载图片信息
     *
     * @param backstageForwardItem BackstageForwardItem
     * @param imgUrl               图片 URL
     * @param path                 图片路径
     * @param fileName             图片名称
     * @param index                图片索引
     */
    private static void downloadImageFile(final BackstageForwardItem backstageForwardItem, final String imgUrl, final String path, final String fileName, final int index) {
        // 转发唯一 Key
        final String forwardKey = backstageForwardItem.getForwardKey();
        // 开始下载
        Glide.with(BaseApplication.getAppContext())
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    // Runs when Glide has decoded the bitmap; the save and the list update happen
                    // here before the forward restarts.
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // 保存状态
                        boolean isSuccess = false;
                        // A null bitmap, a failed save or any exception leaves isSuccess false and
                        // routes to onLoadFailed.
                        if (bitmap != null) {
                            try {
                                // Creates the cache directory when needed so the JPEG save at
                                // quality 70 has a place to write.
                                FileUtils.createOrExistsDir(path);
                                // 保存
                                isSuccess = ImageUtils.saveBitmapToSDCard(bitmap, FileUtils.getAbsolutePath(FileUtils.getFile(path, fileName)), Bitmap.CompressFormat.JPEG, 70);
                            } catch (Exception e) {
                            }
                        }
                        // 保存成功
                        if (isSuccess) {
                            // The save returns false without throwing when writing fails, so the
                            // flag rather than the try decides which way this goes.
                            try {
                                // Points the entry at the saved local file so later steps send the
                                // cached copy; an index outside the list throws and is reported as
                                // a load failure.
                                backstageForwardItem.getListRecommendItems().get(index).getForwardMessageBean().setImgUrl(new File(path, fileName).getAbsolutePath());
                                // 开始转发
                                BackstageForwardUtils.startSending(backstageForwardItem);
                            } catch (Exception e) {
                                // 返回失败
                                onLoadFailed(null);
                            }
                            // Stops here so the failure call below runs only when the save did not
                            // succeed.
                            return;
                        }
                        // 返回失败
                        onLoadFailed(null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Called both by Glide and by onResourceReady above, which passes null for
                        // errorDrawable.
                        super.onLoadFailed(errorDrawable);
                        // 隐藏 Dialog
                        PreDealUtils.dismissDialog(getProgressDialogs().get(forwardKey));
                        // The callback is looked up by key, so a forward already removed gets no
                        // report.
                        if (getCallbacks().get(forwardKey) != null) {
                            try {
                                // Reports through onResult with a code and false, unlike
                                // notifyCallback, which uses onSuccess.
                                getCallbacks().get(forwardKey).onResult(30115, false);
                            } catch (Exception e) {
                            }
                        }
                        // 移除转发对应的数据
                        removeForward(forwardKey);
                    }
                });
    }

    /**
     * detail: 移除转发对应的数据
     *
     * @param forwardKey 转发唯一 Key
     */
    private static void removeForwardEntries(final String forwardKey) {
        // Removing the dialog from the map and dismissing it in one step leaves no stale dialog
        // for a later forward with the same key.
        PreDealUtils.dismissDialog(progressDialogs.remove(forwardKey));
        callbacks.remove(forwardKey);
        // Dropping the item is what stops the queue: the 20008 and 20022 cases return when the key
        // no longer maps to an item.
        forwardItems.remove(forwardKey);
    }

    /**
     * detail: 返回回调转发
     *
     * @param result     true 表示成功, 反之失败
     * @param forwardKey 转发唯一 Key
     */
    private static void notifyCallback(final boolean result, final String forwardKey) {
        // 隐藏 Dialog
        PreDealUtils.dismissDialog(progressDialogs.get(forwardKey));

        // The dialog is dismissed before the callback runs; a null callback is skipped, and
        // exceptions thrown by the callback are swallowed.
        if (callbacks.get(forwardKey) != null) {
            try {
                callbacks.get(forwardKey).onSuccess(result);
            } catch (Exception e) {
            }
        }
    }

    /**
     * detail: 单转发处理
     *
     * @param result              true 表示成功, 反之失败
     * @param backstageForwardItem BackstageForwardItem
     */
    private static void notifySingleForward(final boolean result, final BackstageForwardItem backstageForwardItem) {
        // 单次转发不走转发队伍, 直接处理 Callback, 移除缓存
        if (backstageForwardItem.isSingleForward()) {
            // 返回回调转发
            notifyCallback(result, backstageForwardItem.getForwardKey());
            // 移除转发对应的数据
            removeForwardEntries(backstageForwardItem.getForwardKey());
        }
    }

    /**
     * detail: 开启线程, 处理转发队伍
     *
     * @param backstageForwardItem BackstageForwardItem
     */
    private static void processQueue(final BackstageForwardItem backstageForwardItem) {
        // Each call starts a fresh thread, so the sleeps in sendBatch never block the handler's
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 转发唯一 Key
                    String forwardKey = backstageForwardItem.getForwardKey();
                    // 获取转发队伍剩余大小--发5条消息剩余的
                    int otherSize = DevCommonUtils.length(backstageForwardItem.getListRecommendItems());
                    // 开始发送
                    DevLogger.dTag(LOG_TAG, "sendIMMessage - 开始发送消息");
                    // otherSize counts what is left after earlier batches were removed; with 12
                    // entries it reads 12, then 7, then 2.
                    DevLogger.dTag(LOG_TAG, "sendIMMessage - 剩余数量: " + otherSize);
                    // 等于 0, 转发完毕
                    if (otherSize == 0) {
                        // An empty list means every batch has gone, or sendBatch cleared the last
                        // partial batch, so the forward is done.
                        DevLogger.dTag(LOG_TAG, "sendIMMessage - 结束通知");
                        // Copied into a final local so that the posted Runnable can use it.
                        final String doneKey = forwardKey;
                        // Completion runs on the handler's thread, the same thread where the
                        // dialog was shown.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 返回回调转发
                                notifyResult(true, doneKey);
                                // 移除转发对应的数据
                                removeForward(doneKey);
                            }
                        });
                    } else {
                        // 发送下一批次
                        sendNextBatch(backstageForwardItem);
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * detail: 发送单次条转发信息
     *
     * @param backstageForwardItem BackstageForwardItem
     * @param index                消息索引值
     */
    //发消息
    private static void sendMessageAt(final BackstageForwardItem backstageForwardItem, final int index) {
        // 获取转发对象
        final BackstageForwardItem.RecommendItem recommendItem = backstageForwardItem.getListRecommendItems().get(index);
        // Reads entry index of the current list; sendBatch passes 0 to 4, which are the first
        // entries still present after earlier removals.
        final ForwardMessageBean forwardMessageBean = recommendItem.getForwardMessageBean();

        // 会话 ID 为空
        if (TextUtils.isEmpty(recommendItem.getTargetId())) {
            // An empty target ends a single forward with failure; in a queued forward the entry is
            // simply passed over, because notifySingleForward does nothing there.
            notifySingleForward(false, backstageForwardItem);
            return;
        }
        // 消息监听回调
        IRongCallback.ISendMediaMessageCallback sendMessageCallback = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onCanceled(io.rong.imlib.model.Message message) {
            }

            // Both outcomes go through notifyItemResult, which finishes only single forwards.
            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                // 处理转发
                notifyItemResult(false, backstageForwardItem);
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // 处理转发
                notifyItemResult(true, backstageForwardItem);
            }

            @Override
            public void onProgress(io.rong.imlib.model.Message message, int i) {
            }
        };
        // Target and conversation type come from the same entry as the message, so each entry can
        // go to a different conversation.
        String targetId = recommendItem.getTargetId();
        // 会话类型
        Conversation.ConversationType conversationType = recommendItem.getConversationType();

        // A type with no case below sends nothing and produces no callback.
        ForwardMessageBean.ForwardMessageEnum forwardMessageEnum = forwardMessageBean.getForwardMessageEnum();
        // 判断具体信息
        switch (forwardMessageEnum) {
            // 富文本类消息
            case CARD:
            // These types carry a RichContentMessage and are cast to it, so their content must be
            // of that class.
            case BAIKE:
            case ACUPOINT:
            case PROBLEM:
            case JIAYI:
            case URL:
                // 发送富文本消息
                RongImQuickUtils.sendRichContentMessage(targetId, conversationType,
                        (RichContentMessage) forwardMessageBean.getMessageContent(), sendMessageCallback);
                break;

            // --- 普通消息 ---
            case TEXT:
            // Text, file and emoji content are wrapped unchanged in a Message for the entry's
            // target.
            case FILE:
            case EMOJI:
                // 发送推荐要转发消息
                RongImQuickUtils.sendRecommendMessage(io.rong.imlib.model.Message.obtain(targetId, conversationType, forwardMessageBean.getMessageContent()),
                        sendMessageCallback);
                break;

            // Built the same way as the plain types but sent through the location sender.
            case LOCATION:
                // 发送位置消息
                RongImQuickUtils.sendLocationMessage(io.rong.imlib.model.Message.obtain(targetId, conversationType, forwardMessageBean.getMessageContent()),
                        sendMessageCallback);
                break;

            case IMAGE:
                // The content must be an ImageMessage for this cast to hold.
                ImageMessage imageMessage = (ImageMessage) forwardMessageBean.getMessageContent();
                // This URL and getOriImgUrl choose the path: a non-HTTP URL with no original URL
                // is sent as a local image; anything else is sent with its upload marked done,
                // pointing at an existing URL.
                String imgUrl = ImUtils.getMessageImgUrl(imageMessage);
                // 不是网络地址且没有原图 URL, 直接发送图片消息
                if (!PreDealUtils.isHttpUrl(imgUrl)
                        && forwardMessageBean.getOriImgUrl() == null) {
                    // 发送推荐图片消息
                    RongImQuickUtils.sendRecommendImageMessage(targetId, imageMessage, conversationType, new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {

                        }

                        // Same result routing as the other senders.
                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                            // 处理转发
                            notifyItemResult(false, backstageForwardItem);
                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            // 处理转发
                            notifyItemResult(true, backstageForwardItem);
                        }

                        @Override
                        public void onProgress(io.rong.imlib.model.Message message, int progress) {

                        }
                    });
                    // 不继续下面执行
                    break;
                }

                // 非本地消息使用原图 URL, 本地消息使用消息中的图片地址
                String resendUrl = !forwardMessageBean.isNativeMsg() ? forwardMessageBean.getOriImgUrl() : imgUrl;
                // 发送自定义图片消息
                RongIM.getInstance().sendImageMessage(io.rong.imlib.model.Message.obtain(recommendItem.getTargetId(),
                                recommendItem.getConversationType(), imageMessage), null, null,
                        new RongIMClient.SendImageMessageWithUploadListenerCallback() {
                            // onAttached marks the upload as finished with resendUrl, so no file
                            // is uploaded. Success is reported once the message is sent.
                            @Override
                            public void onAttached(io.rong.imlib.model.Message message, RongIMClient.UploadImageStatusListener listener) {
                                // 转发直接设置--上传成功
                                listener.success(Uri.parse(resendUrl));
                            }

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                notifyItemResult(false, backstageForwardItem);
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                notifyItemResult(true, backstageForwardItem);
                            }

                            @Override
                            public void onProgress(io.rong.imlib.model.Message message, int i) {
                            }
                        });
                break;

            // A native message that was already sent is resent as its image message. A native
            // message not yet sent is resent through VideoUploadUtils with its imgUrl. A
            // non-native message is resent from its original URL.
            case VIDEO:
                // 会话条目
                final ConversationItem conversationItem = ConversationItem.getConverItem(targetId, conversationType);
                // 本地有消息, 直接重新发送
                if (forwardMessageBean.isNativeMsg()) {
                    // 本地已发送成功
                    if (forwardMessageBean.getMessage().getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
                        // 获取图片消息
                        ImageMessage resendImageMessage = (ImageMessage) forwardMessageBean.getMessageContent();
                        // Null is passed here where the non-native branch passes the original URL.
                        ImageMessageCache.resendImageMessage(conversationItem, null, io.rong.imlib.model.Message.obtain(targetId, conversationType, resendImageMessage),
                                new RongIMClient.SendImageMessageCallback() {
                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                        // These resend paths report through notifyItemResult like
                                        // every other type.
                                        notifyItemResult(false, backstageForwardItem);
                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                        notifyItemResult(true, backstageForwardItem);
                                    }

                                    @Override
                                    public void onProgress(io.rong.imlib.model.Message message, int i) {
                                    }
                                });
                    } else {
                        // 重新发送视频消息
                        VideoUploadUtils.INSTANCE.resentVideo(backstageForwardItem.getContext(), conversationItem, null, forwardMessageBean.getImgUrl(),
                                new RongIMClient.SendImageMessageCallback() {
                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode code) {
                                        notifyItemResult(false, backstageForwardItem);
                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                        notifyItemResult(true, backstageForwardItem);
                                    }

                                    @Override
                                    public void onProgress(io.rong.imlib.model.Message message, int progress) {
                                    }
                                });
                    }
                } else {
                    // 设置远程地址后重新发送图片消息
                    ImageMessage videoImageMessage = (ImageMessage) forwardMessageBean.getMessageContent();
                    // Sets the remote URI from the original URL before the cached resend.
                    videoImageMessage.setRemoteUri(Uri.parse(forwardMessageBean.getOriImgUrl()));
                    ImageMessage imageMessageLocal = videoImageMessage;
                    // 发送缓存图片消息
                    ImageMessageCache.resendImageMessage(conversationItem, forwardMessageBean.getOriImgUrl(),
                            io.rong.imlib.model.Message.obtain(targetId, conversationType, imageMessageLocal),
                            new RongIMClient.SendImageMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    notifyItemResult(false, backstageForwardItem);
                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    notifyItemResult(true, backstageForwardItem);
                                }

                                @Override
                                public void onProgress(io.rong.imlib.model.Message message, int i) {
                                }
                            });
                }
                break;
        }
    }

    /**
     * detail: 一次发送多个信息
     *
     * @param backstageForwardItem BackstageForwardItem
     */
    private static void sendBatch(final BackstageForwardItem backstageForwardItem) {
        // Any exception in this block outside the per-send try ends in a posted single-forward
        // failure.
        try {
            // 判断是不是单次转发
            if (backstageForwardItem.isSingleForward()) {
                // 单次转发直接发送 index == 0
                sendMessageAt(backstageForwardItem, 0);
                // A single forward sends only entry 0 and schedules nothing more; its send
                // callback finishes it.
                return;
            }
            // 获取转发队伍大小
            int otherSize = DevCommonUtils.length(backstageForwardItem.getListRecommendItems());
            // 消息数量
            int count = otherSize > 5 ? 5 : otherSize;
            // 循环在队列中存在前5条数据，遍历一次，相当于从队列发送消息，防止堵塞
            for (int i = 0; i < count; i++) {
                // Each send has its own try, so one failing entry does not stop the rest of the
                // batch.
                try {
                    // 发送单条消息
                    sendMessageAt(backstageForwardItem, i);
                } catch (Exception e) {
                }
                // Sleeping after every send spreads a batch of five over about 1.25 s.
                try {
                    // 睡眠 250 毫秒
                    Thread.sleep(250);
                } catch (Exception e) {
                }
            }
            // 发送完毕弹回主线程
            if (count != otherSize) { //需要走下一组
                // count is min(size, 5) and differs from size only when more than five remain; for
                // example, 12 entries give count 5 and queue another round.
                DevLogger.dTag(LOG_TAG, "sendIMMessageJudge - 进入下一轮");
                // 延时发送下一条消息
                Message message = new Message();
                // The handler's 20008 case removes the entries just sent and calls startSending
                // again.
                message.what = 20008;
                message.obj = backstageForwardItem.getForwardKey();
                // The 400 ms delay comes after the sleeps, before the next batch starts.
                handler.sendMessageDelayed(message, 400);
            } else { //删除当前组，重新处理转发对象，因可能新增转发对象
                // Reached when the whole remainder fit in this batch, for example 3 entries;
                // clearing lets the next startSending see zero and report success.
                DevLogger.dTag(LOG_TAG, "sendIMMessageJudge - 发送结束");
                // 清空当前数据
                backstageForwardItem.getListRecommendItems().clear();
                // 开始发送转发信息
                startSending(backstageForwardItem);
            }
        } catch (Exception e) {
            // Posted so that the failure report and cleanup run on the handler's thread; only
            // single forwards are finished by this call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 单次转发失败处理
                    notifySingleForward(false, backstageForwardItem);
                }
            });
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that first loads
     * this class; its cases show dialogs and run callbacks there.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BackstageForwardItem backstageForwardItem;
            // msg.obj carries the forward key in both handled cases.
            switch (msg.what) {
                // 添加转发后首次处理
                case 20022:
                    // 转发唯一 Key
                    String forwardKey = (String) msg.obj;
                    // 判断是否为 null
                    if (forwardKey != null) {
                        // Looked up by key, so a forward removed before the message arrives is
                        // ignored.
                        backstageForwardItem = getForwardItems().get(forwardKey);
                        // 判断获取到的对象
                        if (backstageForwardItem == null) {
                            return;
                        }
                        // Dialog setup failures are swallowed, so sending still starts even when
                        // no dialog could be shown.
                        try {
                            // 如果只有一条数据
                            if (backstageForwardItem.getMessageCount() == 1) {
                                // 获取转发对象
                                BackstageForwardItem.RecommendItem recommendItem = backstageForwardItem.getListRecommendItems().get(0);
                                // 转发消息对象
                                ForwardMessageBean forwardMessageBean = recommendItem.getForwardMessageBean();
                                // 转发类型
                                ForwardMessageBean.ForwardMessageEnum forwardMessageEnum = forwardMessageBean.getForwardMessageEnum();
                                // 获取转发提示语
                                String hintMsg = ForwardMessageBean.ForwardMessageEnum.getForwardMessageHint(forwardMessageEnum);
                                // 显示圈圈--先开启 dialog 先
                                getProgressDialogs().put(forwardKey, PreDealUtils.showProgressDialogNoCancel(backstageForwardItem.getContext(), "发送" + hintMsg, "正在发送" + hintMsg + "..."));
                                // 非本地消息, 且为图片或视频消息
                                if (!forwardMessageBean.isNativeMsg()
                                        && (forwardMessageEnum == ForwardMessageBean.ForwardMessageEnum.IMAGE || forwardMessageEnum == ForwardMessageBean.ForwardMessageEnum.VIDEO)) {
                                    // 图片 URL
                                    final String imgUrl = forwardMessageBean.getImgUrl();
                                    // 图片路径
                                    final String path = SDCardUtils.getCachePath(AppPaths.IM_COMPRESS_DIR);
                                    // 图片名称
                                    final String fileName = FileUtils.getFileName(imgUrl);
                                    // 图片完整路径
                                    String avatarUrl = new File(path, fileName).getAbsolutePath();
                                    // 获取文件
                                    File file = new File(avatarUrl);
                                    // 文件不存在
                                    if (!file.exists()) { //图片需要下载
                                        // A non-native image or video is looked for in the cache
                                        // directory under the URL's file name. If it is there, its
                                        // path replaces the entry's imgUrl. If it is not, it is
                                        // downloaded first.
                                        final BackstageForwardItem downloadItem = backstageForwardItem;
                                        // 执行下载
                                        getHandler().post(new Runnable() {
                                            // Posted rather than called directly, so the download
                                            // starts on a later pass of this handler.
                                            @Override
                                            public void run() {
                                                // 下载图片--继续走转发
                                                downloadImage(downloadItem, imgUrl, path, fileName, 0);
                                            }
                                        });
                                        // Returns before startSending; downloadImage calls it once
                                        // the file is saved.
                                        return;
                                    }
                                    // 设置发送图片
                                    backstageForwardItem.getListRecommendItems().get(0).getForwardMessageBean().setImgUrl(new File(path, fileName).getAbsolutePath());
                                }
                            } else {
                                // With several entries, isMessages chooses between a generic
                                // multi-message title and one built from the first entry's type
                                // hint.
                                if (backstageForwardItem.isMessages()) {
                                    // 显示圈圈--先开启 dialog 先
                                    getProgressDialogs().put(forwardKey, PreDealUtils.showProgressDialogNoCancel(backstageForwardItem.getContext(), "发送多消息", "正在发送..."));
                                } else {
                                    // 获取转发对象
                                    BackstageForwardItem.RecommendItem recommendItem = backstageForwardItem.getListRecommendItems().get(0);
                                    // 转发消息对象
                                    ForwardMessageBean forwardMessageBean = recommendItem.getForwardMessageBean();
                                    // 获取转发提示语
                                    String hintMsg = ForwardMessageBean.ForwardMessageEnum.getForwardMessageHint(forwardMessageBean.getForwardMessageEnum());
                                    // 显示圈圈--先开启 dialog 先
                                    getProgressDialogs().put(forwardKey, PreDealUtils.showProgressDialogNoCancel(backstageForwardItem.getContext(), "发送" + hintMsg, "正在发送" + hintMsg + "..."));
                                }
                            }
                        } catch (Exception e) {
                        }
                        // 开始发送
                        startSending(backstageForwardItem);
                    }
                    break;
                // 转发按 5 条循环发, 剩余消息走 Handler 延迟走
                case 20008:
                    // Runs 400 ms after a batch of five; apart from the clear in sendBatch, this
                    // is the only place entries leave the list.
                    DevLogger.dTag(LOG_TAG, "Handler H_MESSAGE_SEND - 开始处理");
                    // 转发唯一 Key
                    String nextForwardKey = (String) msg.obj;
                    // 判断是否为 null
                    if (nextForwardKey != null) {
                        backstageForwardItem = getForwardItems().get(nextForwardKey);
                        // 判断获取到的对象
                        if (backstageForwardItem == null) {
                            // A key removed during the delay stops the queue here.
                            return;
                        }
                        // 移除 5 条数据
                        for (int i = 0; i < 5; i++) {
                            try {
                                // Each removal is guarded, so a list shorter than five loses what
                                // it has and the extra removals are swallowed.
                                backstageForwardItem.getListRecommendItems().remove(0);
                            } catch (Exception e) {
                            }
                        }
                        // 开始发送信息
                        startSending(backstageForwardItem);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * detail: 通知外部转发成功
     *
     * @param backstageForwardItem BackstageForwardItem
     */
    public static void notifySuccess(final BackstageForwardItem backstageForwardItem) {
        // 返回回调转发
        notifyCallback(true, backstageForwardItem.getForwardKey());
    }

    /**
     * detail: 添加转发对象处理
     *
     * @param backstageForwardItem BackstageForwardItem
     * @param callback             Callback
     */
    public static void submitForward(final BackstageForwardItem backstageForwardItem, GenericCallback<Boolean> callback) {
        // 缓存转发的对象
        forwardItems.put(backstageForwardItem.getForwardKey(), backstageForwardItem);
        // 缓存回调
        callbacks.put(backstageForwardItem.getForwardKey(), callback);

        // 发送消息
        Message message = new Message();
        // Handled by the 20022 case, which shows the dialog and starts sending.
        message.what = 20022;
        message.obj = backstageForwardItem.getForwardKey();
        // Sent without delay after the maps are filled, so the handler finds both item and
        // callback by key; a repeated key replaces the earlier item and callback.
        handler.sendMessage(message);
    }
}
