/*
 * A form for creating or editing a card that carries a name, sort number, crossed-out and selling
 * prices, a use count, a validity in days, a list of store service projects, a cover image and
 * explanation images. onCreate reads the shop, activity, template, type and config extras and
 * wires the widgets through initializeOperate. For a create type the form shows at once and stays
 * empty. Otherwise the root stays hidden while a template or an existing card is fetched, and
 * initializeValue fills the fields and then reveals it. Saving runs submitBeforeCheck, then a
 * confirm dialog, then requestSubmit, which builds the payload with getOCEditItem and posts it to
 * the add or update endpoint; mRequestState keeps a second submit from starting while one is in
 * flight.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.once_card.dialog.OCCardEditSureDialog;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCCardBean;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCOfficialTemplateBean;
import meldaria.aye_aye_paste_android.once_card.model.event.OCRefreshEvent;
import meldaria.aye_aye_paste_android.once_card.model.item.OCCardEditItem;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.adapter.SSProjectAdapter;
import meldaria.aye_aye_paste_android.store_share.assist.CardExplainAssist;
import meldaria.aye_aye_paste_android.store_share.assist.FrontCoverAssist;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectConfirmDialog;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectDialog;
import meldaria.aye_aye_paste_android.store_share.model.bean.ActivityConfigDes;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.AnimationUtils;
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
import dev.utils.app.ResourceUtils;
import dev.utils.app.DialogUtils;
import dev.utils.app.KeyBoardUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevStringUtils;

import android.support.annotation.Nullable;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

//================================
// 次卡编辑
//================================
public class OCCardEditActivity extends BaseActivity {

    /**
     * Root container whose visibility gates the form: hidden while remote data for a template or
     * edit type loads, shown once initializeValue has filled the fields.
     */
    @BindView(R.id.vid_root)
    FrameLayout vid_root;
    @BindView(R.id.vid_title)
    CustomTopView vid_title;
    @BindView(R.id.vid_card_name)
    EditText      vid_card_name; // 次卡名称
    @BindView(R.id.vid_sort)
    EditText      vid_sort;      // 排序号
    @BindView(R.id.vid_price)
    EditText      vid_price;     // 划线价格
    @BindView(R.id.vid_sell_price)
    EditText vid_sell_price; // 销售价格
    @BindView(R.id.vid_use_count)
    EditText vid_use_count; // 使用次数
    @BindView(R.id.vid_card_day)
    EditText vid_card_day; // 有效期限
    /**
     * Its text is rewritten on every change to vid_card_day by the watcher set in
     * initializeOperate.
     */
    @BindView(R.id.vid_card_day_tips)
    TextView vid_card_day_tips; // XXXX 天内有效
    /**
     * Bound to mSSProjectAdapter in initializeOperate; its list is what submitBeforeCheck requires
     * to be non-empty and what getOCEditItem sends.
     */
    @BindView(R.id.vid_project_recy)
    RecyclerView    vid_project_recy; // 服务项目
    @BindView(R.id.vid_project_add)
    RoundTextView   vid_project_add;  // 新增项目

    /**
     * Hidden when the soft keyboard reports a height of 250 or more and faded back in otherwise,
     * so it does not sit above the keyboard.
     */
    @BindView(R.id.vid_save)
    TextView vid_save; // 立即提交
    // 卡片说明实现类
    private CardExplainAssist mCardExplainAssist = new CardExplainAssist(new CardExplainAssist.ActivityUE() {

        // The explanation-image assist reports its progress and message needs through these
        // callbacks, which route them to this activity's progress dialog and toast.
        @Override
        public void ue_dismissDialog() {
            dismissProgressDialog();
        }

        @Override
        public void ue_showDialog(final String msg) {
            showProgressDialog(msg);
        }

        @Override
        public void ue_showToast(final String message) {
            ToastUtils.showShort(message);
        }
    });
    // 卡片封面实现类
    private FrontCoverAssist  mFrontCoverAssist  = new FrontCoverAssist(new FrontCoverAssist.ActivityUE() {

        // Same routing for the cover assist, so both assists share the activity's single progress
        // dialog.
        @Override
        public void ue_dismissDialog() {
            dismissProgressDialog();
        }

        @Override
        public void ue_showDialog(final String msg) {
            showProgressDialog(msg);
        }

        @Override
        public void ue_showToast(final String message) {
            ToastUtils.showShort(message);
        }
    });
    // 次卡适用项目适配器
    private SSProjectAdapter mSSProjectAdapter = new SSProjectAdapter();

    // 请求状态
    private RequestState        mRequestState = new RequestState<>();
    /**
     * Rebuilt on every tap of vid_project_add; the previous instance is closed first so only one
     * is open.
     */
    private SSProjectDialog     mSSProjectDialog; // 门店项目弹窗
    /**
     * Shown instead of the project dialog when the shop has no projects; also closed and rebuilt
     * on each tap.
     */
    private SSProjectConfirmDialog mSSProjectConfirmDialog;
    /** 门店 id */
    private int                 mShopId;
    /** 活动 id */
    private int                 mActivityId;
    /** 模版 id */
    private int                 mTemplateId;
    /** 数据类型 */
    private int                 mType;
    /** 活动配置说明 */
    private ActivityConfigDes.DataBean mActConfig;

    /**
     * The view binding must run before any widget is touched, and extras that are missing fall
     * back to 0.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oc_card_edit_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscription lives exactly as long
        // as the activity.
        EventBusUtils2.register(this);
        // 获取传过来的门店 id
        mShopId = getIntent().getIntExtra("shopId", 0);
        // 获取传过来的活动 id
        mActivityId = getIntent().getIntExtra("activityId", 0);
        // 获取传过来的模版 id
        mTemplateId = getIntent().getIntExtra("templateId", 0);
        // 获取传过来的数据类型
        mType = getIntent().getIntExtra("type", 0);
        // 获取传过来的活动配置说明
        mActConfig = JsonUtils.fromJson(getIntent().getStringExtra("data"), ActivityConfigDes.DataBean.class);
        // 设置标题
        TopViewUtils.setTitle(vid_title, "次卡");
        // 设置标题返回事件
        TopViewUtils.setBackClick(vid_title);
        // 配置说明
        TopViewUtils.setRightText(vid_title, "配置说明");
        // 设置右侧文字颜色
        TopViewUtils.setRightTextColor(vid_title, R.color.c_7f644c);
        // 配置说明事件
        TopViewUtils.setRightClickListener(vid_title, v -> {
            // With the config already loaded the web page opens; otherwise getConfigDes only
            // stores the result, so a later tap is needed to open the page.
            if (mActConfig != null) {
                // 跳转到 WEB 界面
                RetailNavigator.openWebPage(this, mActConfig.configDes);
            } else getConfigDes();
        });
        // Runs before any data arrives so the adapter is bound and the text watcher attached
        // before initializeValue sets values; setting vid_card_day then also fills the tips text.
        initializeOperate();
        // 设置当前 VIEW 的可视状态
        ViewUtils.setVisibility(SSUtils.isCreateType(mType), vid_root);
        // 如果跟布局是隐藏的, 才走远程数据获取分支
        if (!ViewUtils.isVisibility(vid_root)) {
            // Every callback below dismisses this dialog first, on both failure and success.
            showProgressDialog("请求中...");
            // 如果是模版
            if (SSUtils.isTemplateType(mType)) {
                // Template branch: the response's data part is parsed into a template DTO and
                // converted with SSUtils.toOCCardEditItem before it fills the form.
                HttpRequest.get(ApiRequests.getOnceCardTemplate(mTemplateId), new HttpCallback() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dismissProgressDialog();
                        // 提示信息
                        ToastUtils.showShort("请求失败, 请返回重试");
                        // The root is still hidden at this point, so the screen closes rather than
                        // showing an empty form.
                        finish();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        dismissProgressDialog();
                        // 解析 JSON
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if (resultCode.isSuccess()) {
                            // Only the data part is parsed here, whereas the edit branch parses
                            // the whole response into OCCardBean and reads its data field.
                            OCOfficialTemplateBean.DataDTO dataDTO = JsonUtils.fromJson(resultCode.getData(), OCOfficialTemplateBean.DataDTO.class);

                            // 刷新界面
                            if (dataDTO != null) {
                                initializeValue(SSUtils.toOCCardEditItem(dataDTO));
                                return;
                            }
                        }
                        // Reached both when the result is not a success and when parsing gave
                        // null; the server message is shown and the screen closes.
                        showToast(resultCode.getMessage());
                        finish();
                    }
                });
            } else { // 如果是编辑
                // Edit branch: the existing card is looked up by activity id, not template id.
                HttpRequest.get(ApiRequests.getOnceCardDetail(mActivityId), new HttpCallback() {

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        dismissProgressDialog();
                        // 提示信息
                        ToastUtils.showShort("请求失败, 请返回重试");
                        finish();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        dismissProgressDialog();
                        // 解析 JSON
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        if (resultCode.isSuccess()) {
                            // A success result with a null bean or null data falls through to the
                            // message-and-finish path below.
                            OCCardBean dataBean = JsonUtils.fromJson(response.toString(), OCCardBean.class);
                            if (dataBean != null && dataBean.data != null) {
                                // 刷新界面
                                initializeValue(dataBean.data);
                                return;
                            }
                        }
                        showToast(resultCode.getMessage());
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matching unregister for the registration in onCreate.
        EventBusUtils2.unregister(this);
    }

    /**
     * 设置订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    /**
     * 页面启动器
     *
     * @param shopId     门店 id
     * @param activityId 活动id
     * @param type       数据类型
     * @param templateId 模版id
     * @param context    上下文
     */
    public static void startActivity(int shopId, int activityId, int type, int templateId, ActivityConfigDes.DataBean activityDesc, Context context) {
        // A non-Activity context is ignored and nothing starts, since ActivityNavigator.openIntent
        // needs an Activity.
        if (!(context instanceof Activity)) return;
        Intent intent = new Intent(context, OCCardEditActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("templateId", templateId);
        intent.putExtra("type", type);
        // The config bean travels as a JSON string and is parsed back into mActConfig in onCreate.
        intent.putExtra("data", JsonUtils.toJson(activityDesc));
        ActivityNavigator.openIntent((Activity) context, intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both assists, the cover assist first and then the explanation-image
        // assist.
        mFrontCoverAssist.onActivityResult(requestCode, resultCode, data);
        mCardExplainAssist.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but getConfigDes returns at once after one fetch has succeeded, so
        // it keeps fetching only while no config is stored.
        getConfigDes();
    }

    // 获取配置
    private void getConfigDes() {
        // A loaded config is kept for the rest of the activity's life; no refetch happens.
        if (mActConfig != null) return;
        SSUtils.getOCCardConfigDes(mShopId, new DevCallback<ActivityConfigDes.DataBean>() {
            @Override
            public void callback(ActivityConfigDes.DataBean data) {
                // A null result leaves mActConfig null, so the next resume or title tap tries
                // again.
                if (data != null) {
                    // 赋值配置说明
                    mActConfig = data;
                }
            }
        });
    }

    /**
     * 刷新界面
     */
    private void initializeValue(final OCCardEditItem item) {
        // Null entries are stripped before the lists reach the adapter and the explanation assist,
        // which then hold these same list objects.
        CollectionUtils.clearNull(item.imgList);
        CollectionUtils.clearNull(item.itemSpecVOList);
        vid_card_name.setText(item.cardName);
        // Sort, use count and expiry day are shown as plain integers, while both prices go through
        // SSUtils.up2Price.
        vid_sort.setText(String.valueOf(item.sort));
        vid_price.setText(SSUtils.up2Price(item.price));
        vid_sell_price.setText(SSUtils.up2Price(item.sellingPrice));
        vid_use_count.setText(String.valueOf(item.useCount));
        vid_card_day.setText(String.valueOf(item.expireDay));
        mSSProjectAdapter.setDataList(item.itemSpecVOList);
        mFrontCoverAssist.setFrontCoverImg(item.frontCoverImg);
        mCardExplainAssist.setImages(item.imgList);
        // The form is revealed only after every field is filled, so the user never sees a
        // half-loaded card.
        ViewUtils.setVisibility(true, vid_root);
        // 检验是不是编辑类型
        if (SSUtils.isEditType(mType)) {
            // 不能移除次卡封面图片
            mFrontCoverAssist.setRemoveEnable(false);
            // 设置次卡项目适配器是次卡编辑, 不能进行删除
            mSSProjectAdapter.setOnceCard(item.itemSpecVOList);
            // 设置为不可编辑
            ViewHelper.get().setEnabled(false, vid_price, vid_sell_price, vid_use_count, vid_card_day, vid_card_day_tips)
                    .setTextColors(ResourceUtils.getColor(R.color.c_999999), vid_price, vid_sell_price, vid_use_count, vid_card_day, vid_card_day_tips);
        }
    }

    /**
     * One-time wiring called from onCreate: assists, adapter, add-project button, validity
     * watcher, save button and keyboard listener.
     */
    private void initializeOperate() {
        // 卡片封面初始化
        mFrontCoverAssist.initialize(this);
        // 卡片说明初始化
        mCardExplainAssist.initialize(this);
        // 初始化 RecycleView 适配器
        mSSProjectAdapter.bindAdapter(vid_project_recy);
        // 服务项目点击事件
        vid_project_add.setOnClickListener(v -> {
            // Any dialogs left open are closed before the project fetch starts, so repeated taps
            // do not stack them.
            DialogUtils.closeDialog(mSSProjectDialog);
            DialogUtils.closeDialog(mSSProjectConfirmDialog);
            // 获取项目
            SSUtils.getSSProjectItems(mShopId, new DevCallback<List<StoreProject.DataBean>>() {
                @Override
                public void callback(List<StoreProject.DataBean> list) {
                    // 如果项目集合有内容
                    if (CollectionUtils.isNotEmpty(list)) {
                        // Closed again inside the callback because it runs after the asynchronous
                        // fetch, when another instance may have been created.
                        DialogUtils.closeDialog(mSSProjectDialog);
                        // The dialog opens with the adapter's current list and selected ids, and
                        // its result replaces the adapter's whole list.
                        mSSProjectDialog = new SSProjectDialog(OCCardEditActivity.this, new DevCallback<List<StoreProject.DataBean>>() {
                            @Override
                            public void callback(List<StoreProject.DataBean> list) {
                                mSSProjectAdapter.setDataList(list);
                            }
                        }).setSelectProjectIds(mSSProjectAdapter.getSelectProjectIds())
                                .showDialog(mShopId, mSSProjectAdapter.getDataList());
                    } else {
                        // A null or empty project list leads here: a confirm dialog that sends the
                        // user to set up service projects for this shop.
                        DialogUtils.closeDialog(mSSProjectConfirmDialog);
                        mSSProjectConfirmDialog = new SSProjectConfirmDialog(OCCardEditActivity.this, "立即前往", new DevCallback<Object>() {
                            @Override
                            public void callback() {
                                RetailNavigator.openSetServiceProject(OCCardEditActivity.this, mShopId, null);
                            }
                        });
                        mSSProjectConfirmDialog.show();
                    }

                }
            });
        });
        // 有效期限输入框
        vid_card_day.addTextChangedListener(new EditTextUtils.DevTextWatcher() {
            // Fires for typed input and for setText in initializeValue alike; for example, the
            // text "30" yields "获得后30天用内用完".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获取的天数
                String day = s.toString();
                // 设置 XXXX 天内有效
                vid_card_day_tips.setText("获得后" + day + "天用内用完");
            }

        });

        // 保存事件
        vid_save.setOnClickListener(v -> {// 提交前检验
            // submitBeforeCheck returns true when a check fails, so true means stop; it has
            // already shown the reason.
            if (submitBeforeCheck()) {
                return;
            }
            // 售价
            double price = DevConvertUtils.toDouble(vid_sell_price.getText().toString());
            // 使用次数
            String useCount = vid_use_count.getText().toString();
            // 显示确认弹窗
            new OCCardEditSureDialog(this, price, useCount, new DevCallback<Object>() {
                // The state is checked here and again inside requestSubmit, so a confirm tapped
                // during an in-flight submit only shows a toast.
                @Override
                public void callback() {
                    // 检测当前是否在请求中
                    if (mRequestState.isRequestIng()) {
                        ToastUtils.showShort("正在提交中, 请勿重复提交");
                        return;
                    }
                    // 请求提交
                    requestSubmit();
                }
            }).show();
        });
        // 键盘相关
        KeyBoardUtils.registerSoftInputChangedListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(final boolean visibility, final int height) {
                // 取消动画
                AnimationUtils.cancelAnimation(vid_save);
                // With a keyboard height of 250 or more the button is hidden at once; below that,
                // for example 0 when the keyboard closes, it fades in over 500 ms. Any running
                // animation is cancelled first so the two never overlap.
                if (height >= 250) {
                    // 设置当前 VIEW 的可视状态
                    ViewUtils.setVisibility(false, vid_save);
                } else {
                    // 渐变显示 VIEW
                    dev.utils.app.anim.ViewAnimationUtils.visibleViewByAlpha(vid_save, 500L);
                }
            }
        });
    }

    /**
     * 提交前检验
     *
     * @return true 检验不通过 false success
     */
    private boolean submitBeforeCheck() {
        // Checks run top to bottom and stop at the first failure, so only one toast is shown per
        // save attempt.
        String cardName = vid_card_name.getText().toString();
        if (DevStringUtils.isSpace(cardName)) {
            ToastUtils.showShort("请填写次卡名称");
            return true;
        }
        // 排序号
        String sort = vid_sort.getText().toString();
        if (DevStringUtils.isSpace(sort)) {
            ToastUtils.showShort("请填写排序号");
            return true;
        }
        // The accepted range is 1 to 99999 inclusive; for example, "0" and "100000" are rejected
        // and "1" passes.
        int sortId = DevConvertUtils.toInt(sort);
        if (!(sortId > 0 && sortId <= 99999)) {
            ToastUtils.showShort("请输入 1~99999 之间的排序号");
            return true;
        }

        // 划线价格
        String price = vid_price.getText().toString();
        if (DevStringUtils.isSpace(price)) {
            ToastUtils.showShort("请填写划线价格");
            return true;
        }
        double price1 = DevConvertUtils.toDouble(price);
        // Any positive value up to 99999 passes, so 0.5 is accepted while 0 and 100000 are
        // rejected.
        if (price1 <= 0 || price1 > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的划线价格");
            return true;
        }
        // 销售价格
        String sellPrice = vid_sell_price.getText().toString();
        if (DevStringUtils.isSpace(sellPrice)) {
            ToastUtils.showShort("请填写销售价格");
            return true;
        }
        double price2 = DevConvertUtils.toDouble(sellPrice);
        // The same positive-up-to-99999 range applies to the selling price; the two prices are not
        // compared with each other.
        if (price2 <= 0 || price2 > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的销售价格");
            return true;
        }
        // 使用次数
        String useCount = vid_use_count.getText().toString();
        if (DevStringUtils.isSpace(useCount)) {
            ToastUtils.showShort("请填写使用次数");
            return true;
        }
        int useCount1 = DevConvertUtils.toInt(useCount);
        // The use count must be an integer from 1 to 99999; the confirm dialog later shows the raw
        // text, not this parsed value.
        if (useCount1 <= 0 || useCount1 > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的使用次数");
            return true;
        }
        // 使用期限
        String cardDay = vid_card_day.getText().toString();
        if (DevStringUtils.isSpace(cardDay)) {
            ToastUtils.showShort("请填写使用期限");
            return true;
        }
        int cardDay1 = DevConvertUtils.toInt(cardDay);
        // The validity in days follows the same 1 to 99999 range.
        if (cardDay1 <= 0 || cardDay1 > 99999) {
            ToastUtils.showShort("请输入 1~99999 之间的使用期限");
            return true;
        }
        // 项目
        if (mSSProjectAdapter.getDataList().size() == 0) {
            ToastUtils.showShort("请添加项目");
            return true;
        }

        // A cover image is required and then at least one explanation image, checked in that
        // order.
        if (DevStringUtils.isEmpty(mFrontCoverAssist.getFrontCoverImg())) {
            ToastUtils.showShort("请上传次卡封面");
            return true;
        }
        if (CollectionUtils.isEmpty(mCardExplainAssist.getImages())) {
            ToastUtils.showShort("请上传次卡说明");
            return true;
        }
        // False means every check passed and the confirm dialog may open.
        return false;
    }

    /**
     * 获取次卡实体
     */
    private OCCardEditItem getOCEditItem() {
        // Builds the payload from the current field texts at submit time, with useType fixed to
        // "3"; activityId is set only for the edit type, so a create or template payload carries
        // the field's default.
        OCCardEditItem ocItem = new OCCardEditItem();
        if (SSUtils.isEditType(mType)) {
            ocItem.activityId = mActivityId;
        }
        ocItem.shopId = mShopId;
        ocItem.cardName = vid_card_name.getText().toString();
        ocItem.sort = DevConvertUtils.toInt(vid_sort.getText().toString());
        ocItem.price = DevConvertUtils.toDouble(vid_price.getText().toString());
        ocItem.sellingPrice = DevConvertUtils.toDouble(vid_sell_price.getText().toString());
        ocItem.useCount = DevConvertUtils.toInt(vid_use_count.getText().toString());
        ocItem.expireDay = DevConvertUtils.toInt(vid_card_day.getText().toString());
        ocItem.itemSpecVOList = mSSProjectAdapter.getDataList();
        ocItem.frontCoverImg = mFrontCoverAssist.getFrontCoverImg();
        ocItem.imgList = mCardExplainAssist.getImages();
        // 使用类型
        ocItem.useType = "3";
        return ocItem;
    }

    /**
     * 请求提交
     */
    private void requestSubmit() {
        // 检测当前是否在请求中
        if (mRequestState.isRequestIng()) {
            return;
        }
        // The state is set to in-progress before the payload is built, and each failure path
        // resets it to failed so the user can submit again.
        showProgressDialog("提交中...");
        // 请求状态正在请求
        mRequestState.setRequestIng();
        // 获取次卡实体
        String toJson = JsonUtils.toJson(getOCEditItem());
        // 检验是不是编辑类型
        if (SSUtils.isEditType(mType)) {
            // The edit type posts the JSON to the update endpoint; every other type goes to the
            // add endpoint below.
            HttpRequest.post(ApiRequests.updateOnceCard(toJson), new HttpCallback() {

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 请求失败
                    mRequestState.setRequestFail();
                    // 提示信息
                    ToastUtils.showShort(mContext, "设置失败, 请重新尝试");
                    // The dialog is dismissed after the toast here, unlike onSuccess, which
                    // dismisses it first.
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject response) {
                    dismissProgressDialog();
                    // 解析 JSON
                    ResultCode resultCode = ResultCode.getResultCode(response.toString());
                    // On success a refresh event goes out to subscribers, any open
                    // OCOfficialTemplateActivity is finished, and this screen closes.
                    if (resultCode.isSuccess()) {
                        // 请求成功
                        mRequestState.setRequestSuccess();

                        // 发送刷新界面
                        EventBusUtils2.post(new OCRefreshEvent());
                        // 关闭模版界面
                        ActivityUtils.getManager().finishActivity(OCOfficialTemplateActivity.class);
                        finish();
                    } else {
                        // A non-success result keeps the form open with its values, and the failed
                        // state lets the user submit again.
                        showToast(resultCode.getMessage());
                        // 请求失败
                        mRequestState.setRequestFail();
                    }
                }
            });
        } else {
            // The add branch handles responses exactly as the update branch does, including the
            // refresh event and closing the template screen.
            HttpRequest.post(ApiRequests.addOnceCard(toJson), new HttpCallback() {

                @Override
                public void onFailure(HttpRequest2 request, Exception e) {
                    // 请求失败
                    mRequestState.setRequestFail();
                    // 提示信息
                    ToastUtils.showShort(mContext, "设置失败, 请重新尝试");
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(HttpRequest2 request, JSONObject response) {
                    dismissProgressDialog();
                    // 解析 JSON
                    ResultCode resultCode = ResultCode.getResultCode(response.toString());
                    if (resultCode.isSuccess()) {
                        // 请求成功
                        mRequestState.setRequestSuccess();

                        // 发送刷新界面
                        EventBusUtils2.post(new OCRefreshEvent());
                        // 关闭模版界面
                        ActivityUtils.getManager().finishActivity(OCOfficialTemplateActivity.class);
                        finish();
                    } else {
                        showToast(resultCode.getMessage());
                        // 请求失败
                        mRequestState.setRequestFail();
                    }
                }
            });
        }
    }
}
