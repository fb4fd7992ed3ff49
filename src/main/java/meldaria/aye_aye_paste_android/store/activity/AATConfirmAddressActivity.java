/*
 * Lets the user split a product's delivery across several shipping addresses, each row with its
 * own quantity and spec, then submits the order and, in some flows, starts payment. onCreate binds
 * the views, registers for events, looks up the product by the intent's order code and sets up an
 * empty address list. Picking an address arrives as an event and becomes a new or updated row.
 * Deleting a row or changing a quantity also posts all rows to the server, which sends back the
 * authoritative rows, freight and amounts that redraw the page. Submitting checks the summed
 * quantity against the allowed total before posting, and the server reply decides between payment
 * and the order list.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.adapter.ConfirmAddressAdapter;
import meldaria.aye_aye_paste_android.store.bean.AATConfirmAddressBean;
import meldaria.aye_aye_paste_android.store.bean.ConfirmAddressInfo;
import meldaria.aye_aye_paste_android.store.bean.OldOrderResultBean;
import meldaria.aye_aye_paste_android.store.bean.OldProductInfoBean;
import meldaria.aye_aye_paste_android.store.dialog.SpecSelectPopup;
import meldaria.aye_aye_paste_android.store.event.AddressEvent;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.blankj.utilcode.util.LogUtils;

/**
 * 收货地址确认页面
 */
public class AATConfirmAddressActivity extends BaseActivity implements ConfirmAddressAdapter.OnAddressActionListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaca_nsv)
    NestedScrollView mAacaNsv;
    @BindView(R.id.aaca_product_iv)
    ImageView mAacaProductIv;
    @BindView(R.id.aaca_product_name_tv)
    TextView mAacaProductNameTv;
    @BindView(R.id.aaca_remain_count_tv)
    TextView mAacaRemainCountTv;
    @BindView(R.id.aaca_fl)
    FrameLayout mAacaFl;
    @BindView(R.id.aaca_rv)
    RecyclerView mAacaRv;
    @BindView(R.id.aaca_add_address_tv)
    TextView mAacaAddAddressTv;
    @BindView(R.id.aaca_add_address_ll)
    LinearLayout mAacaAddAddressLl;
    @BindView(R.id.aaca_confirm_tv)
    TextView mAacaConfirmTv;
    @BindView(R.id.aaca_commodity_total_rl)
    RelativeLayout mAacaCommodityTotalRl;
    @BindView(R.id.aaca_freight_tv)
    TextView mAacaFreightTv;
    @BindView(R.id.aaca_deduction_tv)
    TextView mAacaDeductionTv;
    @BindView(R.id.aaca_deduction_rl)
    RelativeLayout mAacaDeductionRl;
    @BindView(R.id.aaca_discount_rl)
    RelativeLayout mAacaDiscountRl;
    @BindView(R.id.aaca_discount_tv)
    TextView mAacaDiscountTv;
    @BindView(R.id.aaca_expanded_rl)
    RelativeLayout mAacaExpandedRl;
    @BindView(R.id.aaca_expanded_tv)
    TextView mAacaExpandedTv;
    @BindView(R.id.aaca_commodity_total_rl_tv)
    TextView mAacaCommodityTotalTv;

    /**
     * Specs offered for the product, filled by the product lookup; a new row takes the first one,
     * and the spec popup lists them all.
     */
    private List<OldProductInfoBean.DataBean.SpecListBean> specList;
    private ConfirmAddressAdapter adapter;
    /**
     * Upper bound for the summed row quantities: the ordered quantity when not buying, a fixed
     * 9999 when buying.
     */
    private int totalQuantity;
    private boolean hasOrderCode;
    /**
     * Rows as last returned by the server; refreshAddressList hands them to the adapter and the
     * submit check requires at least one.
     */
    private List<AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean> confirmOrderDetails = new ArrayList<>();
    /**
     * Request body reused by buildOrderJson; it is only created once the product lookup succeeds,
     * so building a request before then has no object to fill.
     */
    private ConfirmAddressInfo addressInfo;
    /**
     * True when the next address pick should overwrite the row at editPosition rather than append,
     * and also stops the auto-scroll after a recalculation.
     */
    private boolean isEditing;
    private int editPosition;
    private Handler handler = null;
    private boolean isBuy;
    /**
     * Starts at 2 and is overwritten with addressInfo.orderType after the product lookup;
     * submitOrderRequest reads it to decide whether to pay.
     */
    private int orderType = 2;
    private double totalFreight;
    private String productPic;

    /**
     * Fetches the product behind the order code and shows its picture and name; on success it also
     * fixes the quantity limit, the order type and the spec list that later steps depend on.
     */
    private void loadProductInfo(String orderCode) {
        HttpRequest.execute(
                ApiRequests.getOrderByCode(orderCode),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String s) {
                        dismissProgressDialog();
                        ResultCode resultCode = ResultCode.getResultCode(s);

                        if (resultCode.isSuccess()) {

                            OldProductInfoBean bean = new Gson().fromJson(s, OldProductInfoBean.class);
                            // 加载产品信息图片
                            ImageLoader2.getInstance().load(AATConfirmAddressActivity.this, bean.data.productPic, mAacaProductIv);
                            // 加载商品名字
                            mAacaProductNameTv.setText(DevCommonUtils.toCheckValue(bean.data.productName));

                            if(!isBuy){
                                // 获取提货数量
                                totalQuantity = bean.data.quantity;
                                // 显示剩余可配送数
                                mAacaRemainCountTv.setText("剩余可配送数 "+totalQuantity);

                            }else{
                                // Buying has no delivery limit shown, so the remaining-count text
                                // is left untouched and the quantity checks compare against this
                                // ceiling.
                                totalQuantity = 9999;
                            }

                            // 提交的地址json
                            addressInfo = new ConfirmAddressInfo();
                            // Type 1 only when there is no order code and this is not a purchase;
                            // e.g. empty code with isBuy false gives 1, while any code or isBuy
                            // true gives 2.
                            addressInfo.orderType = (TextUtils.isEmpty(orderCode) && !isBuy) ? 1 : 2;
                            orderType = addressInfo.orderType;
                            specList = bean.data.specList;
                            productPic = bean.data.productPic;
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 _Request, Exception e) {
                        dismissProgressDialog();
                    }

                });
    }


    /**
     * 总配送数
     */
    private int sumSelectedQuantity() {
        // Adds up the quantity of every adapter row; an empty list gives 0.
        int sumCount = 0;
        int number = adapter.getData().size();
        for (int i = 0; i < number; i++) {
            sumCount = sumCount + adapter.getData().get(i).quantity;
        }
        return sumCount;
    }

    /**
     * 刷新增加地址按钮
     */
    private void refreshAddButton(){

        // Three cases: 20 or more rows always disables adding; with some quantity chosen it stays
        // enabled only while below the limit, e.g. limit 5 and rows of 2 and 3 give 5, so
        // disabled; with nothing chosen it is enabled.
        if(adapter.getData().size() >= 20){

            setAddAddressEnabled(false);

        }else if(sumSelectedQuantity() > 0){

            setAddAddressEnabled(sumSelectedQuantity() < totalQuantity);

        }else{

            setAddAddressEnabled(true);

        }

    }

    /**
     * 设置增加地址按钮的可用样式
     */
    private void setAddAddressEnabled(boolean enabled){

        // Swaps icon and text colour together, so the enabled look is green with add1 and the
        // disabled look is grey with add2.
        Drawable drawable = drawable = BaseApplication.getAppContext().getResources().getDrawable(enabled? R.drawable.add1 : R.drawable.add2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        mAacaAddAddressTv.setCompoundDrawables(drawable, null, null, null);
        mAacaAddAddressTv.setTextColor(getResources().getColor(enabled? R.color.c_29cda0: R.color.c_999999));

    }

    /**
     * 刷新商品总价
     */

    private void showTotalPrice(double totalPrice) {
        TextViewUtils.setText(mAacaCommodityTotalTv, "¥" + PriceFormatUtils.retailFormatPrice(totalPrice));
    }

    /**
     * The row is shown only for a positive amount; zero or negative hides it while its text is
     * still updated.
     */
    private void showDeduction(double price) {
        ViewUtils.setVisibility(price > 0, mAacaDeductionRl);
        TextViewUtils.setText(mAacaDeductionTv, "-¥"+PriceFormatUtils.retailFormatPrice(price));
    }

    /**
     * Same rule as showDeduction: visible only when the amount is above zero.
     */
    private void showDiscount(double price) {
        ViewUtils.setVisibility(price > 0, mAacaDiscountRl);
        TextViewUtils.setText(mAacaDiscountTv, "-¥"+PriceFormatUtils.retailFormatPrice(price));
    }

    /**
     * Same rule as showDeduction: visible only when the amount is above zero.
     */
    private void showExpanded(double price) {
        ViewUtils.setVisibility(price > 0, mAacaExpandedRl);
        TextViewUtils.setText(mAacaExpandedTv, "-¥"+PriceFormatUtils.retailFormatPrice(price));
    }

    /**
     * 刷新邮费
     */
    private void showFreight(String freight){
        // The amount is appended inside a red HTML colour span, so the text must go through
        // setHtmlText rather than plain setText.
        TextViewUtils.setHtmlText(mAacaFreightTv, "合计运费："+HtmlUtils.addHtmlColor("¥" + freight, "#E93E3E"));
    }

    /**
     * 刷新收货地址列表
     */
    private void refreshAddressList() {
        // The adapter is created lazily on the first call from initData, so every later caller of
        // adapter.getData() relies on initData having run first.
        if (adapter == null) {
            adapter = new ConfirmAddressAdapter(this);
            adapter.setListener(this);

            mAacaRv.setLayoutManager(new LinearLayoutManager(this));
            mAacaRv.setNestedScrollingEnabled(false);
            mAacaRv.setAdapter(adapter);
        }
        adapter.setNewData(confirmOrderDetails);
        // 显示剩余可提货数
        int sum = totalQuantity - sumSelectedQuantity();
        // Clamped so the text never shows a negative number, e.g. limit 3 with rows summing to 5
        // shows 0.
        if (sum < 0) sum = 0;

        if(!isBuy)mAacaRemainCountTv.setText("剩余可配送数 " + sum);
        refreshAddButton();
    }

    @Override
    public void onSelectSpec(int position) {
        // 选择规格
        showSpecDialog(position);
    }

    @Override
    public void onAddressClick(int position) {
        // Marks the tapped row so the address returned by the picker replaces that row's address
        // instead of adding a new row.
        isEditing = true;
        editPosition = position;
        // 跳转到选择收货地址页面
        ActivityNavigator.openSelectAddress(this, "2");
    }

    @Override
    public void onQuantityChanged() {
        // Setting isEditing keeps the page from scrolling to the bottom when the recalculated data
        // arrives.
        isEditing = true;
        // 更新已选数量、运费信息、邮费列表
        showProgressDialog("获取中...");
        // Rebuilds the request from the current rows and asks the server for new rows, freight and
        // amounts.
        loadConfirmInfo(buildOrderJson(), false);
    }

    private void initTitleBar(){
        TopViewUtils.setTitle(mTopTitle, "提交收货地址");
        TopViewUtils.applyDefaults(mTopTitle);
    }


    /**
     * 显示抵扣金额说明
     */
    private void showDeductionHint() {
        // Information-only dialog: the left button is hidden so only the right button is offered.
        BaseDialog baseDialog = new BaseDialog(mContext, "抵扣金额", "抵扣金额用于抵扣订单商品金额，最多抵扣20%，不抵扣运费", null);
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
        baseDialog.setLeftVisible(false);
    }

    /**
     * 确认删除地址
     */
    private void confirmDeleteAddress(final AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean) {
        BaseDialog baseDialog = new BaseDialog(this, "确认删除当前配送地址记录?", "取消", "确定", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // List.remove matches by equals, so the row the adapter handed back is taken out
                // before the remaining rows are re-posted with isDelete true, which skips the
                // auto-scroll.
                confirmOrderDetails.remove(bean);
                adapter.setNewData(confirmOrderDetails);
                // 更新剩余可配送数和合计数量
                loadConfirmInfo(buildOrderJson(), true);
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        String orderJson = buildOrderJson();
        submitOrderRequest(orderJson);
    }

    /**
     * 弹出框显示规格信息
     */
    private void showSpecDialog(final int position) {
        // The popup shows the product name currently on screen and the stored picture, and reports
        // the chosen spec back for the row it was opened from.
        SpecSelectPopup specSelectPopup = new SpecSelectPopup(this, specList, mAacaProductNameTv.getText().toString(), productPic, new SpecSelectPopup.OnSpecSelectedListener() {
            @Override
            public void onSpecSelected(int specId, String specName) {
                updateSpec(position, specId, specName);
            }
        });
        specSelectPopup.showPopup(findViewById(R.id.aaca_ll));
    }

    /**
     * 打开订单列表
     */
    private void openOrderList() {
        // Finishes this activity before opening the delivery order list, so back navigation does
        // not return to this confirmation page.
        ActivityNavigator.finishActivitiesOf(AATConfirmAddressActivity.class);
        ActivityNavigator.openClass(this, AATDeliveryOrderListActivity.class);
    }

    /**
     * 更新订单的规格信息
     */
    private void updateSpec(int position, int specId, String specName) {
        // Only the row at position is changed; a position outside the list leaves every row as it
        // was, and the list is still redrawn.
        int number = adapter.getData().size();
        for (int i = 0; i < number; i++) {
            if (i == position) {
                adapter.getData().get(i).specId = specId;
                adapter.getData().get(i).specName = specName;
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDeleteItem(AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean item) {
        // Cleared so the recalculation after deletion is not treated as an edit of a specific row.
        isEditing = false;
        confirmDeleteAddress(item);
    }

    private void initData() {
        // The product lookup is started before isBuy is read from the intent, and its callback is
        // what reads isBuy to choose the limit and order type.
        String orderCode = getIntent().getStringExtra("orderCode");
        loadProductInfo(orderCode);
        hasOrderCode = !TextUtils.isEmpty(orderCode);
        // 是否是购买界面
        isBuy = getIntent().getBooleanExtra("isBuy", false);

        refreshAddressList();
        // Freight starts at zero until the first server recalculation replaces it.
        showFreight("0.00");
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; this is what lets address picks reach
        // onEvent.
        EventBusUtils2.register(this);
        // Created on the main thread and used by loadConfirmInfo to delay the scroll, so it must
        // exist before any recalculation returns.
        handler = new Handler();
    }

    private void submitOrderRequest(String json) {
        showProgressDialog("");
        HttpRequest.execute(ApiRequests.postJsonAction(json), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String s) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(s);
                if (resultCode.isSuccess()) {
                    OldOrderResultBean bean = new Gson().fromJson(s, OldOrderResultBean.class);
                    // Both event messages are posted before branching, so they go out whether
                    // payment follows or not.
                    EventBusUtils2.post(new EventMessage<>(126));
                    EventBusUtils2.post(new EventMessage<>(127));

                    // Payment runs only for purchases or type-1 orders and only when the reply
                    // carries non-empty data, which is passed on as the charge request; any other
                    // success goes straight to the order list.
                    if ((isBuy || orderType == 1) && DevStringUtils.isNotEmpty(bean.data)) {
                        requestPayment(bean.data);
                    } else {
                        openOrderList();
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 _Request, Exception e) {

                dismissProgressDialog();
            }

        });
    }

    /**
     * 新增或更新收获地址信息
     */
    private void addOrUpdateAddress(int addrId){
        // Edit mode only writes the new address id into the remembered row, and does nothing when
        // editPosition is no longer inside the list, e.g. after rows were removed.
        if(isEditing){

            // 根据position对应的位置，更新收货地址
            if(adapter.getData().size() > editPosition){

                adapter.getData().get(editPosition).userAddrId = addrId;

            }

        }else{

            // 添加收货地址之后，默认添加一个领取地址所在的对象
            AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean = new AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean();
            bean.userAddrId = addrId;
            // A new row starts at quantity 1 with the first spec when the spec list is not empty;
            // with no specs its spec fields stay at their defaults.
            bean.quantity =  1;
            if (specList.size() > 0) {

                bean.specName = specList.get(0).specName;
                bean.specId = specList.get(0).specId;

            }

            adapter.getData().add(bean);

        }

        showProgressDialog("获取中...");
        // Both paths end in a server recalculation, so the new or changed row is replaced by what
        // the server returns.
        loadConfirmInfo(buildOrderJson(), false);


    }

    /**
     * 发起支付
     */
    private void requestPayment(String chargeJson) {
        showProgressDialog("");
        // Asks the payment endpoint for a charge object using the order data and the logged-in
        // user's payment id, then hands that charge to Ping++; the result comes back in
        // onActivityResult.
        HttpRequest.execute(
                ApiRequests.payOrderWithChannel(chargeJson, 1,
                        1, UserLoginManager.INSTANCE.loginBean.getPingUserID(),
                        true, ServiceEndpoint.LAIAI_NEW_AAT), new AbsCallback<JSONObject>() {
                    @Override
                    public void onSuccess(HttpRequest2 _Request, JSONObject jsonObject) {
                        CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                        if (codeData.isCodeSuccess()) {
                            try {
                                // The charge is nested under data.charge; a missing key throws
                                // JSONException, which shows the retry toast.
                                String chargeJson = jsonObject.getJSONObject("data").getJSONObject("charge").toString();
                                if (DevStringUtils.isNotEmpty(chargeJson)) {
                                    Pingpp.createPayment(AATConfirmAddressActivity.this, chargeJson);
                                } else {
                                    dismissProgressDialog();
                                }
                            } catch (JSONException e) {
                                ToastUtils.showShort(AATConfirmAddressActivity.this, "支付异常，请重试");
                            }
                        } else {
                            ToastUtils.showShort(AATConfirmAddressActivity.this, codeData.getMsg());
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpRequest2 _Request, Exception e) {
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * 构造地址Json
     */
    private String buildOrderJson() {
        // Rows without an address id, i.e. userAddrId of 0, are left out of the request, so only
        // rows that have an address are sent.
        List<ConfirmAddressInfo.AddOrderDetailListBean> list = new ArrayList<>();
        int number = adapter.getData().size();

        for (int i = 0; i < number; i++) {
            AATConfirmAddressBean.DataBean.ConfirmOrderDetailBean bean = adapter.getData().get(i);
            if(bean.userAddrId != 0){
                ConfirmAddressInfo.AddOrderDetailListBean addOrderDetailListBean = new ConfirmAddressInfo.AddOrderDetailListBean();
                addOrderDetailListBean.quantity = bean.quantity;
                addOrderDetailListBean.userAddrId = bean.userAddrId;
                addOrderDetailListBean.specId = bean.specId;
                list.add(addOrderDetailListBean);
            }
        }
        // Overwrites the detail list on the shared addressInfo each time, so the latest call
        // decides what the next request or submission contains.
        addressInfo.addOrderDetailList = list;
        LogUtils.d("获取运费信息:"+JsonUtils.toJson(addressInfo));
        return JsonUtils.toJson(addressInfo);
    }

    /**
     * 获取收货地址信息配送信息
     */
    private void loadConfirmInfo(String json, boolean isDelete) {

        HttpRequest.execute(ApiRequests.getByJsonParams(json),
                new AbsCallback<String>() {

                    @Override
                    public void onSuccess(HttpRequest2 request, String s) {
                        dismissProgressDialog();
                        ResultCode resultCode = ResultCode.getResultCode(s);
                        if (resultCode.isSuccess()) {
                            AATConfirmAddressBean bean = new Gson().fromJson(s, AATConfirmAddressBean.class);
                            // 刷新配送列表
                            confirmOrderDetails.clear();
                            // The server's list fully replaces the local rows, so any quantity,
                            // spec or address the server changes wins over what was on screen.
                            confirmOrderDetails.addAll(bean.data.confirmOrderDetail);
                            refreshAddressList();
                            // Kept as a number, while the freight text is built from the formatted
                            // string of the same amount.
                            totalFreight = bean.data.totalFreightAmount;
                            // 显示合计运费
                            showFreight(PriceFormatUtils.retailFormatPrice(bean.data.totalFreightAmount));
                            showDeduction(bean.data.deductAmount);
                            // 折算
                            showDiscount(bean.data.totalSubtractAmount);
                            // 补差
                            showExpanded(bean.data.totalExpandAmount);
                            // 商品金额总计
                            showTotalPrice(bean.data.totalProductAmount);
                            // 滑动到底部
                            if (!isEditing && !isDelete) {
                                // The scroll runs 100 ms later on the handler, and only after an
                                // address was added, not after an edit or a deletion.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            mAacaNsv.fullScroll(View.FOCUS_DOWN);
                                        } catch (Exception e) {
                                        }
                                    }
                                }, 100);
                            }
                        } else {
                            showToast(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 _Request, Exception e) {
                        dismissProgressDialog();
                    }

                });
    }


    /**
     * 支付回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ payment results are handled; other request codes only reach the base class.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) { //支付页面返回处理
                showProgressDialog("");
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
                // On a successful return the progress dialog stays for two seconds before the
                // order list opens.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //处理结果
                        dismissProgressDialog();
                        openOrderList();
                    }
                }, 2000);
            }
        }

    }

    @Override
    @OnClick({R.id.aaca_confirm_tv, R.id.aaca_add_address_ll, R.id.aaca_deduction_rl})
    public void onClick(View v) {
        super.onClick(v);
        // Repeated taps on the same view within the double-click window are dropped before any
        // check runs.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;

        switch (v.getId()) {
            //增加收货地址
            case R.id.aaca_add_address_ll:
                // At most 20 rows; the same limit greys out the add button in refreshAddButton.
                if (adapter.getData().size() >= 20) {
                    showToast("最多可选中20个配送地址");
                    return;
                }

                // Both branches block adding once the summed quantity reaches the limit and differ
                // only in the message; e.g. limit 4 with rows summing to 4 blocks the next add.
                if(hasOrderCode){ //有订单号

                    if(sumSelectedQuantity() >= totalQuantity){

                        showToast("配送数量不能超出商品总数");
                        return;
                    }
                }else{ //为零库存
                    if((sumSelectedQuantity() >= totalQuantity)){
                        showToast("库存不足");
                        return;
                    }
                }

                // Cleared so the picked address is appended as a new row rather than replacing an
                // existing one.
                isEditing = false;
                // 跳转到选择收货地址页面
                ActivityNavigator.openSelectAddress(this, "2");
                break;
            //提交
            case R.id.aaca_confirm_tv:
                if (confirmOrderDetails.size() < 1) {
                    showToast("请添加配送地址");
                    return;
                }

                // With an order code the sum must equal the limit exactly, e.g. limit 4 rejects 3
                // as not all delivered and 5 as too many; without one, only exceeding the limit is
                // rejected.
                if(hasOrderCode){ //有订单号

                    if(sumSelectedQuantity()  < totalQuantity){

                        showToast("商品数量需全部配送");
                        return;

                    }else if(sumSelectedQuantity() > totalQuantity){

                        showToast("配送数量不能超出商品总数");
                        return;
                    }
                }else{ //为零库存
                    if((sumSelectedQuantity() > totalQuantity)){
                        showToast("库存不足");
                        return;
                    }
                }

                submitOrder();
                break;
            case R.id.aaca_deduction_rl:
                showDeductionHint();
                break;
        }
    }

    /**
     * Order matters: binding must precede the views being used, initView creates the handler and
     * event registration, and initData builds the adapter that the other methods read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aat_confirm_address);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    /**
     * Runs on the main thread because the handler touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventBusData) {
        switch (eventBusData.code) {
            // 选择收货地址返回
            case 133:
                try{
                    // Reads the picked address id from value4, converts it to an int and adds or
                    // updates a row; a wrong payload type or a failed conversion is caught and
                    // only printed, leaving the rows unchanged.
                    addOrUpdateAddress(DevConvertUtils.toInt(((AddressEvent) eventBusData.data).value4));
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }


}
