/*
 * Shows the user's pending pick-up order and lets them submit it. onCreate binds the views, sets
 * the title bar and calls loadDetail. loadDetail fetches the current user's incomplete order,
 * parses it with Gson into PickUpDetailBean and fills the text views. The same response stores
 * orderNumber, areaId and spec in fields, which onClick and submitPickUp read later. Tapping the
 * pick-up button shows a progress dialog and submits the order. The server's MessageCode then
 * decides between a success dialog and a toast carrying its message.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AreaUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.PickUpDetailBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import dev.utils.app.logger.DevLogger;
import dev.utils.app.toast.ToastUtils;

import org.json.JSONObject;

/**
 * @ClassName: AATPickUpDetailActivity
 * @Description: 提货订单详情
 */
public class AATPickUpDetailActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate. They are null before that call
     * and again after the binding's unbind.
     */
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaud_consignee_tag_tv)
    TextView mAaudConsigneeTagTv;
    @BindView(R.id.aaud_consignee_tv)
    TextView mAaudConsigneeTv;
    @BindView(R.id.aaud_consignee_rl)
    RelativeLayout mAaudConsigneeRl;
    @BindView(R.id.aaud_address_tag_tv)
    TextView mAaudAddressTagTv;
    @BindView(R.id.aaud_address_tv)
    TextView mAaudAddressTv;
    @BindView(R.id.aaud_address_rl)
    RelativeLayout mAaudAddressRl;
    @BindView(R.id.aaud_buy_count_tag_tv)
    TextView mAaudBuyCountTagTv;
    @BindView(R.id.aaud_buy_count_tv)
    TextView mAaudBuyCountTv;
    @BindView(R.id.aaud_price_tv)
    TextView mAaudPriceTv;
    @BindView(R.id.aaud_price_unit_tv)
    TextView mAaudPriceUnitTv;
    @BindView(R.id.aaud_buy_info_rl)
    RelativeLayout mAaudBuyInfoRl;
    @BindView(R.id.aaud_order_number_tag_tv)
    TextView mAaudOrderNumberTagTv;
    @BindView(R.id.aaud_order_number_tv)
    TextView mAaudOrderNumberTv;
    @BindView(R.id.aaud_order_number_rl)
    RelativeLayout mAaudOrderNumberRl;
    @BindView(R.id.aaud_pick_up_tv)
    TextView mAaudPickUpTv;
    /**
     * Order number from the last successful detail load. It stays null until then, and onClick
     * treats that null as the signal that the order has not loaded.
     */
    private String orderNumber;
    private String areaId;
    /**
     * Spec string from the detail response, passed as the last argument of the checkout request.
     */
    private String spec;

    /**
     * 提货
     * @param addressID
     * @param exchangeType
     * @param PayOrderNo
     */
    private void submitPickUp(String addressID,String exchangeType,String PayOrderNo) {
        // addressID "0" and exchangeType "1" are fixed by onClick. orderNumber and spec are set
        // only after loadDetail succeeds, and onClick does not submit before that.
        HttpRequest.execute(ApiRequests.submitCartCheckout(PriceFormatUtils.getUserId(), addressID,exchangeType,PayOrderNo,"1",spec), new AbsCallback<JSONObject>() {


            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // The failure path only closes the progress dialog that onClick opened.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                dismissProgressDialog();
                DevLogger.e(TAG + result.toString());
                // MessageCode reads the status from the raw JSON text. A success code opens the
                // success dialog; any other code toasts the server's message on
                // BaseApplication.currentActivity.
                MessageCode code = MessageCode.parse(result.toString());
                if (code.isSuccess()) {
                    showSuccessDialog();
                } else {
                    ToastUtils.showToast(BaseApplication.currentActivity, code.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // A failed request toasts the load error and leaves orderNumber null, so the pick-up
        // button keeps refusing to submit.
        HttpRequest.execute(ApiRequests.getIncompleteOrderInfo(PriceFormatUtils.getUserId()), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showToast(BaseApplication.currentActivity, "订单详情加载失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                DevLogger.e(result.toString());
                MessageCode code = MessageCode.parse(result.toString());
                // A non-success code, or a response without a data object, leaves every view and
                // field unchanged.
                if (code.isSuccess()) {
                    PickUpDetailBean pickUpDetailBean = new Gson().fromJson(result.toString(), PickUpDetailBean.class);
                    if (pickUpDetailBean.data != null) {
                        PickUpDetailBean.DataBean data = pickUpDetailBean.data;
                        // Four spaces separate the consignee's name from the phone number.
                        mAaudConsigneeTv.setText(data.Consignee + "    " + data.ConsigneeMobilePhone);
                        // The area text from AreaUtils is joined to the street address with no
                        // separator between them.
                        mAaudAddressTv.setText(AreaUtils.getPickUpAreaText(data) + data.Address);
                        // Shows spec and quantity joined by an "x", so spec "A" with Quantity 3
                        // displays "Ax3".
                        mAaudBuyCountTv.setText(data.spec + "x" + data.Quantity);
                        mAaudPriceTv.setText(PriceFormatUtils.subZeroAndDot(data.PayPrice));
                        mAaudOrderNumberTv.setText(data.PayOrderNo);
                        // The fields are assigned after the views are filled and from the same
                        // response, so a non-null orderNumber means spec came from that same load.
                        orderNumber = data.PayOrderNo;
                        areaId = data.AreaID;
                        spec = data.spec;
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 此处设置窗口标志位（FLAG_SECURE）以防止截图
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // setContentView must run before ButterKnife.bind so the views exist, and bind must run
        // before initTitleBar and initData, which use the bound views.
        setContentView(R.layout.activity_aatpick_up_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "提货订单详情");
        TopViewUtils.setBack(mTopTitle);
    }

    /**
     * 提货成功对话框
     */
    private void showSuccessDialog() {
        // The left text is empty and setLeftVisible(false) hides the left action, so only
        // onRightClick responds.
        BaseDialog dialog = new BaseDialog(this, "提货成功！前往我的-全部订单-艾艾贴订单查看提货订单详情", "", "好的", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // Closes any open instances of the inventory, order and detail activities through
                // ActivityNavigator.
                ActivityNavigator.finishActivitiesOf(InventoryManageActivity.class);
                ActivityNavigator.finishActivitiesOf(PlaceOrderActivity.class);
                ActivityNavigator.finishActivitiesOf(AATPickUpDetailActivity.class);
            }
        });
        dialog.show();
        dialog.setRightTextColor(R.color.c_29cda0);
        dialog.setLeftVisible(false);
    }

    private void initData() {
        loadDetail();
    }


    @OnClick({R.id.aaud_pick_up_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aaud_pick_up_tv:
                // While orderNumber is null, the tap reuses the load-failure toast instead of
                // submitting the order.
                if (orderNumber == null) {
                    ToastUtils.showToast(BaseApplication.currentActivity, "订单详情加载失败", Toast.LENGTH_LONG);
                    break;
                }
                // Both callbacks in submitPickUp close the progress dialog opened here.
                showProgressDialog("提货中");
                submitPickUp("0","1",orderNumber);
                break;
        }
    }
}
