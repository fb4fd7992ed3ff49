/*
 * Inventory management screen. On creation it fetches the user's inventory from the server, shows
 * the box count and balance, and keeps the count and the certification flag in fields and in
 * SharedPreferences. Button clicks open pick-up, certification, order history, delivery order list
 * or sell screens; pick-up and the certification entry depend on the flag being 1. Any event bus
 * message with code 123, 124, 125 or 127 reloads the data. The activity registers with
 * EventBusUtils2 in initView and unregisters in onDestroy.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationOneActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.SellInventoryActivity;
import meldaria.aye_aye_paste_android.store.bean.InventoryInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class AATMangerActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aam_balance_tv)
    TextView mAamBalanceTv;
    @BindView(R.id.aam_sell_tv)
    TextView mAamSellTv;
    @BindView(R.id.aam_count_tv)
    TextView mAamCountTv;
    @BindView(R.id.aam_pick_up_goods_tv)
    TextView mAamPickUpGoodsTv;
    @BindView(R.id.aam_certification_rl)
    RelativeLayout mAamCertificationRl;
    @BindView(R.id.aam_history_order_rl)
    RelativeLayout mAamHistoryOrderRl;
    @BindView(R.id.aam_aat_order_rl)
    RelativeLayout mAamAatOrderRl;
    @BindView(R.id.aam_history_order_tv)
    TextView mAamHistoryOrderTv;
    @BindView(R.id.aam_aat_order_tv)
    TextView mAamAatOrderTv;
    //当前艾艾贴数
    private int currencyCount;

    //是否已经实名认证 1：是
    private int certificationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aat_manger);
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    /**
     * 加载艾艾贴
     */
    private void loadInventory() {
        // A failed request shows a message, and the fields keep their previous values.
        HttpRequest.get(ApiRequests.getUserInventory(), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                // The body is first read only for its result code; a non-success code shows the
                // server's message and leaves the screen unchanged.
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // The whole body is parsed a second time into InventoryInfoBean, and only its
                    // data part is shown.
                    InventoryInfoBean inventoryInfoBean = new Gson().fromJson(jsonObject.toString(), InventoryInfoBean.class);
                    showInventoryInfo(inventoryInfoBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                showToast("加载失败，请稍后重试");
            }
        });
    }

    private void showInventoryInfo(InventoryInfoBean.DataBean dataBean) {
        // The fields are set before the text views, so an exception partway through keeps the
        // values already written. For example, a null dataBean fails on the first line and changes
        // nothing; the error is printed, not thrown.
        try {
            currencyCount = dataBean.virtualInventory;
            SharedPreferencesUtils.putObjectToPrefs(this, "cur_currency_count", dataBean.virtualInventory);
            certificationStatus = dataBean.isCertification;
            // The certification flag is stored as a string, while the count is passed through as
            // its own value.
            SharedPreferencesUtils.putObjectToPrefs(this, "cur_is_certification", dataBean.isCertification + "");
            // The count is shown with a box unit, so 12 is displayed as "12箱".
            mAamCountTv.setText(dataBean.virtualInventory + "箱");
            mAamBalanceTv.setText(PriceFormatUtils.retailFormatPrice(dataBean.balance) + "元 ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "艾艾贴管理");
        TopViewUtils.applyTopStyle(mTopTitle);
    }

    private void initData() {
        loadInventory();
    }

    private void initView() {
        EventBusUtils2.register(this);
    }

    @Override
    @OnClick({R.id.aam_pick_up_goods_tv,
            R.id.aam_certification_rl,
            R.id.aam_history_order_rl,
            R.id.aam_aat_order_rl,
            R.id.aam_sell_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aam_pick_up_goods_tv:
                // certificationStatus stays 0 until a load succeeds, so a tap before the response
                // arrives shows the certification dialog.
                if (certificationStatus == 1) {
                    ActivityNavigator.openAATConfirmAddressDefault(this, false);
                } else {
                    showCertificationDialog();
                }
                break;
            case R.id.aam_certification_rl:
                // A certified user sees the existing certification details; anyone else starts the
                // certification flow at its first step.
                if (certificationStatus == 1) {
                    ActivityNavigator.openClass(this, CertificationDetailActivity.class);
                } else {
                    ActivityNavigator.openClass(this, CertificationOneActivity.class);
                }
                break;
            case R.id.aam_history_order_rl:
                ActivityNavigator.openClass(this, AATOrderInfoActivity.class);
                break;
            case R.id.aam_aat_order_rl:
                ActivityNavigator.openClass(this, AATDeliveryOrderListActivity.class);
                break;
            case R.id.aam_sell_tv:
                // The last loaded count is passed to the sell screen. It is 0 when no load has
                // succeeded yet.
                ActivityNavigator.openIntent(this, new Intent(this, SellInventoryActivity.class).
                        putExtra("currencyCount", currencyCount));
                break;
        }
    }

    private void showCertificationDialog() {
        // The left button only closes the dialog, and the right button opens the first
        // certification step.
        BaseDialog baseDialog = new BaseDialog(this, "您还没有进行实名认证，请补全信息", "取消", "去认证", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openClass(AATMangerActivity.this, CertificationOneActivity.class);
            }
        });
        baseDialog.show();
        // The right button's color is set after show.
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // The four codes fall through to the same case, so each of them triggers one full reload
        // of the inventory.
        switch (eventMessage.code) {
            case 124:
            case 123:
            case 125:
            case 127:
                initData();
                break;
        }
    }
}
