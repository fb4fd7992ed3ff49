/*
 * Builds a pick-up order from the class, cart type and product passed in the intent. It loads the
 * product info, chooses the default address, the product's spec and the freight, and lets the user
 * set a box count from 1 up to the stock. The address can be changed through the address list,
 * which reports back over EventBus. Paying opens PayPopup with the count and freight. When rimMode
 * is set, the Ping++ result in onActivityResult shows either ConfirmDialog or a toast.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.OrderInfoBean;
import meldaria.aye_aye_paste_android.store.dialog.ConfirmDialog;
import meldaria.aye_aye_paste_android.store.dialog.PayPopup;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Picking up sticks from the dealer's stock (提货): the address, the product and its spec, how
 * many boxes, and the freight, paid before the pick-up goes through.
 */
public class PlaceOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apo_check_inventory_tv)
    TextView mApoCheckInventoryTv;
    @BindView(R.id.apo_address_iv)
    ImageView mApoAddressIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_jiantou)
    ImageView mIvJiantou;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_superior)
    TextView mTvSuperior;
    @BindView(R.id.ll_a)
    RelativeLayout mLlA;
    @BindView(R.id.apo_aat_img)
    ImageView mApoAatImg;
    @BindView(R.id.ipi_ll)
    LinearLayout mIpiLl;
    @BindView(R.id.apo_product_name_tv)
    TextView mApoProductNameTv;
    @BindView(R.id.apo_product_spec_tv)
    TextView mApoProductSpecTv;
    @BindView(R.id.apo_inventory_tv)
    TextView mApoInventoryTv;
    @BindView(R.id.apo_product_num_tv)
    TextView mApoProductNumTv;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.ll_add_and_del)
    LinearLayout mLlAddAndDel;
    @BindView(R.id.apo_aat_rl)
    RelativeLayout mApoAatRl;
    @BindView(R.id.aasda_aat_spec_tip_tv)
    TextView mAasdaAatSpecTipTv;
    @BindView(R.id.aasda_aat_sum_tv)
    TextView mAasdaAatSumTv;
    @BindView(R.id.aasda_aat_spec_iv)
    ImageView mAasdaAatSpecIv;
    @BindView(R.id.aasda_aat_spec_rl)
    RelativeLayout mAasdaAatSpecRl;
    @BindView(R.id.tv_heji)
    TextView mTvHeji;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;
    @BindView(R.id.apo_settlement_rl)
    RelativeLayout mApoSettlementRl;
    @BindView(R.id.apo_pick_up_tv)
    TextView mApoPickUpTv;
    @BindView(R.id.apo_pu_count_tv)
    TextView mApoPuCountTv;
    @BindView(R.id.apo_pu_unit_tv)
    TextView mApoPuUnitTv;
    @BindView(R.id.apo_pu_tv)
    TextView mApoPuTv;
    @BindView(R.id.apo_pick_up_rl)
    RelativeLayout mApoPickUpRl;
    @BindView(R.id.apo_rl)
    RelativeLayout mApoRl;

    /**
     * Class id, cart type and product id are read from the extras and sent unchanged in the
     * product-info request.
     */
    private String classId;
    private String cartType;
    private String productId;
    /**
     * Stock in boxes from the "remain_repertory" extra, 0 when absent; it is the upper bound the
     * plus button checks.
     */
    private int inventory;
    /**
     * Number of boxes: the minus button keeps it at 1 or more, and the plus button raises it only
     * while it is below inventory.
     */
    private int count = 1;
    /**
     * Stays "0" unless the product info carries a non-empty ship price.
     */
    private String freight = "0";
    /**
     * Null until an address is shown; payFreight stops with a toast while it is empty.
     */
    private String userAddrId;
    private String productPic;
    /**
     * Never null, because showSpec turns null into "".
     */
    private String spec = "";
    private List<OrderInfoBean.ProductSpecListBean> specList;
    /**
     * Set once the freight of a pick-up is being paid, so the payment result confirms the pick-up.
     */
    private boolean rimMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        ButterKnife.bind(this);
        // Registered here and released in onDestroy, so address events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        TopViewUtils.setTitle(mTopTitle, "提货");
        TopViewUtils.applyStyle(mTopTitle);
        Intent intent = getIntent();
        classId = intent.getStringExtra("ClassID");
        cartType = intent.getStringExtra("CartType");
        productId = intent.getStringExtra("ProductID");
        inventory = intent.getIntExtra("remain_repertory", 0);
        String countExtra = intent.getStringExtra("count");
        // Only a non-empty string of digits is used, and it is raised to at least 1. "3" gives 3,
        // "0" gives 1, and "-2" or "abc" keep the default 1.
        if (!TextUtils.isEmpty(countExtra) && TextUtils.isDigitsOnly(countExtra)) {
            count = Math.max(1, Integer.parseInt(countExtra));
        }
        mApoInventoryTv.setText("当前库存：" + inventory + "箱");
        // The count is shown before the network load, so every count field is set from the start.
        showCount();
        loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public so the flag can be set from outside the class; onActivityResult clears it again after
     * handling one result.
     */
    public void setRimMode(boolean rimMode) {
        this.rimMode = rimMode;
    }

    @OnClick({R.id.apo_check_inventory_tv, R.id.rl_top, R.id.iv_delete, R.id.iv_add, R.id.aasda_aat_spec_rl,
            R.id.tv_settlement, R.id.apo_pu_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.apo_check_inventory_tv:
                ActivityNavigator.openClass(this, InventoryManageActivity.class);
                break;
            case R.id.rl_top:
                ActivityNavigator.openSelectAddress(this, "0");
                break;
            case R.id.iv_delete:
                // Example: at 1, the minus button only shows a toast.
                if (count > 1) {
                    count--;
                    showCount();
                } else {
                    showToast("不能再少了哦");
                }
                break;
            case R.id.iv_add:
                // With inventory 3, count goes 1, 2, 3 and the next press shows the stock toast.
                // With inventory 0 it never rises above 1.
                if (count < inventory) {
                    count++;
                    showCount();
                } else {
                    showToast("您当前库存不足");
                }
                break;
            case R.id.aasda_aat_spec_rl:
                chooseSpec();
                break;
            case R.id.tv_settlement:
                payFreight();
                break;
            case R.id.apo_pu_tv:
                ActivityNavigator.openClass(this, AATPickUpDetailActivity.class);
                break;
            default:
                break;
        }
    }

    private void showCount() {
        mTvCount.setText(String.valueOf(count));
        mApoProductNumTv.setText("x" + count);
        mApoPuCountTv.setText(String.valueOf(count));
        mAasdaAatSumTv.setText("共" + count + "箱");
    }

    private void loadOrderInfo() {
        showProgressDialog("加载中");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.getProductInfo(userId, classId, cartType, productId, "", pingUserId), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                dismissProgressDialog();
                MessageCode messageCode = MessageCode.parse(result);
                if (messageCode.isSuccess()) {
                    // Success is read from MessageCode, but the order info is parsed from the data
                    // part given by ResultCode.
                    showOrderInfo(new Gson().fromJson(ResultCode.getResultCode(result).getData(), OrderInfoBean.class));
                } else {
                    showToast(messageCode.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
                showToast("加载失败，请检查网络后重试");
            }
        });
    }

    private void showOrderInfo(OrderInfoBean bean) {
        List<OrderInfoBean.AddressDataBean> addresses = bean.getAddressData();
        if (addresses != null && !addresses.isEmpty()) {
            OrderInfoBean.AddressDataBean address = addresses.get(0);
            // If several addresses are flagged "1", the last one wins, and with none flagged the
            // first is kept. Flags "0", "1", "0" pick the second.
            for (OrderInfoBean.AddressDataBean one : addresses) {
                if ("1".equals(one.getIsDefaultAddress())) {
                    address = one;
                }
            }
            // Province, city, area and street are joined into one line with no separators.
            showAddress(address.getRealName(), address.getTel(),
                    address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress(),
                    address.getUserAddrID());
        }
        if (bean.getSuperiorUserData() != null) {
            mTvSuperior.setText("上级：" + bean.getSuperiorUserData().getRealName());
        }
        // Only the first cart product is shown, and its picture is kept for ConfirmDialog.
        if (bean.getCartData() != null && bean.getCartData().getDs() != null && !bean.getCartData().getDs().isEmpty()) {
            OrderInfoBean.CartDataBean.DsBean product = bean.getCartData().getDs().get(0);
            productPic = product.getSmallPic();
            mApoProductNameTv.setText(product.getProductName());
            ImageLoader2.getInstance().displayImage(this, productPic, mApoAatImg,
                    R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
            showSpec(product.getSpec());
        }
        specList = bean.getProductSpecList();
        // The spec list fills in only when the cart product gave no spec, and then its first entry
        // is used.
        if (TextUtils.isEmpty(spec) && specList != null && !specList.isEmpty()) {
            showSpec(specList.get(0).getSpec());
        }
        if (bean.getOrderCashierData() != null && !TextUtils.isEmpty(bean.getOrderCashierData().getShipPrice())) {
            freight = bean.getOrderCashierData().getShipPrice();
        }
        // The freight is shown even when it stayed at "0".
        mTvPrice.setText("运费：¥" + PriceFormatUtils.subZeroAndDot(freight));
    }

    private void showSpec(String spec) {
        this.spec = spec == null ? "" : spec;
        mApoProductSpecTv.setText("规格：" + this.spec);
        mAasdaAatSpecTipTv.setText(this.spec);
    }

    private void showAddress(String name, String mobile, String address, String addrId) {
        mTvName.setText(name);
        mTvMobile.setText(mobile);
        mTvAddress.setText(address);
        userAddrId = addrId;
    }

    private void chooseSpec() {
        if (specList == null || specList.isEmpty()) {
            return;
        }
        // Specs are copied into the array in list order, so the tapped index maps straight back to
        // its entry.
        final String[] specs = new String[specList.size()];
        for (int i = 0; i < specs.length; i++) {
            specs[i] = specList.get(i).getSpec();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择规格")
                .setItems(specs, (dialog, which) -> showSpec(specs[which]))
                .show();
    }

    /**
     * Code 133 carries the address picked in the address list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.code == 133 && message.data instanceof AddressEvent) {
            AddressEvent address = (AddressEvent) message.data;
            // The event fields map as value2 name, value3 mobile, value1 full address and value4
            // address id. The id replaces the one taken from the loaded info.
            showAddress(address.value2, address.value3, address.value1, address.value4);
        }
    }

    private void payFreight() {
        // An empty id means the loaded info had no address and none has been picked since.
        if (TextUtils.isEmpty(userAddrId)) {
            showToast("请选择收货地址");
            return;
        }
        // The count is passed as a string. The callback only shows a progress dialog, which
        // onActivityResult closes when rimMode is set.
        PayPopup payPopup = new PayPopup(this, inventory, String.valueOf(count), productId, freight, "",
                orderNo -> showProgressDialog("正在处理中"));
        payPopup.show(mApoRl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment results that arrive while rimMode is false are ignored here. The flag is cleared
        // first, so one result is handled only once.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && rimMode) {
            rimMode = false;
            dismissProgressDialog();
            // Success needs RESULT_OK, a result intent, and a pay_result of "success". Any other
            // outcome, cancellation included, shows the unfinished toast.
            if (resultCode == RESULT_OK && data != null && "success".equals(data.getStringExtra("pay_result"))) {
                new ConfirmDialog(this, productPic, mApoProductNameTv.getText().toString(), String.valueOf(count), 1).show();
            } else {
                showToast("支付未完成");
            }
        }
    }
}
