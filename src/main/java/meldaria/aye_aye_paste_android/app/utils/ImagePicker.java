package meldaria.aye_aye_paste_android.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * detail: 图片选择 (PictureSelector)
 */
public final class ImagePicker {

    private final Builder builder;

    private ImagePicker(Builder builder) {
        this.builder = builder;
    }

    // ==========
    // = 配置选择 =
    // ==========

    public static ImagePicker create(Builder builder) {
        return new ImagePicker(builder);
    }

    public static ImagePicker start(Builder builder) {
        return new ImagePicker(builder);
    }

    public static ImagePicker createSelector(Builder builder) {
        return new ImagePicker(builder);
    }

    /**
     * 打开相册, 结果由 onActivityResult(requestCode) 返回
     */
    public void forResult(int requestCode) {
        Builder b = builder;
        selector(b.host).openGallery(b.mimeType)
                .maxSelectNum(b.maxCount)
                .selectionMode(b.maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(b.showCamera)
                .enableCrop(b.crop)
                .freeStyleCropEnabled(b.freeStyleCrop)
                .compress(b.compress)
                .previewImage(b.preview)
                .isGif(b.gif)
                .forResult(requestCode);
    }

    public static class Builder {
        private final Object host;
        private final int requestCode;
        private int mimeType = PictureMimeType.ofImage();
        private int maxCount = 1;
        private boolean showCamera = true;
        private boolean crop = false;
        private boolean freeStyleCrop = false;
        private boolean compress = true;
        private boolean preview = true;
        private boolean gif = false;
        private boolean original = false;
        private boolean rotate = false;

        public Builder(Activity activity, int requestCode) {
            this.host = activity;
            this.requestCode = requestCode;
        }

        public Builder(Fragment fragment, int requestCode) {
            this.host = fragment;
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int build() {
            return requestCode;
        }

        public Builder setMimeType(int mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMaxSelectNum(int maxCount) {
            return setMaxCount(maxCount);
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setCamera(boolean showCamera) {
            return setShowCamera(showCamera);
        }

        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropEnabled(boolean crop) {
            return setCrop(crop);
        }

        public Builder setFreeStyleCrop(boolean freeStyleCrop) {
            this.freeStyleCrop = freeStyleCrop;
            return this;
        }

        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder setPreview(boolean preview) {
            this.preview = preview;
            return this;
        }

        public Builder setPreviewImage(boolean preview) {
            return setPreview(preview);
        }

        public Builder setGif(boolean gif) {
            this.gif = gif;
            return this;
        }

        /**
         * 是否使用原图 (不压缩)
         */
        public Builder setOriginal(boolean original) {
            this.original = original;
            if (original) this.compress = false;
            return this;
        }

        public Builder setRotateEnabled(boolean rotate) {
            this.rotate = rotate;
            return this;
        }
    }

    private static PictureSelector selector(Object host) {
        if (host instanceof Fragment) return PictureSelector.create((Fragment) host);
        return PictureSelector.create((Activity) host);
    }

    // ==========
    // = 打开相册 =
    // ==========

    private static void gallery(Object host, int requestCode, int maxCount, List<LocalMedia> selected) {
        selector(host).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .selectionMedia(selected != null ? selected : new ArrayList<LocalMedia>())
                .forResult(requestCode);
    }

    public static void openPicker(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void openPicker(Activity activity, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(activity, requestCode, maxCount, selected);
    }

    public static void open(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void open(Activity activity, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(activity, requestCode, maxCount, selected);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void openGallery(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void openGallery(Activity activity, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(activity, requestCode, maxCount, selected);
    }

    public static void pickImage(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void pickSingleImage(Activity activity, int requestCode) {
        gallery(activity, requestCode, 1, null);
    }

    public static void pickImages(Fragment fragment, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(fragment, requestCode, maxCount, selected);
    }

    public static void selectImages(Activity activity, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(activity, requestCode, maxCount, selected);
    }

    public static void selectPictures(Activity activity, int requestCode, int maxCount, List<LocalMedia> selected) {
        gallery(activity, requestCode, maxCount, selected);
    }

    /**
     * 选择一个视频
     */
    public static void selectVideo(Activity activity, int requestCode) {
        selector(activity).openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    /**
     * 拍照
     */
    public static void openCamera(Activity activity, int requestCode) {
        selector(activity).openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(requestCode);
    }

    public static void takePhoto(Activity activity, int requestCode) {
        openCamera(activity, requestCode);
    }

    /**
     * 选择一张图片并按比例裁剪
     */
    public static void openCrop(Activity activity, int requestCode, int aspectX, int aspectY) {
        selector(activity).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(aspectX, aspectY)
                .compress(true)
                .forResult(requestCode);
    }

    public static void startCrop(Activity activity, int requestCode, int aspectX, int aspectY) {
        openCrop(activity, requestCode, aspectX, aspectY);
    }

    // ==========
    // = 选择结果 =
    // ==========

    /**
     * 选择结果的本地路径: 裁剪后 > 压缩后 > 原图
     */
    public static String getPath(LocalMedia media) {
        if (media == null) return null;
        if (media.isCut() && media.getCutPath() != null) return media.getCutPath();
        if (media.isCompressed() && media.getCompressPath() != null) return media.getCompressPath();
        return media.getPath();
    }

    public static String getMediaPath(LocalMedia media) {
        return getPath(media);
    }

    public static String getRealPath(LocalMedia media) {
        return getPath(media);
    }

    /**
     * onActivityResult 返回的第一张图片路径, 没有时返回 null
     */
    public static String getResultPath(Intent data) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list == null || list.isEmpty()) return null;
        return getPath(list.get(0));
    }

    public static String getPickedPath(Intent data) {
        return getResultPath(data);
    }

    public static String getImagePath(Intent data) {
        return getResultPath(data);
    }

    public static String getPathFromIntent(Intent data) {
        return getResultPath(data);
    }

    public static String getSelectedPath(Intent data) {
        return getResultPath(data);
    }

    public static String getFirstSelectedPath(Intent data) {
        return getResultPath(data);
    }
}
