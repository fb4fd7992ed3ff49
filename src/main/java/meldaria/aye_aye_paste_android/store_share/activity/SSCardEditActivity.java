/*
 * Provides a form for creating or editing a share-to-get-card activity. The form covers the name,
 * sort number, start and end time, invite count, one of three gift-card tabs with their amounts,
 * expiry days, a project list and a cover image. onCreate must run initializeBase, then
 * initializeOperate, then triggerRequestValue, because the later steps read mType and the extras
 * that initializeBase loads from the Intent. When the type is not a create type, the root view
 * stays hidden until a template or activity detail request fills the form through initializeValue.
 * Saving goes through submitBeforeCheck, a confirmation dialog and requestSubmit, which uses PUT
 * for edit and POST otherwise. mTabIndex is shared state: it decides which panel shows, which
 * amounts are validated and which amounts are serialized.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.adapter.SSProjectAdapter;
import meldaria.aye_aye_paste_android.store_share.assist.FrontCoverAssist;
import meldaria.aye_aye_paste_android.store_share.dialog.SSActivityTimeDialog;
import meldaria.aye_aye_paste_android.store_share.dialog.SSCardEditSureDialog;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSCardBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.event.SSRefreshEvent;
import meldaria.aye_aye_paste_android.store_share.model.item.SSCardEditItem;
import meldaria.aye_aye_paste_android.store_share.utils.AnimationUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.EditTextUtils;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ActivityUtils;
import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.DialogUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.EditTextContentUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail： 分享领卡 - 编辑
 */
public class SSCardEditActivity
        extends BaseActivity {

    /**
     * Whole form container; triggerRequestValue hides it outside create mode until initializeValue
     * has filled the fields, and sets it visible again there.
     */
    @BindView(R.id.vid_root)
    FrameLayout      vid_root;
    @BindView(R.id.vid_title)
    CustomTopView    vid_title;
    @BindView(R.id.vid_activity_name)
    EditText         vid_activity_name;
    @BindView(R.id.vid_activity_sort)
    EditText         vid_activity_sort;
    @BindView(R.id.vid_activity_time_start)
    RoundTextView    vid_activity_time_start;
    @BindView(R.id.vid_activity_time_end)
    RoundTextView    vid_activity_time_end;
    @BindView(R.id.vid_tab1)
    TextView         vid_tab1;
    @BindView(R.id.vid_tab2)
    TextView         vid_tab2;
    @BindView(R.id.vid_tab3)
    TextView         vid_tab3;
    @BindView(R.id.vid_share_number)
    EditText         vid_share_number;
    @BindView(R.id.vid_tab1_linear)
    LinearLayout     vid_tab1_linear;
    @BindView(R.id.vid_tab1_price)
    EditText         vid_tab1_price;
    @BindView(R.id.vid_tab1_price_tips)
    TextView         vid_tab1_price_tips;
    @BindView(R.id.vid_tab2_linear)
    LinearLayout     vid_tab2_linear;
    @BindView(R.id.vid_tab2_price)
    EditText         vid_tab2_price;
    @BindView(R.id.vid_tab2_price2)
    EditText         vid_tab2_price2;
    @BindView(R.id.vid_tab2_price_tips)
    TextView         vid_tab2_price_tips;
    @BindView(R.id.vid_tab3_linear)
    LinearLayout     vid_tab3_linear;
    @BindView(R.id.vid_card_day)
    EditText         vid_card_day;
    @BindView(R.id.vid_card_day_tips)
    TextView         vid_card_day_tips;
    @BindView(R.id.vid_project_add)
    RoundTextView    vid_project_add;
    @BindView(R.id.vid_project_recy)
    RecyclerView     vid_project_recy;
    @BindView(R.id.vid_save)
    TextView         vid_save;
    // - 对象
    private int                mShopId;       // 门店ID
    /**
     * Sent only when the type is an edit type: as the detail request key in triggerRequestValue
     * and as entry.activityId in getSSEditItem.
     */
    private int                mActivityId;   // 活动ID
    /**
     * Used only as the key of the template detail request when SSUtils.isTemplateType(mType)
     * holds.
     */
    private int                mTemplateId;   // 模板ID
    /**
     * Read from the "type" extra and tested only through SSUtils.isCreateType, isTemplateType and
     * isEditType; it never changes after initializeBase.
     */
    private int                mType;         // 操作类型
    /**
     * Written only by selectTab; values 0, 1 and 2 pick the plain-reduce, threshold-reduce and
     * free-project card panels respectively.
     */
    private int                mTabIndex;     // 当前 TAB 位置
    /**
     * Parsed first from the "data" extra; if that leaves it null, getConfigDes fills it later, and
     * the title's right button depends on it.
     */
    private ActivityConfigDes.DataBean  mActConfig;      // 配置说明数据
    // - 帮助类
    private FrontCoverAssist mFrontCoverAssist = new FrontCoverAssist(new FrontCoverAssist.ActivityUE() {
        // Forwards toasts and progress dialogs from the cover helper to this activity, so cover
        // upload feedback looks like the rest of the screen.
        @Override
        public void ue_showToast(String msg) {
            ToastUtils.showShort(msg);
        }

        @Override
        public void ue_showDialog(String message) {
            showProgressDialog(message);
        }

        @Override
        public void ue_dismissDialog() {
            dismissProgressDialog();
        }
    });
    // - 信息
    private SSActivityTimeDialog.Info mStartTimeInfo = new SSActivityTimeDialog.Info();
    /**
     * Holds the end time shown on vid_activity_time_end; getSSEditItem reads its submit string, so
     * the dialog callback and initializeValue must update this field, not only the text view.
     */
    private SSActivityTimeDialog.Info mEndTimeInfo   = new SSActivityTimeDialog.Info();
    // - 适配器
    // - 项目列表 适配器
    private SSProjectAdapter mSSProjectAdapter = new SSProjectAdapter();
    // - 对话框
    private SSActivityTimeDialog mSSActivityTimeDialog;
    /**
     * Kept so a second tap on the add button can close the previous project dialog before opening
     * a new one.
     */
    private SSProjectDialog      mSSProjectDialog;
    // 请求状态
    private RequestState mRequestState = new RequestState<>();

    /**
     * Bind views and read extras first, because the listeners and the create/edit branching below
     * both depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ss_card_edit_activity);
        this.initializeBase();            // 初始化
        this.initializeOperate();         // 初始化操作
        this.triggerRequestValue();       // 触发请求值
    }

    /**
     * 获取配置说明信息
     */
    private void getConfigDes() {
        // Stops once a config has been obtained, so calls from onResume and the title button do
        // not repeat the request.
        if (mActConfig != null) return;
        // Asynchronous; a null result leaves mActConfig null, so the next onResume or title tap
        // asks again.
        SSUtils.getSSCardConfigDes(mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
            @Override
            public void callback(ActivityConfigDes.DataBean dataBean) {
                if (dataBean != null) {
                    mActConfig = dataBean;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initializeBase so the EventBus does not keep a reference
        // after the screen is gone.
        EventBusUtils2.unregister(this);
    }

    @Override
    protected void onResume() {
        // Runs on every resume until a config has been stored, which retries a failed fetch
        // whenever the user returns to the screen.
        super.onResume();
        // 配置说明
        this.getConfigDes();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the cover helper, which it initialized with this activity in
        // initializeOperate, so picked images reach it.
        mFrontCoverAssist.onActivityResult(requestCode, resultCode, data);
    }

    // ========================
    // = Activity 对外公开实现 =
    // ========================

    // 注册接收 EventMessage (可选)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    // ================
    // = 初始化相关方法 =
    // ================

    private void initializeBase() {
        // Must come before any vid_ field is touched; all later setup reads the bound views.
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        // Missing extras default to 0 for all four ids and the type.
        mShopId = this.getIntent().getIntExtra("shopId", 0);
        mActivityId = this.getIntent().getIntExtra("activityId", 0);
        mTemplateId = this.getIntent().getIntExtra("templateId", 0);
        mType = this.getIntent().getIntExtra("type", 0);
        String strData = this.getIntent().getStringExtra("data");
        // Reverses the JsonUtils.toJson(bean) done in startActivity; when nothing usable comes
        // back, mActConfig stays null and onResume fetches it.
        mActConfig = JsonUtils.fromJson(strData, ActivityConfigDes.DataBean.class);
        this.initializeBaseTitle();
    }

    private void initializeBaseTitle() {
        // 标题
        TopViewUtils.setTitle(vid_title, "分享领卡");
        TopViewUtils.initBack(vid_title);
        TopViewUtils.setRightText(vid_title, "配置说明");
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        // Opens the config web page when data is present; otherwise it only starts a fetch, and
        // the user must tap again once it arrives.
        TopViewUtils.setRightClick(vid_title, v -> {
            if (mActConfig != null) {
                // 跳转 - 配置说明
                RetailNavigator.openWebPage(this, mActConfig.configDes);
            } else {
                // 重新请求
                this.getConfigDes();
            }
        });
    }

    private void initializeOperate() {
        mFrontCoverAssist.initialize(this);
        // Initial times for a new activity: start is now and end is exactly seven days later;
        // initializeValue overwrites both when a detail loads.
        Date today = DateUtils.getCurrentTime();
        // 开始时间 - 当前时间
        mStartTimeInfo.convert(DateUtils.formatDate(today));
        // 结束时间 - 7 日以后
        long endMstime = today.getTime() + 604800000L;
        // 604800000 ms equals 7 × 24 × 3600 × 1000, so the default end is the same clock time one
        // week later.
        mEndTimeInfo.convert(DateUtils.formatTime(endMstime));
        // 文本显示
        TextViewUtils.setText(vid_activity_time_start, mStartTimeInfo.getTimeString());
        TextViewUtils.setText(vid_activity_time_end, mEndTimeInfo.getTimeString());
        // - 初始化适配器
        mSSProjectAdapter.bindAdapter(vid_project_recy);
        // - 开始时间点击事件
        vid_activity_time_start.setOnClickListener(v -> {
            // 关闭旧对话框
            DialogUtils.closeDialog(mSSActivityTimeDialog);
            // One dialog field serves both start and end pickers, so closing the old dialog first
            // keeps only one picker open at a time.
            mSSActivityTimeDialog = new SSActivityTimeDialog(this, new DevCallback<SSActivityTimeDialog.Info>() {
                @Override
                public void callback(SSActivityTimeDialog.Info info) {
                    // Replaces the stored info with the picked one, so the later submit string
                    // comes from this choice.
                    mStartTimeInfo = info;
                    TextViewUtils.setText(vid_activity_time_start, info.getTimeString());
                }
            });
            mSSActivityTimeDialog.showDialog();
        });
        // - 结束时间点击事件
        vid_activity_time_end.setOnClickListener(v -> {
            // 关闭旧对话框
            DialogUtils.closeDialog(mSSActivityTimeDialog);
            // Same shared dialog field as the start picker; the callback writes mEndTimeInfo
            // instead.
            mSSActivityTimeDialog = new SSActivityTimeDialog(this, new DevCallback<SSActivityTimeDialog.Info>() {
                @Override
                public void callback(SSActivityTimeDialog.Info info) {
                    // Replacing the reference means getSSEditItem submits exactly what the dialog
                    // returned.
                    mEndTimeInfo = info;
                    TextViewUtils.setText(vid_activity_time_end, info.getTimeString());
                }
            });
            mSSActivityTimeDialog.showDialog();
        });
        // - TAB 查看 - 1
        vid_tab1.setOnClickListener(v -> this.selectTab(0));
        // - TAB 查看 - 2
        vid_tab2.setOnClickListener(v -> this.selectTab(1));
        // - TAB 查看 - 3
        vid_tab3.setOnClickListener(v -> this.selectTab(2));
        // - 设置 tab 默认
        if (SSUtils.isCreateType(mType)) {
            // Only create mode picks a default tab here; other modes get their tab from
            // giftCardAttribute in initializeValue.
            this.selectTab(0);
        }
        // - 输入监听
        vid_tab1_price.addTextChangedListener(
                new EditTextUtils.DevTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Mirrors the raw text into the hint, so typing 20 shows the deduction
                        // line with 20 in it; the typed text is not parsed here.
                        String content = s.toString();
                        vid_tab1_price_tips.setText("这张礼品卡可抵扣" + content + "元");
                    }
                });
        // - 输入监听
        vid_tab2_price2.addTextChangedListener(
                new EditTextUtils.DevTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only the reduce field of tab 2 feeds this hint; the threshold field
                        // vid_tab2_price has no watcher.
                        String content = s.toString();
                        vid_tab2_price_tips.setText("这张礼品卡可抵扣" + content + "元");
                    }
                });
        // - 输入监听
        vid_card_day.addTextChangedListener(
                new EditTextUtils.DevTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The text goes into the validity hint unchanged, e.g. 30 gives a 30-day
                        // phrasing.
                        String content = s.toString();
                        vid_card_day_tips.setText("获得后" + content + "天用内用完");
                    }
                });
        // - 添加项目
        vid_project_add.setOnClickListener(v -> {
            // 关闭旧对话框
            DialogUtils.closeDialog(mSSProjectDialog);
            // The dialog gets the current list to start from, and its callback replaces the
            // adapter's whole list instead of appending.
            mSSProjectDialog = new SSProjectDialog(this, new DevCallback<List<StoreProject.DataBean>>() {
                @Override
                public void callback(List<StoreProject.DataBean> dataBeans) {
                    mSSProjectAdapter.setDataList(dataBeans);
                }
            });
            mSSProjectDialog.showDialog(mShopId, mSSProjectAdapter.getDataList());
        });
        // - 保存编辑
        vid_save.setOnClickListener(v -> {
            // 输入出错
            if (this.submitBeforeCheck()) return;
            // Normalizes the count through toInt, so "007" becomes 7 and the dialog shows "7".
            int shareNumber = DevConvertUtils.toInt(vid_share_number.getText().toString());
            String strShareNumber = String.valueOf(shareNumber);
            String description = "";
            // Description text for the confirm dialog depends on the selected tab; tab 2 has a
            // fixed sentence because it carries no amount.
            switch (mTabIndex) {
                case 0:
                    description = "这张礼品卡可抵扣" + EditTextContentUtils.getText(vid_tab1_price) + "元。";
                    break;
                case 1:
                    description = "这张礼品卡可抵扣" + EditTextContentUtils.getText(vid_tab2_price2) + "元。";
                    break;
                case 2:
                    description = "用户可使用这张礼品卡免费体验项目。";
                    break;
            }
            // Submission waits for confirmation inside this dialog's callback; nothing is sent
            // when the dialog is dismissed.
            new SSCardEditSureDialog(this, strShareNumber, description, new DevCallback<Object>() {
                @Override
                public void callback() {
                    // Guards against a second confirm while a previous submit is still pending;
                    // requestSubmit repeats the same check.
                    if (mRequestState.isRequestIng()) {
                        ToastUtils.showShort("正在提交中, 请勿重复提交");
                        return;
                    }
                    requestSubmit();
                }
            }).show();
        });
        // 监听键盘
        KeyBoardUtils.registerSoftInputChangedListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isOpen, int bottom) {
                // Stops any running fade before changing visibility, so a hide and a fade-in
                // cannot overlap.
                AnimationUtils.cancelAnimation(vid_save);
                // 大于等于 250 则直接隐藏, 否则动画显示
                if (bottom >= 250) {
                    // A keyboard bottom of 250 or more counts as open, and the save button is
                    // hidden so it does not sit above the keyboard.
                    ViewUtils.setVisibility(false, vid_save);
                } else {
                    // Below 250 the save button fades back in over 500 ms.
                    dev.utils.app.anim.ViewAnimationUtils.visibleViewByAlpha(vid_save, 500L);
                }
            }
        });
    }

    // ================
    // = 业务逻辑方法 =
    // ================

    private void triggerRequestValue() {
        // 仅创建状态直接显示内容
        ViewUtils.setVisibility(SSUtils.isCreateType(mType), vid_root);
        // 不处于创建状态, 下一步请求数据
        if (!ViewUtils.isVisibility(vid_root)) {
            // 显示 loading
            this.showProgressDialog("请求中...");
            // 模板
            if (SSUtils.isTemplateType(mType)) {
                // Template mode loads a template by mTemplateId; every other non-create mode loads
                // an existing activity by mActivityId.
                HttpRequest.get(ApiRequests.cardTemplateDetail(mTemplateId),
                        new HttpCallback() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                dismissProgressDialog();
                                ToastUtils.showShort("请求失败, 请返回重试");
                                // The form is still hidden at this point, so the screen closes
                                // instead of showing empty fields.
                                finish();
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject json) {
                                dismissProgressDialog();
                                // The template branch parses only resultCode.getData() and
                                // converts it with SSUtils.toSSCardEditItem, unlike the activity
                                // branch, which parses the whole body.
                                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                                SSOfficialTemplateBean.DataDTO item = null;
                                if (resultCode.isSuccess()) {
                                    item = JsonUtils.fromJson(
                                            resultCode.getData(),
                                            SSOfficialTemplateBean.DataDTO.class);
                                    if (item != null) {
                                        // Returning here skips the finish below; initializeValue
                                        // fills the fields and then shows the root view.
                                        initializeValue(SSUtils.toSSCardEditItem(item));
                                        return;
                                    }
                                }
                                // Reached on a failure code or an unparsable item; the server
                                // message is shown and the screen closes.
                                showToast(resultCode.getMessage());
                                finish();
                            }
                        }
                );
            } else {
                HttpRequest.get(ApiRequests.cardActivityDetail(mActivityId),
                        new HttpCallback() {
                            @Override
                            public void onFailure(HttpRequest2 request, Exception e) {
                                dismissProgressDialog();
                                ToastUtils.showShort("请求失败, 请返回重试");
                                finish();
                            }

                            @Override
                            public void onSuccess(HttpRequest2 request, JSONObject json) {
                                dismissProgressDialog();
                                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                                SSCardBean item = null;
                                if (resultCode.isSuccess()) {
                                    // The whole JSON body is parsed as SSCardBean, and its data
                                    // field is already an SSCardEditItem.
                                    item = JsonUtils.fromJson(json.toString(), SSCardBean.class);
                                    if ((item != null) && (item.data != null)) {
                                        initializeValue(item.data);
                                        return;
                                    }
                                }
                                // Covers a non-success code as well as a missing body or missing
                                // data.
                                showToast(resultCode.getMessage());
                                finish();
                            }
                        }
                );
            }
        }
    }

    /**
     * Second guard for callers that skip the dialog check; mRequestState stays "in progress" until
     * a callback sets success or fail.
     */
    private void requestSubmit() {
        if (mRequestState.isRequestIng()) return;
        // Progress dialog first, then the state flag, so both are in place before the request
        // starts.
        this.showProgressDialog("提交中...");
        // 设置真在提交
        mRequestState.setRequestIng();
        // Form values are read only now, after validation and confirmation.
        SSCardEditItem ssCardEditItem = this.getSSEditItem();
        // 转成 JsonString
        String json = JsonUtils.toJson(ssCardEditItem);
        // 修改
        if (SSUtils.isEditType(mType)) {
            // Edit mode sends the same payload with PUT; create and template modes go to the POST
            // branch below. Only the verb and activityId differ.
            HttpRequest.put(ApiRequests.cardActivitySubmit(json),
                    new HttpCallback() {
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            // Marking failure lets the user confirm again; without it the
                            // in-progress guard would block every retry.
                            mRequestState.setRequestFail();
                            ToastUtils.showShort(mContext, "设置失败, 请重新尝试");
                            dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject json) {
                            // Dismissed before branching, so both outcomes leave no progress
                            // dialog.
                            dismissProgressDialog();
                            ResultCode resultCode = ResultCode.getResultCode(json.toString());
                            if (resultCode.isSuccess()) {
                                mRequestState.setRequestSuccess();
                                // Signals lists elsewhere to reload, then closes any
                                // SSOfficialTemplateActivity instance and this screen.
                                EventBusUtils2.post(new SSRefreshEvent());
                                ActivityUtils.getManager().finishActivity(SSOfficialTemplateActivity.class);
                                finish();
                            } else {
                                showToast(resultCode.getMessage());
                                // A rejected submit also resets the state, so the form can be
                                // corrected and sent again.
                                mRequestState.setRequestFail();
                            }
                        }
                    }
            );
        } else {
            // 创建
            HttpRequest.post(ApiRequests.cardActivitySubmit(json),
                    new HttpCallback() {
                        // Same failure handling as the PUT branch.
                        @Override
                        public void onFailure(HttpRequest2 request, Exception e) {
                            mRequestState.setRequestFail();
                            ToastUtils.showShort(mContext, "设置失败, 请重新尝试");
                            dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(HttpRequest2 request, JSONObject json) {
                            // Same success handling as the PUT branch: refresh event, close the
                            // template screen, finish.
                            dismissProgressDialog();
                            ResultCode resultCode = ResultCode.getResultCode(json.toString());
                            if (resultCode.isSuccess()) {
                                mRequestState.setRequestSuccess();
                                EventBusUtils2.post(new SSRefreshEvent());
                                ActivityUtils.getManager().finishActivity(SSOfficialTemplateActivity.class);
                                finish();
                            } else {
                                showToast(resultCode.getMessage());
                                // Resets to allow another submit after a server rejection.
                                mRequestState.setRequestFail();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Removes null entries from the project list before it reaches the adapter; later code reads
     * itemsId and specId from each entry.
     */
    private void initializeValue(SSCardEditItem entry) {
        CollectionUtils.clearNull(entry.activityItemSpecRespVOList);
        // - 基础数据
        vid_activity_name.setText(entry.activityName);
        // Sort is shown as a string, so a value of 3 appears as "3".
        vid_activity_sort.setText(String.valueOf(entry.sort));
        // convert updates the held start info, so an unchanged time is submitted exactly as
        // loaded; the returned object's time string is displayed.
        vid_activity_time_start.setText(mStartTimeInfo.convert(entry.activityStartTime).getTimeString());
        vid_activity_time_end.setText(mEndTimeInfo.convert(entry.activityEndTime).getTimeString());
        // - TAB 联动
        selectTab(DevConvertUtils.toInt(entry.giftCardAttribute));
        // - 配置
        // - 邀请人数
        vid_share_number.setText(String.valueOf(entry.inviteNumber));
        // - 使用期限
        vid_card_day.setText(String.valueOf(entry.expireDay));
        // - 项目
        mSSProjectAdapter.setDataList(entry.activityItemSpecRespVOList);
        // Runs after selectTab, so mTabIndex already matches giftCardAttribute; tab 2 has no
        // amounts to fill.
        switch (mTabIndex) {
            case 0:
                // - 立减金额
                vid_tab1_price.setText(String.valueOf(entry.reduceAmount));
                break;
            case 1:
                // - 门槛金额
                vid_tab2_price.setText(String.valueOf(entry.thresholdAmount));
                // - 减免金额
                vid_tab2_price2.setText(String.valueOf(entry.reduceAmount));
                // Tab 1 fills both the threshold and the reduce field.
                break;
        }
        // - 封面设置
        mFrontCoverAssist.setFrontCoverImg(entry.frontCoverImg);
        // - 默认全部显示
        ViewUtils.setVisibility(true, vid_root);
        // 编辑状态 && 活动时间状态为 1 则不能编辑
        if (SSUtils.isEditType(mType)) {
            // Only edit mode checks activityTimeStatus; the value 1 locks nearly every field,
            // while name, sort and the save button stay usable.
            switch (entry.activityTimeStatus) {
                case 1:
                    // Hides the add button and turns off cover removal and project deletion, so
                    // the project list and cover cannot be changed.
                    ViewUtils.setVisibility(false, vid_project_add);
                    mFrontCoverAssist.setRemoveEnable(false);
                    mSSProjectAdapter.setVisibleDelete(false);
                    // - 设置不可点击
                    ViewHelper.get()
                            .setEnabled(false,
                                    vid_activity_time_start,
                                    vid_activity_time_end,

                                    vid_share_number,
                                    vid_tab1,
                                    vid_tab2,
                                    vid_tab3,

                                    vid_tab1_linear,
                                    vid_tab1_price,
                                    vid_tab1_price_tips,

                                    vid_tab2_linear,
                                    vid_tab2_price,
                                    vid_tab2_price2,
                                    vid_tab2_price_tips,

                                    vid_tab3_linear,
                                    vid_card_day,
                                    vid_card_day_tips,

                                    vid_project_add
                            )
                            .setTextColors(
                                    ResourceUtils.getColor(R.color.c_999999),
                                    vid_activity_time_start,
                                    vid_activity_time_end,
                                    vid_share_number,
                                    vid_tab1_linear,
                                    vid_tab1_price,
                                    vid_tab1_price_tips,
                                    vid_tab2_linear,
                                    vid_tab2_price,
                                    vid_tab2_price2,
                                    vid_tab2_price_tips,
                                    vid_tab3_linear,
                                    vid_card_day,
                                    vid_card_day_tips,
                                    vid_project_add
                            );
                    // Other status values leave the form fully editable.
                    break;
            }
        }
    }

    /**
     * 提交前检测
     */
    private boolean submitBeforeCheck() {
        // 活动名称
        String activityName = vid_activity_name.getText().toString();
        // Returns true as soon as a check fails, after a toast; the order of the checks decides
        // which message the user sees first.
        if (DevStringUtils.isSpace(activityName)) {
            ToastUtils.showShort("请填写活动名称");
            return true;
        }
        // Sort must be present and then fall in range.
        String sort = vid_activity_sort.getText().toString();
        if (DevStringUtils.isSpace(sort)) {
            ToastUtils.showShort("请填写排序号");
            return true;
        }
        int intSort = DevConvertUtils.toInt(sort);
        // Accepts 1 to 99999 inclusive; "0" and "100000" are both rejected.
        if (intSort <= 0 || intSort > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的排序号");
            return true;
        }
        // 邀请人数
        String shareNumber = vid_share_number.getText().toString();
        if (DevStringUtils.isSpace(shareNumber)) {
            ToastUtils.showShort("请填写邀请人数");
            return true;
        }
        int intShareNumber = DevConvertUtils.toInt(shareNumber);
        // Same 1 to 99999 bound as the sort number.
        if (intShareNumber <= 0 || intShareNumber > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的邀请人数");
            return true;
        }
        // Amounts are checked only for the selected tab; tab 2 has no amount fields, so nothing is
        // checked for it.
        switch (mTabIndex) {
            case 0:
                // 立减金额
                String tab1Price= vid_tab1_price.getText().toString();
                if (DevStringUtils.isSpace(tab1Price)) {
                    ToastUtils.showShort("请填写立减金额");
                    return true;
                }
                double double0TabPrice1 = DevConvertUtils.toDouble(tab1Price);
                // Bound is exclusive at zero, so 0.5 passes while 0 and 100000 fail.
                if (double0TabPrice1 <= 0.0 || double0TabPrice1 > 99999.0) {
                    ToastUtils.showShort("请输入 1~99999 之间的立减金额");
                    return true;
                }
                break;
            case 1:
                // 门槛金额
                String tab2Price = vid_tab2_price.getText().toString();
                if (DevStringUtils.isSpace(tab2Price)) {
                    ToastUtils.showShort("请填写门槛金额");
                    return true;
                }
                double double0TabPrice2 = DevConvertUtils.toDouble(tab2Price);
                // Threshold uses the same bounds as the plain reduce amount.
                if (double0TabPrice2 <= 0.0 || double0TabPrice2 > 99999.0) {
                    ToastUtils.showShort("请输入 1~99999 之间的门槛金额");
                    return true;
                }
                // 减免金额
                String tab2Price2 = vid_tab2_price2.getText().toString();
                if (DevStringUtils.isSpace(tab2Price2)) {
                    ToastUtils.showShort("请填写立减金额");
                    return true;
                }
                double double0TabPrice3 = DevConvertUtils.toDouble(tab2Price2);
                // Tab 1's reduce amount is bounded the same way; it is not compared with the
                // threshold.
                if (double0TabPrice3 <= 0.0 || double0TabPrice3 > 99999.0) {
                    ToastUtils.showShort("请输入 1~99999 之间的立减金额");
                    return true;
                }
                break;
        }
        // - 使用期限
        String cardDay = vid_card_day.getText().toString();
        if (DevStringUtils.isSpace(cardDay)) {
            ToastUtils.showShort("请填写使用期限");
            return true;
        }
        int intCardDay = DevConvertUtils.toInt(cardDay);
        // Expiry days are validated for every tab, including the free-project tab.
        if (intCardDay <= 0 || intCardDay > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的使用期限");
            return true;
        }
        // 项目列表
        List<StoreProject.DataBean> itemSpecVOList = mSSProjectAdapter.getDataList();
        // At least one project is required for every card type.
        if (itemSpecVOList.size() == 0) {
            ToastUtils.showShort("请添加项目");
            return true;
        }
        String frontCoverImg = mFrontCoverAssist.getFrontCoverImg();
        // A cover is required; getFrontCoverImg is read from the helper, which set it on upload or
        // in initializeValue.
        if (DevStringUtils.isEmpty(frontCoverImg)) {
            ToastUtils.showShort("请上传礼品卡封面");
            return true;
        }
        return false;
    }

    /**
     * Builds the payload only from current view state, mTabIndex and the two time infos; it
     * assumes submitBeforeCheck has passed.
     */
    private SSCardEditItem getSSEditItem() {
        SSCardEditItem entry = new SSCardEditItem();
        // activityId is set only in edit mode, so a create or template submit carries no existing
        // id.
        if (SSUtils.isEditType(mType)) {
            // 设置修改 ID
            entry.activityId = mActivityId;
        }
        entry.shopId = mShopId;
        // - 活动名称
        entry.activityName = vid_activity_name.getText().toString();
        // - 排序号
        entry.sort = DevConvertUtils.toInt(vid_activity_sort.getText().toString());
        // Submit strings come from the time infos, not from the text views, which is why the
        // pickers and initializeValue replace or convert those infos.
        entry.activityStartTime = mStartTimeInfo.getSubmitString();
        entry.activityEndTime = mEndTimeInfo.getSubmitString();
        // - 封面
        entry.frontCoverImg = mFrontCoverAssist.getFrontCoverImg();
        // - 邀请人数
        entry.inviteNumber = DevConvertUtils.toInt(vid_share_number.getText().toString());
        // - 使用期限
        entry.expireDay = DevConvertUtils.toInt(vid_card_day.getText().toString());
        // - 礼品卡数量
        entry.giftCardNumber = 1;
        // - 项目设置
        List<SSCardEditItem.ItemSpecVOListBean> itemSpecVOListBeans = new ArrayList<>();
        // Copies only itemsId and specId from each chosen project into the request list.
        List<StoreProject.DataBean> itemSpecVOList = mSSProjectAdapter.getDataList();
        for (StoreProject.DataBean itemSpecVOListBean : itemSpecVOList) {
            SSCardEditItem.ItemSpecVOListBean ssEditBean = new SSCardEditItem.ItemSpecVOListBean();
            ssEditBean.itemsId = itemSpecVOListBean.itemsId;
            ssEditBean.specId = itemSpecVOListBean.specId;
            itemSpecVOListBeans.add(ssEditBean);
        }
        entry.itemSpecVOList = itemSpecVOListBeans;
        // giftCardAttribute equals the tab index, which initializeValue relies on when it maps a
        // loaded activity back to a tab.
        switch (mTabIndex) {
            case 0:
                // - 表示礼品卡类型
                entry.giftCardAttribute = 0;
                // 门槛金额 = 0
                entry.thresholdAmount = 0.0;
                // 立减金额
                String tab1Price = vid_tab1_price.getText().toString();
                // Tab 0 always sends a threshold of 0.0.
                entry.reduceAmount = DevConvertUtils.toDouble(tab1Price);
                break;
            case 1:
                // - 表示礼品卡类型
                entry.giftCardAttribute = 1;
                // - 门槛金额
                String tab2Price = vid_tab2_price.getText().toString();
                entry.thresholdAmount = DevConvertUtils.toDouble(tab2Price);
                // - 减免金额
                String tab2Price2 = vid_tab2_price2.getText().toString();
                entry.reduceAmount = DevConvertUtils.toDouble(tab2Price2);
                break;
            // The free-project card sends zero for both amounts.
            case 2:
                // - 表示礼品卡类型
                entry.giftCardAttribute = 2;
                // - 门槛金额 = 0
                entry.thresholdAmount = 0.0;
                // - 减免金额 = 0
                entry.reduceAmount = 0.0;
                break;
        }
        return entry;
    }

    /**
     * Stores the index, clears selection on all three tabs, then marks one tab and its panel; an
     * index outside 0 to 2 is still stored but selects no tab and changes no panel.
     */
    private void selectTab(int index) {
        mTabIndex = index;
        ViewHelper.get().setSelected(false,
                vid_tab1, vid_tab2, vid_tab3
        );

        // In each case the matching panel is passed first to reverseVisibilitys, followed by the
        // other two.
        switch (index) {
            case 0:
                // 显示对应项
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                vid_tab1_linear,
                                vid_tab2_linear,
                                vid_tab3_linear
                        )
                        .setSelected(true, vid_tab1);
                break;
            case 1:
                // 显示对应项
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                vid_tab2_linear,
                                vid_tab1_linear,
                                vid_tab3_linear
                        )
                        .setSelected(true, vid_tab2);
                break;
            case 2:
                // 显示对应项
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                vid_tab3_linear,
                                vid_tab1_linear,
                                vid_tab2_linear
                        )
                        .setSelected(true, vid_tab3);
                break;
        }
    }

    /**
     * 启动 Activity
     *
     * @param context Context
     */
    public static void startActivity(
            int shopId,
            int activityId,
            int operateType,
            int templateId,
            ActivityConfigDes.DataBean bean,
            Context context
    ) {
        // Does nothing when the context is not an Activity, so no screen opens from an application
        // context.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, SSCardEditActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("activityId", activityId);
            intent.putExtra("templateId", templateId);
            intent.putExtra("type", operateType);
            // Config bean travels as JSON and is parsed back in initializeBase.
            intent.putExtra("data", JsonUtils.toJson(bean));
            // Extra keys must match the getIntExtra and getStringExtra names read in
            // initializeBase.
            ActivityNavigator.openIntent((Activity) context, intent);
        }
    }
}
