/*
 * Prepares images for an IM conversation and sends them as image messages. The paths in a list are
 * handled one after another, and the next index is started from the end of the previous step:
 * files up to 1 MiB pass straight through, while larger ones go through Luban compression and, if
 * that is still too large or fails, through an ImageLoader decode and re-encode. When the index
 * reaches the end, the accepted files are moved into a cache folder and recorded per target id in
 * hashImg. They are then drained from it and queued on a single worker thread that sends them in
 * order. The enum's one instance holds the context, the hashImg queue (guarded by locking on
 * itself) and the worker, so these are shared process-wide.
 */
package meldaria.aye_aye_paste_android.im.utils.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.bean.item.ConversationItem;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.item.StringHolder;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.SDCardUtils;
import dev.utils.app.image.ImageUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.FileUtils;

import io.rong.imageloader.core.DisplayImageOptions;
import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.assist.ImageScaleType;
import io.rong.imageloader.core.listener.ImageLoadingListener;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crypto.HashUtils;

/**
 * detail: 发送消息工具类
 */
public enum IMImageUtils {
    /**
     * Enum constant used as the singleton; all callers reach the utility through INSTANCE.
     */
    INSTANCE;

    final String TAG = IMImageUtils.class.getSimpleName();
    Context mContext;

    /**
     * Keeps only the first non-null context it receives and stores its application context, so
     * this long-lived singleton does not hold an Activity; later calls are ignored.
     */
    public void setContext(Context context) {
        if (mContext == null &&
                context != null) {
            this.mContext = context.getApplicationContext();
        }
    }

    /**
     * Falls back to BaseApplication's context the first time it is needed; returns null when
     * neither is available, which makes moveImageFiles skip moving files.
     */
    Context getContext() {
        if (mContext != null) return mContext;
        if (BaseApplication.getAppContext() != null) {
            setContext(BaseApplication.getAppContext());
        } else {
            return null;
        }
        return mContext;
    }

    /**
     * Pending outgoing images: the outer key is the conversation target id, and the inner key is
     * the cached file path with a StringHolder of target id, conversation type value and path. The
     * LinkedHashMap keeps insertion order, which becomes send order. Every access locks on this
     * map.
     */
    HashMap<String, LinkedHashMap<String, StringHolder>> hashImg = new HashMap<>();

    /**
     * Drops every pending entry for all targets; the cached files on disk are left where they are.
     */
    public void clear() {
        synchronized (hashImg) {
            hashImg.clear();
        }
    }

    /**
     * One worker thread, so queued sends run one at a time in submission order.
     */
    final ExecutorService threadPool = Executors.newFixedThreadPool(1);

    /**
     * 运算 Image List
     */
    public void processImageList(final ConversationItem item,
                                 final int pos,
                                 final List<String> orgList,
                                 final List<String> resultList) {

        // Recursive step over orgList: pos is the index to handle next, and resultList collects
        // the paths to send, in orgList order minus skipped items. The next index is started only
        // from the end of the previous step (directly or from a compression callback), so one step
        // runs at a time. With an empty list, pos 0 equals the size and sendImages gets an empty
        // list, which it ignores.
        int size1 = DevCommonUtils.length(orgList);
        int size2 = DevCommonUtils.length(resultList);
        String path = null;
        DevLogger.dTag(TAG, "calcImageOperate - 当前索引: " + pos + ", 数据总长度: " + size1 + ", 已经处理成功数据: " + size2);
        ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "calcImageOperate - 当前索引: " + pos + ", 数据总长度: " + size1 + ", 已经处理成功数据: " + size2);
        // 算法处理
        if (size1 == pos) {
            ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "calcImageOperate - switchImage 开始处理");
            // All indexes are done; hand the accepted paths to the move-and-send stage.
            sendImages(item.getTargetId(), item.getConversationType(), resultList);
        } else {
            try {
                path = orgList.get(pos);
                File file = new File(path);

                // 文件大小已经处理成功, 进行下一步
                if (file.length() <= 1048576L) {
                    // 1048576 bytes is 1 MiB. File.length() returns 0 for a missing file, so a
                    // missing path also passes here and is only dropped later when moveImageFiles
                    // finds it absent.
                    ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "calcImageOperate - 符合大小: " + file.length() + ", 图片地址: " + path);
                    resultList.add(path);
                    processImageList(item, pos + 1, orgList, resultList);
                    // Return so the compression path below is not also started for this index.
                    return;
                }

                // Larger files go to Luban with the same 1 MiB limit; that call's callbacks, not
                // this method, continue with pos + 1.
                DevLogger.dTag(TAG, "calcImageOperate - 需压缩图片地址: " + path + ", 压缩前大小: " + file.length());
                ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "calcImageOperate - 需压缩图片地址: " + path + ", 压缩前大小: " + file.length());

                // 鲁班压缩
                compressWithLuban(item, pos, orgList, resultList, path, 1048576L);

            } catch (Exception e) {
                DevLogger.eTag(TAG, e, "calcImageOperate - 报错索引: " + pos + ", 图片地址: " + path);
                ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "calcImageOperate - 报错索引: " + pos + ", 图片地址: " + path);
                // A failure on this index skips it without adding to resultList, so one bad path
                // does not stop the batch.
                processImageList(item, pos + 1, orgList, resultList);
            }
        }
    }

    /**
     * 发送相册选择的图片 (压缩过的使用压缩后的文件)
     */
    public void sendImages(ConversationItem item, List<LocalMedia> medias) {
        // Prefers the picker's compressed path and falls back to the original path when it is
        // empty; unlike processSelectedMedia, this runs on the calling thread and does not check
        // that the files exist.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
        }
        startImageProcessing(item, paths);
    }

    /**
     * 开始处理图片转移工作
     */
    public void startImageProcessing(ConversationItem item, List<String> orgList) {
        // A fresh result list per batch, so batches share nothing until their paths reach hashImg.
        List<String> resultList = new ArrayList<>();
        processImageList(
                item, 0, orgList, resultList
        );
    }

    /**
     * Luban 压缩图片
     *
     * @param item      对话信息
     * @param pos       当前索引
     * @param orgList   原始列表
     * @param resultList 结果列表
     * @param path      图片路径
     * @param size      目标大小
     */
    void compressWithLuban(final ConversationItem item,
                           final int pos,
                           final List<String> orgList,
                           final List<String> resultList,
                           final String path,
                           long size) {
        // ignoreBy is given the limit in kilobytes: 1048576 / 1024 = 1024. The listener below
        // either adds a result and moves on, or passes the index to retryCompress.
        Luban.with(getContext())
                .load(path)
                .ignoreBy((int) (size / 1024))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        DevLogger.dTag(TAG, "compressImage - LuBan 开始压缩: " + path);
                        ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressImage - LuBan 开始压缩: " + path);
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        try {
                            // Only the first result is read, since a single path was loaded.
                            LocalMedia localMedia = list.get(0);
                            String localPath = localMedia.getCompressPath();
                            File file = new File(localPath);
                            DevLogger.dTag(TAG, "compressImage - LuBan onSuccess 压缩后大小: " + file.length() + ", 图片地址: " + localPath);
                            // 判断文件大小, 超过, 再次压缩
                            if (file.length() > size) {
                                DevLogger.dTag(TAG, "compressImage - LuBan onSuccess 需压缩图片地址: " + path + ", 压缩前大小: " + file.length());
                                ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressImage - LuBan onSuccess 需压缩图片地址: " + path + ", 压缩前大小: " + file.length());
                                // When Luban's output is still over size, the compressed file
                                // is handed to ImageLoader decoding, which compresses it to the
                                // target size and then moves on to the next index.
                                retryCompress(IMImageUtils.this, item, pos, orgList, resultList, localPath, size);
                            } else {
                                ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressImage - LuBan onSuccess 符合大小: " + file.length() + ", 图片地址: " + path);
                                // The compressed file's path is what gets sent, not the original
                                // path.
                                resultList.add(localPath);
                                processImageList(item, pos + 1, orgList, resultList);
                            }
                        } catch (Exception e) {
                            DevLogger.eTag(TAG, e, "compressImage - LuBan onSuccess 报错索引: " + pos + ", 图片地址: " + path);
                            ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressImage - LuBan onSuccess 报错索引: " + pos + ", 图片地址: " + path);
                            // If reading Luban's result throws (for example, an empty list makes
                            // get(0) fail, or a null compress path makes new File fail), the
                            // original path goes to the ImageLoader fallback instead.
                            retryCompress(IMImageUtils.this, item, pos, orgList, resultList, path, size);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DevLogger.eTag(TAG, e, "compressImage - LuBan onError 压缩报错, 报错索引: " + pos + ", 图片地址: " + path);
                        ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressImage - LuBan onError 压缩报错, 报错索引: " + pos + ", 图片地址: " + path);
                        // Luban failures also fall back to ImageLoader with the original file, so
                        // the batch keeps going.
                        retryCompress(IMImageUtils.this, item, pos, orgList, resultList, path, size);
                    }
                }).launch();
    }

    /**
     * 压缩失败重试方法
     *
     * @param item   对话信息
     * @param pos    当前索引
     * @param orgList 原始列表
     * @param resultList 结果列表
     * @param path   图片路径
     * @param size   目标大小
     */
    static void retryCompress(IMImageUtils context, final ConversationItem item, final int pos, final List<String> orgList, final List<String> resultList, String path, long size) {
        // Static bridge that runs compressWithImageLoader on the given instance; the anonymous
        // Luban listener passes IMImageUtils.this.
        context.compressWithImageLoader(item, pos, orgList, resultList, path, size);
    }

    /**
     * ImageLoader 加载图片并压缩
     *
     * @param item      对话信息
     * @param pos       当前索引
     * @param orgList   原始列表
     * @param resultList 结果列表
     * @param path      图片路径
     * @param size      目标大小
     */
    private void compressWithImageLoader(final ConversationItem item,
                                         final int pos,
                                         final List<String> orgList,
                                         final List<String> resultList,
                                         final String path,
                                         final long size) {
        ImageLoader.getInstance().loadImage("file://" + path, getDisplayOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // 开始加载
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                String msg = null;
                // The message is built from the failure's cause and type; if building it throws,
                // for example when getCause() is null, the catch logs that exception's stack trace
                // instead.
                try {
                    msg = failReason.getCause().getMessage() + "\r\n";
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            msg += "下载错误";
                            break;
                        case OUT_OF_MEMORY:
                            msg += "内存溢出";
                            break;
                        case UNKNOWN:
                            msg += "未知的错误";
                            break;
                        default:
                            msg += failReason.getType().name();
                            break;
                    }
                    DevLogger.eTag(TAG, "compressErrorOperate - ImageLoader onLoadingFailed 加载报错, 报错索引: " + pos + ", 图片地址: " + path + ", 错误提示: " + msg);
                    ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressErrorOperate - ImageLoader onLoadingFailed 加载报错, 报错索引: " + pos + ", 图片地址: " + path + ", 错误提示: " + msg);
                } catch (Exception e) {
                    DevLogger.eTag(TAG, "compressErrorOperate - ImageLoader onLoadingFailed 加载报错, 报错索引: " + pos + ", 图片地址: " + path + ", 错误提示: " + ThrowableUtils.getThrowableStackTrace(e));
                    ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressErrorOperate - ImageLoader onLoadingFailed 加载报错, 报错索引: " + pos + ", 图片地址: " + path + ", 错误提示: " + ThrowableUtils.getThrowableStackTrace(e));
                }
                // The image is dropped from the batch; the remaining indexes still run.
                processImageList(item, pos + 1, orgList, resultList);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (path != null && new File(path).exists()) {
                    // The output keeps the source file's extension, with jpg passed to
                    // toCheckValue as the fallback.
                    String formatSuffix = DevCommonUtils.toCheckValue(FileUtils.getFileExtension(new File(path).getName()), "jpg");
                    // size is cast to int for AppHelper.compressImage, and 1048576 fits. The
                    // result carries the re-encoded bitmap and the quality used.
                    AppHelper.CompressResult result = AppHelper.compressImage(loadedImage, (int) size, formatSuffix);
                    if (result != null && result.bitmap != null) {
                        // Random name: a hash of the current time, the suffix and a number below
                        // 50000, so calls in the same millisecond are unlikely to collide.
                        String imageName = HashUtils.hash(System.currentTimeMillis() + formatSuffix + new Random().nextInt(50000)) + "." + formatSuffix;
                        // Saved under the IM compress cache folder, which is separate from the
                        // ICACHE_DIR folder used by moveImageFiles.
                        String destPath = SDCardUtils.getCachePath(AppPaths.IM_COMPRESS_DIR) + File.separator + imageName;
                        // A png extension is saved as PNG and anything else as JPEG, at the
                        // quality that compressImage reported.
                        ImageUtils.saveBitmapToSDCard(result.bitmap, destPath,
                                formatSuffix.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, result.quality);
                        // The destination file's existence is the only success check for the save.
                        if (new File(destPath).exists()) {
                            DevLogger.dTag(TAG, "compressErrorOperate - ImageLoader onLoadingComplete 保存成功, 索引: " + pos + ", 图片地址: " + destPath + ", 图片大小: " + new File(destPath).length() + ", 压缩比例: " + result.quality);
                            ImLogger.log(OperateLogType.IM_IMAGE_OPERATE,
                                    "compressErrorOperate - ImageLoader onLoadingComplete 保存成功, 索引: " + pos + ", 图片地址: " + destPath + ", 图片大小: " + new File(destPath).length() + ", 压缩比例: " + result.quality);
                            // The new copy, not path, is what later gets moved and sent.
                            resultList.add(destPath);
                            processImageList(item, pos + 1, orgList, resultList);
                        } else {
                            DevLogger.dTag(TAG, "compressErrorOperate - ImageLoader onLoadingComplete 文件不存在(保存失败), 索引: " + pos + ", 图片地址: " + destPath + ", 压缩比例: " + result.quality);
                            ImLogger.log(OperateLogType.IM_IMAGE_OPERATE,
                                    "compressErrorOperate - ImageLoader onLoadingComplete 文件不存在(保存失败), 索引: " + pos + ", 图片地址: " + destPath + ", 压缩比例: " + result.quality);
                            processImageList(item, pos + 1, orgList, resultList);
                        }
                    } else {
                        DevLogger.dTag(TAG, "compressErrorOperate - ImageLoader onLoadingComplete 压缩失败, 索引: " + pos + ", 图片地址: " + path);
                        ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressErrorOperate - ImageLoader onLoadingComplete 压缩失败, 索引: " + pos + ", 图片地址: " + path);
                        processImageList(item, pos + 1, orgList, resultList);
                    }
                } else {
                    DevLogger.dTag(TAG, "compressErrorOperate - ImageLoader onLoadingComplete 压缩失败, 地址为null");
                    ImLogger.log(OperateLogType.IM_IMAGE_OPERATE, "compressErrorOperate - ImageLoader onLoadingComplete 压缩失败, 地址为null");
                    // path is null or no longer on disk, so this index is skipped.
                    processImageList(item, pos + 1, orgList, resultList);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // 加载取消
            }
        });
    }

    private DisplayImageOptions defaultOptions;

    /**
     * 获取默认显示选项
     *
     * @return DisplayImageOptions
     */
    private DisplayImageOptions getDisplayOptions() {
        // Built once and reused. EXACTLY scaling, RGB_565 (2 bytes per pixel instead of 4 for
        // ARGB_8888) and disabled memory and disk caches keep these one-off decodes light.
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false)
                    .cacheOnDisc(false)
                    .build();
        }
        return defaultOptions;
    }

    /**
     * Walks imgPath recursively from pos, moving each existing file into the ICACHE_DIR cache
     * under a new name and registering it in hashImg for targetId; once pos passes the end, it
     * sends everything queued for that target. Each index moves on to pos + 1 whatever happens, so
     * a failure only drops that file.
     */
    void moveImageFiles(final int pos, final String targetId,
                        final Conversation.ConversationType conversationType,
                        final List<String> imgPath) {
        // Errors from the final send step are swallowed here, so they do not reach the caller.
        if (pos >= imgPath.size()) {
            try {
                // 开始发送图片
                sendCachedImages(targetId, conversationType);
            } catch (Exception e) {
                // 发送失败
            }
        } else {
            String path = imgPath.get(pos);
            if (path != null) {
                DevLogger.dTag(TAG, "图片地址：" + path);
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // 文件是否存在
                    if (file.exists()) {
                        // 移动文件
                        if (getContext() != null) {
                            try {
                                String destPath = SDCardUtils.getCachePath(AppPaths.ICACHE_DIR);
                                // 先生成图片名称
                                String imgName = HashUtils.hash(file.getName() + System.currentTimeMillis() + new Random().nextInt(100))
                                        .toUpperCase();
                                // New name: the upper-cased hash of the file name, the time and a
                                // number below 100, keeping the original extension; for example,
                                // a.jpg becomes a hash followed by .jpg inside the cache folder.
                                String finalPath = destPath + File.separator + (imgName + "." + FileUtils.getFileExtension(file.getName()));
                                // The file is registered in hashImg only when this call reports
                                // success.
                                boolean isResult = FileUtils.moveFile(path, finalPath, true);
                                if (isResult) {
                                    // Locked because clear and sendCachedImages read or change the
                                    // same maps.
                                    synchronized (hashImg) {
                                    // Reuses the target's existing map, so earlier unsent images
                                    // for the same target keep their place ahead of the new ones.
                                    LinkedHashMap<String, StringHolder> map = hashImg.get(targetId);
                                    // 判断缓存是否存在
                                    if (map == null) {
                                        map = new LinkedHashMap<>();
                                    }
                                    StringHolder holder = new StringHolder();
                                    holder.first = targetId;
                                    // The conversation type is stored as its integer value in
                                    // string form.
                                    holder.second = conversationType.getValue() + "";
                                    holder.third = finalPath;
                                    // Keyed by final path; because each name mixes in time and
                                    // randomness, the same source sent twice gets separate
                                    // entries.
                                    map.put(finalPath, holder);
                                    hashImg.put(targetId, map);
                                    }
                                    DevLogger.dTag(TAG, "保存成功,并刷新内存HashMap: " + finalPath);
                                } else {
                                    DevLogger.dTag(TAG, "移动文件失败 isResult = false, pos: " + pos + ", path: " + path);
                                }
                            } catch (Exception e) {
                                DevLogger.eTag(TAG, e, "moveImageFile: " + pos);
                            }
                        }
                    } else {
                        DevLogger.dTag(TAG, "文件不存在 - moveImageFile: " + pos + ", path: " + path);
                    }
                }
            }
            moveImageFiles(pos + 1, targetId, conversationType, imgPath);
        }
    }

    /**
     * 真正的执行发送图片消息操作
     *
     * @param idx              当前索引
     * @param imagePaths       资源路径
     * @param targetId         目标Id
     * @param conversationType 会话类型
     */
    void sendImageMessages(int idx,
                           final String targetId,
                           final Conversation.ConversationType conversationType,
                           ArrayList<String> imagePaths,
                           ArrayList<StringHolder> holds) {
        try {
            // Stops at the end of the list. Paths are queued in order; if queuing fails even after
            // its retry, the recursion ends and the remaining paths are not queued.
            if (idx >= imagePaths.size()) return;
            // count starts at 0, which allows one retry inside sendImageMessage.
            boolean isResult = sendImageMessage(0, imagePaths.get(idx), targetId, conversationType);
            if (isResult) {
                sendImageMessages(idx + 1, targetId, conversationType, imagePaths, holds);
            }
        } catch (Exception e) {
            DevLogger.eTag(TAG, e,
                    "发送失败,直接进入下一个 - sendImageMessage: " + idx);
            // An exception for one index skips to the next instead of stopping.
            sendImageMessages(idx + 1, targetId, conversationType, imagePaths, holds);
        }
    }

    /**
     * 发送图片(缓存中)
     *
     * @param targetId         targetId
     * @param conversationType 会话类型
     */
    void sendCachedImages(final String targetId,
                          final Conversation.ConversationType conversationType) {
        // Holding the lock while draining prevents moveImageFiles from adding entries for this
        // target during the iteration.
        synchronized (hashImg) {
        LinkedHashMap<String, StringHolder> map = hashImg.get(targetId);
        if (map != null) {
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<StringHolder> holds = new ArrayList<>();
            // Copies entries in insertion order and removes each one, so the map is left empty and
            // a later call does not resend them. The empty map stays under targetId and is reused
            // by moveImageFiles.
            Iterator<Map.Entry<String, StringHolder>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, StringHolder> entry = iterator.next();
                paths.add(entry.getKey());
                holds.add(entry.getValue());
                iterator.remove();
            }
            // Runs inside the lock; this mostly just queues work on threadPool, so the lock is
            // held briefly.
            sendImageMessages(0, targetId, conversationType, paths, holds);
        }
        }
    }

    /**
     * 发送图片消息
     *
     * @param path             图片资源路径
     * @param targetId         targetId
     * @param conversationType 会话类型
     */
    boolean sendImageMessage(int count,
                             final String path,
                             final String targetId,
                             final Conversation.ConversationType conversationType) {
        try {
            final File file = new File(path);
            // Returns true as soon as threadPool accepts the task, not when the message is
            // delivered.
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    Uri imageUri = Uri.fromFile(file);
                    RongImQuickUtils.sendRecommendImageMessage(
                            targetId,
                            ImageMessage.obtain(imageUri, imageUri),
                            conversationType,
                            null);
                    try {
                        // Pauses after each send; with one worker thread, this leaves at least 300
                        // ms between one send call returning and the next one starting.
                        Thread.sleep(300);
                    } catch (Exception e) {
                    }
                }
            });
            return true;
        } catch (Exception e) {
            DevLogger.eTag(TAG, e, "发送消息异常");
            // Allows one retry: a failure with count 0 waits 50 ms and calls again with count 1; a
            // second failure returns false, which ends sendImageMessages for the remaining paths.
            if (count >= 1) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (Exception e1) {
            }
            return sendImageMessage(count + 1, path, targetId, conversationType);
        }
    }

    /**
     * 处理单张图片
     *
     * @param item 目标
     * @param path 单张图片
     */
    public void processSingleImage(final ConversationItem item, final String path) {
        if (item != null) {
            // Starts the pipeline on a new thread so the caller is not blocked; a null item does
            // nothing.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> orgList = new ArrayList<>();
                    orgList.add(path);
                    startImageProcessing(item, orgList);
                }
            }).start();
        }
    }

    /**
     * 处理多张选择的图片
     *
     * @param item   目标
     * @param result 选择的图片列表
     */
    public void processSelectedMedia(final ConversationItem item, List<LocalMedia> result) {
        // Keeps only compressed paths that exist on disk; a picker item without a compressed file
        // is left out, and a per-item error skips that item. The list is built on the caller's
        // thread, then processing starts on a new thread.
        if (item != null) {
            List<String> orgList = new ArrayList<>();
            int size = DevCommonUtils.length(result);
            for (int i = 0; i < size; i++) {
                try {
                    String path = result.get(i).getCompressPath();
                    if (!TextUtils.isEmpty(path) &&
                            new File(path).exists()) {
                        orgList.add(path);
                    }
                } catch (Exception e) {
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startImageProcessing(item, orgList);
                }
            }).start();
        }
    }

    void sendImages(final String targetId,
                    final Conversation.ConversationType conversationType,
                    final List<String> imgList) {
        // An empty batch, or one where every image failed, stops here, so nothing is moved and
        // sendCachedImages is not called.
        if (DevCommonUtils.length(imgList) != 0) {
            moveImageFiles(0, targetId, conversationType, imgList);
        }
    }
}
