/*
 * A chat-input plugin that shows a camera icon with the title "拍摄". When tapped, it records the
 * conversation's target id and type in static fields, which the static getters expose. It then
 * checks the record-audio and camera permissions. If they are already granted, it starts
 * MediaRecordActivity for a result straight away; otherwise it requests them with an explanation
 * text, launches the same activity on grant and shows a toast on denial. Any exception in this
 * path ends in a short toast instead of propagating.
 */
package meldaria.aye_aye_paste_android.im.utils.base.rim.extension;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.im.activity.MediaRecordActivity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import dev.utils.app.toast.ToastUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/**
 * 拍照插件
 */

public class RIMCameraPlugin extends ImagePlugin {

    final static String TAG = "RIMCameraPlugin";

    /**
     * Static, so every instance shares these fields and each click overwrites them; they stay null
     * until the first click with a non-null extension.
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
        return ContextCompat.getDrawable(context, R.drawable.im_plugin_camera_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "拍摄";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension extension) {
        // With a null extension nothing happens: no state is recorded and no permission is
        // checked.
        if (extension != null) {
            // Stored before the permission check, so the fields point at this conversation even
            // when permission is later denied.
            sTargetId = extension.getTargetId();
            sConversationType = extension.getConversationType();
            try {
                // Both permissions go together to the check and the request, so one answer covers
                // video with sound.
                String[] permissions = new String[]{
                        // 必要权限
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                };
                // A null fragment throws here and lands in the outer catch, whose own toast then
                // fails silently in its nested catch.
                boolean isCheck = PermissionChecker.getInstance().isGranted(fragment.getActivity(), permissions);
                if (isCheck) {
                    Activity activity = fragment.getActivity();
                    Intent recordIntent = new Intent(activity, MediaRecordActivity.class);
                    // Started from the activity rather than the fragment, so the result with
                    // request code 30110 arrives in the hosting activity's onActivityResult, not
                    // the fragment's.
                    activity.startActivityForResult(recordIntent, 30110);
                } else {
                    // onGranted repeats the launch done in the granted branch, so either path
                    // reaches MediaRecordActivity with the same request code.
                    PermissionUtils.request(fragment.getActivity(), permissions, "权限使用说明：\n" +
                            "访问您的相机用于发送拍摄的图片和视频获取帮助\n\n" +
                            "访问您的录音用于拍摄视频获取帮助", new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onDenied() {
                            try {
                                // Toast failures are swallowed so that a denial never throws back
                                // into the permission helper.
                                ToastUtils.showShort(fragment.getActivity(), "该权限是必须权限,不开启将影响APP使用");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onGranted() {
                            Activity activity = fragment.getActivity();
                            Intent recordIntent = new Intent(activity, MediaRecordActivity.class);
                            activity.startActivityForResult(recordIntent, 30110);
                        }
                    });
                }
            } catch (Exception e) {
                // The nested try keeps a failing toast, for example one with no activity, from
                // escaping onClick.
                try {
                    ToastUtils.showShort(fragment.getActivity(), "获取权限失败,请稍后重试");
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Opens the camera picker for images. The result goes to the given activity.
     */
    void onJumpPic(Activity activity) {
        // Opens capture directly rather than the gallery and sets no minimum compress size, unlike
        // the image plugin; results come back under PictureConfig.CHOOSE_REQUEST.
        try {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(9)// 最大图片选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } catch (Exception e) {
            // The toast is guarded the same way as in onClick, so this method never throws.
            try {
                ToastUtils.showShort(activity, "跳转失败,请稍后重试");
            } catch (Exception e2) {
            }
        }
    }
}
