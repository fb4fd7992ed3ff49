/*
 * Cashier screen for opening one order by hand, whose kind comes from the integer orderType in the
 * launching intent (default 6). orderType decides which fields are visible, which picker opens,
 * what validation runs and which request is sent. The user picks a customer mode, an item (a
 * service plus technician, a card, or star products), a quantity, a channel source, an amount and
 * optional voucher photos. On submit, validateOrderForm fills the shared orderCard, so it must run
 * first. uploadImages then compresses and uploads the photos one at a time on a background thread,
 * and submitWithVouchers posts the request for the order type. handleOrderResult opens the result
 * screen, or shows a QR dialog when the result code is R0013.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Pair;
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
import meldaria.aye_aye_paste_android.app.utils.ImagePicker;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionChecker;
import meldaria.aye_aye_paste_android.app.utils.permissions.PermissionUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.Luban.CompressListener;
import meldaria.aye_aye_paste_android.app.widget.Luban.LubanCompressor;
import meldaria.aye_aye_paste_android.retail.adapter.OpenHandCardWithDetailAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.SelectStarProjectAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AddOnceCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.AddPackageCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.AddStarOrderBean;
import meldaria.aye_aye_paste_android.retail.bean.AddValueCardOrder;
import meldaria.aye_aye_paste_android.retail.bean.CustomOrderResultResDTO;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ProjectCustomerRspBean;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.retail.bean.UserCouponInfoAllVO;
import meldaria.aye_aye_paste_android.retail.dialogs.CouponCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectCardSourceDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectServiceProjectUserDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectTimeCardDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcStarProjectDialog;
import meldaria.aye_aye_paste_android.retail.dialogs.SeletcTechnicianDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.adapter.MaterialImageAdapter;
import meldaria.aye_aye_paste_android.store.bean.MaterialImageItemBean;
import meldaria.aye_aye_paste_android.store_share.model.bean.StarStoreProject;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;
import meldaria.aye_aye_paste_android.store_share.model.bean.StoreProject;
import meldaria.aye_aye_paste_android.store_share.model.bean.UploadPic;
import meldaria.aye_aye_paste_android.store_share.utils.DevSource;
import meldaria.aye_aye_paste_android.store_share.utils.EditTextUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;
import meldaria.aye_aye_paste_android.store_share.utils.image.SSImage;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.ValueCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import dev.utils.app.ViewUtils;
import dev.utils.app.DialogUtils;
import dev.utils.common.FileUtils;
import dev.utils.common.DevStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import org.json.JSONObject;

/**
 * 收银 - 手动开单
 */
public class OpenHandOrderActivity extends BaseActivity {

    /**
     * Top bar; updateViewsForType overwrites its title per order type, and its left click requests
     * the operation-guide page for the current type.
     */
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    /**
     * 三项输入之顾客信息（服务顾客、报顾客手机号、不报顾客）
     */
    @BindView(R.id.rg_select_type)
    RadioGroup rgSelectType;
    /**
     * Third customer option (customer type 3); updateViewsForType shows it only for order types 1,
     * 4 and 6, so other types can't submit without customer details.
     */
    @BindView(R.id.rb_bgsjh)
    RadioButton rbBgsjh;

    /**
     * Customer-picker area, visible only while customerInfoType is 1.
     */
    @BindView(R.id.lay_service)
    View layService;
    /**
     * Selected-customer row, hidden until setCustomer runs for the first time.
     */
    @BindView(R.id.lay_project_user)
    View layProjectUser;
    /**
     * Phone, name and sex inputs, visible only while customerInfoType is 2; validateOrderForm
     * reads them only in that mode.
     */
    @BindView(R.id.lay_edit_phone)
    View layEditPhone;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    /**
     * Picker label; setCustomer changes it to a "change customer" text once a customer is chosen.
     */
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;

    /**
     * Read by validateOrderForm as the mobile number when customerInfoType is 2; an empty value
     * blocks submission.
     */
    @BindView(R.id.vid_phone_et)
    EditText mVidPhoneEt;
    /**
     * Read as the customer's name when customerInfoType is 2; an empty value blocks submission.
     */
    @BindView(R.id.vid_name_et)
    EditText mVidNameEt;
    /**
     * Tapping a sex option writes "1" (male) or "2" (female) into orderCard.reservationSex. Both
     * start unselected, so customer mode 2 needs one tap before it passes validation.
     */
    @BindView(R.id.vid_male_tv)
    TextView mVidMaleTv;               //男
    @BindView(R.id.vid_female_tv)
    TextView mVidFemaleTv;             //女

    /**
     * 商品项
     */
    @BindView(R.id.lay_technician_card)
    FrameLayout layTechnicianCard;
    /**
     * Technician avatar; it shows the clerk's logoPath with rounded corners, or a default image
     * when that path is empty.
     */
    @BindView(R.id.iv_assistant_head)
    ImageView ivAssistantHead;
    @BindView(R.id.tv_assistant_name)
    TextView tvAssistantName;
    /**
     * Shows the clerk's reservation count followed by a fixed suffix.
     */
    @BindView(R.id.tv_assistant_content)
    TextView tvAssistantContent;
    /**
     * Holds the single card picked in showTimeCardItem; tapping the item in the adapter reopens
     * the picker.
     */
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    /**
     * List of the star products picked for type 4; the adapter's callback clears the selection and
     * the amount.
     */
    @BindView(R.id.recycler_mxcp)
    RecyclerView recyclerMxcp;

    /**
     * 优惠券
     */
    @BindView(R.id.lay_coupon)
    View layCoupon;
    /**
     * Coupon result text; refreshCoupon colours it red when a coupon applies and grey otherwise.
     */
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    /**
     * Created lazily on the first card pick and never reset. Coupon code treats its non-null state
     * as "a card is chosen" and reads the first row's sellingPrice and activityId.
     */
    private OpenHandCardWithDetailAdapter cardAdapter;

    /**
     * Add-item entry. It is hidden once an item is shown and never shown for type 6, whose order
     * details go into the remark field instead.
     */
    @BindView(R.id.vid_add_item_rl)
    RelativeLayout mVidAddItemRl;
    @BindView(R.id.vid_add_iv)
    ImageView mVidAddIv;
    /**
     * Shares onAddItemClick with the add entry, so tapping it reopens the picker for the current
     * type.
     */
    @BindView(R.id.vid_delete_tv)
    TextView mVidDeleteTv;
    /**
     * Quantity input; the watcher in initTopBarAndListeners clamps it to 1..99 and mirrors it into
     * orderCard.number.
     */
    @BindView(R.id.vid_number_et)
    EditText mVidNumberEt;
    /**
     * Minus button; disabled at start because the quantity starts at 1.
     */
    @BindView(R.id.vid_delete_iv)
    ImageView mVidDeleteIV;

    /**
     * Row for the chosen standard service (type 1), filled by showTechnicianItem.
     */
    @BindView(R.id.vid_item_rl)
    RelativeLayout mVidItemRl;
    @BindView(R.id.vid_item_name_tv)
    TextView mVidItemNameTv;
    @BindView(R.id.vid_spec_name_tv)
    TextView mVidSpecNameTv;
    @BindView(R.id.vid_time_tv)
    TextView mVidImeTv;
    @BindView(R.id.vid_project_price_tv)
    TextView mVidPriceTv;
    /**
     * Amount row, hidden for types 7 and 8, which ask for an available amount or count instead.
     */
    @BindView(R.id.lay_pay_money)
    View layPayMoney;
    /**
     * Amount collected, limited to two decimals. It is auto-filled from the item price, the
     * star-product total or the coupon-deducted amount, and validateOrderForm rejects empty or
     * zero values for types below 7.
     */
    @BindView(R.id.vid_pay_money)
    EditText mVidPayMoney;

    /**
     * Shown only for types 7 and 8. For type 7 the input is parsed as a float balance; for type 8
     * it is parsed as an integer count.
     */
    @BindView(R.id.lay_available)
    View layAvailable;
    @BindView(R.id.edt_available)
    EditText edtAvailable;
    @BindView(R.id.tv_available)
    TextView tvAvailable;

    /**
     * Channel-source picker, hidden for types 4 and 6, which also skip the channel-source check.
     */
    @BindView(R.id.vid_add_source)
    ViewGroup vidAddSource;
    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_add_value_tip)
    TextView tvAddValueTip;
    /**
     * Add-item label; updateViewsForType sets it per order type, and clears it for type 6.
     */
    @BindView(R.id.tv_add_value)
    TextView tvAddValue;

    /**
     * 备注
     */
    @BindView(R.id.lay_remark)
    View layRemark;
    /**
     * Remark heading; for type 6 it reads as order details rather than an order remark.
     */
    @BindView(R.id.tv_remark_tip_1)
    TextView tvRemarkTip1;
    @BindView(R.id.tv_remark_tip_2)
    TextView tvRemarkTip2;
    /**
     * Copied into orderCard.remark by validateOrderForm for every type.
     */
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;

    /**
     * 支付凭证
     */
    @BindView(R.id.lay_pay)
    View layPay;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Adapter over materialItems: one tile per chosen photo plus, below 8 photos, one empty tile
     * that opens the picker.
     */
    private MaterialImageAdapter materialAdapter;

    /**
     * 底部
     */
    @BindView(R.id.vid_open_order_tv)
    TextView vidOpenOrderTv;

    /**
     * 数据Model
     */
    private final int PICK_IMAGE_REQUEST_CODE = 1001;
    /**
     * Defaults to 6 and is overwritten from the intent in onCreate. Layout, price source,
     * validation, coupon handling and the submit request all branch on it.
     */
    private int orderType = 6;
    /**
     * Read from the intent; it becomes 0 when the "shopId" extra is absent, and every request and
     * picker gets it.
     */
    private int shopId;
    /**
     * Set from the picked card: its activityId for types 3 and 8, its id otherwise. It stays null
     * until a card is picked, which validateOrderForm checks for types 2, 3, 5, 7 and 8.
     */
    private Integer selectedItemId;
    /**
     * Shared request model. The quantity watcher, coupon logic and validateOrderForm write it; the
     * submit methods read it or copy from it.
     */
    private OpenCardBean orderCard = new OpenCardBean();
    /**
     * 1 means a chosen customer, 2 means typed phone and name, 3 means no customer. The radio
     * group sets it through switchCustomerInfoType.
     */
    private int customerInfoType = 1;             //默认服务顾客
    /**
     * Starts true, so the first automatic coupon lookup applies the first available coupon. It
     * turns false when the coupon dialog returns no coupon, so later refreshes stop applying one
     * automatically.
     */
    private boolean useCoupon = true;

    private SelectStarProjectAdapter starProjectAdapter = new SelectStarProjectAdapter();

    /**
     * Each picker dialog is kept in a field so it can be closed before a new one is built.
     */
    private SeletcProjectDialog projectDialog;
    private SeletcStarProjectDialog starProjectDialog;
    private SeletcTechnicianDialog technicianDialog;
    private SelectTimeCardDialog timeCardDialog;
    /**
     * The chosen project and clerk are passed back to their dialogs as the current selection, and
     * validateOrderForm requires both for type 1.
     */
    private StoreProject.DataBean selectedProject;
    private StoreClerk.DataBean selectedClerk;
    /**
     * Customer from the picker or the "user" intent extra; the coupon lookup uses its userId, and
     * type-1 validation copies its fields.
     */
    private ProjectCustomerRspBean.ProjectCustomerUserBean selectedCustomer;
    /**
     * Replaced wholesale by the star-product dialog; it sets both the list contents and the amount
     * total.
     */
    private List<StarStoreProject> selectedStarProjects = new ArrayList<>();

    /**
     * Channel-source code, starting at 12. It is replaced by the source dialog's choice and copied
     * into orderCard.channelSource on every valid submit.
     */
    private Integer channelSource = 12;
    /**
     * Current photo selection, passed to the picker as preselected and replaced by its result.
     * uploadImages uploads from it.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * Mirror of selectedImages for the adapter, plus a trailing empty "add" tile;
     * refreshMaterialList rebuilds it.
     */
    private List<MaterialImageItemBean> materialItems = new ArrayList<>();

    /**
     * Sets up the top bar and the quantity watcher. It runs first in onCreate, so the views must
     * already be bound.
     */
    private void initTopBarAndListeners() {
        TopViewUtils.setTitleWithSubtitle(mTopTitle, "代客开单", "操作指引");
        TopViewUtils.setTitleColor(mTopTitle, R.color.c_7f644c);
        mTopTitle.hideLineSum();
        TopViewUtils.setLeftClickListener(mTopTitle, v -> {
            loadOrderTagLead(v);
        });

        // Neither sex is preselected, so reservationSex stays empty until the user taps one.
        mVidMaleTv.setSelected(false);
        mVidFemaleTv.setSelected(false);
        mVidDeleteIV.setEnabled(false);
        mVidNumberEt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Keeps orderCard.number within 1..99. Typing "150" sets 99 and rewrites the text.
            // That setText fires this watcher again with "99", which falls in range, so the loop
            // stops. "0" becomes 1 the same way.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A cleared field is skipped, so orderCard.number keeps its last value until
                // validateOrderForm rejects the empty text.
                if (!EditTextUtils.getText(mVidNumberEt).isEmpty()) {
                    if (Integer.parseInt(s.toString()) < 1) {
                        orderCard.number = 1;
                        mVidNumberEt.setText(String.valueOf(orderCard.number));
                    } else if (Integer.parseInt(s.toString()) > 99) {
                        orderCard.number = 99;
                        mVidNumberEt.setText(String.valueOf(orderCard.number));
                    } else {
                        orderCard.number = Integer.parseInt(s.toString());
                    }
                    refreshNumberButtons();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_hand_order);
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", 0);
        orderType = getIntent().getIntExtra("orderType", 6);

        initTopBarAndListeners();
        initView();
        initMaterialImages();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    private void initData() {
        // The quantity starts at 1, matching the disabled minus button; shopId is copied so every
        // request built from orderCard carries it.
        orderCard.number = 1;
        orderCard.shopId = shopId;
    }

    private void initView() {
        updateViewsForType();

        // Limits the amount input to two decimal places.
        mVidPayMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        starProjectAdapter.bindAdapter(recyclerMxcp);
        // The callback drops the whole star-product selection: the list hides, the add entry
        // returns and the amount is cleared.
        starProjectAdapter.setCallback(new DevCallback<Object>() {
            @Override
            public void callback() {
                super.callback();
                ViewUtils.setVisibility(false, recyclerMxcp);
                ViewUtils.setVisibility(true, mVidAddItemRl);
                mVidPayMoney.setText("");
                selectedStarProjects.clear();
            }
        });

        // Maps the three radio buttons to customer modes 1, 2 and 3.
        rgSelectType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_fwjd:      //服务顾客
                    switchCustomerInfoType(1);
                    break;
                case R.id.rb_txsjh:     //填写手机号
                    switchCustomerInfoType(2);
                    break;
                case R.id.rb_bgsjh:     //不报顾客
                    switchCustomerInfoType(3);
                    break;
            }
        });

        // Presets the customer from the "user" extra, an "&"-separated nickName, phone and userId.
        // For example, "Ann&phone&42" gives nickName "Ann" and userId 42. If the third part isn't
        // an integer, the exception is caught and setCustomer is skipped, so no customer is
        // preset.
        try {
            String user = getIntent().getStringExtra("user");
            if (DevStringUtils.isNotEmpty(user)) {
                String[] userInfoSplit = user.split("&");
                ProjectCustomerRspBean.ProjectCustomerUserBean customerUserBean = new ProjectCustomerRspBean.ProjectCustomerUserBean();
                customerUserBean.nickName = userInfoSplit[0];
                if (userInfoSplit.length > 1) {
                    customerUserBean.phone = userInfoSplit[1];
                }
                if (userInfoSplit.length > 2) {
                    customerUserBean.userId = Integer.parseInt(userInfoSplit[2]);

                }
                setCustomer(customerUserBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchCustomerInfoType(int type) {
        // Shows only the input area for the chosen mode, then re-runs coupon logic, which hides
        // the coupon row for any mode other than 1.
        customerInfoType = type;
        layService.setVisibility(customerInfoType == 1 ? View.VISIBLE : View.GONE);
        layEditPhone.setVisibility(customerInfoType == 2 ? View.VISIBLE : View.GONE);
        refreshCoupon(null);
    }

    private void updateViewsForType() {
        // Types 7 and 8 fall through into 2 and 3. They first set the available-amount or count
        // label and hint, then share the card labels and title of their base type.
        switch (orderType) {
            case 1:
                tvAddValue.setText("添加服务项目");
                tvAddValueTip.setText("选择服务项目");
                TopViewUtils.setTitleText(mTopTitle, "标准服务订单");
                break;
            case 7:
                tvAvailable.setText("储值卡可用额度");
                edtAvailable.setHint("请输入可用额度");
            case 2:
                tvAddValue.setText("添加储值卡");
                tvAddValueTip.setText("选择储值卡");
                TopViewUtils.setTitleText(mTopTitle, "储值卡");
                break;
            case 8:
                tvAvailable.setText("次卡可用次数");
                edtAvailable.setHint("请输入可用次数");
            case 3:
                tvAddValue.setText("添加次卡");
                tvAddValueTip.setText("选择次卡");
                TopViewUtils.setTitleText(mTopTitle, "次卡");
                break;
            case 4:
                tvAddValue.setText("添加明星产品");
                tvAddValueTip.setText("选择明星产品");
                TopViewUtils.setTitleText(mTopTitle, "明星产品");
                break;
            case 5:
                tvAddValue.setText("添加套餐卡");
                tvAddValueTip.setText("选择套餐卡");
                TopViewUtils.setTitleText(mTopTitle, "套餐卡");
                break;
            case 6:
                tvAddValue.setText("");
                tvAddValueTip.setText("选择服务项目");
                TopViewUtils.setTitleText(mTopTitle, "非标准服务订单");
                edtRemarks.setHint("填写客户购买的服务项目或产品信息。例如：购买随心灸+艾灸器两盒");
                break;
        }
        // The available field replaces the amount field for types 7 and 8; the two are never shown
        // together.
        layAvailable.setVisibility(orderType == 7 || orderType
                == 8 ? View.VISIBLE : View.GONE);
        layPayMoney.setVisibility(orderType == 7 || orderType
                == 8 ? View.GONE : View.VISIBLE);
        rbBgsjh.setVisibility(orderType == 1
                || orderType == 4
                || orderType == 6 ? View.VISIBLE : View.GONE);
        vidAddSource.setVisibility(orderType == 4
                || orderType == 6 ? View.GONE : View.VISIBLE);
        layPay.setVisibility(orderType == 6
                || orderType == 1 ? View.GONE : View.VISIBLE);
        // Type 6 has no item picker and relies on the remark field, whose hint and headings below
        // change to "order details".
        mVidAddItemRl.setVisibility(orderType == 6 ? View.GONE :
                View.VISIBLE);
        tvRemarkTip1.setText(orderType == 6 ? "订单明细" : "订单备注");
        tvRemarkTip2.setText(orderType == 6
                ? "（订单明细会发送给客户查看）" : "（订单备注会发送给客户查看）");
        layRemark.setVisibility(orderType == 1 ? View.GONE :
                View.VISIBLE);
        // Type 6 labels the submit button as a next step, because its success path opens a
        // settlement screen instead of finishing.
        vidOpenOrderTv.setText(orderType == 6 ? "下一步" : "开单");
    }

    /**
     * Keeps the plus and minus buttons in step with orderCard.number and moves the cursor to the
     * end of the text. At 99 plus is disabled; at 1 minus is disabled.
     */
    private void refreshNumberButtons() {
        EditTextUtils.setSelectionToBottom(mVidNumberEt);
        // 控制加减按钮的可用状态
        mVidAddIv.setEnabled(orderCard.number <= 98);
        mVidDeleteIV.setEnabled(orderCard.number >= 2);
    }

    /**
     * 处理选中项目
     */
    private void showTimeCardItem(TimeCardAndValueCardBean item) {
        // Replaces the add entry with a one-row card list. The adapter is built once, with the
        // current orderType, and its callback reopens the picker so the card can be swapped.
        ViewUtils.setVisibility(true, recyclerCard);
        ViewUtils.setVisibility(false, mVidAddItemRl);

        if (cardAdapter == null) {
            cardAdapter = new OpenHandCardWithDetailAdapter(orderType, new DevCallback<Boolean>() {
                @Override
                public void callback(Boolean aBoolean) {
                    super.callback(aBoolean);
                    onAddItemClick();
                }
            });
            recyclerCard.setAdapter(cardAdapter);
        }
        List<TimeCardAndValueCardBean> datas = new ArrayList<>();
        datas.add(item);
        cardAdapter.setNewData(datas);
        // Times cards (types 3 and 8) are identified by activityId; value and package cards by id.
        // Submit requests send this value as the card key.
        selectedItemId = orderType == 3 || orderType == 8 ? item.activityId : item.id;

        // 1 取 sellingPrice，其余取 salesPrice
        int lumpSumState;
        // Types 3 and 8 refresh the coupon only after the adapter holds the new card, because the
        // lookup reads row 0. refreshCoupon shows the coupon row only for type 3.
        switch (orderType) {
            case 8:
                lumpSumState = 1;
                refreshCoupon(null);
                break;
            case 5:
                lumpSumState = 3;
                break;
            case 7:
                lumpSumState = 2;
                break;
            case 3:
                lumpSumState = 1;
                refreshCoupon(null);
                break;
            case 2:
                lumpSumState = 2;
                break;
            default:
                lumpSumState = 1;
                break;

        }
        if (lumpSumState == 1) {
            mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", item.sellingPrice));
        } else {
            mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", item.salesPrice));
        }
    }

    /**
     * Displays the selected technician
     * <p>
     * 显示选中的技师
     */
    private void showTechnicianItem(StoreProject.DataBean item, StoreClerk.DataBean clerk) {
        // Shows the chosen service and technician instead of the add entry. The project and clerk
        // fields are set here only, after both dialogs have completed.
        ViewUtils.setVisibility(true, mVidItemRl);
        ViewUtils.setVisibility(false, mVidAddItemRl);
        selectedProject = item;
        selectedClerk = clerk;

        layTechnicianCard.setVisibility(View.VISIBLE);
        tvAssistantName.setText(clerk.realName);
        tvAssistantContent.setText(clerk.reservationCount + "人预约过");
        if (DevStringUtils.isNotEmpty(clerk.logoPath)) {
            SSImage.getEngine().display(ivAssistantHead, DevSource.create(clerk.logoPath), SSUtils.roundConfig(SSUtils.getRadius(20)));
        } else {
            ivAssistantHead.setImageResource(R.mipmap.ic_assistant_default);
        }

        mVidItemNameTv.setText(item.itemsName);
        mVidSpecNameTv.setText(item.specName);
        // Price and duration are shown as "¥price" and "/N minutes"; the amount field is prefilled
        // with the price at two decimals.
        mVidPriceTv.setText(DevStringUtils.getFormatString("¥%s", Double.valueOf(item.specPrice)));
        mVidImeTv.setText(DevStringUtils.getFormatString("/%d分钟", Integer.valueOf(item.duration)));
        mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", item.specPrice));
    }

    private void fetchAvailableCoupon(DevCallback<UserCouponInfoAllVO.UserCouponInfoListVO> callback) {
        // Returns null without a request unless a type-1 customer and a card are both present.
        // Otherwise it queries the customer's coupons for row 0's activityId and sellingPrice (two
        // decimals) and returns the first entry of availableList, or null if that list is empty.
        // If the server reports failure, it shows a toast and never calls the callback.
        if (customerInfoType != 1
                || selectedCustomer == null
                || cardAdapter == null) {
            callback.callback(null);
            return;
        }
        HttpRequest.query(
                ApiRequests.getUserCouponList(
                        shopId, 1,
                        String.format(Locale.ENGLISH, "%.02f", Double.valueOf(cardAdapter.getData().get(0).sellingPrice)),
                        "" + cardAdapter.getData().get(0).activityId,
                        selectedCustomer.userId, 0, 0, ""), new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        callback.callback(null);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        ResultCode resultCode = ResultCode.getResultCode(data.toString());
                        if (resultCode.isSuccess()) {
                            UserCouponInfoAllVO couponInfoAllVO = new Gson().fromJson(resultCode.getData(), UserCouponInfoAllVO.class);
                            if (dev.utils.common.CollectionUtils.isNotEmpty(couponInfoAllVO.availableList)) {
                                callback.callback(couponInfoAllVO.availableList.get(0));
                            } else {
                                callback.callback(null);
                            }
                        } else {
                            dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                        }
                    }
                });
    }

    private void initMaterialImages() {
        // The list starts with one empty tile, which acts as the add-photo button.
        MaterialImageItemBean itemBean = new MaterialImageItemBean();
        materialItems.add(itemBean);
        materialAdapter = new MaterialImageAdapter();
        materialAdapter.setNewData(materialItems);
        materialAdapter.setListener(new MaterialImageAdapter.ItemActionListener() {
            @Override
            public void onRemove(MaterialImageItemBean model) {
                // Removing a tile drops its photo from selectedImages, then rebuilds all tiles, so
                // the add tile comes back below 8 photos.
                selectedImages.remove(model.image);
                refreshMaterialList();
            }

            @Override
            public void onPhotoClick(MaterialImageItemBean model) {
                pickImages();
            }
        });
        rvImage.setAdapter(materialAdapter);
    }

    /**
     * The coupon row is visible only for type 3 with a chosen customer and card; otherwise nothing
     * else runs. A given coupon is applied directly. With null, the row is cleared and a lookup
     * runs. When a coupon comes back and useCoupon is true, it is applied. Otherwise userCouponId
     * becomes -1, the amount returns to the card's sellingPrice, and the text says whether a
     * coupon was available.
     */
    private void refreshCoupon(UserCouponInfoAllVO.UserCouponInfoListVO couponInfo) {

        ViewUtils.setVisibility(orderType == 3
                && customerInfoType == 1
                && selectedCustomer != null && cardAdapter != null, layCoupon);
        if (layCoupon.getVisibility() != View.VISIBLE) {
            return;
        }

        if (couponInfo != null) {
            // Applying a coupon stores its id for the order and replaces the amount with its
            // deducted amount at two decimals.
            orderCard.userCouponId = couponInfo.userCouponId;
            tvCoupon.setText(couponInfo.couponDiscount);
            mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", couponInfo.couponCardDeductAmount));
            tvCoupon.setTextColor(Color.parseColor("#FD4A27"));
        } else {
            tvCouponName.setText("");
            tvCoupon.setText("");
            fetchAvailableCoupon(new DevCallback<UserCouponInfoAllVO.UserCouponInfoListVO>() {
                @Override
                public void callback(UserCouponInfoAllVO.UserCouponInfoListVO couponInfo) {
                    super.callback(couponInfo);
                    if (useCoupon && couponInfo != null) {
                        orderCard.userCouponId = couponInfo.userCouponId;
                        tvCoupon.setText(couponInfo.couponDiscount);
                        mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", couponInfo.couponCardDeductAmount));
                        tvCoupon.setTextColor(Color.parseColor("#FD4A27"));
                    } else {
                        orderCard.userCouponId = -1;
                        tvCouponName.setText("");
                        tvCoupon.setText("不使用(" + (couponInfo != null ? "有可用优惠券" : "无可用优惠券") + ")");
                        if (cardAdapter != null && dev.utils.common.CollectionUtils.isNotEmpty(cardAdapter.getData())) {
                            mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", cardAdapter.getData().get(0).sellingPrice));
                        }
                        tvCoupon.setTextColor(Color.parseColor("#999999"));
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the tiles from selectedImages and appends an empty add tile only below 8 photos.
     * Three photos give 4 tiles; eight photos give 8 tiles and no add tile, matching the picker's
     * limit of 8.
     */
    private void refreshMaterialList() {
        materialItems.clear();
        for (LocalMedia m : selectedImages) {
            MaterialImageItemBean itemBean = new MaterialImageItemBean();
            itemBean.image = m;
            materialItems.add(itemBean);
        }
        if (materialItems.size() < 8) {
            MaterialImageItemBean itemBean = new MaterialImageItemBean();
            materialItems.add(itemBean);
        }
        materialAdapter.setNewData(materialItems);
    }

    private void pickImages() {
        // Opens the photo picker with a limit of 8 and the current selection. It asks for storage
        // permission first if it isn't held. A denial, or any exception here, only shows a toast.
        try {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            PermissionChecker permissionChecker = PermissionChecker.getInstance();

            if (!permissionChecker.hasPermissions(this, permissions)) {
                PermissionUtils.requestPermissions(this, permissions,
                        "权限使用说明：\n访问您的文件用于选择本地照片或拍照项目照片", new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                ImagePicker.openPicker(OpenHandOrderActivity.this, PICK_IMAGE_REQUEST_CODE, 8, selectedImages);
                            }

                            @Override
                            public void onDenied() {
                                try {
                                    dev.utils.app.toast.ToastUtils.showShort(OpenHandOrderActivity.this, "该权限是必须权限,不开启将影响APP使用");
                                } catch (Exception ignored) {
                                }
                            }
                        });
            } else {
                ImagePicker.openPicker(OpenHandOrderActivity.this, PICK_IMAGE_REQUEST_CODE, 8, selectedImages);
            }
        } catch (Exception ee) {
            try {
                dev.utils.app.toast.ToastUtils.showShort(OpenHandOrderActivity.this, "获取权限失败,请稍后重试");
            } catch (Exception ignored) {
            }
        }
    }

    private void showServiceUserDialog() {
        // Opens the customer picker for this shop; the picked customer goes through setCustomer.
        SelectServiceProjectUserDialog userDialog = new SelectServiceProjectUserDialog();
        userDialog.init(shopId, new DevClickCallback<ProjectCustomerRspBean.ProjectCustomerUserBean>() {
            @Override
            public void onClick(ProjectCustomerRspBean.ProjectCustomerUserBean user) {
                super.onClick(user);
                setCustomer(user);
            }
        });
        userDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void setCustomer(ProjectCustomerRspBean.ProjectCustomerUserBean user) {
        // selectedCustomer must be set before refreshCoupon, because the coupon lookup reads its
        // userId. The row then shows the nickname and the phone, with "-" in place of a missing
        // phone.
        selectedCustomer = user;
        refreshCoupon(null);
        tvSelectService.setText("修改客户");
        tvSelectService.setTextColor(getResources().getColor(R.color.c_999999));
        layProjectUser.setVisibility(View.VISIBLE);
        tvUserName.setText(user.nickName);
        tvUserPhone.setText(DevStringUtils.toCheckValue("-", user.phone));
    }

    /**
     * 添加明星产品
     * orderType = 4
     */
    private void showStarProjectDialog() {
        // Closes any earlier dialog and opens a new one seeded with the current selection. The
        // returned list replaces the selection, and the amount becomes the sum of price ×
        // quantity. For example, 2 × 19.9 + 1 × 30 gives "69.80".
        DialogUtils.closeDialog(starProjectDialog);
        starProjectDialog = new SeletcStarProjectDialog(this, new DevCallback<List<StarStoreProject>>() {
            @Override
            public void callback(List<StarStoreProject> starStoreProjects) {
                selectedStarProjects = starStoreProjects;
                ViewUtils.setVisibility(true, recyclerMxcp);
                ViewUtils.setVisibility(false, mVidAddItemRl);
                starProjectAdapter.setDataList(selectedStarProjects);

                float total = 0;
                for (StarStoreProject item : selectedStarProjects) {
                    total += (item.price * item.quantity);
                }
                mVidPayMoney.setText(String.format(Locale.ENGLISH, "%.02f", total));
            }
        }).showWithProjects(selectedStarProjects);
    }

    /**
     * 添加标准服务项目
     */
    private void showProjectDialog() {
        // First step of the type-1 pick: the chosen project goes straight to the technician
        // dialog, and nothing is stored until a clerk is also chosen.
        DialogUtils.closeDialog(projectDialog);
        projectDialog = new SeletcProjectDialog(this, false, new DevCallback<StoreProject.DataBean>() {
            @Override
            public void callback(StoreProject.DataBean dataBean) {
                showTechnicianDialog(dataBean);
            }
        }).open(shopId, null, selectedProject);
    }

    private void showTechnicianDialog(StoreProject.DataBean item) {
        // Second step: the technician dialog for the chosen project is seeded with the current
        // clerk, and the pair is shown through showTechnicianItem.
        DialogUtils.closeDialog(technicianDialog);
        technicianDialog = new SeletcTechnicianDialog(this, item.itemsName, new DevCallback<StoreClerk.DataBean>() {
            @Override
            public void callback(StoreClerk.DataBean dataBean) {
                showTechnicianItem(item, dataBean);
            }
        }).loadClerks(shopId, selectedClerk);
    }

    private void showTimeCardDialog() {
        DialogUtils.closeDialog(timeCardDialog);
        int timeCartType;
        // Maps the order type to the card kind the dialog lists: 3 → 1, 2 and 7 → 2, 5 → 3, and
        // any other type (such as 8) → 1.
        switch (orderType) {
            case 3:
                timeCartType = 1;
                break;
            case 7:
                timeCartType = 2;
                break;
            case 2:
                timeCartType = 2;
                break;
            case 5:
                timeCartType = 3;
                break;
            default:
                timeCartType = 1;
        }
        timeCardDialog = new SelectTimeCardDialog(this,
                timeCartType,
                orderType, shopId, false,
                new DevCallback<TimeCardAndValueCardBean>() {
                    @Override
                    public void callback(TimeCardAndValueCardBean item) {
                        super.callback(item);
                        showTimeCardItem(item);
                    }
                }
        );
        timeCardDialog.show();
    }

    /**
     * Opens the picker for the current type: service and technician for 1, star products for 4,
     * cards for every other type.
     */
    private void onAddItemClick() {
        if (orderType == 1) {
            showProjectDialog();
        } else if (orderType == 4) {
            showStarProjectDialog();
        } else {
            showTimeCardDialog();
        }
    }

    private void onOpenOrderClick() {

        // validateOrderForm returns true on failure (after a toast) and false when orderCard is
        // ready. Only then are photos uploaded and their URLs passed to the submit step.
        if (validateOrderForm()) return;
        uploadImages(list -> submitWithVouchers(list));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the photo picker's request code replaces the selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE_REQUEST_CODE:
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    onImagesPicked(media);
                    break;
            }
        }
    }

    private void onImagesPicked(List<LocalMedia> images) {
        // The picker's result replaces the whole selection, including photos removed in the
        // picker.
        selectedImages = images;
        refreshMaterialList();
    }

    @Override
    @OnClick({R.id.lay_coupon, R.id.lay_select_service, R.id.vid_add_item_rl, R.id.vid_delete_tv, R.id.vid_add_iv, R.id.vid_delete_iv,
            R.id.vid_male_tv, R.id.vid_female_tv,
            R.id.vid_add_source, R.id.vid_open_order_rl})
    public void onClick(View v) {
        // Every view listed in the @OnClick annotation routes here.
        switch (v.getId()) {
            case R.id.lay_coupon: //pick a coupon
                // The coupon dialog opens only when a card is chosen. The coupon row is visible
                // only with a chosen customer, so userId is there. The dialog is seeded with row
                // 0's activityId, its price at two decimals and the current userCouponId.
                if (cardAdapter != null) {
                    CouponCardDialog couponCardDialog = new CouponCardDialog();
                    couponCardDialog.setParams(shopId, selectedCustomer.userId,
                            1,
                            "" + cardAdapter.getData().get(0).activityId,
                            String.format(Locale.ENGLISH, "%.02f", cardAdapter.getData().get(0).sellingPrice),
                            0, 0, orderCard.userCouponId,
                            "",
                            new DevClickCallback<UserCouponInfoAllVO.UserCouponInfoListVO>() {
                                @Override
                                public void onClick(UserCouponInfoAllVO.UserCouponInfoListVO couponInfo) {
                                    super.onClick(couponInfo);
                                    // Choosing no coupon turns off automatic coupons for later
                                    // refreshes, and refreshCoupon(null) then falls back to the
                                    // card price.
                                    useCoupon = couponInfo != null;
                                    refreshCoupon(couponInfo);
                                    couponCardDialog.dismiss();
                                }
                            });

                    couponCardDialog.show(getSupportFragmentManager(), "couponCardDialog");
                }

                break;
            case R.id.lay_select_service:   //待选择客户
                showServiceUserDialog();
                break;
            case R.id.vid_add_item_rl:
            case R.id.vid_delete_tv:
                onAddItemClick();
                break;
            case R.id.vid_add_iv:
                // The enabled check keeps the quantity within bounds. setText also triggers the
                // watcher, which clamps again and refreshes the buttons.
                if (mVidAddIv.isEnabled()) {
                    orderCard.number = orderCard.number + 1;
                    mVidNumberEt.setText(String.valueOf(orderCard.number));
                    refreshNumberButtons();
                }
                break;
            case R.id.vid_add_source:   //选择来源
                // The source dialog opens with the current code; the choice updates the label and
                // channelSource.
                SelectCardSourceDialog cardSourceDialog = new SelectCardSourceDialog(this,
                        channelSource, new DevCallback<Pair<Integer, String>>() {
                    @Override
                    public void callback(Pair<Integer, String> item) {
                        super.callback(item);
                        tvSource.setText(item.second);
                        channelSource = item.first;
                    }
                });
                cardSourceDialog.show();
                break;
            case R.id.vid_delete_iv:
                if (mVidDeleteIV.isEnabled()) {
                    --orderCard.number;
                    mVidNumberEt.setText(String.valueOf(orderCard.number));
                    refreshNumberButtons();
                }
                break;
            case R.id.vid_female_tv://Female
                orderCard.reservationSex = String.valueOf(2);
                mVidMaleTv.setSelected(false);
                mVidFemaleTv.setSelected(true);
                break;
            case R.id.vid_male_tv://male
                orderCard.reservationSex = String.valueOf(1);
                mVidMaleTv.setSelected(true);
                mVidFemaleTv.setSelected(false);
                break;

            case R.id.vid_open_order_rl:
                // Fast double taps are ignored, so one tap starts one validation, upload and
                // submit.
                if (!dev.utils.app.ClickUtils.isFastDoubleClick()) {
                    onOpenOrderClick();
                }
                break;
        }
    }

    /**
     * 加载操作指引
     */
    private void loadOrderTagLead(View v) {
        // Maps the order type to the guide type sent to the server: 1 → 1, 7 → 7, 2 → 3, 8 → 8, 3
        // → 4, 4 → 5, 5 → 6, 6 → 2. Any other type keeps 1. OrderTagLeadCallback handles the
        // response.
        int type = 1;
        switch (orderType) {
            case 1:  //标准项目
                type = 1;
                break;
            case 7: //储值卡
                type = 7;
                break;
            case 2:  //储值卡
                type = 3;
                break;
            case 8: //次卡
                type = 8;
                break;
            case 3: //次卡
                type = 4;
                break;
            case 4:
                type = 5;
                break;
            case 5:
                type = 6;
                break;
            case 6:
                type = 2;
                break;
        }

        HttpRequest.query(ApiRequests.createOrderTagListRequest(type), new OrderTagLeadCallback(this));
    }

    //region 开单图片压缩上传相关方法

    /**
     * 依次压缩并上传选中的图片，全部完成后回调图片地址列表
     */
    private void uploadImages(ValueCallback<List<String>> callback) {
        // Runs on an IO thread and handles one image at a time, polling every 500 ms until the
        // current one finishes. The array and the atomic flag are mutable holders because the
        // anonymous callbacks can only capture effectively final locals; the flag also makes the
        // callbacks' writes visible to the polling thread.
        List<String> existImages = new ArrayList<>();
        // The progress dialog opened here is closed by the failure paths of compression and
        // submission, or by the error branch of handleOrderResult.
        showProgressDialog("开始上传");

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    int[] index = new int[]{0};
                    AtomicBoolean isUploading = new AtomicBoolean(false);

                    // 上一张处理完成前轮询等待
                    while (index[0] < selectedImages.size()) {
                        if (isUploading.get()) {
                            Thread.sleep(500);
                        } else {
                            isUploading.set(true);

                            String image;
                            //兼容android Q 选中图片取path的方式
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                image = selectedImages.get(index[0]).getAndroidQToPath();
                            } else {
                                image = selectedImages.get(index[0]).getPath();
                            }
                            // A path starting with "http" is treated as already uploaded and kept
                            // as it is.
                            if (image.startsWith("http")) {
                                existImages.add(image);
                                index[0]++;
                                isUploading.set(false);
                            } else {
                                File f = FileUtils.getFile(image);
                                // Compresses, then uploads. If either step yields null, the photo
                                // is dropped from the result, but the index still advances and the
                                // flag clears, so the loop moves on.
                                compressImage(f, index[0], new ValueCallback<File>() {
                                    @Override
                                    public void callback(File compressed) {
                                        if (compressed != null) {
                                            uploadImage(compressed, new ValueCallback<String>() {
                                                @Override
                                                public void callback(String imagePath) {
                                                    if (imagePath != null) {
                                                        existImages.add(imagePath);
                                                    }
                                                    index[0]++;
                                                    isUploading.set(false);
                                                }
                                            });
                                        } else {
                                            index[0]++;
                                            isUploading.set(false);
                                        }
                                    }
                                });
                            }
                        }
                    }
                    // The callback, and so the whole submit step, runs on this background thread
                    // and not on the main thread.
                    callback.callback(existImages);
                    return true;
                } catch (InterruptedException e) {
                    // If the wait is interrupted, the callback is never called, so no order is
                    // submitted.
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    //endregion

    private void compressImage(File file, int index, ValueCallback<File> callback) {
        // Compresses one file. On success the output is renamed with a ".jpg" suffix and that path
        // is returned. On error the progress dialog is closed and null is returned, which the
        // upload loop treats as a skipped photo.
        LubanCompressor.with(this).load(file, index).setCompressListener(new CompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file, int index) {
                try {
                    File file2 = new File(file.getAbsolutePath() + ".jpg");
                    file.renameTo(file2);
                    callback.callback(file2);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.callback(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                callback.callback(null);
            }

        }).launch();
    }

    private void uploadImage(File file, ValueCallback<String> callback) {
        // Uploads the file as the multipart field "file". It returns the URL from the response
        // data, or null on network failure, a failed result code or a missing or empty URL.
        HttpRequest.upload(ApiRequests.getUploadFileUrl(), "file", file, new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 client, Exception e) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 client, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    UploadPic upload = JsonUtils.fromJson(resultCode.getResult(), UploadPic.class);
                    if (upload != null && upload.data != null && DevStringUtils.isNotEmpty(upload.data.url)) {
                        callback.callback(upload.data.url);
                        return;
                    }
                }
                callback.callback(null);
            }
        });
    }

    //region 开单请求

    /**
     * 开单表单验证
     * 返回 false 表示通过验证
     */
    private boolean validateOrderForm() {
        // Checks run in a fixed order and stop at the first failure, which shows a toast and
        // returns true. Values that pass are written into orderCard as the checks go, so a failed
        // attempt can leave some fields updated.
        if (orderType == 1) {   //标准项目
            if (selectedProject == null) {
                dev.utils.app.toast.ToastUtils.showShort("请选择服务项目");
                return true;
            }
            // The detail list is reset to the single chosen project before the clerk check, so a
            // retry never adds the project twice.
            orderCard.detailList.clear();
            orderCard.detailList.add(selectedProject);
            if (selectedClerk == null) {
                dev.utils.app.toast.ToastUtils.showShort("请选择技师");
                return true;
            }
            orderCard.clerkId = selectedClerk.id;
        } else if (orderType == 2     //储值卡、次卡
                || orderType == 3 || orderType == 5 || orderType == 7 || orderType == 8) {
            if (selectedItemId == null) {
                dev.utils.app.toast.ToastUtils.showShort("请选择" + (orderType == 3 || orderType == 8 ? "次卡"
                        : orderType == 5 ? "套餐卡" : "储值卡"));
                return true;
            }
        } else if (orderType == 4) {
            if (selectedStarProjects == null || selectedStarProjects.isEmpty()) {
                dev.utils.app.toast.ToastUtils.showShort("请选择明星商品");
                return true;
            }
        }
        if (EditTextUtils.getText(mVidNumberEt).isEmpty()) {
            dev.utils.app.toast.ToastUtils.showShort("请输入到人数");
            return true;
        }
        // The quantity is re-read from the text field, so a value the watcher skipped still has to
        // be a number here.
        orderCard.number = Integer.valueOf(EditTextUtils.getText(mVidNumberEt));
        if (orderType != 4
                && orderType != 6
                && channelSource == null) {
            dev.utils.app.toast.ToastUtils.showShort("请选择渠道来源");
            return true;
        }
        orderCard.channelSource = channelSource;

        // Types below 7 need a non-zero amount: "0.00" parses to 0 and is rejected. Types 7 and 8
        // instead need the available field and set no payAmount.
        if (orderType < 7) {
            if (EditTextUtils.getText(mVidPayMoney).isEmpty()) {
                dev.utils.app.toast.ToastUtils.showShort("请输入收取金额");
                return true;
            }
            if (Float.parseFloat(mVidPayMoney.getText().toString().trim()) == 0) {
                dev.utils.app.toast.ToastUtils.showShort("收取金额不能为0");
                return true;
            }
            orderCard.payAmount = Float.parseFloat(EditTextUtils.getText(mVidPayMoney));

            // Type 6 also sends the amount as amountCharged, parsed as a double.
            if (orderType == 6) {
                orderCard.amountCharged = Double.parseDouble(EditTextUtils.getText(mVidPayMoney));
            }
        } else {
            if (orderType == 7) {
                if (EditTextUtils.getText(edtAvailable).isEmpty()) {
                    dev.utils.app.toast.ToastUtils.showShort("请输入可用额度");
                    return true;
                }
            } else if (orderType == 8) {
                if (EditTextUtils.getText(edtAvailable).isEmpty()) {
                    dev.utils.app.toast.ToastUtils.showShort("请输入可用次数");
                    return true;
                }
            }
        }
        if (customerInfoType == 1) {
            if (selectedCustomer == null) {
                dev.utils.app.toast.ToastUtils.showShort("请选择客户");
                return true;
            }
            orderCard.mobile = selectedCustomer.phone;
            orderCard.name = selectedCustomer.nickName;
            orderCard.userId = selectedCustomer.userId;
            orderCard.progressId = selectedCustomer.progressId;
            // Only type 3 keeps the coupon chosen through refreshCoupon; every other type is sent
            // with -1.
            if (orderType != 3) {
                orderCard.userCouponId = -1;
            }
        } else if (customerInfoType == 2) {
            if (EditTextUtils.getText(mVidPhoneEt).isEmpty()) {
                dev.utils.app.toast.ToastUtils.showShort("请输入手机号码");
                return true;
            }
            orderCard.mobile = EditTextUtils.getText(mVidPhoneEt);
            if (EditTextUtils.getText(mVidNameEt).isEmpty()) {
                dev.utils.app.toast.ToastUtils.showShort("请输入昵称");
                return true;
            }
            orderCard.name = EditTextUtils.getText(mVidNameEt);
            if (DevStringUtils.isEmpty(orderCard.reservationSex)) {
                dev.utils.app.toast.ToastUtils.showShort("请选择性别");
                return true;
            }
            // A typed-in customer carries no userId or progress id, and progressId is reset to 0.
            orderCard.userId = null;
            orderCard.progressId = 0;
            orderCard.userCouponId = -1;    //-1 不使用优惠券
        } else if (customerInfoType == 3) {
            // Mode 3 sends empty contact fields and no coupon.
            orderCard.mobile = "";  //手机号
            orderCard.name = "";    //名字
            orderCard.userId = null;
            orderCard.progressId = 0;
            orderCard.userCouponId = -1;    //-1 不使用优惠券
        }

        orderCard.remark = EditTextUtils.getText(edtRemarks);
        // Remark and customer mode are always copied last, so every submit request sees them.
        orderCard.customerInfoType = customerInfoType;
        return false;
    }

    private void submitWithVouchers(List<String> vouchers) {
        // The uploaded URLs are stored on orderCard before dispatch. Types 2 and 7 share the
        // value-card request, and types 3 and 8 share the times-card request.
        orderCard.voucherArray = vouchers;
        switch (orderType) {
            case 1: //标准服务订单
                submitStandardOrder();
                break;
            case 4: //明星产品
                submitStarOrder();
                break;
            case 5: //套餐卡
                submitPackageOrder();
                break;
            case 6: //非标准服务订单
                submitCustomOrder();
                break;
            case 2: //储值卡
            case 7: //储值卡
                submitValueCardOrder();
                break;
            case 3: //次卡
            case 8: //次卡
                submitOnceCardOrder();
                break;
        }
    }

    private void submitStarOrder() {
        // Builds a separate request: orderType is fixed at 2, and each chosen product adds one
        // entry with specId, commodityId and quantity.
        AddStarOrderBean starOrderBean = new AddStarOrderBean();
        starOrderBean.mobile = orderCard.mobile;
        starOrderBean.nickName = orderCard.name;
        starOrderBean.orderType = 2;
        starOrderBean.payAmount = orderCard.payAmount.floatValue();
        starOrderBean.remark = orderCard.remark;
        starOrderBean.shopId = orderCard.shopId;
        starOrderBean.customerInfoType = orderCard.customerInfoType;
        starOrderBean.smsCode = orderCard.smsCode;
        starOrderBean.voucherArray = orderCard.voucherArray;
        starOrderBean.userId = orderCard.userId;

        starOrderBean.commoditySpecList = new ArrayList<>();
        for (StarStoreProject starProject : selectedStarProjects) {
            AddStarOrderBean.StarCommoditySpecReqDTO starCommodity = new AddStarOrderBean.StarCommoditySpecReqDTO();
            starCommodity.specId = starProject.specId;
            starCommodity.commodityId = starProject.commodityId;
            starCommodity.quantity = starProject.quantity;
            starOrderBean.commoditySpecList.add(starCommodity);
        }

        HttpRequest.execute(ApiRequests.submitStarOrder(starOrderBean),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        // A network failure closes the progress dialog and shows the exception
                        // message, unless the screen is finishing. A server response goes to
                        // handleOrderResult.
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        handleOrderResult(data);
                    }
                });
    }

    /**
     * 标准服务订单开单
     */
    private void submitStandardOrder() {
        // The standard order sends orderCard itself, including the detail list and clerkId set
        // during validation.
        HttpRequest.execute(ApiRequests.submitOpenCard(orderCard),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        handleOrderResult(data);
                    }
                });
    }

    /**
     * 非标准服务订单开单
     */
    private void submitCustomOrder() {
        // Shows its own non-cancelable progress dialog. On success it opens the settlement screen
        // with the result, orderCard and shopId, and this screen stays open. The code R0013 shows
        // a QR dialog built from the response data, and other failures show the server message.
        showProgressDialog("正在加载中...", false);
        HttpRequest.execute(ApiRequests.settleNonStandardOrder(orderCard),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            ResultCode resultCode = ResultCode.getResultCode(data.toString());
                            if (resultCode.isSuccess()) {


                                CustomOrderResultResDTO customOrderResultResDTO = new Gson().fromJson(resultCode.getData()
                                        , CustomOrderResultResDTO.class);
                                if (customOrderResultResDTO != null) {
                                    RetailNavigator.openCustomerOrderSettlement(OpenHandOrderActivity.this
                                            , customOrderResultResDTO, orderCard, shopId);
                                }

                            } else {
                                if (resultCode.getCode().equals("R0013")) {
                                    new OpenOrderWechatQrCodeDialog(OpenHandOrderActivity.this, resultCode.getData()).show();
                                } else {
                                    showToast(resultCode.getMessage());
                                }
                            }
                            dismissProgressDialog();
                        }
                    }
                });
    }

    /**
     * Shared success handler for every type except 6, and ignored once the screen is finishing. On
     * success it opens the result screen with the raw data and the parsed bean, then finishes. On
     * failure it shows the QR dialog for code R0013 and the server message for any other code.
     */
    private void handleOrderResult(JSONObject data) {
        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
            ResultCode resultCode = ResultCode.getResultCode(data.toString());
            if (resultCode.isSuccess()) {
                OpenStandardRspBean rspBean = JsonUtils.fromJson(resultCode.getData(),
                        OpenStandardRspBean.class);

                RetailNavigator.openOrderResult(this, orderType, shopId,
                        resultCode.getData(), rspBean);
                finish();
            } else {
                dismissProgressDialog();
                if (resultCode.getCode().equals("R0013")) {
                    new OpenOrderWechatQrCodeDialog(OpenHandOrderActivity.this, resultCode.getData()).show();
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        }
    }

    /**
     * 套餐卡
     */
    private void submitPackageOrder() {
        // Package-card request; packageCardId is selectedItemId, which holds the card's id for
        // type 5.
        AddPackageCardOrder order = new AddPackageCardOrder();
        order.packageCardId = selectedItemId;
        order.channelSource = orderCard.channelSource;
        order.payAmount = orderCard.payAmount.floatValue();
        order.shopId = orderCard.shopId;
        order.mobile = orderCard.mobile;
        order.voucherArray = orderCard.voucherArray;
        order.customerInfoType = orderCard.customerInfoType;
        order.nickName = orderCard.name;
        order.number = orderCard.number;
        order.userId = orderCard.userId;
        order.smsCode = orderCard.smsCode;
        order.remark = orderCard.remark;

        HttpRequest.execute(ApiRequests.submitPackageCardOrder(order),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        handleOrderResult(data);
                    }
                });

    }

    /**
     * 手动开单 储值卡
     */
    private void submitValueCardOrder() {
        // Value-card request for types 2 and 7, keyed by selectedItemId (the card's id).
        AddValueCardOrder order = new AddValueCardOrder();
        order.prepaidCardId = selectedItemId;
        order.channelSource = orderCard.channelSource;
        order.shopId = orderCard.shopId;
        order.mobile = orderCard.mobile;

        order.voucherArray = orderCard.voucherArray;
        order.nickName = orderCard.name;
        order.customerInfoType = orderCard.customerInfoType;
        order.number = orderCard.number;
        order.smsCode = orderCard.smsCode;
        order.remark = orderCard.remark;
        order.userId = orderCard.userId;

        // Type 7 sends offlineCard 1 and a balance parsed from the available field ("500.5" →
        // 500.5) with no payAmount. Type 2 sends offlineCard 0 and the collected amount.
        if (orderType == 7) {
            order.offlineCard = 1;
            order.prepaidBalance = Float.parseFloat(EditTextUtils.getText(edtAvailable));
        } else {
            order.offlineCard = 0;
            order.payAmount = orderCard.payAmount.floatValue();
        }
        HttpRequest.execute(ApiRequests.submitValueCardOrder(order),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        handleOrderResult(data);
                    }
                });
    }

    /**
     * 手动开单 次卡
     */
    private void submitOnceCardOrder() {
        AddOnceCardOrder onceCardOrder = new AddOnceCardOrder();
        // Times-card request for types 3 and 8, keyed by activityId. It also carries userCouponId,
        // which is -1 unless refreshCoupon applied a coupon.
        onceCardOrder.activityId = selectedItemId;
        onceCardOrder.channelSource = orderCard.channelSource;
        onceCardOrder.shopId = orderCard.shopId;
        onceCardOrder.phoneMobile = orderCard.mobile;
        onceCardOrder.customerInfoType = orderCard.customerInfoType;
        onceCardOrder.realName = orderCard.name;
        onceCardOrder.smsCode = orderCard.smsCode;
        onceCardOrder.remark = orderCard.remark;
        onceCardOrder.userId = orderCard.userId;
        onceCardOrder.userCouponId = orderCard.userCouponId;

        // Type 8 sends offlineCard 1 and an integer remaining count from the available field with
        // no payAmount; type 3 sends offlineCard 0 and the collected amount.
        if (orderType == 8) {  //次卡是否线下卡
            onceCardOrder.offlineCard = 1;
            // 次卡可用次数
            onceCardOrder.surplusUseCount = Integer.parseInt(EditTextUtils.getText(edtAvailable));
        } else {
            onceCardOrder.offlineCard = 0;
            onceCardOrder.payAmount = orderCard.payAmount.floatValue();
        }
        // Joins the voucher URLs with commas: ["a", "b", "c"] gives "a,b,c". An empty list leaves
        // payImagesUrls unset.
        for (int i = 0; i < orderCard.voucherArray.size(); i++) {
            if (i == 0) {
                onceCardOrder.payImagesUrls = orderCard.voucherArray.get(i);
            } else {
                onceCardOrder.payImagesUrls = onceCardOrder.payImagesUrls + "," + orderCard.voucherArray.get(i);
            }
        }
        HttpRequest.execute(ApiRequests.submitOnceCardOrder(onceCardOrder),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 client, Exception e) {
                        dismissProgressDialog();
                        if (!dev.utils.app.ActivityUtils.isFinishing(OpenHandOrderActivity.this)) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpRequest2 client, JSONObject data) {
                        handleOrderResult(data);
                    }
                });

    }

    /**
     * 开单确认对话框
     */
    private void confirmOrderDialog(DevCallback<Objects> callback) {
        if (orderType == 6) {
            callback.callback();
            return;
        }
        BottomSureDialog sureDialog = new BottomSureDialog(this);
        sureDialog.show();
        if (orderType == 1 || orderType == 4) {
            sureDialog.setContent("开单成功后，给该客户艾灸馆小程序账号创建一笔已完成订单。");
        } else if (orderType == 2) {
            sureDialog.setContent("开单成功后，向该客户艾灸馆小程序账号发放一张储值卡。");
        } else if (orderType == 3) {
            sureDialog.setContent("开单成功后，向该客户艾灸馆小程序账号发放一张次卡。");
        } else if (orderType == 5) {
            sureDialog.setContent("开单成功后，向该客户艾灸馆小程序账号发放套餐卡。");
        }
        sureDialog.setLeftText("取消").setRightText("确认开单").setListener(new BottomSureDialog.ClickCallback() {
            @Override
            public void onConfirm() {
                callback.callback();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //endregion
}
