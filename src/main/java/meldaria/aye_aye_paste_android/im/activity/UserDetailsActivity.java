/*
 * Shows one user's profile and that user's circle posts in a RecyclerView, fades the top bar in
 * and out as the list scrolls, and offers friend actions: add, message, remark, delete, recommend
 * and accept a request. On your own profile, a picture chosen in the gallery is uploaded and saved
 * as your background. The shared `friend` item is rebuilt or changed in several places, by the
 * handler (message 20003 reloads it from the local database, 20006 applies a new remark), by
 * `reqUserInfo` and by the accept callback, and each path then pushes it to
 * `circleAdapter.setFriendInfo`. Paging state (`circlePage`, `noMoreCircles`, `loadingCircles`,
 * `circlesLoaded`) is shared by `loadMoreCircles` and `circleCallback`. `onCreate` finishes at
 * once unless the intent yields a friend with a non-empty number, and `initValues` must build
 * `circleAdapter` before it starts the first page load.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.PicturePreviewActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleLikeActivity;
import meldaria.aye_aye_paste_android.circle.adapter.NewCircleBaseAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.FriendListBean;
import meldaria.aye_aye_paste_android.circle.bean.HotListBean;
import meldaria.aye_aye_paste_android.circle.bean.LikesBean;
import meldaria.aye_aye_paste_android.im.adapter.UserDetailsCircleAdapter;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.SearchFriendBean;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.im.bean.item.FriendInItem;
import meldaria.aye_aye_paste_android.im.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.im.dialog.IMOperateDialog;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.im.utils.able.ActionListener;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;
import meldaria.aye_aye_paste_android.im.utils.dev.ImageUploadUtils;
import meldaria.aye_aye_paste_android.im.utils.im.IMQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImOperateLogger;
import meldaria.aye_aye_paste_android.im.utils.im.ImRequestUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImUtils;
import meldaria.aye_aye_paste_android.im.utils.im.RongImQuickUtils;
import meldaria.aye_aye_paste_android.im.utils.observer.ActivityListener;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.SDCardUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import crypto.HashUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;

public class UserDetailsActivity extends BaseActivity {

    //参数
    FriendInItem friend;

    //控件
    @BindView(R.id.aud_topview)
    CustomTopView aud_topview;
    /**
     * Bound by ButterKnife in onCreate, so none of the bound views can be used before
     * `ButterKnife.bind(this)` runs.
     */
    @BindView(R.id.aud_recylerview)
    RecyclerView aud_recylerview;
    /**
     * Refresh is disabled for good and load-more stays off until the first circle callback turns
     * it on. Its load-more listener calls loadMoreCircles.
     */
    @BindView(R.id.aud_refresh)
    SmartRefreshLayout aud_refresh;
    @BindView(R.id.aud_frame)
    FrameLayout aud_frame;
    /**
     * Divider under the top bar. The scroll listener shows it only once the profile header has
     * scrolled fully past the bar.
     */
    @BindView(R.id.aud_top_line)
    TextView aud_top_line;
    /**
     * Container behind the top bar. Its background colour and alpha follow the same fade value as
     * the title.
     */
    @BindView(R.id.aud_top_linear)
    LinearLayout aud_top_linear;

    /**
     * Created in initValues. The handler, callbacks and observer all render into it, so nothing
     * that touches it may run before initValues.
     */
    UserDetailsCircleAdapter circleAdapter;

    /**
     * Running total of every `dy` reported by the scroll listener. It is the only measure of
     * scroll position used for the fade, and a title double-tap sets it back to 0.
     */
    int scrollY = 0; // 计算标题栏透明度

    /**
     * A Handler built with no Looper binds to the thread that creates it, here the activity's main
     * thread, so work posted to it can touch views. Message 20003 reloads the friend and
     * re-renders. Message 20006 applies a remark passed in `obj`. Both are ignored once the
     * activity is finishing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (PreDealUtils.isContextFinishing(mContext)) return;
            switch (msg.what) {
                case 20003:
                    try {
                        // On your own profile there is no friend record to reload, so the current
                        // item is simply re-rendered. The background upload sends 20003 for this
                        // case.
                        if (PreDealUtils.withAccountNumber("").equals(friend.getLaiaiNumber())) {
                            circleAdapter.setFriendInfo(friend);
                            return;
                        }
                        boolean hasChange = false;
                        // When a local friend record exists, the item is rebuilt from it through
                        // an intent and keeps the conversation bean of the old item.
                        FriendBean friendBean = ImDatabaseOperator.selectFriend(friend.getLaiaiNumber());
                        if (friendBean != null) {
                            hasChange = true;
                            friend = FriendInItem.getFriendInItem(FriendInItem.getIntent(mContext, friendBean, friend != null ? friend.getConversationBean() : null));
                        } else {
                            // With no local record, only a message with arg1 == 1 forces a
                            // re-render. The observer's 30016 branch sends that after the other
                            // side removes the friendship. A plain 20003 without arg1 changes
                            // nothing.
                            if (msg.arg1 != 1) {
                            } else {
                                hasChange = true;
                            }
                        }
                        if (hasChange) {
                            circleAdapter.setFriendInfo(friend);
                            // 判断是否刷新用户信息
                            if (friend.isRequestUserInfo()) {
                                reqUserInfo();
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 20006:
                    try {
                        // A non-String `obj` throws ClassCastException, which is swallowed.
                        // setFriendInfo below still runs with the unchanged item.
                        String newRemark = (String) msg.obj;
                        friend.setRemark(newRemark);
                    } catch (Exception e) {
                    }
                    circleAdapter.setFriendInfo(friend);
                    break;
            }
        }
    };

    /**
     * When true, focusTopView returns without moving focus.
     */
    private boolean skipTopFocus = false;

    /**
     * Static entry used by circleCallback after each successful page.
     */
    static void callFocusTopView(UserDetailsActivity activity) {
        activity.focusTopView();
    }

    /**
     * 让顶部栏获取焦点
     */
    private void focusTopView() {
        // While the device is in touch mode, requestFocus only works on a view that is focusable
        // in touch mode, so that flag is set first.
        if (skipTopFocus) return;
        aud_topview.setFocusableInTouchMode(true);
        aud_topview.requestFocus();
    }

    /**
     * 设置背景
     */
    static void callUploadBackground(UserDetailsActivity activity, Intent data) {
        activity.uploadBackground(data);
    }

    /**
     * Runs on the worker thread started in onActivityResult. Every failure path after a non-empty
     * path reports through callback.onSuccess(null, false), so the main-thread step closes the
     * progress dialog; the outer onFailure is never called from here. An empty compressed path is
     * reported the same way.
     */
    private void uploadBackground(final Intent data) {
        // The Boolean is true only when the image upload returned success and its "fileurl" was
        // saved under "userBackground". The work then moves to the main thread, because the
        // progress dialog and toasts are UI.
        final AbsCallback<Boolean> callback = new AbsCallback<Boolean>() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, final Boolean result) {
                // 跳转到主线程进行操作
                BaseApplication.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The URL is read back from preferences, not passed in. The key is removed
                        // when the upload starts, so an empty value here means this attempt never
                        // stored one.
                        String backgroundURL = SharedPreferencesUtils.getString("userBackground", "");
                        if (result && !TextUtils.isEmpty(backgroundURL)) {
                            AbsCallback<String> callback = new AbsCallback<String>() {
                                @Override
                                public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                                    if (e != null) DevLogger.eTag(TAG, e, "doUploadBackImg");
                                    // 关闭加载进度条
                                    dismissProgressDialog();
                                    ToastUtils.showShort(mContext, "上传失败,请稍后重试");
                                }

                                @Override
                                public void onSuccess(HttpRequest2 httpRequest2, String response) {
                                    // 关闭加载进度条
                                    dismissProgressDialog();
                                    DevLogger.jsonTag(TAG, response);
                                    ResultCode resultCode = ResultCode.getResultCode(response);
                                    // On success the cached login bean takes the new URL and is
                                    // persisted. Then 20003 re-renders through the own-profile
                                    // branch of the handler.
                                    if (resultCode.isSuccess()) {
                                        /** 设置背景URL地址、刷新用户数据 */
                                        UserLoginManager.INSTANCE.loginBean.setBackgroundPicture(backgroundURL);
                                        UserLoginManager.INSTANCE.saveLoginBean();
                                        ToastUtils.showShort(mContext, "上传成功");
                                        handler.sendEmptyMessage(20003);
                                    } else {
                                        ToastUtils.showShort(mContext, "上传失败,请稍后重试");
                                    }
                                }
                            };
                            HttpRequest2 api = ApiRequests.updateBackgroundPicture(PreDealUtils.withAccountNumber(""), backgroundURL);
                            HttpRequest.postJsonAction(api, callback);
                        } else {
                            // 关闭加载进度条
                            dismissProgressDialog();
                            ToastUtils.showShort(mContext, "上传失败,请稍后重试");
                        }
                    }
                });
            }

            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {}
        };

        // If the picker returned an empty list, `result.get(0)` throws, and the outer catch
        // reports false like every other failure.
        try {
            // 开始时移除上次使用的背景URL地址
            SharedPreferencesUtils.removeKey(mContext, "userBackground");
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // The compressed path is used because onAlbum asks for `compress(true)`.
            String path = result.get(0).getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                final File file = new File(path);
                if (file.exists()) {
                    try {
                        // 文件名
                        String newFileName = file.getName();
                        // 获取要存储的根目录
                        String rootPath = SDCardUtils.getCacheFile(AppPaths.ICACHE_DIR).getAbsolutePath();
                        // 指定要存储的新文件名(文件名 + 当前时间戳 + 随机数 取哈希, 加上扩展名)
                        String newFileKey = HashUtils.hash(newFileName + System.currentTimeMillis() + new Random().nextInt(100)).toUpperCase();
                        String newFilePath = rootPath + File.separator + newFileKey + "." + dev.utils.common.FileUtils.getFileExtension(file.getName());
                        // 移动文件到指定的文件夹
                        boolean isResult = dev.utils.common.FileUtils.moveFile(path, newFilePath, true);
                        if (isResult) {
                            // 执行网络请求操作
                            HashMap<String, String> map = ApiRequests.getBaseParams();
                            map.put("folderName", "BackgroundPicture");
                            // The upload reports through the callback below. Errors and
                            // non-success replies both end in `callback.onSuccess(null, false)`.
                            ImageUploadUtils.uploadFile(map, new File(newFilePath), "https://file.upload.example/Api/Upload/UploadPic", new ImageUploadUtils.UploadCallback() {
                                @Override
                                public void onError(Exception e) {
                                    // 输出打印
                                    ImOperateLogger.logImageOperate(TAG, "uploadBack", rootPath, PreDealUtils.withAccountNumber("-1"), newFilePath, null, e, true);
                                    callback.onSuccess(null, false);
                                }

                                @Override
                                public void onSuccess(String reply) {
                                    // 输出打印
                                    ImOperateLogger.logImageOperate(TAG, "uploadBack", rootPath, PreDealUtils.withAccountNumber("-1"), newFilePath, reply, null, false);
                                    // 返回结果处理
                                    ResultCode resultCode = ResultCode.getResultCode(reply);
                                    if (resultCode.isSuccess()) {
                                        try {
                                            // 图片上传成功后保存到SharedPreferences
                                            JSONObject json = new JSONObject(reply);
                                            // getString throws JSONException when "fileurl" is
                                            // absent, and that is reported as false.
                                            String httpurl = json.getString("fileurl");
                                            // Stored so the main-thread step can read it for the
                                            // updateBackgroundPicture request.
                                            SharedPreferencesUtils.putObjectToPrefs(UserDetailsActivity.this.mContext, "userBackground", httpurl);
                                            callback.onSuccess(null, true);
                                        } catch (Exception e) {
                                            callback.onSuccess(null, false);
                                        }
                                    } else {
                                        callback.onSuccess(null, false);
                                    }
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            });
                        } else {
                            DevLogger.dTag(TAG, "移动文件失败 isResult = " + false + ", path: " + path);
                            callback.onSuccess(null, false);
                        }
                    } catch (Exception e) {
                        DevLogger.eTag(TAG, e, "moveImageFile: " + path);
                        callback.onSuccess(null, false);
                    }
                } else {
                    DevLogger.dTag(TAG, "文件不存在 - path: " + path);
                    callback.onSuccess(null, false);
                }
            } else {
                callback.onSuccess(null, false);
            }
        } catch (Exception ex) {
            callback.onSuccess(null, false);
        }
    }

    String pendingText = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The upload is allowed only when the shown profile number equals the
                    // logged-in account number.
                    if (PreDealUtils.withAccountNumber("").equals(friend.getLaiaiNumber())) {
                        // 弹出加载进度条
                        showProgressDialog("上传中");
                        // 上传图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                uploadBackground(data);
                            }
                        }).start();
                    } else {
                        ToastUtils.showShort(mContext, "无法修改他人背景!");
                    }
                }
                break;
        }
    }

    /**
     * Handlers for the operate dialog opened by the top bar's right button (showForType(1)).
     */
    ActionListener operateListener = new ActionListener() {
        @Override
        public void onAlbum() {
            try {
                // Opens the image picker for one image with camera and compression. The pick comes
                // back through onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(UserDetailsActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// maxSelectNum 可选择的最大数
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } catch (Exception e) {
                try {
                    ToastUtils.showShort(mContext, "跳转失败,请稍后重试");
                } catch (Exception e1) {}
            }
        }

        @Override
        public void onDeleteFriend() {
            // Any earlier dialog is dismissed before the shared `dialog` field is replaced, so no
            // shown dialog is left without a reference.
            PreDealUtils.dismissDialog(dialog);
            dialog = new ConfirmDialog(UserDetailsActivity.this, 38, friend.getName(), new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // The delete is sent only after the user confirms. Cancel does nothing.
                    ImRequestUtils.deleteFriend(PreDealUtils.withAccountNumber(""), friend.getLaiaiNumber(), new AbsCallback<Boolean>() {
                        @Override
                        public void onSuccess(HttpRequest2 httpRequest2, Boolean result) {
                            if (result) {
                                ToastUtils.showShort(mContext, "删除好友成功");
                                // ConversationActivity and the private-chat details screen are
                                // always closed.
                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
                                // Runs only on a true result. A false result or a network failure
                                // shows a toast and leaves every screen open.
                                ActivityNavigator.finishAllActivities(UserDetailsActivity.this);
                            } else {
                                ToastUtils.showShort(mContext, "请求失败,请稍后重试");
                            }
                        }

                        @Override
                        public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                            ToastUtils.showShort(mContext, "请求失败,稍后重试!");
                        }
                    });
                }

                @Override
                public void onCancel() {}
            });
            dialog.show();
        }

        @Override
        public void onRecommendFriend() {
            // Shares this user as a card through ForwardMessageItem.
            ForwardMessageItem.forwardFriendPriCard(UserDetailsActivity.this, friend);
        }
    };

    /**
     * 获取朋友圈
     **/
    int circlePage = 1; // 每次+1
    /**
     * Set once a page comes back empty. From then on loadMoreCircles refuses every call for the
     * life of the activity.
     */
    boolean noMoreCircles = false; // 是否到头了
    /**
     * Stops a second page request while one is in flight. Both callback paths clear it.
     */
    boolean loadingCircles = false; // 正在加载状态
    /**
     * Stays false until a response arrives. Until then loadMoreCircles forces the page back to 1.
     */
    boolean circlesLoaded = false; // 加载完成过
    /**
     * Shared by reqFriendCircle and reqMyCircle. Each request carries its page number as the
     * extra, so a response can be matched to the page that is expected next.
     */
    AbsCallback<String> circleCallback = new AbsCallback<String>() {
        @Override
        public void onFailure(HttpRequest2 httpRequest2, Exception e) {
            if (e != null) DevLogger.eTag(TAG, e, "reqFriendCircle");
            // After a failure load-more is enabled again and circlePage is not advanced, so the
            // next pull asks for the same page.
            aud_refresh.setEnableLoadmore(true);
            aud_refresh.finishLoadmore(500);
            circleAdapter.setCircleVisible(true);
            loadingCircles = false;
            circleAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSuccess(HttpRequest2 httpRequest2, String s) {
            // Focus moves to the top bar before the finishing check, so it happens even if the
            // screen is closing.
            callFocusTopView(UserDetailsActivity.this);
            if (PreDealUtils.isContextFinishing(UserDetailsActivity.this)) return;
            aud_refresh.setEnableLoadmore(true);
            aud_refresh.finishLoadmore(500);
            circleAdapter.setCircleVisible(true);
            circlesLoaded = true;
            DevLogger.jsonTag(TAG, s);
            final CodeData codeData = CodeData.getCodeData(s);
            if (codeData.isCodeSuccess()) {
                try {
                    // Responses for any other page are dropped. Example: circlePage is 2, a
                    // response tagged 2 is appended and circlePage becomes 3. A late duplicate
                    // tagged 2 then fails `2 == 3` and is ignored.
                    if ((int) httpRequest2.getExtra() == circlePage) {
                        FriendListBean circleResult = new Gson().fromJson(s, FriendListBean.class);
                        List<CircleBean> mCircles = circleResult.getData().getCircles();
                        if (DevCommonUtils.length(mCircles) != 0) {
                            // Page 1 replaces the list and later pages append. Both pass the total
                            // from the response to the adapter.
                            if (circlePage == 1) {
                                circleAdapter.setCircles(mCircles, circleResult.getData().getTotal());
                            } else {
                                circleAdapter.addCircles(mCircles, circleResult.getData().getTotal());
                            }
                            circlePage++;
                        } else {
                            // An empty first page turns load-more off entirely. An empty later
                            // page marks loading as finished.
                            noMoreCircles = true;
                            if (circlePage != 1) {
                                aud_refresh.setLoadmoreFinished(true);
                            } else {
                                aud_refresh.setEnableLoadmore(false);
                            }
                        }
                        circleAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A parse or cast error goes through the failure path, which resets the
                    // load-more state. Execution then continues to the alert check below.
                    this.onFailure(httpRequest2, e);
                }
            }
            // The server can ask for its message to be shown. The toast is posted to the
            // main-thread handler.
            if (codeData.isAlertIf()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort(UserDetailsActivity.this, codeData.getMsg());
                    }
                });
            }
            // Cleared whether or not the code reported success, so a failed code does not lock
            // paging.
            loadingCircles = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        // Every later step reads `friend.getLaiaiNumber()`, so a missing item or an empty number
        // ends the activity before any init runs.
        friend = FriendInItem.getFriendInItem(getIntent());
        if (friend == null || TextUtils.isEmpty(friend.getLaiaiNumber())) {
            finish();
            return;
        }
        // Order matters: initValues creates the adapter and starts the first load, and
        // initListeners then adds the scroll fade to the RecyclerView.
        initViews();
        initValues();
        initListeners();
        initOtherOperate();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    public void loadMoreCircles() {
        // Both guards return before any flag changes. A request goes out only when more pages may
        // exist and none is in flight.
        if (noMoreCircles) return;
        if (loadingCircles) return;
        loadingCircles = true;
        // Before the first response, every call restarts from page 1.
        if (!circlesLoaded) {
            circlePage = 1;
        }
        // 只有登录用户才能够加载
        loadFriendCircles(circlePage);
    }

    void loadFriendCircles(int page) {
        // The profile page always requests the viewed user's circles through reqFriendCircle.
        reqFriendCircle(page);
    }

    /**
     * 加载好友的朋友圈
     **/
    void reqFriendCircle(int page) {
        // With no cached login bean the method returns without sending, and neither callback runs.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        if (loginBean == null) return;
        // These values feed only the debug log below.
        String cLaiaiNumber = DevCommonUtils.toCheckValue(loginBean.getLaiaiNumber()); // 防止为空
        String cMobile = DevCommonUtils.toCheckValue(loginBean.getMobile()); // 防止为空
        DevLogger.dTag(TAG, "reqFriendCircle -> cLaiaiNumber: " + cLaiaiNumber + ", cMobile: " + cMobile + ", fLaiaiNumber: " + friend.getLaiaiNumber());
        // Parameters: page as text, an empty second argument, the viewed user's number and a page
        // size of "10". setExtra(page) tags the request for the page check in circleCallback.
        HttpRequest2 api = ApiRequests.getFriendSearchPage(page + "",
                "",
                friend.getLaiaiNumber(),
                "10").setExtra(page);
        HttpRequest.requestAction(api, circleCallback);
    }

    /**
     * 加载我的朋友圈
     **/
    void reqMyCircle(int page) {
        // Same flow as reqFriendCircle but fetches your own list with page size 10, and it feeds
        // the same callback and page check.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;
        if (loginBean == null) return;
        String cLaiaiNumber = DevCommonUtils.toCheckValue(loginBean.getLaiaiNumber());
        DevLogger.dTag(TAG, "reqMyCircle -> UserId: " + cLaiaiNumber);
        HttpRequest2 api = ApiRequests.getMyCircleList(page + "",
                "10").setExtra(page);
        HttpRequest.requestAction(api, circleCallback);
    }

    /**
     * Runs on every onResume. It asks for page 1, size 5, of the groups this user takes part in,
     * but only when the adapter reports its list as null. Otherwise no request goes out.
     */
    void reqPartakeGroupList() {
        boolean isRequest = false;
        if (circleAdapter != null) {
            if (circleAdapter.isMineListNull()) {
                isRequest = true;
            }
        }
        if (isRequest) {
            final String laiaiNumber = friend.getLaiaiNumber();
            HttpRequest2 api = ApiRequests.getPartakeGroupList("1", "5", 2, laiaiNumber);
            HttpRequest.requestAction(api, new AbsCallback<String>() {
                @Override
                public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                    if (e != null) DevLogger.eTag(TAG, e, "getPartakeGroupList");
                    ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getPartakeGroupList 查询用户参与的小组列表回调"
                            + " -> 请求的 laiaiNumber: " + laiaiNumber
                            + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
                }

                @Override
                public void onSuccess(HttpRequest2 httpRequest2, String s) {
                    ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getPartakeGroupList 查询用户参与的小组列表回调"
                            + " -> 请求的 laiaiNumber: " + laiaiNumber
                            + ", 返回数据: " + s);
                    // The response is logged before the finishing check, so it is recorded even
                    // when the screen has closed.
                    if (PreDealUtils.isContextFinishing(mContext)) return;
                    DevLogger.jsonTag(TAG, s);
                    try {
                        ResultCode resultCode = ResultCode.getResultCode(s);
                        if (resultCode.isSuccess()) {
                            Gson gson = new Gson();
                            // The page list is parsed as a JSON array, and Arrays.asList wraps it
                            // in a fixed-size list for the adapter.
                            List<HotListBean.DataBean.MineBean> mMineGroupListData = Arrays.asList(gson.fromJson(resultCode.getPageList(),
                                    HotListBean.DataBean.MineBean[].class));
                            circleAdapter.setMineList(mMineGroupListData);
                        }
                    } catch (Exception e) {
                        DevLogger.eTag(TAG, e, "getPartakeGroupList");
                    }
                }
            });
        }
    }

    void initTopView() {
        // The right button starts hidden. The adapter's onCircleVisibleChanged shows or hides it
        // later.
        ViewUtils.setVisibilitys(false, aud_topview.getLinRight());
        aud_topview.setRightButton(null, R.drawable.chat_mroe_white, null);
        aud_topview.setLeftButton(null, R.drawable.navbar_back_white, null);
        aud_topview.setTitleTransparent();
        // The title starts transparent, and the scroll listener fades it in once the header passes
        // under the bar.
        aud_topview.setTitleButton("个人资料", getResources().getColor(R.color.transparent), null, null);
        aud_topview.setOnLeftButton(new CustomTopView.LeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityNavigator.finishAllActivities(UserDetailsActivity.this);
            }
        });
        aud_topview.setOnRightButton(new CustomTopView.RightClickListener() {
            @Override
            public void onRightClick(View v) {
                PreDealUtils.dismissDialog(dialog);
                dialog = new IMOperateDialog(mContext, operateListener).showForType(1);
            }
        });
        // 查看自己的信息时
        if (PreDealUtils.withAccountNumber("").equals(friend.getLaiaiNumber())) {
            ViewUtils.setVisibility(false, aud_topview.getLinRight());
        }
        aud_topview.setOnTitleButton(new CustomTopView.TitleClickListener() {
            @Override
            public void onTitleClick(View v) {
                // Only a quick second tap acts. The list jumps to the top and, 150 ms later,
                // scrolls by minus the x88 dimension. scrollY is reset because the jump breaks the
                // running total of dy values.
                if (dev.utils.app.ClickUtils.isFastDoubleClick(200)) {
                    scrollY = 0;
                    aud_recylerview.scrollToPosition(0);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            aud_recylerview.scrollBy(0, -(int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.x88));
                        }
                    }, 150);
                }
            }
        });
        aud_topview.hideLineSum();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Splits scrolling into three bands by how much of the fixed x350 header is still below
        // the bar's bottom edge: fully covered bar, fading band and passed header.
        aud_recylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                int CircleInfoHeight = getResources().getDimensionPixelOffset(R.dimen.x350);// 圈子固定信息高度
                int newCircleTitleHeight = getResources().getDimensionPixelOffset(R.dimen.x88); // 新圈子标题栏高度
                // Positive while part of the header still lies below the top edge. Zero or less
                // means the header has scrolled fully past.
                float realScroll = CircleInfoHeight - scrollY;
                if (realScroll > 0 && realScroll < newCircleTitleHeight) {
                    DevLogger.dTag("AAAAAAAAAAAAA", "A");
                    // Example, if x350 is 350 px and x88 is 88 px: scrollY 306 gives realScroll 44
                    // and (88 − 44) / 88 × 255 = 127.5, so alpha is 127. Alpha rises from 0 to 255
                    // as realScroll falls through the x88 band.
                    Integer colorValue = Float.valueOf((newCircleTitleHeight - realScroll) / newCircleTitleHeight * 255).intValue();
                    aud_topview.getTxtTitle().setTextColor(Color.argb(colorValue, 0, 0, 0));
                    aud_topview.getTitleRela().getBackground().setAlpha(colorValue);
                    aud_topview.getTitleRela().setBackgroundColor(Color.argb(colorValue, 255, 255, 255));
                    aud_top_linear.getBackground().setAlpha(colorValue);
                    aud_top_linear.setBackgroundColor(Color.argb(colorValue, 255, 255, 255));

                    // The back and more icons are tinted light grey with the same alpha, so they
                    // fade along with the bar.
                    Drawable drawableLeft = DrawableCompat.wrap(aud_topview.getImgLeft().getDrawable());
                    DrawableCompat.setTint(drawableLeft, Color.argb(colorValue, 226, 226, 226));
                    aud_topview.getImgLeft().setBackground(drawableLeft);

                    Drawable drawableRight = DrawableCompat.wrap(aud_topview.getImgRight().getDrawable());
                    DrawableCompat.setTint(drawableRight, Color.argb(colorValue, 226, 226, 226));
                    aud_topview.getImgRight().setBackground(drawableRight);

                    ViewUtils.setVisibilitys(ViewUtils.getVisibility(false), aud_top_line);
                } else if (realScroll > 0) {
                    DevLogger.dTag("AAAAAAAAAAAAA", "B");
                    aud_topview.getTxtTitle().setTextColor(Color.argb(0, 0, 0, 0));
                    aud_topview.getTitleRela().setBackgroundColor(Color.argb(0, 255, 255, 255));
                    aud_top_linear.setBackgroundColor(Color.argb(0, 255, 255, 255));

                    // The fading band lowers this background's alpha, so it is set back to 255
                    // here before the drawable resource is swapped in.
                    aud_top_linear.getBackground().setAlpha(255);
                    aud_top_linear.setBackgroundResource(R.drawable.personage_navigation_bar);

                    Drawable drawableLeft = DrawableCompat.wrap(aud_topview.getImgLeft().getDrawable());
                    DrawableCompat.setTint(drawableLeft, Color.argb(255, 255, 255, 255));
                    aud_topview.getImgLeft().setBackground(drawableLeft);

                    Drawable drawableRight = DrawableCompat.wrap(aud_topview.getImgRight().getDrawable());
                    DrawableCompat.setTint(drawableRight, Color.argb(255, 255, 255, 255));
                    aud_topview.getImgRight().setBackground(drawableRight);

                    ViewUtils.setVisibilitys(ViewUtils.getVisibility(false), aud_top_line);
                } else {
                    DevLogger.dTag("AAAAAAAAAAAAA", "C");
                    aud_topview.getTxtTitle().setTextColor(Color.argb(255, 0, 0, 0));
                    aud_topview.getTitleRela().setBackgroundColor(Color.argb(255, 255, 255, 255));
                    aud_top_linear.setBackgroundColor(Color.argb(255, 255, 255, 255));

                    Drawable drawableLeft = DrawableCompat.wrap(aud_topview.getImgLeft().getDrawable());
                    DrawableCompat.setTint(drawableLeft, Color.argb(255, 226, 226, 226));
                    aud_topview.getImgLeft().setBackground(drawableLeft);

                    Drawable drawableRight = DrawableCompat.wrap(aud_topview.getImgRight().getDrawable());
                    DrawableCompat.setTint(drawableRight, Color.argb(255, 226, 226, 226));
                    aud_topview.getImgRight().setBackground(drawableRight);

                    ViewUtils.setVisibility(true, aud_top_line);
                }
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
        // Registers for onEvent. The subscriber method must stay public for EventBus to find it.
        EventBus.getDefault().register(this);
        // 刷新用户信息
        if (PreDealUtils.withAccountNumber("").equals(friend.getLaiaiNumber())) {
            friend.refLogin(mContext);
        }
        initTopView(); // 初始化顶部
        // The adapter receives TAG, and onEvent applies only LikeStateEvents carrying that same
        // tag.
        circleAdapter = new UserDetailsCircleAdapter(this, TAG, friend);
        circleAdapter.setRefreshLayout(aud_refresh);
        circleAdapter.setListener(new UserDetailsCircleAdapter.OnCircleActionListener() {
            @Override
            public void onViewClicked(int resId) {
                switch (resId) {
                    case R.id.aud_add_linear:
                        // 未登录时跳转登录
                        if (LoginUtils.isNotLoggedIn()) {
                            ActivityNavigator.openClass(UserDetailsActivity.this, LoginActivity.class);
                        } else {
                            Intent verificationIntent = new Intent(UserDetailsActivity.this, VerifyMessageActivity.class);
                            verificationIntent.putExtra("talk_Uid", friend.getLaiaiNumber()); // 赋值laiainumber
                            ActivityNavigator.openIntent(UserDetailsActivity.this, verificationIntent);
                        }
                        break;
                    case R.id.aud_sendmsg_linear:
                        // Starts the private chat and closes a set of screens, this activity class
                        // included, so this profile closes too. ContactListActivity is closed only
                        // when the manager reports neither NewFriendActivity nor
                        // AddFriendsActivity.
                        if (friend.isSendMessage()) {
                            ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                            RongImQuickUtils.startPrivateChatWithItem(mContext, friend);
                            ActivityNavigator.finishActivitiesOf(UserDetailsActivity.class);
                            ActivityNavigator.finishActivitiesOf(CreateGroupActivity.class);
                            ActivityNavigator.finishActivitiesOf(GroupChatDetailActivity.class);
                            ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
                            ActivityNavigator.finishActivitiesOf(NewCircleDetailActivity.class);
                            ActivityNavigator.finishActivitiesOf(NewCircleLikeActivity.class);
                            ActivityNavigator.finishActivitiesOf(GroupListActivity.class);
                            if (!ActivityUtils.getManager().existActivitys(NewFriendActivity.class, AddFriendsActivity.class)) {
                                ActivityNavigator.finishActivitiesOf(ContactListActivity.class);
                            }
                        } else {
                            // The toast shows only for non-friends. A friend for whom
                            // isSendMessage is false gets no feedback.
                            if (!friend.isFriend()) {
                                ToastUtils.showShort(mContext, "不是好友无法发送消息!");
                            }
                        }
                        break;
                    case R.id.aud_remark_linear:
                        Intent intent = new Intent(UserDetailsActivity.this, SetRemarkActivity.class);
                        intent.putExtra("friend_id", friend.getLaiaiNumber());
                        intent.putExtra("talk_remark", friend.getName());
                        ActivityNavigator.openIntent(UserDetailsActivity.this, intent);
                        break;
                    case R.id.iiud_head_igview:
                        Intent intentPic = new Intent(UserDetailsActivity.this, PicturePreviewActivity.class);
                        intentPic.putExtra("identify", PreDealUtils.getSourceDrawableId(mContext));
                        intentPic.putExtra("url", friend.getUserHeadDeal());
                        ActivityNavigator.openIntent(UserDetailsActivity.this, intentPic);
                        break;
                    case R.id.iiud_verification_btn:
                        // Accepts this user's request with your account number and display name.
                        // On true the friend status is refreshed, the screen re-rendered and event
                        // 30017 dispatched with the number, so other screens can refresh.
                        ImRequestUtils.acceptFriend(PreDealUtils.withAccountNumber(""), PreDealUtils.withNickNameAndUserName(""), friend.getLaiaiNumber(), friend.getName(), new AbsCallback<Boolean>() {
                            @Override
                            public void onSuccess(HttpRequest2 httpRequest2, Boolean result) {
                                if (PreDealUtils.isContextFinishing(mContext)) return;
                                if (result) {
                                    friend.refFriendStatus(mContext);
                                    circleAdapter.setFriendInfo(friend);
                                    ImUtils.imObserver.notifyDispatch(30017, friend.getLaiaiNumber()); // 通知外部进行刷新
                                } else {
                                    ToastUtils.showShort(mContext, "请求失败,稍后重试!");
                                }
                            }

                            @Override
                            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                                ToastUtils.showShort(mContext, "请求失败,稍后重试!");
                            }
                        });
                        break;
                }
            }

            @Override
            public void onCircleVisibleChanged(boolean isShow) {
                // The adapter's visibility flag drives the right button, which initTopView hid at
                // first.
                ViewUtils.setVisibilitys(isShow, aud_topview.getLinRight());
            }
        });
        circleAdapter.setFilter(new NewCircleBaseAdapter.ItemFilter() {
            @Override
            public boolean filterLike(LikesBean likesBean) {
                // Returns false for a like whose LaiaiNo, turned to text, equals the viewed
                // number, and true otherwise. Example: number "123" and LaiaiNo 123 give
                // `"123".equals("123")`, so false. A null bean or an exception falls back to the
                // parent filter.
                if (likesBean != null) {
                    try {
                        return !friend.getLaiaiNumber().equals(likesBean.getLaiaiNo() + "");
                    } catch (Exception e) {}
                }
                return super.filterLike(likesBean);
            }

            @Override
            public boolean filterCircle(CircleBean circleBean) {
                if (circleBean != null) {
                    try {
                        // Same rule for circles: false when the circle's LaiaiNo matches the
                        // viewed user, true otherwise, with null or exceptions going to the
                        // parent.
                        return !friend.getLaiaiNumber().equals(circleBean.getLaiaiNo() + "");
                    } catch (Exception e) {}
                }
                return super.filterCircle(circleBean);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        aud_recylerview.setLayoutManager(linearLayoutManager);
        aud_recylerview.setAdapter(circleAdapter);

        // Load-more starts disabled, and the first circle callback enables it.
        aud_refresh.setEnableRefresh(false);
        aud_refresh.setEnableLoadmore(false);

        /** 设置加载更多监听 */
        aud_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMoreCircles();
            }
        });

        // 加载更多
        loadMoreCircles();
        if (!PreDealUtils.withAccountNumber("").equals(friend.getLaiaiNumber())) {
            // 判断是否刷新用户信息
            if (friend.isRequestUserInfo()) {
                reqUserInfo();
            }
        }
        // Observer bridge into the handler. Remark changes (20006) carry the new text. A user
        // lookup for this number or event 30013 sends 20003. Event 30016 closes chat screens and
        // sends 20003 with arg1 = 1, so the handler re-renders even when the local record is gone.
        ImUtils.imObserver.add(UserDetailsActivity.this, new ActivityListener(UserDetailsActivity.this) {
            @Override
            public void onDispatch(int what, Object... arg2) {
                switch (what) {
                    case 20006:
                        try {
                            Message message = new Message();
                            message.what = 20006;
                            // A dispatch with no arguments throws ArrayIndexOutOfBoundsException,
                            // which is swallowed, and no message is sent.
                            message.obj = arg2[0];
                            handler.sendMessage(message);
                        } catch (Exception e) {}
                        break;
                }
            }

            @Override
            public void onRequest(Object object, Class type) {
                if (type == SearchFriendBean.AllBean.class) {
                    try {
                        if (((SearchFriendBean.AllBean) object).getLaiaiNumber().equals(friend.getLaiaiNumber())) { // 判断是本人的laiaiNumber
                            handler.sendEmptyMessage(20003);
                        }
                    } catch (Exception e) {}
                }
            }

            @Override
            public void onEventWithArgs(int eventId, Object... args) {
                try {
                    switch (eventId) {
                        case 30013:
                            if (args[0].equals(friend.getLaiaiNumber())) {
                                handler.sendEmptyMessage(20003);
                            }
                            break;
                        case 30016:
                            // 别人是否删除好友
                            if (args[0].equals(friend.getLaiaiNumber())) {
                                ActivityNavigator.finishActivitiesOf(ConversationActivity.class);
                                ActivityNavigator.finishActivitiesOf(PrivateChatDetailsActivity.class);
                                Message message = new Message();
                                message.what = 20003;
                                message.arg1 = 1;
                                handler.sendMessage(message);
                            }
                            break;
                    }
                } catch (Exception e) {}
            }
        });
    }

    void reqUserInfo() {
        // Sends both your own account number and the viewed number. Failures and a response that
        // cannot be read both show the same retry toast.
        final String laiaiNumber = PreDealUtils.withAccountNumber("");
        final String searchLaiaiNumber = friend.getLaiaiNumber();
        HttpRequest2 api = ApiRequests.updateLaiaiNumberOperate(laiaiNumber, searchLaiaiNumber);
        HttpRequest.requestAction(api, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {
                if (e != null) DevLogger.eTag(TAG, e, "getUserInfo");
                ToastUtils.showShort(mContext, "获取信息失败,请返回重试!");
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getFriendInfo 查询用户信息失败"
                        + " -> 请求的 laiaiNumber: " + laiaiNumber
                        + ", 查询的 searchLaiaiNumber" + searchLaiaiNumber
                        + ", 异常: " + ThrowableUtils.getThrowableStackTrace(e));
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest2, String s) {
                ImLogger.log(OperateLogType.IM_REQUEST_OPERATE, "getFriendInfo 查询用户信息回调"
                        + " -> 请求的 laiaiNumber: " + laiaiNumber
                        + ", 查询的 searchLaiaiNumber" + searchLaiaiNumber
                        + ", 返回数据: " + s);
                // Logged first, then nothing is applied if the screen is closing.
                if (PreDealUtils.isContextFinishing(mContext)) return;
                DevLogger.jsonTag(TAG, s);
                try {
                    Gson gson = new Gson();
                    SearchFriendBean mSearchFriendData = gson.fromJson(s, SearchFriendBean.class);
                    // Only the code "0000" counts as success. A null code throws, which is caught
                    // and shown as the failure toast.
                    if (mSearchFriendData.getCode().equals("0000")) {
                        /** 更新本地用户信息 */
                        IMQuickUtils.updateUserInfo(mSearchFriendData.getData());
                        friend.resetParams(mSearchFriendData.getData());
                        circleAdapter.setFriendInfo(friend);
                    }
                } catch (Exception e) {
                    DevLogger.eTag(TAG, e, "getUserInfo");
                    ToastUtils.showShort(mContext, "获取信息失败,请返回重试!");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen. reqPartakeGroupList decides
        // whether a request is needed.
        reqPartakeGroupList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. A null tag on the event throws NullPointerException, because
     * `equals` is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeStateEvent event) {
        if (event.getTag().equals(TAG)) {
            circleAdapter.updateLike(event.getLikeData());
        }
    }
}
