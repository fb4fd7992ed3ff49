/*
 * Builds and submits an order from one screen in two modes, chosen in onCreate. With no "bean"
 * extra it opens a new order; with that extra it verifies a third-party voucher parsed into
 * receipt. Taps go through onClick to project, technician, card and customer pickers. Their
 * callbacks fill selectedProject, selectedClerk, customer and the receipt's card, while cardBean
 * collects the request fields. submitBooking checks these fields for the current mode and
 * customerType, then hands cardBean to submitNewOrder or submitThirdOrder, which post it and
 * navigate when it succeeds. The quantity field, its plus/minus buttons and a text watcher keep
 * cardBean.number within 1..maxNumber, and refreshNumberViews keeps the controls in step.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.dialog.OpenOrderWechatQrCodeDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.OpenThirdOnceCardAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.OpenThirdPackageCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardResult;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ProjectCustomerRspBean;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectServiceProjectUserDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectTimeCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcTechnicianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.EditTextUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.bean.ReceiptCodeRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.DialogUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 开单
 */
public class OpenOrderActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    // 添加项目ViewGroup
    @BindView(R.id.vid_add_item_rl)
    RelativeLayout mVidAddItemRl;
    // 加减数量ViewGroup
    @BindView(R.id.lay_number)
    View layNumber;
    // 项目图片
    @BindView(R.id.vid_item_rl)
    RelativeLayout mVidItemRl;
    // 添加图片
    @BindView(R.id.vid_add_iv)
    ImageView mVidAddIv;
    // 删除图片
    @BindView(R.id.vid_delete_iv)
    ImageView mVidDeleteIV;
    // 项目数量
    @BindView(R.id.vid_number_et)
    EditText mVidNumberEt;
    // 项目名称
    @BindView(R.id.vid_item_name_tv)
    TextView mVidItemNameTv;
    // 项目规格名称 全身养护-单次
    @BindView(R.id.vid_spec_name_tv)
    TextView mVidSpecNameTv;
    // 项目价格
    @BindView(R.id.vid_price_tv)
    TextView mVidPriceTv;
    // 服务男性
    @BindView(R.id.vid_male_tv)
    TextView mVidMaleTv;
    // 服务女性
    @BindView(R.id.vid_female_tv)
    TextView mVidFemaleTv;
    // 姓名编辑框
    @BindView(R.id.vid_name_et)
    EditText mVidNameEt;
    // 手机号码编辑框
    @BindView(R.id.vid_phone_et)
    EditText mVidPhoneEt;
    // 开始开单
    @BindView(R.id.vid_open_order_rl)
    ViewGroup vid_open_order_rl;
    // 开单点击开始开单
    @BindView(R.id.vid_open_order_tv)
    TextView vid_open_order_tv;
    // 数量标题
    @BindView(R.id.tv_number_title)
    TextView tvNumberTitle;
    // 时间
    @BindView(R.id.vid_time_tv)
    TextView mVidImeTv;
    // 删除
    @BindView(R.id.vid_delete_tv)
    TextView mVidDeleteTv;
    // 数量
    @BindView(R.id.vid_number_tv)
    TextView vidNumberTv;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.lay_edit_phone)
    View layEditPhone;
    @BindView(R.id.lay_service)
    View layService;
    @BindView(R.id.rb_bgsjh)
    RadioButton rbBgsjh;
    @BindView(R.id.rg_select_type)
    RadioGroup rgSelectType;
    @BindView(R.id.lay_project_user)
    View layProjectUser;

    @BindView(R.id.iv_assistant_head)
    ImageView ivAssistantHead;
    @BindView(R.id.tv_assistant_name)
    TextView tvAssistantName;
    @BindView(R.id.tv_assistant_content)
    TextView tvAssistantContent;
    @BindView(R.id.lay_third)
    View layThird;
    @BindView(R.id.iv_third_tip)
    ImageView ivThirdTip;
    @BindView(R.id.iv_third_tip_tv)
    TextView ivThirdTipTv;
    @BindView(R.id.tv_third_name)
    TextView tv_third_name;
    @BindView(R.id.tv_third_number)
    TextView tv_third_number;
    @BindView(R.id.tv_third_phone)
    TextView tv_third_phone;
    @BindView(R.id.tv_third_pay)
    TextView tv_third_pay;
    @BindView(R.id.tv_third_code)
    TextView tv_third_code;
    @BindView(R.id.tv_third_id)
    TextView tv_third_id;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;
    @BindView(R.id.lay_user_number)
    View layUserNumber;
    @BindView(R.id.lay_technician_card)
    FrameLayout layTechnicianCard;


    @BindView(R.id.tv_third_tip1)
    TextView tvThirdTip1;
    @BindView(R.id.tv_third_tip2)
    TextView tvThirdTip2;

    @BindView(R.id.tv_third_tip3)
    TextView tvThirdTip3;

    @BindView(R.id.tv_third_tip4)
    TextView tvThirdTip4;

    @BindView(R.id.tv_third_tip5)
    TextView tvThirdTip5;

    @BindView(R.id.iv_third_bg)
    ImageView ivThirdBg;

    @BindView(R.id.tv_add_item_title)
    TextView tvAddItemTitle;

    @BindView(R.id.rv_third_card)
    RecyclerView rvThirdCard;
    @BindView(R.id.iv_third_card_type)
    ImageView ivThirdCardType;
    @BindView(R.id.lay_third_card)
    View layThirdCard;

    /**
     * The dialogs are kept in fields so that each picker can close its previous instance with
     * DialogUtils.closeDialog before opening a new one.
     */
    private SelectTimeCardDialog timeCardDialog;
    private SeletcProjectDialog projectDialog;
    private SeletcTechnicianDialog technicianDialog;

    /**
     * Read from the "shopId" intent extra, which defaults to 0, copied into cardBean.shopId in
     * initData and passed to every picker and request.
     */
    private int shopId;
    /**
     * Null for a new order; when set, every view choice and submit branch switches to voucher
     * verification, and the card pickers replace its onceCard or packageCard.
     */
    private ReceiptCodeRspBean receipt;
    /**
     * Request body reused across submits, so submitBooking clears detailList first and overwrites
     * customer fields per type.
     */
    private OpenCardBean cardBean = new OpenCardBean();

    // 选择的项目
    private StoreProject.DataBean selectedProject;
    // 选择技师 对象
    private StoreClerk.DataBean selectedClerk;

    // 客户信息类型：1 选择服务客户；2 填写手机号；3 不填写
    private int customerType = 1;
    /**
     * Set only by the service-customer picker and required when customerType is 1.
     */
    private ProjectCustomerRspBean.ProjectCustomerUserBean customer;

    /**
     * Each adapter is given a one-element list built from the receipt's current card in
     * bindCardViews.
     */
    private OpenThirdOnceCardAdapter onceCardAdapter = new OpenThirdOnceCardAdapter();
    private OpenThirdPackageCardAdapter packageCardAdapter = new OpenThirdPackageCardAdapter();

    /**
     * Upper bound for the quantity: 99 for new orders, replaced by receipt.verifyCount in onCreate
     * for vouchers.
     */
    private int maxNumber = 99;


    @Override
    @OnClick({R.id.vid_add_iv, R.id.vid_delete_iv, R.id.vid_male_tv, R.id.vid_female_tv, R.id.vid_open_order_rl
            , R.id.vid_add_item_rl, R.id.vid_change_card_tv, R.id.vid_delete_tv, R.id.lay_select_service})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.vid_add_iv:
                // The enabled state comes from refreshNumberViews, so increments stop at maxNumber
                // and in voucher mode; e.g. at 98 of 99 a tap gives 99 and then disables this
                // button.
                if (mVidAddIv.isEnabled()) {
                    // The model is bumped before the text is set; setting the text fires the
                    // watcher, which clamps the value again and refreshes the controls.
                    int number = ++cardBean.number;
                    mVidNumberEt.setText(String.valueOf(number));
                    refreshNumberViews();

                }
                break;

            case R.id.vid_delete_iv:
                // This button is disabled below 2, so taps can never drive the count to 0.
                if (mVidDeleteIV.isEnabled()) {
                    int number = --cardBean.number;
                    mVidNumberEt.setText(String.valueOf(number));
                    refreshNumberViews();
                }
                break;

            case R.id.vid_male_tv:
                // Sex is stored as the string "1" or "2"; submitBooking only requires it when
                // customerType is 2.
                cardBean.reservationSex = String.valueOf(1);
                mVidMaleTv.setSelected(true);
                mVidFemaleTv.setSelected(false);
                break;

            case R.id.vid_female_tv:
                cardBean.reservationSex = String.valueOf(2);
                mVidMaleTv.setSelected(false);
                mVidFemaleTv.setSelected(true);
                break;

            case R.id.vid_open_order_rl:
                // Submits only when ClickUtils.isFastDoubleClick() returns false.
                if (!ClickUtils.isFastDoubleClick()) {
                    submitBooking();
                }
                break;

            // In voucher mode, verifyType 0 reopens the project picker, 1 opens the once-card
            // picker with type 1, and any other value opens the package picker with type 3.
            case R.id.vid_add_item_rl:
            case R.id.vid_change_card_tv:
            case R.id.vid_delete_tv: {
                if (receipt == null) {
                    showProjectDialog();
                } else {
                    if (receipt.verifyType == 0) {
                        showProjectDialog();
                    } else if (receipt.verifyType == 1) {
                        //次卡
                        showTimeCardDialog(1);
                    } else {
                        //套餐卡
                        showTimeCardDialog(3);
                    }
                }
            }
            break;

            case R.id.lay_select_service:
                showServiceDialog();
                break;


            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_order);
        // The receipt is parsed before setupViews because every title and label there depends on
        // whether receipt is null.
        ButterKnife.bind(this);

        shopId = getIntent().getIntExtra("shopId", 0);
        if (getIntent().getStringExtra("bean") != null) {
            receipt = JsonUtils.fromJson(getIntent().getStringExtra("bean"), ReceiptCodeRspBean.class);
            // Capping at the voucher's count stops the watcher from accepting more uses than the
            // voucher holds.
            maxNumber = receipt.verifyCount;
            cardBean.thirdSource = receipt.thirdSource;
            bindThirdReceipt();
        }
        setupViews();
        initData();
    }

    private void setupViews() {


        TopViewUtils.setTitleAndRightText(mTopTitle, receipt == null ? "核销卡项" : "创建核销订单", "操作指引");
        TopViewUtils.setTextColor(mTopTitle, R.color.c_7f644c);

        tvAddItemTitle.setText(receipt == null ? "添加开单项目" : "添加服务项目");


        tvNumberTitle.setText(receipt == null ? "到店人数" : "核销数量");
        vid_open_order_tv.setText(receipt == null ? "下一步" : "核销券码");
        mTopTitle.hideLineSum();
        // The right title text fetches the guide link, and LeadUrlCallback opens it.
        TopViewUtils.setRightClickListener(mTopTitle, this::requestLeadUrl);

        mVidMaleTv.setSelected(false);
        mVidFemaleTv.setSelected(false);

        // Only the initial state; refreshNumberViews recomputes this once initData writes the
        // first count.
        mVidDeleteIV.setEnabled(false);

        mVidNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field leaves cardBean.number at its last value; submitBooking rejects
                // the empty field on its own.
                if (EditTextUtils.getText(mVidNumberEt).isEmpty()) {
                    return;
                }
                // 数量限制在 1 到 maxNumber 之间
                if (Integer.parseInt(s.toString()) < 1) {
                    cardBean.number = 1;
                    mVidNumberEt.setText(String.valueOf(cardBean.number));
                } else if (Integer.parseInt(s.toString()) > maxNumber) {
                    cardBean.number = maxNumber;
                    mVidNumberEt.setText(String.valueOf(cardBean.number));
                } else {
                    cardBean.number = Integer.parseInt(s.toString());
                }
                refreshNumberViews();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rgSelectType.setOnCheckedChangeListener((group, checkedId) -> {
            onServiceTypeChecked(group, checkedId);
        });
    }


    /**
     * Writing the text below also passes through the watcher, which was attached in setupViews;
     * e.g. a voucher with verifyCount 3 yields "3", and since maxNumber is also 3, the value
     * stays.
     */
    private void initData() {

        cardBean.number = 1;
        if (receipt != null) {
            cardBean.number = receipt.verifyCount;
        }
        mVidNumberEt.setText(String.valueOf(cardBean.number));

        refreshNumberViews();

        cardBean.shopId = shopId;
    }

    /**
     * In voucher mode all count controls are disabled, the editor row is hidden, and a read-only
     * label such as "x3" is shown instead.
     */
    private void refreshNumberViews() {

        EditTextUtils.setSelectionToBottom(mVidNumberEt);
        mVidAddIv.setEnabled(receipt == null && cardBean.number < maxNumber);
        mVidDeleteIV.setEnabled(receipt == null && cardBean.number >= 2);
        mVidNumberEt.setEnabled(receipt == null);
        vidNumberTv.setText("x" + cardBean.number);

        layNumber.setVisibility(receipt == null ? View.VISIBLE : View.GONE);
        vidNumberTv.setVisibility(receipt == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Swaps the add-item placeholder for the project row; with a null clerk, the earlier
     * selectedClerk and technician card are left untouched.
     */
    private void bindProjectAndClerk(StoreProject.DataBean project, StoreClerk.DataBean clerk) {

        ViewUtils.setVisibility(false, mVidAddItemRl);
        ViewUtils.setVisibility(true, mVidItemRl);
        selectedProject = project;
        if (clerk != null) {
            selectedClerk = clerk;

            layTechnicianCard.setVisibility(View.VISIBLE);
            tvAssistantName.setText(clerk.realName);
            tvAssistantContent.setText(clerk.reservationCount + "人预约过");
            // Falls back to the bundled default avatar unless ImageViewUtils.D accepts logoPath.
            if (DevStringUtils.isNotEmpty(clerk.logoPath)) {
                SSImage.getEngine().display(ivAssistantHead, DevSource.create(clerk.logoPath), SSUtils.roundConfig(SSUtils.getRadius(20)));
            } else {
                ivAssistantHead.setImageResource(R.mipmap.ic_assistant_default);
            }
        }
        mVidItemNameTv.setText(project.itemsName);
        mVidSpecNameTv.setText(project.specName);
        // Duration is shown in minutes, e.g. 45 becomes "45分钟".
        mVidImeTv.setText(DevStringUtils.getFormatString("%d分钟", project.duration));
    }

    private void requestLeadUrl(View view) {
        HttpRequest.get(ApiRequests.createOrderTagListRequest(10), new LeadUrlCallback(this));
    }

    /**
     * Runs from onCreate before setupViews; colours follow thirdSource, and the card or project
     * views follow verifyType.
     */
    private void bindThirdReceipt() {
        // thirdSource 为 1 时显示抖音样式，否则显示美团样式
        if (receipt.thirdSource != 1) {
            ivThirdTip.setImageResource(R.mipmap.ic_tip_meituan);
            ivThirdTipTv.setText("美团券信息");
            ivThirdTipTv.setTextColor(getResources().getColor(R.color.c_A1672b));
            ivThirdBg.setImageResource(R.mipmap.ic_third_qrcode_bg);
            tvThirdTip1.setTextColor(getResources().getColor(R.color.c_A1672b));
            tvThirdTip2.setTextColor(getResources().getColor(R.color.c_A1672b));
            tvThirdTip3.setTextColor(getResources().getColor(R.color.c_A1672b));
            tvThirdTip4.setTextColor(getResources().getColor(R.color.c_A1672b));
            tvThirdTip5.setTextColor(getResources().getColor(R.color.c_4a4a4a));
            tv_third_name.setTextColor(getResources().getColor(R.color.c_A1672b));
            tv_third_number.setTextColor(getResources().getColor(R.color.c_A1672b));
            tv_third_pay.setTextColor(getResources().getColor(R.color.c_A1672b));
            tv_third_phone.setTextColor(getResources().getColor(R.color.c_A1672b));
            tv_third_code.setTextColor(getResources().getColor(R.color.c_A1672b));
            tv_third_id.setTextColor(getResources().getColor(R.color.c_4a4a4a));
        } else {
            ivThirdTip.setImageResource(R.mipmap.ic_tip_douyin);
            ivThirdTipTv.setText("抖音券信息");
            ivThirdTipTv.setTextColor(Color.WHITE);
            ivThirdBg.setImageResource(R.mipmap.ic_third_douyin_bg);
            tvThirdTip1.setTextColor(Color.WHITE);
            tvThirdTip2.setTextColor(Color.WHITE);
            tvThirdTip3.setTextColor(Color.WHITE);
            tvThirdTip4.setTextColor(Color.WHITE);
            tvThirdTip5.setTextColor(Color.WHITE);
            tv_third_name.setTextColor(Color.WHITE);
            tv_third_number.setTextColor(Color.WHITE);
            tv_third_pay.setTextColor(Color.WHITE);
            tv_third_phone.setTextColor(Color.WHITE);
            tv_third_code.setTextColor(Color.WHITE);
            tv_third_id.setTextColor(Color.WHITE);
        }

        layThird.setVisibility(View.VISIBLE);
        tv_third_name.setText(receipt.dealTitle);
        tv_third_number.setText(receipt.verifyCount + "");
        tv_third_pay.setText(receipt.dealPrice + "");
        tv_third_phone.setText(receipt.getVerifyTypeValue());
        tv_third_code.setText(receipt.thirdReceiptCode);
        tv_third_id.setText(receipt.productItemId + "");
        // The "no customer info" option is offered only for project-type vouchers.
        rbBgsjh.setVisibility(receipt.verifyType == 0 ? View.VISIBLE : View.GONE);

        if (receipt.verifyType == 0) {
            // A project voucher preselects its project and clerk only when the receipt carries
            // both; otherwise the user must pick them.
            if (receipt.itemsCommonVO != null && receipt.storeClerkResDTO != null) {
                bindProjectAndClerk(receipt.itemsCommonVO, receipt.storeClerkResDTO);
            }
        } else if (receipt.verifyType == 1 ||
                receipt.verifyType == 2) {
            bindCardViews();
        }


    }

    /**
     * Type 3 hides both the customer picker row and the phone entry panel.
     */
    private void setCustomerType(int type) {
        customerType = type;
        layService.setVisibility(customerType == 1 ? View.VISIBLE : View.GONE);
        layEditPhone.setVisibility(customerType == 2 ? View.VISIBLE : View.GONE);
    }


    private void onServiceTypeChecked(RadioGroup group, int checkedId) {
        // Any other id leaves customerType unchanged.
        switch (checkedId) {
            case R.id.rb_fwjd:
                setCustomerType(1);
                break;
            case R.id.rb_txsjh:
                setCustomerType(2);
                break;

            case R.id.rb_bgsjh:
                setCustomerType(3);
                break;

        }
    }


    private void submitBooking() {
        // Clearing first stops repeated submits, such as after a failure, from stacking the same
        // item twice.
        cardBean.detailList.clear();

        if (receipt == null) {
            //开单  选择服务项目
            if (selectedProject == null) {
                ToastUtils.showShort("请选择服务项目");
                return;
            }
            // Stores without light enjoyment must name a technician; otherwise clerkId keeps
            // whatever it held before.
            if (XunaiActivity.roleStatic.lightEnjoymentStore == 0) {
                // 需选择技师
                if (selectedClerk == null) {
                    ToastUtils.showShort("请选择技师");
                    return;
                }
                cardBean.clerkId = selectedClerk.id;
            }

            cardBean.detailList.add(selectedProject);
        } else {
            //核销
            if (receipt.verifyType == 0) {
                //项目
                if (selectedProject == null) {
                    ToastUtils.showShort("请选择服务项目");
                    return;
                }
                if (XunaiActivity.roleStatic.lightEnjoymentStore == 0) {
                    // 需选择技师
                    if (selectedClerk == null) {
                        ToastUtils.showShort("请选择技师");
                        return;
                    }
                    cardBean.clerkId = selectedClerk.id;
                }

                cardBean.detailList.add(selectedProject);
            } else {
                //卡项
                selectedProject = new StoreProject.DataBean();
                if (receipt.verifyType == 1) {
                    //次卡
                    selectedProject.onceCardId = receipt.onceCard.onceCardId;
                } else if (receipt.verifyType == 2) {
                    //套餐卡
                    selectedProject.packageCardId = receipt.packageCard.packageCardId;
                }
                cardBean.detailList.add(selectedProject);
            }
        }

        if (EditTextUtils.getText(mVidNumberEt).isEmpty()) {
            ToastUtils.showShort("请输入到人数");
            return;
        }
        // The count is read again from the field, so the value typed last wins over the model.
        cardBean.number = Integer.valueOf(EditTextUtils.getText(mVidNumberEt));


        if (customerType == 1) {
            if (customer == null) {
                ToastUtils.showShort("请选择客户");
                return;
            }
            cardBean.mobile = customer.phone;
            cardBean.name = customer.nickName;
            cardBean.userId = customer.userId;
            cardBean.progressId = customer.progressId;
        } else if (customerType == 2) {
            if (EditTextUtils.getText(mVidPhoneEt).isEmpty()) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            cardBean.mobile = EditTextUtils.getText(mVidPhoneEt);

            if (EditTextUtils.getText(mVidNameEt).isEmpty()) {
                ToastUtils.showShort("请输入昵称");
                return;
            }
            cardBean.name = EditTextUtils.getText(mVidNameEt);

            if (DevStringUtils.isEmpty(cardBean.reservationSex)) {
                ToastUtils.showShort("请选择性别");
                return;
            }
            // Clearing these stops a customer picked earlier from leaking into a typed-in phone
            // order.
            cardBean.userId = null;
            cardBean.progressId = 0;
        } else if (customerType == 3) {
            // Type 3 sends blank contact fields.
            cardBean.mobile = "";
            cardBean.name = "";
            cardBean.userId = null;
            cardBean.progressId = 0;
        }

        cardBean.customerInfoType = customerType;

        // The button stays disabled until a callback re-enables it; together with the double-click
        // guard, this keeps one request in flight.
        vid_open_order_rl.setEnabled(false);
        showProgressDialog("正在提交");
        if (receipt == null) {
            submitNewOrder();
        } else {
            // 第三方券核销
            submitThirdOrder();
        }

    }

    //开单
    private void submitNewOrder() {
        // Code "R0013" shows a WeChat QR code dialog built from the response data instead of an
        // error toast. The success response is handled only when ActivityUtils.isFinishing returns false.
        HttpRequest.post(ApiRequests.submitOpenCardData(cardBean), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception exception) {
                dismissProgressDialog();
                if (!ActivityUtils.isFinishing(OpenOrderActivity.this)) {
                    showToast(exception.getMessage());
                }
                // The button is re-enabled even when the activity is finishing.
                vid_open_order_rl.setEnabled(true);
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                dismissProgressDialog();
                if (!ActivityUtils.isFinishing(OpenOrderActivity.this)) {
                    ResultCode mResultCode = ResultCode.getResultCode(jsonObject.toString());
                    if (mResultCode.isSuccess()) {
                        String data = mResultCode.getData();
                        OpenCardResult bean = new Gson().fromJson(data, OpenCardResult.class);
                        // On success the confirmation screen receives the parsed result, the same
                        // cardBean and shopId, and this screen stays open.
                        RetailNavigator.openEnsureOrder(OpenOrderActivity.this, bean, cardBean, shopId);
                    } else if (mResultCode.getCode().equals("R0013"))
                    {
                        new OpenOrderWechatQrCodeDialog(OpenOrderActivity.this, mResultCode.getData()).show();
                    } else {
                        showToast(mResultCode.getMessage());
                    }
                    dismissProgressDialog();
                }
                vid_open_order_rl.setEnabled(true);
            }
        });
    }

    //第三方订单
    private void submitThirdOrder() {
        // 来源 4：第三方核销
        cardBean.source = 4;
        // The voucher code travels with the order so the server can redeem it.
        cardBean.thirdReceiptCode = receipt.thirdReceiptCode;


        HttpRequest.post(ApiRequests.submitOpenCard(cardBean), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception exception) {
                dismissProgressDialog();

                if (!ActivityUtils.isFinishing(OpenOrderActivity.this)) {
                    showToast(exception.getMessage());
                }
                vid_open_order_rl.setEnabled(true);
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                dismissProgressDialog();

                // Unlike submitNewOrder, this path does not check whether the activity is
                // finishing before navigating.
                ResultCode mResultCode = ResultCode.getResultCode(jsonObject.toString());
                if (mResultCode.isSuccess()) {
                    String data = mResultCode.getData();
                    OpenStandardRspBean rspBean = JsonUtils.fromJson(data, OpenStandardRspBean.class);
                    // Pay type 5 asks whether to book the granted card straight away; payOrderType
                    // decides the dialog wording and whether it appears at all.
                    if (rspBean.payType == 5) {
                        confirmCardUse(new DevCallback<Boolean>() {
                            @Override
                            public void callback(Boolean result) {
                                super.callback();
                                if (result) {
                                    // A yes opens multi-order booking with the customer passed as
                                    // "name&mobile&userId"; a no opens the result detail, and both
                                    // paths end this screen.
                                    RetailNavigator.openMultipleOrderWithUser(OpenOrderActivity.this, cardBean.shopId, rspBean.name + "&" + rspBean.mobile + "&" + rspBean.userId);
                                    finish();
                                } else {
                                    OpenOrderResultActivity.openOrderDetail(OpenOrderActivity.this, rspBean);
                                }

                                finish();
                            }
                        }, rspBean.payOrderType);
                    } else {
                        // Every other pay type goes straight to the result screen with the raw
                        // data and the parsed bean.
                        RetailNavigator.openOrderResult(OpenOrderActivity.this, 70, shopId, mResultCode.getData(), rspBean);
                        finish();
                    }
                } else {
                    if (mResultCode.getCode().equals("R0013"))
                    {
                        new OpenOrderWechatQrCodeDialog(OpenOrderActivity.this, mResultCode.getData()).show();
                    } else {
                        ToastUtils.showShort(mResultCode.getMessage());
                    }

                }
                vid_open_order_rl.setEnabled(true);
            }
        });
    }

    /**
     * Called when the receipt is bound and again after each card pick, so the shown card always
     * matches receipt.onceCard or packageCard.
     */
    private void bindCardViews() {
        if (receipt == null) return;

        ViewUtils.setVisibility(false, mVidAddItemRl);
        // Card vouchers hide the add-project and customer-count rows because the card replaces the
        // project.
        ViewUtils.setVisibility(false, layUserNumber);
        if (receipt.verifyType == 1) {
            ivThirdCardType.setImageResource(R.mipmap.ic_third_once_card);
            layThirdCard.setVisibility(View.VISIBLE);
            rvThirdCard.setAdapter(onceCardAdapter);
            List<ReceiptCodeRspBean.OnceCardActivityVerifyVO> list = new ArrayList<>();
            list.add(receipt.onceCard);
            onceCardAdapter.setNewData(list);
        } else if (receipt.verifyType == 2) {
            ivThirdCardType.setImageResource(R.mipmap.ic_third_package_card);
            layThirdCard.setVisibility(View.VISIBLE);
            rvThirdCard.setAdapter(packageCardAdapter);
            List<ReceiptCodeRspBean.PackageCardVerifyVO> list = new ArrayList<>();
            list.add(receipt.packageCard);
            packageCardAdapter.setNewData(list);
        }
    }

    private void showServiceDialog() {
        SelectServiceProjectUserDialog dialog = new SelectServiceProjectUserDialog();
        // The picked customer is stored and shown; its phone goes through toCheckValue with "-" as
        // the alternative value, and the prompt changes to "修改客户".
        dialog.init(shopId, new DevClickCallback<ProjectCustomerRspBean.ProjectCustomerUserBean>() {
            @Override
            public void onClick(ProjectCustomerRspBean.ProjectCustomerUserBean bean) {
                super.onClick(bean);
                tvSelectService.setText("修改客户");
                tvSelectService.setTextColor(getResources().getColor(R.color.c_999999));
                customer = bean;
                layProjectUser.setVisibility(View.VISIBLE);
                tvUserName.setText(bean.nickName);
                tvUserPhone.setText(DevStringUtils.toCheckValue("-", bean.phone));
            }
        });

        dialog.show(getSupportFragmentManager(), "dialog");
    }


    /**
     * Reached only when a receipt is present. The previous dialog is passed to DialogUtils.closeDialog before being
     * replaced.
     */
    private void showTimeCardDialog(int cardType) {
        DialogUtils.closeDialog(timeCardDialog);
        //核销卡项
        timeCardDialog = new SelectTimeCardDialog(this, cardType, 70, shopId, true
                , new DevCallback<TimeCardAndValueCardBean>() {
            @Override
            public void callback(TimeCardAndValueCardBean result) {
                // The picked card is copied into a new VO that replaces the receipt's card;
                // submitBooking later reads its onceCardId or packageCardId.
                super.callback(result);
                if (cardType == 1) {
                    ReceiptCodeRspBean.OnceCardActivityVerifyVO changeOnce = new ReceiptCodeRspBean.OnceCardActivityVerifyVO();
                    changeOnce.cardName = result.cardName;
                    changeOnce.expireDay = result.expireDay;
                    changeOnce.frontCoverImg = result.frontCoverImg;
                    changeOnce.onceCardId = result.onceCardId;
                    changeOnce.useCount = result.useCount;
                    receipt.onceCard = changeOnce;
                } else if (cardType == 3) {
                    ReceiptCodeRspBean.PackageCardVerifyVO changePackage = new ReceiptCodeRspBean.PackageCardVerifyVO();
                    changePackage.cardCode = result.cardCode;
                    changePackage.cardName = result.cardName;
                    changePackage.frontCoverImg = result.frontCoverImg;
                    changePackage.packageCardId = result.packageCardId;
                    changePackage.salesPrice = result.salesPrice;
                    changePackage.detailList = result.detailList;
                    receipt.packageCard = changePackage;
                }
                bindCardViews();
            }
        });
        // The voucher's dealId is passed to the picker as the keyword.
        timeCardDialog.setKeyword(receipt.dealId + "");

        // Preselects the current once-card id if there is one, else the package id, else 0.
        timeCardDialog.setSelectedIndex(receipt.onceCard == null ? (receipt.packageCard == null ? 0 : receipt.packageCard.packageCardId) : receipt.onceCard.onceCardId);
        timeCardDialog.show();
    }

    private void showProjectDialog() {
        DialogUtils.closeDialog(projectDialog);
        SeletcProjectDialog dialog = new SeletcProjectDialog(this,true, new DevCallback<StoreProject.DataBean>() {
            @Override
            public void callback(StoreProject.DataBean result) {
                onShowMsgTag(result);
            }
        });
        // Voucher mode passes dealId to narrow the list, new orders pass null, and the current
        // project is preselected.
        projectDialog = dialog.open(shopId, receipt != null ? receipt.dealId : null, selectedProject);
    }
    /**
     * Light-enjoyment stores bind the project at once; others bind only after a technician is
     * chosen, with the current clerk preselected.
     */
    private void onShowMsgTag(StoreProject.DataBean info){
        if (XunaiActivity.roleStatic.lightEnjoymentStore == 1) {
            bindProjectAndClerk(info, null);
        } else {
            DialogUtils.closeDialog(technicianDialog);
            technicianDialog = new SeletcTechnicianDialog(this, info.itemsName, new DevCallback<StoreClerk.DataBean>() {
                @Override
                public void callback(StoreClerk.DataBean result) {

                    bindProjectAndClerk(info, result);

                }
            }).loadClerks(shopId, selectedClerk);
        }
    }

    private void confirmCardUse(DevCallback<Boolean> callback, int cardType) {
        // 套餐卡内没有 contentType 为 1 的项目时不弹窗，直接回调 false
        if (cardType == 6 && receipt != null && receipt.packageCard != null
                && CollectionUtils.isNotEmpty(receipt.packageCard.detailList)) {
            boolean b = false;
            for (TimeCardAndValueCardBean.PackageOrderDetailViewVO detailViewVO : receipt.packageCard.detailList) {
                if (detailViewVO.contentType == 1) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                callback.callback(false);
                return;
            }
        }
        BottomSureDialog sureDialog = new BottomSureDialog(this);
        sureDialog.show();
        // cardType 4 uses the once-card wording; every other value uses the package wording.
        sureDialog.setContent((cardType == 4 ? "次卡" : "套餐卡内所有项目") + "已发放至客户账号\n是否立即代客开单，预约服务？");
        sureDialog.setLeftText("暂不").setRightText("开单预约").setListener(new BottomSureDialog.ClickCallback() {
            @Override
            public void onConfirm() {
                callback.callback(true);
            }

            @Override
            public void onCancel() {
                // Cancelling finishes this activity before the callback runs, so the caller still
                // navigates to the result detail.
                finish();
                callback.callback(false);
            }
        });
    }
}
