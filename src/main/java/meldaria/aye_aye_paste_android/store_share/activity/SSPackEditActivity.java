/*
 * Shows a form for creating or editing a shared gift pack and sends it to the server. onCreate
 * binds the views, reads the intent extras and wires the listeners. For the create type the root
 * view is shown at once. Otherwise a template or an existing record is fetched, and
 * initializeValue fills the form and reveals the root. Save runs submitBeforeCheck, asks for
 * confirmation, then requestSubmit builds the payload with getSSEditItem and sends a PUT for edits
 * or a POST otherwise. mTabIndex decides which amount fields are validated, loaded and submitted,
 * and mRequestState blocks duplicate submits.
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
import meldaria.aye_aye_paste_android.store_share.dialog.SSPackEditSureDialog;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSOfficialTemplateBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.SSPackBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.event.SSRefreshEvent;
import meldaria.aye_aye_paste_android.store_share.model.item.SSPackEditItem;
import meldaria.aye_aye_paste_android.store_share.utils.AnimationUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.EditTextUtils;
import meldaria.aye_aye_paste_android.store_share.utils.RequestState;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ActivityUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ResourceUtils;
import dev.utils.app.DialogUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/** 分享礼包编辑 创建 */
public class SSPackEditActivity
        extends BaseActivity {

    @BindView(R.id.vid_title)
    CustomTopView vid_title;

    @BindView(R.id.vid_activity_name)
    EditText vid_activity_name;

    @BindView(R.id.vid_activity_time_start)
    RoundTextView vid_activity_time_start;

    @BindView(R.id.vid_activity_time_end)
    RoundTextView vid_activity_time_end;

    @BindView(R.id.vid_receive_limit)
    EditText vid_receive_limit;

    @BindView(R.id.vid_tab1)
    TextView vid_tab1;

    @BindView(R.id.vid_tab2)
    TextView vid_tab2;

    @BindView(R.id.vid_tab3)
    TextView vid_tab3;

    // ---

    @BindView(R.id.vid_tab1_linear)
    LinearLayout vid_tab1_linear;

    /**
     * Reduce amount for tab index 0; its text is echoed into vid_tab1_price_tips as the user
     * types.
     */
    @BindView(R.id.vid_tab1_price)
    EditText vid_tab1_price;

    @BindView(R.id.vid_tab1_price_tips)
    TextView vid_tab1_price_tips;

    // ---

    @BindView(R.id.vid_tab2_linear)
    LinearLayout vid_tab2_linear;

    /**
     * Threshold amount for tab index 1; validated on its own and sent as thresholdAmount.
     */
    @BindView(R.id.vid_tab2_price)
    EditText vid_tab2_price;

    /**
     * Reduce amount for tab index 1; sent as reduceAmount and echoed into vid_tab2_price_tips.
     */
    @BindView(R.id.vid_tab2_price2)
    EditText vid_tab2_price2;

    @BindView(R.id.vid_tab2_price_tips)
    TextView vid_tab2_price_tips;

    // ---

    @BindView(R.id.vid_tab3_linear)
    LinearLayout vid_tab3_linear;

    // ---

    @BindView(R.id.vid_card_tips)
    RoundTextView vid_card_tips;

    /**
     * Gift card count; parsed with DevConvertUtils.toInt for validation, the tip banner, the
     * confirm dialog and the payload.
     */
    @BindView(R.id.vid_card_number)
    EditText vid_card_number;

    /**
     * Expiry in days; must parse to 1..99999 before submitting, and its raw text is echoed into
     * vid_card_day_tips.
     */
    @BindView(R.id.vid_card_day)
    EditText vid_card_day;

    @BindView(R.id.vid_card_day_tips)
    TextView vid_card_day_tips;

    @BindView(R.id.vid_project_add)
    RoundTextView vid_project_add;

    /**
     * Shows the selected store projects through mSSProjectAdapter, which is bound to it in
     * initializeOperate.
     */
    @BindView(R.id.vid_project_recy)
    RecyclerView vid_project_recy;

    /**
     * Its visibility doubles as a "form ready" flag: requestValue_RequestData skips loading when
     * it is already visible.
     */
    @BindView(R.id.vid_root)
    FrameLayout vid_root;

    /**
     * Hidden while the soft keyboard is open and faded back in when it closes; see the listener at
     * the end of initializeOperate.
     */
    @BindView(R.id.vid_save)
    TextView vid_save;


    // 封面辅助操作类
    private FrontCoverAssist mFrontCoverAssist = new FrontCoverAssist(new FrontCoverAssist.ActivityUE() {

        // These callbacks let the cover helper show and hide this activity's progress dialog and
        // show short toasts without holding its own UI.
        @Override
        public void ue_showDialog(String message) {
            showProgressDialog(message);
        }

        @Override
        public void ue_dismissDialog() {
            dismissProgressDialog();
        }

        @Override
        public void ue_showToast(String message) {
            ToastUtils.showShort(message);
        }
    });

    // 操作类型
    private int mType;

    /**
     * 0 means reduce-only (vid_tab1 panel), 1 means threshold plus reduce (vid_tab2 panel), 2
     * means the vid_tab3 panel, which submits both amounts as 0.0.
     */
    private int mTabIndex;  // tab下标
    // 配置说明对象
    private ActivityConfigDes.DataBean mActConfig;

    // 店铺Id
    private int mShopId;
    // 礼包Id
    private int mActivityId;
    // 模板Id
    private int mTemplateId;

    /**
     * Start and end times: defaulted in initializeOperate, replaced by the time dialog callbacks,
     * overwritten through convert when data loads, and read back with getSubmitString for the
     * payload.
     */
    private SSActivityTimeDialog.Info mStartTimeInfo = new SSActivityTimeDialog.Info();
    private SSActivityTimeDialog.Info mEndTimeInfo   = new SSActivityTimeDialog.Info();

    /**
     * A single dialog field is shared by the start and end pickers, so opening either one first
     * closes whatever picker is still referenced.
     */
    private SSActivityTimeDialog mSSActivityTimeDialog;

    /**
     * Kept so a second tap on "add project" closes the previous picker before a new one is opened.
     */
    private SSProjectDialog mSSProjectDialog;

    /**
     * Holds the selected project list; submitBeforeCheck rejects an empty list and getSSEditItem
     * maps each entry to an itemsId/specId pair.
     */
    private SSProjectAdapter mSSProjectAdapter = new SSProjectAdapter();

    /**
     * Marked in-progress before a submit request and reset to success or failure in its callbacks;
     * both the confirm dialog and requestSubmit check it.
     */
    private RequestState mRequestState = new RequestState<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the cover helper can pick up the image it asked for; it
        // receives all request codes, not just its own.
        mFrontCoverAssist.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters. bindView must run before anything touches the vid_ fields.
        // getIntentData must run before initializeOperate, which reads mType to pick the default
        // tab. ui_createClickRefresh must run before requestValue_RequestData, which returns early
        // when the root is already visible.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ss_pack_edit_activity);
        // 绑定 View
        this.bindView();
        // EventBus 注册
        EventBusUtils2.register(this);
        // 获取传递参数
        this.getIntentData();
        // 初始上层 View
        this.initializeTopView();
        // 初始操作 View
        this.initializeOperate();
        // 创建类型直接显示界面
        this.ui_createClickRefresh();
        // 非创建类型时请求数据显示
        this.requestValue_RequestData();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, but getConfigDes returns at once after a config is known, so it
        // only retries until one arrives.
        super.onResume();
        // 请求配置说明
        this.getConfigDes();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate.
        super.onDestroy();
        // EventBus 取消注册
        EventBusUtils2.unregister(this);
    }

    // == EventBus 传递 ==

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {}

    // == 动态方法 ==

    /** 提交前校验, 返回 true 表示校验未通过 */
    private boolean submitBeforeCheck() {
        // Checks run in a fixed order and stop at the first failure, which shows its own toast.
        // The order is name, daily limit, the amounts for the current tab, card count, expiry
        // days, projects, then cover.
        if (DevStringUtils.isSpace(this.vid_activity_name.getText().toString())) {
            ToastUtils.showShort("请填写活动名称");
            return true;
        }
        String dayDrawLimitNumber = this.vid_receive_limit.getText().toString();
        if (DevStringUtils.isSpace(dayDrawLimitNumber)) {
            ToastUtils.showShort("请填写每日领取上限");
            return true;
        } else {
            // The daily limit must parse to 1..99999 inclusive: "0" and "100000" are rejected,
            // "99999" passes.
            int limit = DevConvertUtils.toInt(dayDrawLimitNumber);
            if (limit <= 0 || limit > 99999) {
                ToastUtils.showShort("请输入 1~99999 之间的每日领取上限");
                return true;
            }
        }

        // 按礼品卡类型校验金额
        switch (this.mTabIndex) {
            case 0: {
                String price = this.vid_tab1_price.getText().toString();
                if (DevStringUtils.isSpace(price)) {
                    ToastUtils.showShort("请填写立减金额");
                    return true;
                } else {
                    // The check is a double, so any amount above 0 up to 99999 passes; for example
                    // "0.5" is accepted and "0" is rejected.
                    double limit = DevConvertUtils.toDouble(price);
                    if (limit <= 0 || limit > 99999) {
                        ToastUtils.showShort("请输入 1~99999 之间的立减金额");
                        return true;
                    }
                }
                break;
            }
            // Tab index 1 needs both the threshold and the reduce amount, each checked on its own
            // against the same range. For tab index 2 neither case runs, so no amount is checked,
            // which matches getSSEditItem submitting zero amounts for that tab.
            case 1: {
                String price = this.vid_tab2_price.getText().toString();
                if (DevStringUtils.isSpace(price)) {
                    ToastUtils.showShort("请填写门槛金额");
                    return true;
                } else {
                    double limit = DevConvertUtils.toDouble(price);
                    if (limit <= 0 || limit > 99999) {
                        ToastUtils.showShort("请输入 1~99999 之间的门槛金额");
                        return true;
                    }
                }
                String price2 = this.vid_tab2_price2.getText().toString();
                if (DevStringUtils.isSpace(price2)) {
                    ToastUtils.showShort("请填写立减金额");
                    return true;
                } else {
                    double limit = DevConvertUtils.toDouble(price2);
                    if (limit <= 0 || limit > 99999) {
                        ToastUtils.showShort("请输入 1~99999 之间的立减金额");
                        return true;
                    }
                }
                break;
            }
        }
        String cardNumber = this.vid_card_number.getText().toString();
        if (DevStringUtils.isSpace(cardNumber)) {
            ToastUtils.showShort("请填写礼品卡数量");
            return true;
        } else {
            // The card count uses the same integer range as the daily limit; the parsed value is
            // also what the confirm dialog shows.
            int limit = DevConvertUtils.toInt(cardNumber);
            if (limit <= 0 || limit > 99999) {
                ToastUtils.showShort("请输入 1~99999 之间的礼品卡数量");
                return true;
            }
        }
        String cardDay = this.vid_card_day.getText().toString();
        if (DevStringUtils.isSpace(cardDay)) {
            ToastUtils.showShort("请填写使用期限");
            return true;
        } else {
            int limit = DevConvertUtils.toInt(cardDay);
            if (limit <= 0 || limit > 99999) {
                ToastUtils.showShort("请输入 1~99999 之间的使用期限");
                return true;
            }
        }
        // 项目
        if (this.mSSProjectAdapter.getDataList().size() == 0) {
            ToastUtils.showShort("请添加项目");
            return true;
        }
        // Requires a cover; only emptiness is tested, not whether the image is reachable.
        if (DevStringUtils.isEmpty(this.mFrontCoverAssist.getFrontCoverImg())) {
            ToastUtils.showShort("请上传礼品卡封面");
            return true;
        }
        return false;
    }

    // -

    /** 获取传递参数 */
    private void getIntentData() {
        // 获取传递过来的 ID
        this.mShopId = this.getIntent().getIntExtra("shopId", 0);
        // Missing extras fall back to 0 for the ids and type.
        this.mActivityId = this.getIntent().getIntExtra("activityId", 0);
        this.mTemplateId = this.getIntent().getIntExtra("templateId", 0);
        this.mType = this.getIntent().getIntExtra("type", 0);
        // The config description travels as the JSON string written by startActivity; if it parses
        // to null, getConfigDes fetches it instead.
        this.mActConfig = JsonUtils.fromJson(this.getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);
    }

    /** 请求配置说明 */
    private void getConfigDes() {
        // Skips the network call once a config is held; this guard is what limits the repeated
        // onResume calls.
        if (this.mActConfig != null) return;
        // 请求获取配置说明
        SSUtils.getSSPackConfigDes(this.mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
            @Override
            public void callback(ActivityConfigDes.DataBean data) {
                // A null result leaves mActConfig unset, so the next resume or tap on the right
                // button tries again.
                if (data != null)
                    SSPackEditActivity.this.mActConfig = data;
            }
        });
    }

    /** 绑定View */
    private void bindView() {
        ButterKnife.bind(this);
    }

    /** 初始上层 View */
    private void initializeTopView() {
        TopViewUtils.setTitle(this.vid_title, "分享礼包");
        TopViewUtils.bindBack(this.vid_title);
        TopViewUtils.setRightText(this.vid_title, "配置说明");
        TopViewUtils.setRightTextColor(this.vid_title, R.color.c_7f644c);
        // If the config is not loaded yet, a tap only starts the fetch; the user must tap again
        // after it arrives to open the page.
        TopViewUtils.setRightClickListener(this.vid_title, v -> {
            // 打开配置说明
            if (this.mActConfig != null) {
                RetailNavigator.openWebPage(this, this.mActConfig.configDes);
            } else {
                // 网络请求 配置说明
                this.getConfigDes();
            }
        });
    }

    /** 初始操作 View */
    private void initializeOperate() {
        // 初始化封面上传工具
        this.mFrontCoverAssist.initialize(this);

        // 默认开始时间 -> 当前时间
        Date currentTime = DateUtils.getCurrentTime();
        // The start time defaults to the current moment.
        this.mStartTimeInfo.convert(DateUtils.formatDate(currentTime));
        // 默认结束时间 -> 当前时间 + 7 天
        Date endTime = new Date(currentTime.getTime() + 604800000L);
        this.mEndTimeInfo.convert(DateUtils.formatTime(endTime.getTime()));


        // 设置起始时间显示
        TextViewUtils.setText(this.vid_activity_time_start, this.mStartTimeInfo.getTimeString());
        // 设置结束时间显示
        TextViewUtils.setText(this.vid_activity_time_end, this.mEndTimeInfo.getTimeString());

        // 绑定项目适配器
        this.mSSProjectAdapter.bindAdapter(this.vid_project_recy);

        // 起始时间选择
        this.vid_activity_time_start.setOnClickListener(v -> {
            // Closes any picker still referenced before a new one replaces the shared field;
            // choosing a time only updates mStartTimeInfo and the label.
            DialogUtils.closeDialog(this.mSSActivityTimeDialog);
            // 创建时间选择弹窗
            this.mSSActivityTimeDialog = new SSActivityTimeDialog(this, new DevCallback<SSActivityTimeDialog.Info>() {
                @Override
                public void callback(SSActivityTimeDialog.Info info) {
                    // 获取当前 info 数据
                    SSPackEditActivity.this.mStartTimeInfo = info;
                    // 设置时间显示
                    TextViewUtils.setText(SSPackEditActivity.this.vid_activity_time_start, info.getTimeString());
                }
            }).showDialog();
        });

        // 结束时间选择
        this.vid_activity_time_end.setOnClickListener(v -> {
            // Same pattern as the start picker, but the callback writes mEndTimeInfo and the end
            // label.
            DialogUtils.closeDialog(this.mSSActivityTimeDialog);
            // 创建时间选择弹窗
            this.mSSActivityTimeDialog = new SSActivityTimeDialog(this, new DevCallback<SSActivityTimeDialog.Info>() {
                @Override
                public void callback(SSActivityTimeDialog.Info info) {
                    // 获取当前 info 数据
                    SSPackEditActivity.this.mEndTimeInfo = info;
                    // 设置时间显示
                    TextViewUtils.setText(SSPackEditActivity.this.vid_activity_time_end, info.getTimeString());
                }
            }).showDialog();
        });

        // Each tab tap calls selectTab, which updates mTabIndex and swaps the visible amount
        // panel.
        this.vid_tab1.setOnClickListener(v -> {
            this.selectTab(0);
        });
        this.vid_tab2.setOnClickListener(v -> {
            this.selectTab(1);
        });
        this.vid_tab3.setOnClickListener(v -> {
            this.selectTab(2);
        });

        // Only the create type sets a tab here; loaded data picks its tab in initializeValue from
        // the first award's giftAttribute.
        if (SSUtils.isCreateType(this.mType)) {
            this.selectTab(0);
        }

        // 监听第一个 Tab 的立减金额
        this.vid_tab1_price.addTextChangedListener(new EditTextUtils.DevTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is echoed unchanged; for example, typing "12.5" shows 12.5 in the
                // tip. Nothing is validated here.
                String money = s.toString();
                SSPackEditActivity.this.vid_tab1_price_tips.setText("这张礼品卡可抵扣" + money + "元");
            }
        });
        // 监听第二个 Tab 的立减金额
        this.vid_tab2_price2.addTextChangedListener(new EditTextUtils.DevTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = s.toString();
                SSPackEditActivity.this.vid_tab2_price_tips.setText("这张礼品卡可抵扣" + money + "元");
            }
        });

        // Shows the placeholder count until the user types a number.
        this.refreshCardTips("XX");

        // 监听礼品卡数量
        this.vid_card_number.addTextChangedListener(new EditTextUtils.DevTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tip shows the count after AppVersionUtils.W0, the same conversion submit and the confirm
                // dialog use, not the raw text.
                String number = String.valueOf(DevConvertUtils.toInt(s.toString()));
                SSPackEditActivity.this.refreshCardTips(number);
            }
        });

        // 礼品卡使用期限变化
        this.vid_card_day.addTextChangedListener(new EditTextUtils.DevTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Echoes the raw day text into the tip without parsing it.
                String day = s.toString();
                SSPackEditActivity.this.vid_card_day_tips.setText("获得后" + day + "天用内用完");
            }
        });

        this.vid_project_add.setOnClickListener(v -> {
            // The picker receives the current list so it can show what is already chosen, and its
            // callback replaces the adapter's whole list.
            DialogUtils.closeDialog(this.mSSProjectDialog);
            // 弹窗选择门店项目
            this.mSSProjectDialog = new SSProjectDialog(this, new DevCallback<List<StoreProject.DataBean>>() {
                @Override
                public void callback(List<StoreProject.DataBean> list) {
                    // 设置选中项目
                    SSPackEditActivity.this.mSSProjectAdapter.setDataList(list);
                }
            }).showDialog(this.mShopId, this.mSSProjectAdapter.getDataList());
        });

        this.vid_save.setOnClickListener(v -> {
            // Nothing is sent until every check passes; the confirm dialog then shows the parsed
            // card count before requestSubmit runs.
            if (this.submitBeforeCheck()) return;
            String number = String.valueOf(DevConvertUtils.toInt(this.vid_card_number.getText().toString()));
            new SSPackEditSureDialog(this, number, new DevCallback<Object>() {
                @Override
                public void callback() {
                    // This guards taps on the confirm dialog while a submit is in flight;
                    // requestSubmit repeats the check as a second guard.
                    if (SSPackEditActivity.this.mRequestState.isRequestIng()) {
                        ToastUtils.showShort("正在提交中, 请勿重复提交");
                        return;
                    }
                    // 提交数据
                    SSPackEditActivity.this.requestSubmit();
                }
            }).show();
        });

        // 软键盘弹出时隐藏保存按钮, 收起时再显示
        KeyBoardUtils.registerSoftInputChangedListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isOpen, int height) {
                // Any running fade is cancelled first so it cannot override the hide or show
                // chosen below.
                AnimationUtils.cancelAnimation(SSPackEditActivity.this.vid_save);
                // A reported height of 250 or more hides the save button; anything lower, such as
                // 0 when the keyboard closes, fades it back in over 500 ms.
                if (height >= 250) {
                    ViewUtils.setVisibility(false, SSPackEditActivity.this.vid_save);
                } else {
                    dev.utils.app.anim.ViewAnimationUtils.visibleViewByAlpha(SSPackEditActivity.this.vid_save, 500L);
                }
            }
        });
    }

    /**
     * Builds the tip from three segments with the count in the middle. The foreground color is set
     * right after the count segment, then the result is pushed into vid_card_tips.
     */
    private void refreshCardTips(String number) {
        SpanUtils tipSpan = new SpanUtils();
        tipSpan.append("用户每次分享出去的礼包中一共包含");
        tipSpan.append(number);
        tipSpan.setForegroundColor(ResourceUtils.getColor(R.color.c_fd4a27));
        tipSpan.append("张礼品卡");
        ViewHelper.get().setText(tipSpan.create(), this.vid_card_tips);
    }

    /** 创建类型直接显示界面 */
    private void ui_createClickRefresh() {
        // The root is visible only for the create type; other types keep it hidden until
        // initializeValue has filled the form.
        ViewUtils.setVisibility(SSUtils.isCreateType(this.mType), this.vid_root);
    }

    // --

    /** 界面未显示时请求数据显示 */
    private void requestValue_RequestData() {
        // A visible root means the create type, so nothing needs loading.
        if (ViewUtils.isVisibility(this.vid_root)) return;

        // 显示对话框
        this.showProgressDialog("请求中...");

        // The template type loads by mTemplateId and converts the DTO with
        // SSUtils.toSSPackEditItem; every other type loads the saved record by mActivityId.
        if (SSUtils.isTemplateType(this.mType)) {
            HttpRequest.get(ApiRequests.getGiftPackTemplateInfo(this.mTemplateId), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 隐藏对话框
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 请重试
                    ToastUtils.showShort("请求失败, 请返回重试");
                    // 返回上一页
                    SSPackEditActivity.this.finish();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    // 隐藏对话框
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 解析结果
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        // 获取对应数据
                        SSOfficialTemplateBean.DataDTO dataDTO = JsonUtils.fromJson(resultCode.getData(), SSOfficialTemplateBean.DataDTO.class);
                        if (dataDTO != null) {
                            // 初始数据显示
                            SSPackEditActivity.this.initializeValue(SSUtils.toSSPackEditItem(dataDTO));
                            return;
                        }
                    }
                    // 提示错误
                    SSPackEditActivity.this.showToast(resultCode.getMessage());
                    // 关闭界面
                    SSPackEditActivity.this.finish();
                }
            });
        } else {
            HttpRequest.get(ApiRequests.getRecordById(this.mActivityId), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 隐藏对话框
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 请重试
                    ToastUtils.showShort("请求失败, 请返回重试");
                    // 返回上一页
                    SSPackEditActivity.this.finish();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    // 隐藏对话框
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 解析结果
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        // 获取对应数据
                        SSPackBean dataDTO = JsonUtils.fromJson(object.toString(), SSPackBean.class);
                        if (dataDTO != null && dataDTO.data != null) {
                            // 初始数据显示
                            SSPackEditActivity.this.initializeValue(dataDTO.data);
                            return;
                        }
                    }
                    // 提示错误
                    SSPackEditActivity.this.showToast(resultCode.getMessage());
                    // 关闭界面
                    SSPackEditActivity.this.finish();
                }
            });
        }
    }

    /** 初始数据显示 */
    private void initializeValue(SSPackEditItem itemData) {
        // Null entries are removed from the project list before the adapter receives it.
        CollectionUtils.clearNull(itemData.activityItemSpecRespVOList);

        // 活动名称
        this.vid_activity_name.setText(itemData.activityName);

        // 起始时间
        this.vid_activity_time_start.setText(this.mStartTimeInfo.convert(itemData.activityStartTime).getTimeString());;
        // 结束时间
        this.vid_activity_time_end.setText(this.mEndTimeInfo.convert(itemData.activityEndTime).getTimeString());;
        // 每日领取上限
        this.vid_receive_limit.setText(String.valueOf(itemData.dayDrawLimitNumber));

        // 第一个奖励对象
        SSPackEditItem.AwardListBean beanPos0 = CollectionUtils.get(itemData.awardList, 0);
        // Only the first award is read. With no awards the tab, counts, amounts and project list
        // keep their current values.
        if (beanPos0 != null) {
            // 根据礼品卡类型选择 Tab
            this.selectTab(DevConvertUtils.toIntValue(beanPos0.giftAttribute));

            // 礼品卡数量 | number
            this.vid_card_number.setText(String.valueOf(beanPos0.giftNumber));
            // A stored count of 0 is shown as blank, so validation asks the user to enter a count
            // instead of accepting "0".
            if (beanPos0.giftNumber == 0) {
                this.vid_card_number.setText("");
            }

            // 有效时长 | day
            this.vid_card_day.setText(String.valueOf(beanPos0.expireDay));


            // 设置分享好礼项目对象
            this.mSSProjectAdapter.setDataList(itemData.activityItemSpecRespVOList);

            // Fills only the amount fields of the chosen tab; tab index 2 has no amount fields to
            // fill.
            switch (this.mTabIndex) {
                case 0: {
                    // 立减金额
                    this.vid_tab1_price.setText(String.valueOf(beanPos0.reduceAmount));
                    break;
                }
                case 1: {
                    // 门槛金额
                    this.vid_tab2_price.setText(String.valueOf(beanPos0.thresholdAmount));
                    // 立减金额
                    this.vid_tab2_price2.setText(String.valueOf(beanPos0.reduceAmount));
                    break;
                }
            }

        }

        // 封面
        this.mFrontCoverAssist.setFrontCoverImg(itemData.frontCoverImg);

        // 显示当前的 View
        ViewUtils.setVisibility(true, this.vid_root);

        // 是编辑类型 && 进行中
        if (SSUtils.isEditType(this.mType) && itemData.activityTimeStatus == 1) {
            ViewUtils.setVisibility(false, this.vid_project_add); // 隐藏添加项目
            // 禁止移除封面
            this.mFrontCoverAssist.setRemoveEnable(false);
            // 隐藏项目删除按钮
            this.mSSProjectAdapter.setVisibleDelete(false);
            // 禁止编辑
            ViewHelper.get().setEnabled(false,
                    this.vid_activity_time_start, // 起始时间
                    this.vid_activity_time_end, // 结束时间
                    this.vid_receive_limit, // 每日领取上限

                    this.vid_tab1,
                    this.vid_tab2,
                    this.vid_tab3,

                    this.vid_tab1_linear,
                    this.vid_tab1_price,
                    this.vid_tab1_price_tips,
                    this.vid_tab2_linear,
                    this.vid_tab2_price,
                    this.vid_tab2_price2,
                    this.vid_tab2_price_tips,
                    this.vid_tab3_linear,

                    this.vid_card_number,// 礼品卡数量
                    this.vid_card_day,// 有效时长
                    this.vid_card_day_tips,// 当前值
                    this.vid_project_add); // 添加项目

            // The locked fields are also greyed so their disabled state is visible.
            ViewHelper.get().setTextColors(ResourceUtils.getColor(R.color.c_999999),
                    this.vid_activity_time_start, // 起始时间
                    this.vid_activity_time_end, // 结束时间
                    this.vid_receive_limit, // 每日领取上限
                    this.vid_tab1_linear,
                    this.vid_tab1_price,
                    this.vid_tab1_price_tips,
                    this.vid_tab2_linear,
                    this.vid_tab2_price,
                    this.vid_tab2_price2,
                    this.vid_tab2_price_tips,
                    this.vid_tab3_linear,
                    this.vid_card_number,// 礼品卡数量
                    this.vid_card_day,// 有效时长
                    this.vid_card_day_tips,// 当前值
                    this.vid_project_add); // 添加项目
        }
    }

    /** 请求提交 */
    private void requestSubmit() {
        // Returns silently if a submit is already in flight.
        if (this.mRequestState.isRequestIng()) return;
        this.showProgressDialog("提交中...");

        // 正在请求
        this.mRequestState.setRequestIng();

        // 请求参数
        String jsonValue = JsonUtils.toJson(this.getSSEditItem());

        // 判断是创建接口 or 编辑
        if (SSUtils.isEditType(this.mType)) {
            // Edits use PUT and creates use POST; both go to the same submitGiftPackActivity
            // request built from the JSON payload.
            HttpRequest.put(ApiRequests.submitGiftPackActivity(jsonValue), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 设置请求失败
                    SSPackEditActivity.this.mRequestState.setRequestFail();
                    // Resetting to failed lets the user retry from the confirm dialog.
                    ToastUtils.showShort(SSPackEditActivity.this.mContext, "设置失败, 请重新尝试");
                    // 关闭加载提示
                    SSPackEditActivity.this.dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    // 关闭加载提示
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 解析结果
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        // On success, a refresh event is posted, any open
                        // SSOfficialTemplateActivity is finished, and then this screen is
                        // finished.
                        SSPackEditActivity.this.mRequestState.setRequestSuccess();

                        // 发送刷新通知
                        EventBusUtils2.post(new SSRefreshEvent());

                        // 关闭官方模板界面
                        ActivityUtils.getManager().finishActivity(SSOfficialTemplateActivity.class);

                        // 关闭
                        SSPackEditActivity.this.finish();
                    } else {
                        // 提示错误
                        SSPackEditActivity.this.showToast(resultCode.getMessage());
                        // A server-side rejection also resets the state so the user can submit
                        // again.
                        SSPackEditActivity.this.mRequestState.setRequestFail();
                    }
                }
            });
        } else {
            // The create path mirrors the edit path above, except that it uses POST.
            HttpRequest.post(ApiRequests.submitGiftPackActivity(jsonValue), new HttpCallback() {
                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 设置请求失败
                    SSPackEditActivity.this.mRequestState.setRequestFail();
                    // Same reset as the edit path, so a failed create can be retried.
                    ToastUtils.showShort(SSPackEditActivity.this.mContext, "设置失败, 请重新尝试");
                    // 关闭加载提示
                    SSPackEditActivity.this.dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject object) {
                    // 关闭加载提示
                    SSPackEditActivity.this.dismissProgressDialog();
                    // 解析结果
                    ResultCode resultCode = ResultCode.getResultCode(object.toString());
                    if (resultCode.isSuccess()) {
                        // Same success sequence as the edit path: refresh event, close the
                        // template list, close this screen.
                        SSPackEditActivity.this.mRequestState.setRequestSuccess();

                        // 发送刷新通知
                        EventBusUtils2.post(new SSRefreshEvent());

                        // 关闭官方模板界面
                        ActivityUtils.getManager().finishActivity(SSOfficialTemplateActivity.class);

                        // 关闭
                        SSPackEditActivity.this.finish();
                    } else {
                        // 提示错误
                        SSPackEditActivity.this.showToast(resultCode.getMessage());
                        // As with edits, a rejected create leaves the form open and resubmittable.
                        SSPackEditActivity.this.mRequestState.setRequestFail();
                    }
                }
            });
        }
    }

    /**
     * Builds the request body from the views and held state. activityId is sent only for the edit
     * type, so creates and template-based packs get a new id from the server.
     */
    private SSPackEditItem getSSEditItem() {
        SSPackEditItem item = new SSPackEditItem();
        // 更新才有
        if (SSUtils.isEditType(this.mType)) {
            item.activityId =this.mActivityId;
        }
        item.shopId = this.mShopId;
        // 活动名称
        item.activityName = this.vid_activity_name.getText().toString();
        // 开始时间
        item.activityStartTime = this.mStartTimeInfo.getSubmitString();
        // Both times come from the held Info objects, not from the label text.
        item.activityEndTime = this.mEndTimeInfo.getSubmitString();
        // 封面
        item.frontCoverImg = this.mFrontCoverAssist.getFrontCoverImg();

        // 每日领取上限
        item.dayDrawLimitNumber = DevConvertUtils.toInt(this.vid_receive_limit.getText().toString());

        // 绑定项目
        List<SSPackEditItem.ItemSpecVOListBean> itemList = new ArrayList<>();
        List<StoreProject.DataBean> dataList = this.mSSProjectAdapter.getDataList();
        // Each selected project becomes one itemsId/specId pair, in adapter order.
        for (StoreProject.DataBean bean: dataList) {
            SSPackEditItem.ItemSpecVOListBean voListBean = new SSPackEditItem.ItemSpecVOListBean();
            voListBean.itemsId = bean.itemsId;
            voListBean.specId = bean.specId;
            itemList.add(voListBean);
        }
        item.itemSpecVOList =itemList;

        SSPackEditItem.AwardListBean awardListBean = new SSPackEditItem.AwardListBean();
        // The award's giftAttribute mirrors mTabIndex. For example, tab index 1 with "100" and
        // "20" sends thresholdAmount 100.0 and reduceAmount 20.0.
        switch (this.mTabIndex) {
            case 0: {
                awardListBean.giftAttribute = 0;
                // 门槛额
                awardListBean.thresholdAmount = 0.0;
                // 面值金额
                awardListBean.reduceAmount = DevConvertUtils.toDouble(this.vid_tab1_price.getText().toString());
                break;
            }
            case 1: {
                awardListBean.giftAttribute = 1;
                // 门槛额
                awardListBean.thresholdAmount = DevConvertUtils.toDouble(this.vid_tab2_price.getText().toString());
                // 面值金额
                awardListBean.reduceAmount = DevConvertUtils.toDouble(this.vid_tab2_price2.getText().toString());
                break;
            }
            // Tab index 2 carries no amounts, so both are sent as 0.0.
            case 2: {
                awardListBean.giftAttribute = 2;
                // 门槛额
                awardListBean.thresholdAmount = 0.0;
                // 面值金额
                awardListBean.reduceAmount = 0.0;
                break;
            }
        }
        // 礼品卡数量
        awardListBean.giftNumber = DevConvertUtils.toInt(this.vid_card_number.getText().toString());
        // 有效期限
        awardListBean.expireDay = DevConvertUtils.toInt(this.vid_card_day.getText().toString());

        // The payload always holds exactly one award.
        List<SSPackEditItem.AwardListBean> awardList = new ArrayList<>();
        awardList.add(awardListBean);
        item.awardList =awardList;

        return item;
    }

    /** 礼品卡类型选择 */
    private void selectTab(int tabIndex) {
        // The index is stored before any view changes, and all three tabs are deselected first. An
        // index outside 0..2 therefore leaves mTabIndex set with no tab selected.
        this.mTabIndex = tabIndex;
        ViewHelper.get().setSelected(false,
                this.vid_tab1,
                this.vid_tab2,
                this.vid_tab3);
        switch (tabIndex) {
            case 0: {
                // Each case lists its own panel first and the other two after it, then marks only
                // its own tab as selected.
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                this.vid_tab1_linear,
                                this.vid_tab2_linear,
                                this.vid_tab3_linear)
                        .setSelected(true, this.vid_tab1);
                break;
            }
            case 1: {
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                this.vid_tab2_linear,
                                this.vid_tab1_linear,
                                this.vid_tab3_linear)
                        .setSelected(true, this.vid_tab2);
                break;
            }
            case 2: {
                ViewHelper.get()
                        .reverseVisibilitys(true,
                                this.vid_tab3_linear,
                                this.vid_tab1_linear,
                                this.vid_tab2_linear)
                        .setSelected(true, this.vid_tab3);
                break;
            }
        }
    }

    /**
     * 跳转编辑界面
     * @param shopId      店铺id
     * @param activityId  礼包活动id
     * @param type        操作类型
     * @param templateId  官方模板id
     */
    public static void startActivity(int shopId, int activityId, int type, int templateId, ActivityConfigDes.DataBean data, Context context) {
        // A non-Activity context returns silently, so nothing opens.
        if (!(context instanceof Activity)) return;
        // 构建 Intent
        Intent intent = new Intent(context, SSPackEditActivity.class);
        // 传递参数
        intent.putExtra("shopId", shopId);
        // 活动id
        intent.putExtra("activityId", activityId);
        intent.putExtra("templateId", templateId);
        // 类型
        intent.putExtra("type", type);
        // 配置说明
        intent.putExtra("data", JsonUtils.toJson(data));
        // 打开界面
        ActivityNavigator.openIntent((Activity) context, intent);
    }
}
