/*
 * Binds each material post in a RecyclerView row: the logged-in user's avatar and name, the text,
 * a like icon, and either an image grid or a video entry. Which action buttons appear depends on
 * whether the hosting context is MyMaterialDetailActivity and on the post's auditState. Copy, save
 * and save-my-drawing clicks hand work to the host through ImageSaveListener and then report the
 * action with sendOperation. Likes go through LikeClickListener, whose callback changes the bean
 * and the icon only after the server succeeds. Until setListener is called, the save buttons do
 * nothing.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.VideoPlayDialog;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.store.activity.MaterialEditActivity;
import meldaria.aye_aye_paste_android.store.activity.MyMaterialDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.MaterialDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.ClickUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 素材详情适配器
 */

public class MaterialDetailAdapter extends BaseQuickAdapter<MaterialDetailBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used for resources, dialogs and the editor intent, and to tell the user's own list
     * (MyMaterialDetailActivity) apart from the shared one.
     */
    private Context context;
    /**
     * Fixed at construction and sent with likes, with operation reports and to the editor as
     * "type".
     */
    private int materialType;

    /**
     * Implemented by the host to save a post's files. isMine is false for the plain save button
     * and true for save-my-drawing, and the item's fileType is what goes into the materialType
     * slot.
     */
    public interface ImageSaveListener {
        void saveImages(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> pics, int materialType, boolean isMine);
    }

    /**
     * Null until setListener is called; while null, both save buttons do nothing, and
     * sendOperation is not called either.
     */
    ImageSaveListener listener;

    public MaterialDetailAdapter(Context context, int materialType) {
        super(R.layout.item_material_detail);
        this.context = context;
        this.materialType = materialType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDetailBean.DataBean.ListBean item) {
        if (item != null) {
            // Own-list mode shows the date, the audit status and the edit controls and hides the
            // like icon; setGone(id, true) makes a view visible and false makes it gone.
            boolean isMineMaterial = context instanceof MyMaterialDetailActivity;
            // Indexed by auditState, the same 0 to 3 range that getStatus labels.
            int[] colors = {R.color.c_333333, R.color.c_ffc145, R.color.c_29cda0, R.color.c_e93e3e};
            helper.setGone(R.id.lay_second, isMineMaterial);
            helper.setGone(R.id.iv_like, !isMineMaterial);
            if (isMineMaterial) {
                helper.setText(R.id.tv_date, item.gmtCreate);
                helper.setText(R.id.tv_status, getStatus(item.auditState));
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(colors[item.auditState]));
                // An item with state 3 shows only the edit button; the save and copy buttons are
                // hidden for it.
                helper.setGone(R.id.imd_edit, item.auditState == 3);// 编辑
                helper.setGone(R.id.imd_save_img_tv, item.auditState != 3);// 保存图片视频
                helper.setGone(R.id.imd_copy_tv, item.auditState != 3 && !TextUtils.isEmpty(item.content));// 复制文字
                helper.setGone(R.id.imd_save_my_img_tv, item.auditState != 3 && item.fileType == 1);// 保存我的图纸
            } else {
                helper.setGone(R.id.imd_copy_tv, !TextUtils.isEmpty(item.content));// 复制文字
                helper.setGone(R.id.imd_save_my_img_tv, item.fileType == 1);// 保存我的图纸
            }
            // Hides the top spacer on the first row only.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.imd_space_view, false);
            } else {
                helper.setGone(R.id.imd_space_view, true);
            }
            // 加载用户头像
            CircularImageView iv = helper.getView(R.id.imd_header_iv);
            // The avatar and nickname come from the logged-in user, not from the item, so every
            // row shows the same person; an empty avatar URL falls back to a fixed default image.
            String headUrl = UserLoginManager.INSTANCE.loginBean.getUserHeadImg();// 用户头像
            if (TextUtils.isEmpty(headUrl)) {
                headUrl = "http://img.example/APPFiles/DefaultImg/UserImage.png";
            }
            ImageLoader2.displayImage(context, headUrl, R.drawable.rc_default_portrait,
                    R.drawable.rc_default_portrait, iv);
            // 加载用户昵称
            helper.setText(R.id.imd_nick_name,
                    DevCommonUtils.toCheckValue(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(),
                            UserLoginManager.INSTANCE.loginBean.getNickName()));

            // 加载文字
            helper.setGone(R.id.imd_content_tv, !TextUtils.isEmpty(item.content));
            helper.setText(R.id.imd_content_tv, item.content);
            // 加载喜欢
            helper.setImageResource(R.id.iv_like, item.isLike == 1 ? R.drawable.ic_like_yes : R.drawable.ic_like_no);
            // 保存图片视频
            helper.setText(R.id.imd_save_img_tv, item.fileType == 1 ? "保存图片" : "保存视频");
            // A new listener is made on every bind, so it holds the item and holder that are
            // current for this row.
            helper.setOnClickListener(R.id.iv_like, new LikeClickListener(this, item, helper));
            // 复制文字
            helper.setOnClickListener(R.id.imd_copy_tv, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The guard is keyed by view id, so rapid repeated taps neither copy nor
                    // report twice.
                    if (ClickUtils.isFastDoubleClick(R.id.imd_copy_tv)) return;
                    AppHelper.copyText(context, item.content, "内容已复制");
                    // Reports operation type 2 for copy; the save button reports 1 and
                    // save-my-drawing reports 3.
                    sendOperation(item.id, 2);
                }
            });
            // 保存图片视频
            helper.setOnClickListener(R.id.imd_save_img_tv, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick(R.id.imd_save_img_tv)) return;
                    if (listener != null) {
                        listener.saveImages(item.aatMaterialCenterPics, item.fileType, false);
                        sendOperation(item.id, 1);
                    }
                }
            });
            // 保存我的图纸
            helper.setOnClickListener(R.id.imd_save_my_img_tv, v -> saveImage(item, v));
            // 编辑
            helper.setOnClickListener(R.id.imd_edit, v -> openEditor(item, v));
            // image and video
            List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> imageList = item.aatMaterialCenterPics;
            if (item.fileType == 1) {//图片
                if (imageList != null && !imageList.isEmpty()) {
                    RecyclerView recyclerView = helper.getView(R.id.imd_rv);
                    helper.setGone(R.id.imd_rv, true);
                    GridLayoutManager layoutManager = null;
                    // The span count depends on the image count: 1 image uses one column, 4 use a
                    // 2x2 grid, and any other count uses three columns, e.g. 5 images fill a row
                    // of 3 and a row of 2.
                    if (imageList.size() == 1) {
                        layoutManager = new GridLayoutManager(context, 1);
                    } else if (imageList.size() == 4) {
                        layoutManager = new GridLayoutManager(context, 2);
                    } else {
                        layoutManager = new GridLayoutManager(context, 3);
                    }
                    recyclerView.setLayoutManager(layoutManager);
                    // A fresh adapter is built on each bind because the row's RecyclerView is
                    // reused for other items.
                    MaterialNinePicAdapter materialNinePicAdapter =
                            new MaterialNinePicAdapter(context, imageList);
                    recyclerView.setAdapter(materialNinePicAdapter);
                } else {
                    helper.setGone(R.id.imd_rv, false);
                }
                helper.setGone(R.id.lay_video, false);//视频
            } else {//视频
                helper.setGone(R.id.imd_rv, false);
                // The video block shows only when the first pic has a non-empty video URL, and the
                // play button reads that same first entry.
                helper.setGone(R.id.lay_video, imageList != null && !imageList.isEmpty() &&
                        !DevStringUtils.isEmpty(imageList.get(0).video));
                // 点击播放视频
                helper.setOnClickListener(R.id.iv_video, v -> playVideo(imageList, v));
            }
        }
    }

    // 点赞点击
    static class LikeClickListener implements View.OnClickListener {
        final MaterialDetailBean.DataBean.ListBean bean;
        private final MaterialDetailAdapter adapter;
        final BaseViewHolder holder;

        LikeClickListener(MaterialDetailAdapter adapter, MaterialDetailBean.DataBean.ListBean bean, BaseViewHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.holder = holder;
        }


        @Override
        public void onClick(View v) {
            // 点赞或取消点赞 1点赞 2取消点赞
            int type = bean.isLike == 1 ? 2 : 1;
            HttpRequest.postJsonAction(ApiRequests.likeContent(type,
                    bean.id, adapter.materialType), new LikeResponseCallback(this));
        }

        // 点赞结果: 成功时切换图标和状态
        static class LikeResponseCallback extends HttpCallback {

            final LikeClickListener owner;

            LikeResponseCallback(LikeClickListener owner) {

                this.owner = owner;
            }

            /**
             * Failures are ignored, which leaves the icon and the bean as they were.
             */
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    // The icon is picked from the old value before it flips: isLike 0 shows the
                    // liked icon and becomes 1, and isLike 1 shows the unliked icon and becomes 0.
                    owner.holder.setImageResource(R.id.iv_like,
                            owner.bean.isLike == 0 ? R.drawable.ic_like_yes : R.drawable.ic_like_no);
                    owner.bean.isLike = owner.bean.isLike == 1 ? 0 : 1;
                } else {
                    // A failed result shows the server's message as a toast and leaves the like
                    // state alone.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        }
    }

    /**
     * Maps auditState 0 to 3 to its status label; any other value gives an empty string.
     */
    private String getStatus(int auditState) {
        String text;
        switch (auditState) {
            case 0:
                text = "无需审核";
                break;
            case 1:
                text = "待审核";
                break;
            case 2:
                text = "审核通过";
                break;
            case 3:
                text = "审核不通过";
                break;
            default:
                text = "";
        }
        return text;
    }


    /**
     * 保存图片视频
     */
    private void saveImage(MaterialDetailBean.DataBean.ListBean bean, View v) {
        // Uses the same double-tap guard and listener rule as the plain save button, but passes
        // isMine true and reports operation 3.
        if (ClickUtils.isFastDoubleClick(R.id.imd_save_my_img_tv)) return;
        if (listener != null) {
            listener.saveImages(bean.aatMaterialCenterPics, bean.fileType, true);
            sendOperation(bean.id, 3);
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(List<MaterialDetailBean.DataBean.ListBean.AatMaterialCenterPicsBean> imageList, View v) {
        // Plays the first pic's video in a dialog; this is bound only on video items.
        VideoPlayDialog dialog = new VideoPlayDialog(context, imageList.get(0).video);
        dialog.show();
    }

    /**
     * 编辑
     */
    private void openEditor(MaterialDetailBean.DataBean.ListBean bean, View v) {
        // The editor receives materialType as "type" and the whole item serialized to JSON as
        // "data"; context must be a BaseActivity for the cast below.
        Intent intent = new Intent(context, MaterialEditActivity.class);
        intent.putExtra("type", materialType);
        intent.putExtra("data", JsonUtils.toJson(bean));
        ActivityNavigator.openIntent((BaseActivity) context, intent);
    }

    public void setListener(ImageSaveListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a user action on item id to the server. Success is only logged and failure is
     * ignored, so the row never waits on it.
     */
    private void sendOperation(int id, int type) {
        HttpRequest.postJsonAction(ApiRequests.updateCenterOperate(id, type,
                materialType), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 call, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 call, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    DevLogger.d("操作保存成功");
                }
            }
        });
    }
}
