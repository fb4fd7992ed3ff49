/*
 * Runs an order confirmation screen that loads an order's products and prices from the server,
 * lets the user pick a coupon and a WeChat Pay or Alipay option, then creates the order and pays
 * for it through Pingpp. The intent's type picks the source. With 502, data comes from an order
 * detail and may reuse an existing order. With 503, a JSON order-info string is passed as is.
 * Control runs in a loop: a presenter request produces a View callback, the callback updates the
 * shared price and coupon fields, and the next request reads them. A payment goes initData, then
 * getOrderInfo, then a pay tap, then placeOrder, then coursePlaceOrder or learnCardPlaceOrder,
 * then doPay, then Pingpp, and ends in onActivityResult.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyPayCourseListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.SelectCouponEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyPlaceOrderContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyPlaceOrderPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pay.PayResult;

/**
 * Serves as the presenter's View: JyPlaceOrderPresenter reports back through getOrderInfo,
 * coursePlaceOrder, learnCardPlaceOrder and doPay.
 */
public class JyPlaceOrderActivity extends JiaYiBaseActivity implements JyPlaceOrderContract.View {

    @BindView(R.id.apo_title_tv)
    TextView mApoTitleTv;
    @BindView(R.id.apo_coupon_rl)
    RelativeLayout mApoCouponRl;
    @BindView(R.id.apo_coupon_price_tv)
    TextView mApoCouponPriceTv;
    @BindView(R.id.apo_line_view)
    View mApoLineView;
    @BindView(R.id.apo_pay_away_tv)
    TextView mApoPayAwayTv;
    @BindView(R.id.apo_wx_iv)
    ImageView mApoWxIv;
    @BindView(R.id.apo_wx_rl)
    RelativeLayout mApoWxRl;
    @BindView(R.id.apo_alipay_iv)
    ImageView mApoAlipayIv;
    @BindView(R.id.apo_alipay_rl)
    RelativeLayout mApoAlipayRl;
    @BindView(R.id.apo_rv)
    RecyclerView mApoRv;
    @BindView(R.id.apo_bottom_price_tip_tv)
    TextView mApoBottomPriceTipTv;
    @BindView(R.id.apo_bottom_price_tv)
    TextView mApoBottomPriceTv;
    @BindView(R.id.apo_bottom_original_price_tv)
    TextView mApoBottomOriginalPriceTv;
    @BindView(R.id.apo_immediate_payment_tv)
    TextView mApoImmediatePaymentTv;
    @BindView(R.id.apo_immediate_payment_rl)
    RelativeLayout mApoImmediatePaymentRl;
    @BindView(R.id.tv_buystudycard)
    ImageView mBuystudycard;
    @BindView(R.id.rl_course_marketing)
    RelativeLayout mRlmarketing;
    @BindView(R.id.tv_marketingCampaignAmountDescribe)
    TextView mMarketingCampaignAmountDescribe;
    @BindView(R.id.tv_marketingCampaignAmountDescribeover)
    TextView mMarketingCampaignAmountDescribeover;
    @BindView(R.id.tv_marketingCampaignAmount)
    TextView mMarketingCampaignAmountTv;

    /**
     * Expiry time of the current order, taken from the order detail for an old order or from the
     * place-order callbacks.
     */
    private String mExpireTime;
    /**
     * 支付方式
     */
    private String mPayType = PersonalKeyConstants.PT_WX;
    /**
     * 跳转类型
     */
    private int mType;
    /**
     * 订单商品数据
     */
    private List<JyOrderInfoBean.ShoppingCartProductVoListBean> mProductListBeans = new ArrayList<>();
    /**
     * 订单商品数据适配器
     */
    private JyPayCourseListAdapter mAdapter;
    /**
     * 可用优惠券
     */
    private List<JyOrderInfoBean.UserCouponVoListBean> mUserCouponVoListBeans;
    /**
     * Coupon number sent as couponNo when placing an order; set to an empty string whenever no
     * coupon applies.
     */
    private String mCouponId;
    /**
     * Coupon discount subtracted in calculatePayAmount; reset to 0.0 when the user chooses no
     * coupon.
     */
    private double mCouponAmount;
    /**
     * Campaign discount subtracted in calculatePayAmount; overwritten with the server's value at
     * the end of every successful getOrderInfo.
     */
    private double mMarketingCampaignAmount = 0.0;
    /**
     * Campaign description copied from the order detail in initData, used only on the old-order
     * path of getOrderInfo.
     */
    String marketingCampaignAmountDescribe;
    /**
     * 需要支付的金额
     */
    private double mPayAmount;
    /**
     * 订单号
     */
    private String mOrderNo;
    /**
     * 传过来的订单信息参数
     */
    private String mOrderInfo;
    /**
     * Created in presenter() and used for every server request this screen makes.
     */
    private JyPlaceOrderPresenter mPresenter;
    /**
     * 是否为旧订单
     */
    private boolean mIsOldOrder;
    /**
     * Charge string from the last doPay callback, stored whether or not the request succeeded.
     */
    private String mCharge;
    /**
     * 1 means a course order and anything else a study-card order; it picks the place-order
     * request, the title, the adapter mode and the payment-success event flag.
     */
    private int mOrderType;
    /**
     * 订单原价
     */
    private double mOrderAmount;
    /**
     * 商品原价
     */
    private double mProductAmount;

    /**
     * Held as a double where 0.0 means no campaign; sent as marketingCampaignId when placing an
     * order.
     */
    private double mMarketingCampaignId = 0.0;

    /**计算支付价格
     *
     */
    private void calculatePayAmount(){
        // Recomputes the total from the stored amounts, e.g. order 100, coupon 20, campaign 10
        // gives 70, shown rounded to two decimals. A result of zero or less is displayed as ¥0.01
        // while mPayAmount keeps the raw value.
        try {
            mPayAmount = mOrderAmount - mCouponAmount - mMarketingCampaignAmount;

            if (mPayAmount <= 0){
                mApoBottomPriceTv.setText("¥0.01");
            }else {
                mApoBottomPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mPayAmount, 2)));
            }

            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds
            // are set first; this also restores the arrow that setOrderOtherInfo removes when no
            // coupon was available.
            Drawable couponRightIcon = getResources().getDrawable(R.drawable.course_order_preferential_more);
            couponRightIcon.setBounds(0, 0, couponRightIcon.getMinimumWidth(), couponRightIcon.getMinimumHeight());
            mApoCouponPriceTv.setCompoundDrawables(null, null, couponRightIcon, null);
            // Both branches re-enable the coupon text, so the user can always open the picker
            // again after a selection.
            if (mCouponAmount > 0){
                mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_d0021b));
                mApoCouponPriceTv.setText("- ¥" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mCouponAmount, 2)));
                mApoCouponPriceTv.setEnabled(true);
            }else {
                mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                mApoCouponPriceTv.setText("请选择优惠券");
                mApoCouponPriceTv.setEnabled(true);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**获取jsonArray数组参数
     * 获取订单信息方法参数
     *
     * @return
     */
    private String getParamInfo(JyOrderDetailBean bean){
        // A null detail yields an empty string, which is still passed on to the presenter.
        if (bean == null){
            return "";
        }

        try {
            // Builds {marketingCampaignId, buyProductVoList:[{productId, quantity, isMainCourse}],
            // orderType}. An empty product list skips the block and returns "". A failure
            // anywhere, including a null list, also returns "".
            int size = bean.orderInfo.orderProductList.size();
            JSONObject jobj = new JSONObject();
            JSONArray jarry = new JSONArray();
            if (size > 0){
                for (int i = 0;i<size;i++){
                    JyOrderDetailBean.OrderInfoBean.OrderProductListBean productListBean = bean.orderInfo.orderProductList.get(i);
                    JSONObject innerObject = new JSONObject();
                    innerObject.put("productId",productListBean.productId);
                    innerObject.put("quantity",productListBean.quantity);
                    // Every product is flagged as a main course; the detail's own flag is not
                    // consulted.
                    innerObject.put("isMainCourse",true);
                    jarry.put(innerObject);
                }
                jobj.put("marketingCampaignId",bean.orderInfo.marketingCampaignId);
                jobj.put("buyProductVoList",jarry);
                jobj.put("orderType",bean.orderInfo.orderType);
                LogUtils.e("获取订单信息：" + jobj.toString());
                return jobj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**下单的时候获取所要参数
     *
     * @return
     */
    private String getPlaceOrderJsonString() {
        // Builds the body from the adapter's current rows, so it reflects what the user sees. With
        // no rows it returns "{}" because the keys are only added inside the block.
        try{
            JSONObject jobj = new JSONObject();
            JSONArray jarry = new JSONArray();
            if (mAdapter != null && mAdapter.getData().size() > 0){
                int size = mAdapter.getData().size();
                for (int i = 0;i<size;i++){
                    JSONObject innerObject = new JSONObject();
                    // productId is sent as a string here, while getParamInfo sends the raw field
                    // value.
                    innerObject.put("productId", String.valueOf(mAdapter.getData().get(i).productId));
                    innerObject.put("quantity",mAdapter.getData().get(i).quantity);
                    innerObject.put("isMainCourse",true);
                    jarry.put(innerObject);
                }
                jobj.put("buyProductVoList",jarry);
                jobj.put("couponNo", mCouponId);
                // The campaign id goes out as a double, e.g. 0.0 when no campaign applies.
                jobj.put("marketingCampaignId",mMarketingCampaignId);
            }

            LogUtils.e("示例平台下单：" + jobj.toString());
            return jobj.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**下单（创建订单）
     *
     */
    private void placeOrder() {
        // Callers show progress before calling, so every early return dismisses it.
        try {
            if (TextUtils.isEmpty(mPayType)){
                showToast("请选择支付方式");
                dismissProgress();
                return;
            }

            // An empty adapter means order info has not loaded, so no order can be built.
            if (mAdapter == null || mAdapter.getData().size() <= 0){
                showToast("网络繁忙，请稍后重试");
                dismissProgress();
                return;
            }

            if (mPresenter != null){
                // Type 1 goes to the course request and anything else to the study-card request.
                // The answer comes back through the matching View callback.
                if (mOrderType == 1) {
                    mPresenter.coursePlaceOrder(getPlaceOrderJsonString());
                } else {
                    mPresenter.learnCardPlaceOrder(getPlaceOrderJsonString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**获取课程的名称
     * @return
     */
    private String getProductName(){
        // Joins product names with commas and no trailing comma, e.g. "A,B". Returns "" when the
        // adapter is missing or empty.
        String productName = "";
        if (mAdapter != null && mAdapter.getData().size() > 0){
            int size = mAdapter.getData().size();
            for (int i = 0;i<size;i++){
                if ((i + 1) == mAdapter.getData().size()){
                    productName += mAdapter.getData().get(i).productName;
                }else {
                    productName += mAdapter.getData().get(i).productName + ",";
                }
            }
        }
        return productName;
    }

    /**把订单详情的商品转换成下单商品数据
     *
     * @param bean
     */
    private void operateProductInfo(JyOrderDetailBean bean){
        // Converts order-detail products into cart rows and appends them to mProductListBeans
        // without clearing it first. It also sets mOrderType; a null bean leaves both untouched.
        if (bean == null){
            return;
        }
        try {
            int size = bean.orderInfo.orderProductList.size();
            if (size > 0){
                for (int i = 0;i<size;i++){
                    JyOrderInfoBean.ShoppingCartProductVoListBean productBean = new JyOrderInfoBean.ShoppingCartProductVoListBean();
                    JyOrderDetailBean.OrderInfoBean.OrderProductListBean productListBean = bean.orderInfo.orderProductList.get(i);
                    productBean.productPic = productListBean.productPic;
                    productBean.productName = productListBean.productName;
                    productBean.productId = productListBean.productId;
                    productBean.price = productListBean.price;
                    productBean.quantity = productListBean.quantity;
                    mProductListBeans.add(productBean);
                }
            }
            mOrderType = bean.orderInfo.orderType;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 502 means an order detail is passed as "data", and 503 means a JSON string is passed as
        // "orderInfo". Any other type requests nothing.
        mType = getIntent().getIntExtra("type",0);
        mIsOldOrder = getIntent().getBooleanExtra("isOldOrder", false);
        if (mType == 502){
            JyOrderDetailBean bean = (JyOrderDetailBean) getIntent().getSerializableExtra("data");
            // For an old order, the coupon, campaign and amounts are copied from the detail so
            // that getOrderInfo displays the existing order's figures. The request is still made
            // to obtain the product list and order type. The bean is dereferenced here and must
            // not be null.
            if (mIsOldOrder){
                mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
                mOrderNo = getIntent().getStringExtra("orderNo");
                mCouponId = bean.orderInfo.couponNo;
                mMarketingCampaignId = bean.orderInfo.marketingCampaignId;
                mCouponAmount = bean.couponAmount;
                mMarketingCampaignAmount = bean.marketingCampaignAmount;
                marketingCampaignAmountDescribe = bean.marketingCampaignAmountDescribe;
                mOrderAmount = bean.orderInfo.orderAmount;
                mExpireTime = bean.orderInfo.expireTime;
                mPresenter.getOrderInfo(getParamInfo(bean));
            }else {
                mPresenter.getOrderInfo(getParamInfo(bean));
            }
        }else if (mType == 503){
            // The string is sent unchanged and kept, so onStateError and onStateEmpty can repeat
            // the same request.
            mOrderInfo = getIntent().getStringExtra("orderInfo");
            mPresenter.getOrderInfo(mOrderInfo);
        }
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Marks the WeChat option selected, matching the default value of mPayType.
        initCheckBox(PersonalKeyConstants.PT_WX);
    }

    /**设置适配器数据
     *
     */
    private void setAdapterDate(){
        // The adapter is created once with the mOrderType current at that moment, so the type must
        // be set before the first call, as getOrderInfo does. Later calls only swap the data.
        if (mAdapter == null){
            mAdapter = new JyPayCourseListAdapter(this,mOrderType);
            mApoRv.setLayoutManager(new LinearLayoutManager(this));
            mApoRv.setAdapter(mAdapter);
            mAdapter.setNewData(mProductListBeans);
            mApoRv.setNestedScrollingEnabled(false);
        }else {
            mAdapter.setNewData(mProductListBeans);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Code 104 applies a coupon choice, 131 requests payment again for the stored mOrderNo,
        // and 132 creates the order again; 132 shows progress because placeOrder's failure paths
        // dismiss it.
        if (event.code == 104){//选择优惠券
            operateSelectCoupon(event);
        }
        if (event.code == 131){//再次请求支付
            mApoCouponPriceTv.setEnabled(false);
            mPresenter.doPay(mOrderNo,mPayType);
        }
        if (event.code == 132){//重新下单
            showProgress();
            placeOrder();
        }
    }

    /**处理选择优惠券返回的数据
     *
     * @param event
     */
    private void operateSelectCoupon(BaseEventBus event){
        try {
            // event.data must be a SelectCouponEvent; a wrong type throws ClassCastException,
            // which the catch absorbs, leaving prices unchanged.
            SelectCouponEvent selectCouponEvent = (SelectCouponEvent) event.data;
            if (selectCouponEvent.isUse()){
                //使用优惠券返回优惠信息，更新支付价格
                mCouponAmount = selectCouponEvent.getCouponAmount();
                mCouponId = selectCouponEvent.getCouponId();
            }else {
                //不使用优惠券
                mCouponAmount = 0.0;
                mCouponId = "";
            }
            calculatePayAmount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void coursePlaceOrder(boolean success,String orderNo,String expiredTime) {
        if (success){
            //调用支付
            if (mPresenter != null){
                mPresenter.doPay(orderNo,mPayType);
            }
        }else {
            dismissProgress();
            showToast("存在已经购买过的商品，请勿重新购买！");
        }
        mOrderNo = orderNo;
        mExpireTime = expiredTime;
    }

    @Override
    public void learnCardPlaceOrder(boolean success, String orderNo, String expiredTime) {
        if (success){
            //调用支付
            if (mPresenter != null){
                mPresenter.doPay(orderNo,mPayType);
            }
        }else {
            dismissProgress();
            showToast("存在已经购买过的商品，请勿重新购买！");
        }
        mOrderNo = orderNo;
        mExpireTime = expiredTime;
    }

    @Override
    public void doPay(boolean success,String charge) {
        dismissProgress();
        mCharge = charge;
        if (success){
            Pingpp.createPayment(JyPlaceOrderActivity.this, charge);
        }
    }

    @Override
    public void getOrderInfo(JyOrderInfoBean bean, String message) {
        if (bean != null){
            mOrderType = bean.orderType;
            mNavigationView.setTitle( mOrderType == 1 ? "确认订单" : "购买学习卡");
            mBuystudycard.setVisibility(mOrderType == 1 ? View.GONE : View.VISIBLE);
            // Only type 2 gets the gift-guide text button, which opens a web page.
            if (mOrderType == 2) {
                mNavigationView.setNegativeText("送礼指南");
                mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JiaYiIntentUtils.enterIntoJyWebActivity(JyPlaceOrderActivity.this, "送礼指南", "https://render.example/p/q/jxv5x8xz");
                    }
                });
            }
            //请求后台获得的数据
            mProductListBeans = bean.shoppingCartProductVoList;
            setAdapterDate();
            // For an old order, the pay amount is recomputed from the amounts saved in initData,
            // e.g. 100 - 20 - 10 = 70. The original and product prices still come from this
            // response.
            if (mType == 502 && mIsOldOrder){//如果是旧订单
                String couponNo = mCouponId;
                double couponDisciunt = mCouponAmount;
                double payAmount = mOrderAmount - mCouponAmount - mMarketingCampaignAmount;
                double orderAmount = bean.orderAmount;
                double productAmount = bean.productAmount;
                String marketingCampaignAmountDescribe = this.marketingCampaignAmountDescribe;
                double marketingCampaignAmount = mMarketingCampaignAmount;
                double mMarketingCampaignId = this.mMarketingCampaignId;

                setOrderOtherInfo(couponNo,couponDisciunt,payAmount,orderAmount,productAmount,marketingCampaignAmountDescribe,marketingCampaignAmount,mMarketingCampaignId);
            }else {
                // For a new order, every figure comes from the server's computed values.
                String couponNo = bean.couponNo;
                double couponDisciunt = bean.couponDisciunts;
                double payAmount = bean.payAmount;
                double orderAmount = bean.orderAmount;
                double productAmount = bean.productAmount;
                String marketingCampaignAmountDescribe = bean.marketingCampaignAmountDescribe;
                //营销活动优惠
                double marketingCampaignAmount = bean.marketingCampaignAmount;
                double marketingCampaignId = bean.marketingCampaignId;
                setOrderOtherInfo(couponNo,couponDisciunt,payAmount,orderAmount,productAmount, marketingCampaignAmountDescribe, marketingCampaignAmount, marketingCampaignId);
            }

            // The available coupons are kept for the coupon picker opened in onClick.
            mUserCouponVoListBeans = bean.userCouponVoList;
            // Set after setOrderOtherInfo so that later coupon changes in calculatePayAmount
            // subtract the server's campaign amount.
            mMarketingCampaignAmount = bean.marketingCampaignAmount ;
        }else {
            // A null bean shows the empty state with the server message; for type 503,
            // onStateEmpty repeats the request.
            setStateLayout(StateLayout.STATE_EMPTY);
            mStateLayout.setEmptyText(message);
        }
    }

    /**设置后台获得的信息
     * @param couponNo
     * @param couponDisciunt
     * @param payAmount
     * @param orderAmount
     * @param productAmount
     */
    private void setOrderOtherInfo(String couponNo, double couponDisciunt, double payAmount, double orderAmount, double productAmount, String marketingCampaignAmountDescribe, double marketingCampaignAmount , double marketingCampaignId){
        // There are three coupon cases. An empty number gives a disabled "no coupon" label. A
        // positive discount shows in red and can be tapped only for a new order. A discount of
        // zero or less clears mCouponId and disables the label.
        try {
            Drawable couponRightIcon = getResources().getDrawable(R.drawable.course_order_preferential_more);
            mCouponId = couponNo;
            mCouponAmount = couponDisciunt;
            if (TextUtils.isEmpty(couponNo)){//无优惠券
                mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_999999));
                mApoCouponPriceTv.setText("暂无可用优惠券");
                mApoCouponPriceTv.setCompoundDrawables(null, null, null, null);
                mApoCouponPriceTv.setEnabled(false);
            }else {//有优惠券
                if (couponDisciunt > 0){
                    mApoCouponPriceTv.setEnabled(!mIsOldOrder);
                    mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_d0021b));
                    mApoCouponPriceTv.setText("- ¥" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(couponDisciunt, 2)));
                    couponRightIcon.setBounds(0, 0, couponRightIcon.getMinimumWidth(), couponRightIcon.getMinimumHeight());
                    mApoCouponPriceTv.setCompoundDrawables(null, null, couponRightIcon, null);
                }else {
                    mCouponId = "";//后台获得优惠券金额不大于0则不使用优惠券
                    mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_999999));
                    mApoCouponPriceTv.setText("暂无可用优惠券");
                    mApoCouponPriceTv.setCompoundDrawables(null, null, null, null);
                    mApoCouponPriceTv.setEnabled(false);
                }
            }
            mPayAmount = payAmount;
            // As in calculatePayAmount, a total of zero or less is displayed as ¥0.01.
            if (payAmount <= 0){
                mApoBottomPriceTv.setText("¥0.01");
            }else {
                mApoBottomPriceTv.setText("¥" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mPayAmount, 2)));
            }
            // A campaign id of 0.0 hides the campaign row. A nonzero amount shows the description
            // and discount and stores the id. A zero amount shows only the alternate description.
            if (marketingCampaignId == 0.0) {
                mRlmarketing.setVisibility(View.GONE);
            } else {
                if (marketingCampaignAmount != 0.0) {
                    mRlmarketing.setVisibility(View.VISIBLE);
                    mMarketingCampaignAmountDescribe.setText(marketingCampaignAmountDescribe);
                    mMarketingCampaignAmountTv.setText("- ¥" + PriceFormatUtils.formatDoubleData(marketingCampaignAmount));
                    mMarketingCampaignId = marketingCampaignId;
                }else {
                    mRlmarketing.setVisibility(View.VISIBLE);
                    mMarketingCampaignAmountDescribeover.setVisibility(View.VISIBLE);
                    mMarketingCampaignAmountDescribe.setVisibility(View.GONE);
                    mMarketingCampaignAmountTv.setVisibility(View.GONE);
                    mMarketingCampaignAmountDescribeover.setText(marketingCampaignAmountDescribe);
                }
            }
            mOrderAmount = orderAmount;
            mProductAmount = productAmount;
            // The crossed-out price shows mProductAmount, with the ¥0.01 floor chosen by
            // orderAmount.
            if (orderAmount <= 0){
                mApoBottomOriginalPriceTv.setText("￥0.01");
            }else {
                mApoBottomOriginalPriceTv.setText("￥" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mProductAmount, 2)));
            }
            // setFlags replaces all paint flags, so anti-aliasing is set together with
            // strike-through.
            mApoBottomOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two cases: the Pingpp payment result, and result code 501 from another screen.
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // On RESULT_OK, every outcome opens the order detail for mOrderNo and finishes this
            // screen. On success, events 106 and 124 are also sent after a 2000 ms delay, which
            // runs after finish has been called.
            if (resultCode == RESULT_OK){
                PayResult payResult = new PayResult(data);
                if (payResult.isSuccess()){
                    showProgress();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgress();
                            PaySuccessEvent event = new PaySuccessEvent();
                            // The success event marks a study-card purchase for any order type
                            // other than 1.
                            if (getOrderType(JyPlaceOrderActivity.this) == 1){
                                event.setPayStudyCard(false);
                            }else {
                                event.setPayStudyCard(true);
                            }
                            EventBusUtils.sendEvent(new BaseEventBus(106,event));
                            EventBusUtils.sendEvent(new BaseEventBus(124));
                        }
                    },2 * 1000);
                }
                payResult.isCancelled();
                payResult.isFailed();
                ActivityNavigator.openIntent(this, new Intent(this, JyOrderDetailActivity.class).putExtra("orderNo", mOrderNo));
                finish();
            }else {//支付未成功返回
                if (data != null){
                    mIsOldOrder = data.getBooleanExtra("isOldOrder", mIsOldOrder);
                }
                if (!mIsOldOrder){
                    mCouponId = "";//清空已选优惠券
                    mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                    mApoCouponPriceTv.setText("请选择优惠券");
                    mApoCouponPriceTv.setEnabled(true);
                    initCheckBox(PersonalKeyConstants.PT_WX);
                }
            }
        }else if (resultCode == 501){
            // Reads isOldOrder from data. A new order gets its coupon reset, and an old one has
            // its coupon label disabled.
            mIsOldOrder = data.getBooleanExtra("isOldOrder", false);
            if (!mIsOldOrder){
                mCouponId = "";//清空已选优惠券
                mApoCouponPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                mApoCouponPriceTv.setText("请选择优惠券");
                mApoCouponPriceTv.setEnabled(true);
                initCheckBox(PersonalKeyConstants.PT_WX);
            }else {
                mApoCouponPriceTv.setEnabled(false);
            }
        }
    }

    /**初始化支付方式
     * @param type
     */
    private void initCheckBox(String type){
        // Any value other than PT_ALIPAY selects the WeChat icon. Only the icons change; callers
        // set mPayType themselves.
        if (PersonalKeyConstants.PT_ALIPAY.equals(type)){
            mApoAlipayIv.setSelected(true);
            mApoWxIv.setSelected(false);
        }else {
            mApoWxIv.setSelected(true);
            mApoAlipayIv.setSelected(false);
        }
    }

    @Override
    public void onStateError() {
        // Retries only for type 503; a failed 502 load is not retried here.
        if (mType == 503){
            mPresenter.getOrderInfo(mOrderInfo);
        }
    }

    @Override
    public void onStateEmpty() {
        if (mType == 503){
            mPresenter.getOrderInfo(mOrderInfo);
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_jy_placeorder;
    }

    @Override
    protected BasePresenter presenter() {
        // The presenter is kept in a field so View callbacks and click handlers can issue
        // requests.
        mPresenter = new JyPlaceOrderPresenter(this);
        return mPresenter;
    }

    @OnClick({R.id.apo_coupon_price_tv, R.id.apo_wx_rl, R.id.apo_alipay_rl, R.id.apo_immediate_payment_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apo_coupon_price_tv://优惠券
                // Returns early when RepeatCallFilter reports a repeated call for this view, so a
                // quick double tap does not open the picker twice.
                if (RepeatCallFilter.isDuplicateCall(R.id.apo_coupon_price_tv)){
                    return;
                }
                JiaYiIntentUtils.enterIntoJySelectCoupon(this, mUserCouponVoListBeans, mCouponId);
                break;
            case R.id.apo_wx_rl://微信支付
                // Tapping the option that is already selected changes nothing.
                if (!mApoWxIv.isSelected()){
                    mPayType = PersonalKeyConstants.PT_WX;
                    initCheckBox(mPayType);
                }
                break;
            case R.id.apo_alipay_rl://支付宝支付
                if (!mApoAlipayIv.isSelected()){
                    mPayType = PersonalKeyConstants.PT_ALIPAY;
                    initCheckBox(mPayType);
                }
                break;
            case R.id.apo_immediate_payment_tv://立即支付
                if (RepeatCallFilter.isDuplicateCall(R.id.apo_immediate_payment_tv)){
                    return;
                }
                // An old order already has an order number, so payment is requested directly
                // without creating an order. A new order shows progress and is created first.
                if (mIsOldOrder){
                    mPresenter.doPay(mOrderNo, mPayType);
                }else {
                    showProgress();
                    placeOrder();
                }
                break;
        }
    }

    /**
     * Static accessor for mOrderType, used by the delayed runnable in onActivityResult.
     */
    static int getOrderType(JyPlaceOrderActivity a) {
        return a.mOrderType;
    }
}
