/*
 * A chat-input plugin that picks images from the gallery through PictureSelector, showing an image
 * icon. When tapped, it stores the conversation's target id and type in static fields exposed by
 * static getters. It then checks the read-external-storage permission. If granted, it calls
 * onJumpPic directly; otherwise it requests the permission with an explanation, calls onJumpPic on
 * grant and shows a toast on denial. Both onClick and onJumpPic catch their own exceptions and
 * fall back to short toasts.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim.extension;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.toast.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/**
 * 图片插件,自定义相册的版本
 */

public class RIMImagePlugin extends ImagePlugin {

    final static String TAG = "RIMImagePlugin";

    /**
     * Shared by all instances and replaced on every tap with a non-null extension; null
     * beforehand.
     */
    static String sTargetId;
    static Conversation.ConversationType sConversationType;

    public static Conversation.ConversationType getConversationType() {
        return sConversationType;
    }

    public static String getTargetId() {
        return sTargetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.im_plugin_image_selector);
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        // A null extension skips everything, including the permission prompt.
        if (extension != null) {
            // Recorded before the permission outcome is known, so these fields reflect the tapped
            // conversation even after a denial.
            sTargetId = extension.getTargetId();
            sConversationType = extension.getConversationType();
            try {
                String[] permissions = new String[]{
                        // 必要权限
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // A null fragment throws here; the outer catch then tries a toast, which also
                // fails quietly in its nested catch.
                boolean isCheck = PermissionChecker.getInstance().isGranted(fragment.getActivity(), permissions);
                if (isCheck) {
                    // The activity rather than the fragment receives the picker result, under
                    // PictureConfig.CHOOSE_REQUEST.
                    onJumpPic(fragment.getActivity());
                } else {
                    // Only the storage permission is requested, and the explanation text is shown
                    // with the request.
                    PermissionUtils.request(fragment.getActivity(), permissions, "权限使用说明：\n" +
                            "访问您的文件用于选择本地照片或拍照项目照片", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onDenied() {
                            try {
                                // The toast is wrapped so that denial handling can never throw.
                                ToastUtils.showShort(fragment.getActivity(), "该权限是必须权限,不开启将影响APP使用");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onGranted() {
                            // The same entry point as the granted branch, so both paths configure
                            // the picker identically.
                            onJumpPic(fragment.getActivity());
                        }
                    });
                }
            } catch (Exception e) {
                // Reached for any exception in the check or request setup; the nested catch stops
                // a failing toast from escaping.
                try {
                    ToastUtils.showShort(fragment.getActivity(), "获取权限失败,请稍后重试");
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Up to 9 images, 4 per row, with multiple selection and a camera entry. The threshold 1024 *
     * 1 = 1024 is the size below which the existing note says images stay uncompressed. The result
     * goes back to the activity.
     */
    void onJumpPic(Activity activity) {
        try {
            // Opens the gallery rather than the camera, with a camera entry inside it. Cropping is
            // off, so the crop quality setting is passed but not exercised by these options.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .minimumCompressSize(1024 * 1)// 小于xxKB的图片不压缩
                    .cropCompressQuality(75)// 裁剪压缩质量 int
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } catch (Exception e) {
            try {
                // Errors from building or starting the picker end here with a toast, which is
                // itself guarded.
                ToastUtils.showShort(activity, "跳转失败,请稍后重试");
            } catch (Exception e2) {
            }
        }
    }
}
