/*
 * Shows the detail screen for a shop card order in one of three modes, read from the "mode" intent
 * extra. onCreate binds the views and sets the title. initView then reads orderId, orderCode and
 * mode, and initData starts fetchDetail. buildRequest picks the endpoint for the mode. A
 * successful response is parsed into a ShopValueCardBean. bindOrderDetail fills the order fields,
 * and the detail list goes to the value-card adapter for modes up to 1 or the package-card adapter
 * for mode 2. The pay dialog's PayCallback runs initData again after a successful payment,
 * repeating the same fetch and bind path.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.CommonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.adapter.OpenHandCardWithDetailAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.ShopPackageCardOrderDetailAdapter;
import meldaria.aye_aye_paste_android.retail.adapter.ShopValueCardOrderDetailAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;
import meldaria.aye_aye_paste_android.retail.dialogs.XunaiPayCodeDialog;
import meldaria.aye_aye_paste_android.retail.widget.CardDetailSourceLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

/**
 * desc : 卡项订单详情
 */

public class ShopValueCardOrderDetailActivity extends BaseActivity {

  /**
   * Made visible only in mode 1 when the order's sourceTag is positive; it is never hidden again
   * here.
   */
  @BindView(R.id.lay_detail_source)
  CardDetailSourceLayout layDetailSource;
  @BindView(R.id.lay_order_source)
  View lay_order_source;
  @BindView(R.id.lay_package_order_no)
  View lay_package_order_no;
  @BindView(R.id.tv_order_source)
  TextView tv_order_source;
  @BindView(R.id.tv_package_order_no)
  TextView tv_package_order_no;
  /**
   * Read once from the intent in initView (orderId defaults to 0, orderCode to null) and reused
   * for every fetch, including the reload after payment.
   */
  private int orderId;
  private String orderCode;
  public Dialog dialog;
  @BindView(R.id.aaod_appointment_order_no_tv)
  TextView mAaodAppointmentOrderNoTv;
  @BindView(R.id.aaod_create_people)
  TextView mAaodCreatePeople;
  @BindView(R.id.aaod_create_time_tip)
  TextView mAaodCreateTimeTip;
  @BindView(R.id.aaod_create_time_tv)
  TextView mAaodCreateTimeTv;
  @BindView(R.id.aaod_order_info_rl)
  RelativeLayout mAaodOrderInfoRl;
  @BindView(R.id.aaod_order_status_tv)
  TextView mAaodOrderStatusTv;
  @BindView(R.id.arod_pay_way_ll)
  View arodPayWayLl;
  @BindView(R.id.aaod_service_personl_ll)
  View mAaodServicePersonlLl;
  @BindView(R.id.aaod_service_personl_tv)
  TextView mAaodServicePersonlTv;
  @BindView(R.id.aaod_store_name_tv)
  TextView mAaodStoreNameTv;
  @BindView(R.id.aaod_total_price_tv)
  TextView mAaodTotalPriceTv;
  @BindView(R.id.arod_user_info_tv)
  TextView mArodUserInfoTv;
  @BindView(R.id.lay_create_people)
  ViewGroup mLayCreatePeople;
  @BindView(R.id.top_title)
  CustomTopView mTopTitle;
  @BindView(R.id.tv_call_user)
  TextView tvCallUser;
  @BindView(R.id.tv_settle)
  TextView tvSettle;
  @BindView(R.id.tv_create_people_tip)
  TextView tvCreatePeopleTip;
  @BindView(R.id.aaod_coupon_tv)
  TextView aaodCouponTv;
  @BindView(R.id.aaod_residual_tv)
  TextView aaodResidualTv;
  @BindView(R.id.aaod_residual_tip)
  TextView aaodResidualTip;
  @BindView(R.id.aaod_pay_channel_tv)
  TextView aaodPayChannelTv;
  @BindView(R.id.aaod_pay_way_tv)
  TextView aaodPayWayTv;
  @BindView(R.id.aaod_merchant_number_tv)
  TextView aaodMerchantNumberTv;
  @BindView(R.id.aaod_pay_number_tv)
  TextView aaodPayNumberlTv;
  @BindView(R.id.aaod_residual_ll)
  View aaodResidualLl;
  @BindView(R.id.aaod_coupon_rl)
  View aaodCouponRl;
  @BindView(R.id.aaod_pay_rl)
  View aaodPayRl;
  @BindView(R.id.aaod_to_pay_tv)
  TextView aaodToPayTv;
  @BindView(R.id.arod_pay_channel_ll)
  View arodPayChannelLl;
  @BindView(R.id.arod_merchant_number_ll)
  View arodMerchantNumberLl;
  @BindView(R.id.arod_pay_number_ll)
  View arodPayNumberlLl;
  @BindView(R.id.aaod_empty_tv)
  TextView mAaodEmptyTv;
  @BindView(R.id.aaod_rv)
  RecyclerView mAaodRv;
  @BindView(R.id.arod_third_source_ll)
  ViewGroup arod_third_source_ll;
  @BindView(R.id.arod_third_source_tv)
  TextView arod_third_source_tv;
  @BindView(R.id.arod_third_code_ll)
  ViewGroup arod_third_code_ll;
  @BindView(R.id.arod_third_code_tv)
  TextView arod_third_code_tv;
  @BindView(R.id.arod_third_code_more)
  TextView arod_third_code_more;
  /**
   * A single list instance, cleared and refilled on each successful load in modes 0 and 1; the
   * value-card adapter is always handed this same list.
   */
  private List<ShopValueCardBean.CardOrderDetailListDTO> cardOrderDetailList = new ArrayList<>();
  /**
   * Created on the first successful load only, so its constructor arguments (orderId, shopId,
   * mode, sourceTag, surplusUseCount) stay those of the first response across reloads.
   */
  private ShopValueCardOrderDetailAdapter valueCardAdapter;
  /**
   * Built in initView before any request, so the mode 2 branch of fetchDetail can use it without a
   * null check.
   */
  private ShopPackageCardOrderDetailAdapter packageCardAdapter;
  /**
   * Set from the intent extra "mode". A mode outside 0..2 still loads: buildRequest falls back to
   * the prepaid endpoint, and onSuccess uses the value-card branch for negative values and binds
   * no list above 2.
   */
  private int mode = 0; // 0:会员卡, 1:次卡, 2:套卡
  private static final int requestCode = 372;

  /**
   * Runs one request from buildRequest. Either outcome toggles between the empty-state text and
   * the order info block, so exactly one of them is visible when the view references are bound.
   */
  private void fetchDetail(int orderId, String orderCode) {
    getIntent().getIntExtra("isScan", 0);
    HttpRequest.execute(buildRequest(orderId, orderCode), new HttpCallback() {
      @Override
      public void onFailure(HttpRequest2 request, Exception e) {
        e.printStackTrace();
        if (mAaodEmptyTv != null) {
          mAaodEmptyTv.setVisibility(View.VISIBLE);
          mAaodEmptyTv.setText("暂无卡项详情");
        }
        if (mAaodOrderInfoRl != null) {
          mAaodOrderInfoRl.setVisibility(View.GONE);
        }
      }

      @Override
      public void onSuccess(HttpRequest2 request, JSONObject o) {
        // Parses the raw JSON into a ResultCode. Only isSuccess() decides between binding data and
        // showing the server's message.
        ResultCode resultCode = ResultCode.getResultCode(o.toString());
        if (resultCode.isSuccess()) {
          if (mAaodEmptyTv != null) {
            mAaodEmptyTv.setVisibility(View.GONE);
          }
          if (mAaodOrderInfoRl != null) {
            mAaodOrderInfoRl.setVisibility(View.VISIBLE);
          }
          // bindOrderDetail runs before the list is set up and receives the current mode field, so
          // header fields and list always use the same mode.
          ShopValueCardBean shopCardOrderDetail = new Gson().fromJson(resultCode.getData(), ShopValueCardBean.class);
          bindOrderDetail(shopCardOrderDetail, mode);
          if (mode <= 1) {
            cardOrderDetailList.clear();
            // shopCardOrderDetail.detailList must be non-null here, since ArrayList.addAll throws
            // NullPointerException on a null collection.
            cardOrderDetailList.addAll(shopCardOrderDetail.detailList);

            // Adapter and layout manager are attached only once; later reloads just push the
            // refilled list through setNewData.
            if (valueCardAdapter == null) {
              valueCardAdapter = new ShopValueCardOrderDetailAdapter(ShopValueCardOrderDetailActivity.this, shopCardOrderDetail.orderId, shopCardOrderDetail.shopId, mode, shopCardOrderDetail.sourceTag, shopCardOrderDetail.surplusUseCount);
              mAaodRv.setAdapter(valueCardAdapter);
              mAaodRv.setLayoutManager(new LinearLayoutManager(ShopValueCardOrderDetailActivity.this));
              mAaodRv.setNestedScrollingEnabled(false);
            }
            valueCardAdapter.setNewData(cardOrderDetailList);
          } else if (mode == 2) {
            mAaodRv.setAdapter(packageCardAdapter);
            mAaodRv.setLayoutManager(new LinearLayoutManager(ShopValueCardOrderDetailActivity.this));
            mAaodRv.setNestedScrollingEnabled(false);
            packageCardAdapter.setCardBean(shopCardOrderDetail);
            packageCardAdapter.setNewData(shopCardOrderDetail.detailList);
            String s = OpenHandCardWithDetailAdapter.buildPurchaseLimitText(
              shopCardOrderDetail.purchaseLimitFlag, shopCardOrderDetail.purchaseLimitNum, shopCardOrderDetail.isNewUserBuy, shopCardOrderDetail.isOldUserBuy);
            packageCardAdapter.setTipText(s);
          }
        } else {
          // A response that parsed but reported failure shows the server's own message instead of
          // the fixed text.
          if (mAaodEmptyTv != null) {
            mAaodEmptyTv.setVisibility(View.VISIBLE);
            mAaodEmptyTv.setText(resultCode.getMessage());
          }
          if (mAaodOrderInfoRl != null) {
            mAaodOrderInfoRl.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Mode 1 uses the once-card endpoint and mode 2 the order-detail query. Any other value,
   * including 0, uses the prepaid endpoint.
   */
  private HttpRequest2 buildRequest(int orderId, String orderCode) {
    if (mode == 1) {
      return ApiRequests.getOnceCardOrderInfo(orderId, orderCode);
    }
    if (mode == 2) {
      return ApiRequests.queryOrderDetail(orderId, orderCode);
    }
    return ApiRequests.getPrepaidOrderInfo(orderId, orderCode);
  }

  private String getStatusContent(int status) {
    if (status == 1) {
      return "";
    } else if (status == 2) {
      return "";
    } else if (status == 3) {
      return "";
    } else if (status == 4) {
      return "";
    }
    return "";
  }

  /**
   * The dialog gets the order id, code and payOrderType from the bean that was bound. Its
   * PayCallback triggers a reload only when it reports true.
   */
  private void showPayCodeDialog(ShopValueCardBean shopValueCardOrderDetail, View view) {
    XunaiPayCodeDialog dialog = new XunaiPayCodeDialog();
    dialog.setCallback(new PayCallback(this));
    dialog.setOrderInfo(shopValueCardOrderDetail.orderId, shopValueCardOrderDetail.orderCode, shopValueCardOrderDetail.payOrderType);
    dialog.show(getSupportFragmentManager(), "pay");
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no call
   * permission is needed.
   */
  private void dialPhone(String phone, View view) {
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phone);
    intent.setData(data);
    startActivity(intent);
  }

  /**
   * The single entry point for loading. onCreate calls it and PayCallback calls it again, reusing
   * the stored orderId and orderCode.
   */
  private void initData() {
    fetchDetail(orderId, orderCode);
  }

  /**
   * Must run before initData, because buildRequest and onSuccess read mode and the request uses
   * orderId and orderCode set here.
   */
  private void initView() {
    orderId = getIntent().getIntExtra("orderId", 0);
    orderCode = getIntent().getStringExtra("orderCode");
    mode = getIntent().getIntExtra("mode", 0);
    packageCardAdapter = new ShopPackageCardOrderDetailAdapter();
  }

  /**
   * Static and reads only the bean, so it works from any click listener. The dialog content joins
   * the coupon name and description with " | ".
   */
  private static void showCouponInfo(ShopValueCardBean bean, View view) {
    BottomSureDialog dialog = new BottomSureDialog(view.getContext());
    dialog.show();
    dialog.setTitle("");
    dialog.setContent(bean.userCouponName + " | " + bean.userCouponDesc);
    dialog.setRightText("");
    dialog.setLeftVisible(true);
  }

  /**
   * Flips the receipt-code text between VISIBLE and GONE. It reads the new visibility afterwards,
   * so the arrow points up when expanded and down when collapsed.
   */
  private void toggleThirdCode(View view) {
    arod_third_code_tv.setVisibility(arod_third_code_tv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    arod_third_code_more.setText(arod_third_code_tv.getVisibility() == View.VISIBLE ? "" : "");
    arod_third_code_more.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
      arod_third_code_tv.getVisibility() == View.VISIBLE ? R.mipmap.arrow_black_up : R.mipmap.arrow_black_down,
      0);
  }

  /**
   * Optional rows below are only ever switched to VISIBLE, so their hidden default comes from the
   * layout. Click listeners are reassigned on each load, and setOnClickListener replaces the
   * previous one rather than adding to it.
   */
  private void bindOrderDetail(ShopValueCardBean bean, int mode) {
    mAaodOrderStatusTv.setText(getStatusContent(bean.orderStatus));
    aaodPayRl.setVisibility(bean.orderStatus == 1 ? View.VISIBLE : View.GONE); // 待支付 show
    aaodToPayTv.setOnClickListener((view) -> showPayCodeDialog(bean, view));

    // Both a positive sourceTag and mode 1 are required.
    if (bean.sourceTag > 0 && mode == 1) {
      layDetailSource.setVisibility(View.VISIBLE);
      layDetailSource.setData(bean);
    }

    // Needs a non-empty settleAmount and a shopkeeper or external store manager role, read from
    // the static role on XunaiActivity.
    if (DevStringUtils.isNotEmpty(bean.settleAmount)) {
      if (XunaiActivity.roleStatic.isShopkeeper || XunaiActivity.roleStatic.isExternalStoreManager) {
        tvSettle.setVisibility(View.VISIBLE);
        tvSettle.setText("" + bean.settleAmount);
      }
    }

    mAaodStoreNameTv.setText(DevCommonUtils.toCheckValue(bean.shopName)); // 所属店铺
    // payAmount is converted with doubleValue(), so it must be non-null, and it is formatted
    // before highlighting.
    mAaodTotalPriceTv.setText(AppHelper.highlightSpan(mContext, "" + PriceFormatUtils.retailFormatPrice(bean.payAmount.doubleValue()), 3, R.color.c_333333)); // 总金额

    // 公共订单信息
    mAaodAppointmentOrderNoTv.setText(DevCommonUtils.toCheckValue(bean.orderCode));
    mAaodCreateTimeTv.setText(DevCommonUtils.toCheckValue(bean.gmtCreate));

    // The value is computed for every mode, balance for mode 0 and surplusUseCount otherwise, but
    // the row is visible only in mode 0.
    aaodResidualLl.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
    aaodResidualTip.setText(mode == 0 ? "" : "");
    aaodResidualTv.setText((mode == 0 ? bean.balance : String.valueOf(bean.surplusUseCount)) + "");

    // Both branches test sourceType == 1, so in every mode the creator row depends only on
    // sourceType.
    boolean createByShop = mode == 0 || mode == 2
      ? (bean.sourceType == 1)
      : (bean.sourceType == 1);

    if (createByShop) { // 开卡人
      mAaodCreateTimeTip.setText("");
      mLayCreatePeople.setVisibility(View.VISIBLE);
      mAaodCreatePeople.setText(bean.openOrderRealName);
    }

    // For sourceTag values other than 3, the creator row's visibility is recalculated from the
    // name. For example, sourceType 1, sourceTag 2 and an empty openOrderRealName gives GONE,
    // while sourceTag 3 keeps the VISIBLE set just above.
    if (bean.sourceTag != 3) {
      if (createByShop) {
        mAaodCreateTimeTip.setText(mode == 0 ? "" : "");
        tvCreatePeopleTip.setText(mode == 0 ? "" : "");
        mLayCreatePeople.setVisibility(DevStringUtils.isNotEmpty(bean.openOrderRealName) ? View.VISIBLE : View.GONE);

        mAaodCreatePeople.setText(bean.openOrderRealName);
      }
    }

    // Null phone or name are replaced by a default. A name of 1 to 7 characters is shown in full
    // with a spacer and the phone, an empty name shows only the phone, and a longer name goes
    // through truncateWithSuffix with limit 7. Any exception here is rethrown unchecked.
    try {
      String phone = DevStringUtils.toCheckValue("", bean.phoneMobile);
      String userName = DevStringUtils.toCheckValue("", bean.realName);
      if (userName.length() <= 7) {
        if (userName.length() < 1) {
          mArodUserInfoTv.setText(phone);
        } else {
          mArodUserInfoTv.setText(userName + "     " + phone);
        }
      } else {
        mArodUserInfoTv.setText(CommonUtils.truncateWithSuffix(userName, 7, "...     ") + phone);
      }
      // The call button is shown only for a non-empty phone. The listener is set either way and
      // captures the phone as bound now.
      tvCallUser.setVisibility(DevStringUtils.isNotEmpty(phone) ? View.VISIBLE : View.GONE);
      tvCallUser.setOnClickListener((v) -> dialPhone(phone, v));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

    // Channel and method rows need a positive code. The display names come from
    // AppointmentOrderDetailActivity's helpers.
    if (bean.paymentChannel != null && bean.paymentChannel > 0) {
      arodPayChannelLl.setVisibility(View.VISIBLE);
      aaodPayChannelTv.setText(AppointmentOrderDetailActivity.getPaymentChannelName(bean.paymentChannel));
    }
    if (bean.paymentMethod != null && bean.paymentMethod > 0) {
      arodPayWayLl.setVisibility(View.VISIBLE);
      aaodPayWayTv.setText(AppointmentOrderDetailActivity.getPaymentMethodName(bean.paymentMethod));
    }
    if (DevStringUtils.isNotEmpty(bean.merchantOrderNo)) {
      arodMerchantNumberLl.setVisibility(View.VISIBLE);
      aaodMerchantNumberTv.setText(bean.merchantOrderNo);
    }
    if (DevStringUtils.isNotEmpty(bean.transactionNo)) {
      arodPayNumberlLl.setVisibility(View.VISIBLE);
      aaodPayNumberlTv.setText(bean.transactionNo);
    }

    // A positive discount shows the formatted amount, and tapping the row opens the coupon name
    // and description.
    if (bean.couponDiscountAmount > 0) {
      aaodCouponRl.setVisibility(View.VISIBLE);
      aaodCouponTv.setText("" + PriceFormatUtils.retailFormatPrice(bean.couponDiscountAmount));
      aaodCouponRl.setOnClickListener((v) -> showCouponInfo(bean, v));
    }

    // A non-null thirdSource requires a non-null thirdReceiptCode, because replace is called on
    // it. Commas become newlines so each code sits on its own line.
    if (bean.thirdSource != null) {
      arod_third_source_ll.setVisibility(View.VISIBLE);
      arod_third_code_ll.setVisibility(View.VISIBLE);
      arod_third_source_tv.setText(bean.thirdSource == 0 ? "" : "");
      arod_third_code_tv.setText(bean.thirdReceiptCode.replace(",", "\n"));
      arod_third_code_more.setOnClickListener(this::toggleThirdCode);
    }

    // A non-empty package card order code shows both the order source row and the package order
    // number row.
    if (DevStringUtils.isNotEmpty(bean.packageCardOrderCode)) {
      lay_order_source.setVisibility(View.VISIBLE);
      lay_package_order_no.setVisibility(View.VISIBLE);
      tv_order_source.setText("");
      tv_package_order_no.setText(bean.packageCardOrderCode);
    }
  }

  private void setupTopTitle() {
    TopViewUtils.setTitle(mTopTitle, "");
    TopViewUtils.setBackClick(mTopTitle);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // setContentView must precede ButterKnife.bind so the bound views exist, and initView must
    // precede initData so the request uses the intent values.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_value_card_order_detail);
    ButterKnife.bind(this);
    setupTopTitle();
    initView();
    initData();
  }

  // Reloads the order detail once payment succeeded
  class PayCallback extends DevCallback<Boolean> {
    /**
     * Holds the activity that showed the pay dialog, whose initData is re-run on success.
     */
    final ShopValueCardOrderDetailActivity activity;

    PayCallback(ShopValueCardOrderDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public void callback(Boolean value) {
      super.callback(value);
      // The Boolean is unboxed, so a null value would throw NullPointerException. Only true
      // triggers the reload.
      if (value) {
        activity.initData();
      }
    }
  }
}
