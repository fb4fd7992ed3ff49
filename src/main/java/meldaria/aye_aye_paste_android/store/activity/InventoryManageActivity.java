/*
 * Shows and manages the signed-in user's inventory, with a web page above native counters and
 * action buttons. onCreate binds the views, sets the title bar, registers for EventBus, loads the
 * stock page into the WebView, and then requests inventory data from the server. A successful
 * response fills the fields and counters and writes two values to shared preferences. The button
 * handlers read those fields to choose and fill the next screen. A conversion event or a sell-list
 * refresh event reloads the data, and back navigation steps through the web history before it
 * leaves the screen.
 */
package meldaria.aye_aye_paste_android.store.activity;

import dev.utils.app.toast.ToastUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.activity.currency.BuyRepertoryActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationOneActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.ConvertCurrencyActivity;
import meldaria.aye_aye_paste_android.store.activity.currency.SellInventoryActivity;
import meldaria.aye_aye_paste_android.store.bean.InventoryInfoBean;
import meldaria.aye_aye_paste_android.store.event.CurrencyConvertEvent;
import meldaria.aye_aye_paste_android.store.event.RefreshSellListEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * ButterKnife sends the listed view clicks to onClick, and the class also implements
 * View.OnClickListener so that onClick overrides the base class handler.
 */
public class InventoryManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aim_wv)
    WebView mAimWv;
    @BindView(R.id.aim_retail_inventory_rl)
    RelativeLayout mAimRetailInventoryRl;
    @BindView(R.id.aim_inventory_quantity_tv)
    TextView mAimInventoryQuantityTv;
    @BindView(R.id.aim_inventory_tip_tv)
    TextView mAimInventoryTipTv;
    @BindView(R.id.aim_add_inventory_tv)
    TextView mAimAddInventoryTv;
    @BindView(R.id.aim_generalize_tip_tv)
    TextView mAimGeneralizeTipTv;
    @BindView(R.id.aim_generalize_quantity_tv)
    TextView mAimGeneralizeQuantityTv;
    @BindView(R.id.aim_delivery_detail_tv)
    TextView mAimDeliveryDetailTv;
    @BindView(R.id.aim_sell_tv)
    TextView mAimSellTv;
    @BindView(R.id.aim_pick_up_tv)
    TextView mAimPickUpTv;
    @BindView(R.id.aim_convert_inventory_tv)
    TextView mAimConvertInventoryTv;
    @BindView(R.id.aim_certification_rl)
    RelativeLayout mAimCertificationRl;
    /**
     * Created in initView and used again in onDestroy to clear the web data.
     */
    private WebViewControl webViewControl;
    /**
     * These keep the values from the last successful load. Before the first load they are 0, so
     * the sell screen gets 0 and the certification button opens the first certification step.
     */
    private int remainInventory, currencyCount,certificationState;
    /**
     * Both stay null until a load succeeds, and they are passed to the currency conversion screen
     * as they are.
     */
    private String balance, validTime;

    /**
     * Posts an add-to-cart request for the current user and then branches on the returned code.
     * Code 1 opens the order screen only when the locally cached remainInventory is positive. For
     * example, 3 opens PlaceOrderActivity with remain_repertory=3, and 0 shows a toast. Codes 2 to
     * 4 each show their own toast, and any other code does nothing.
     */
    private void joinPickUp() {
        HttpRequest.post(ApiRequests.addToCart(UserLoginManager.INSTANCE.loginBean.getUserID(), "10", "1", "4", ""), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 httpCall, JSONObject jsonObject) {
                MessageCode apiResult = MessageCode.parse(jsonObject.toString());
                if (apiResult.getCode() == 1) {
                    // This check uses the count from the last load, not a fresh server value, so a
                    // stale count can still open the order screen.
                    if (remainInventory > 0) {
                        Intent intent = new Intent(InventoryManageActivity.this, PlaceOrderActivity.class);
                        intent.putExtra("ClassID", "28");
                        intent.putExtra("CartType", "4");
                        intent.putExtra("in_way", "3");
                        intent.putExtra("remain_repertory", remainInventory);
                        intent.putExtra("ProductID", "10");
                        intent.putExtra("count", "1");
                        ActivityNavigator.openIntent(InventoryManageActivity.this, intent);
                    } else {
                        ToastUtils.showShort(BaseApplication.getAppContext(), "您的库存不足");
                    }
                } else if (apiResult.getCode() == 2) {
                    ToastUtils.showShort(BaseApplication.getAppContext(), "您已够买过,超出改商品限购量");
                } else if (apiResult.getCode() == 3) {
                    ToastUtils.showShort(BaseApplication.getAppContext(), "库存不足");
                } else if (apiResult.getCode() == 4) {
                    ToastUtils.showShort(BaseApplication.getAppContext(), "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpRequest2 httpCall, Exception e) {
                ToastUtils.showShort(BaseApplication.getAppContext(), "加入失败!");
            }
        });
    }

    /**
     * Sends a GET for the user's inventory. A success code passes the parsed data section to
     * applyInventoryInfo, and any other code shows the server's message.
     */
    private void loadInventory() {
        HttpRequest.get(ApiRequests.getUserInventory(), new HttpCallback() {
            // A failed request shows a toast, and the fields keep their previous values, or zero
            // and null before the first successful load.
            @Override
            public void onFailure(HttpRequest2 httpCall, Exception e) {
                ToastUtils.showShort(BaseApplication.getAppContext(), "加载失败!");
            }

            @Override
            public void onSuccess(HttpRequest2 httpCall, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    // The same JSON string is parsed a second time, here with Gson, into the full
                    // bean, and only its data part is used.
                    InventoryInfoBean inventoryInfoBean = new Gson().fromJson(jsonObject.toString(), InventoryInfoBean.class);
                    InventoryManageActivity.this.applyInventoryInfo(inventoryInfoBean.data);
                } else {
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Copies the server data into fields, counters and preferences in order. Any exception, such
     * as a null bean failing on the first read, is caught and printed. Assignments made before the
     * failure stay in place, and later ones are skipped.
     */
    private void applyInventoryInfo(InventoryInfoBean.DataBean bean) {
        try {
            remainInventory = bean.realInventory;
            mAimInventoryQuantityTv.setText("" + remainInventory);
            currencyCount = bean.virtualInventory;
            // The count is stored as an int object, while the certification flag below is stored
            // as its decimal string, for example 1 becomes "1".
            SharedPreferencesUtils.putObjectToPrefs(this, "cur_currency_count", currencyCount);
            certificationState =bean.isCertification;
            SharedPreferencesUtils.putObjectToPrefs(this, "cur_is_certification", "" + bean.isCertification);
            mAimGeneralizeQuantityTv.setText("" + bean.virtualInventory);
            // Concatenation with an empty string turns the balance into its text form for the
            // intent extra.
            balance = "" + bean.balance;
            validTime = bean.currencyValidTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "库存管理");
        TopViewUtils.setBackButton(mTopTitle);
    }

    /**
     * Called from onCreate and from both event handlers, so each event triggers a full reload that
     * overwrites the cached fields.
     */
    private void initData() {
        loadInventory();
    }

    /**
     * Local storage is turned on in the control before the stock page URL is loaded into the
     * WebView.
     */
    private void initView() {
        // Registered here and unregistered in onDestroy, so a conversion or sale event reloads only while this
        // screen exists.
        EventBus.getDefault().register(this);
        webViewControl = new WebViewControl(this)
                .setLocalStorage(true)
                .setWebView(mAimWv);
        webViewControl.loadUrl(ApiEndpoints.STOCK_PAGE_URL);
    }

    /**
     * Pages opened inside the WebView are stepped back first, and the activity closes only when
     * there is no web history left.
     */
    @Override
    public void onBackPressed() {
        if (mAimWv.canGoBack()) {
            mAimWv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.aim_add_inventory_tv, R.id.aim_delivery_detail_tv, R.id.aim_sell_tv, R.id.aim_retail_inventory_rl, R.id.aim_pick_up_tv, R.id.aim_convert_inventory_tv, R.id.aim_certification_rl})
    @Override
    public void onClick(View view) {
        // The base class handler runs first, before the double-click filter below.
        super.onClick(view);
        // Returns early when ClickUtils.isFastDoubleClick reports true for this view id, so none of the actions below run
        // for that click.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.aim_pick_up_tv:
                joinPickUp();//加入提货区
                break;
            case R.id.aim_add_inventory_tv: //购买
                ActivityNavigator.openIntent(this, new Intent(this, BuyRepertoryActivity.class));
                break;
            case R.id.aim_delivery_detail_tv: //发货清单
                ActivityNavigator.openClass(this, DeliverDetailActivity.class);
                break;
            // The cached virtual inventory count is passed as an int extra.
            case R.id.aim_sell_tv: //出售
                ActivityNavigator.openIntent(this,
                        new Intent(this, SellInventoryActivity.class)
                                .putExtra("currencyCount", currencyCount));
                break;
            case R.id.aim_retail_inventory_rl:
                //门店
                ActivityNavigator.openClass(this, RetailInventoryActivity.class);
                break;
            // balance and validTime may still be null here if no load has succeeded yet.
            case R.id.aim_convert_inventory_tv:
                //兑换
                ActivityNavigator.openIntent(this, new Intent(this, ConvertCurrencyActivity.class)
                        .putExtra("balance", balance)
                        .putExtra("validTime", validTime));
                break;
            // Only state 1 opens the certification detail screen. Every other value, including the
            // initial 0, opens the first certification step.
            case R.id.aim_certification_rl:
               // 认证
                if(certificationState==1){
                    ActivityNavigator.openClass(this, CertificationDetailActivity.class);
                }else{
                    ActivityNavigator.openClass(this, CertificationOneActivity.class);
                }

                break;
        }
    }

    /**
     * The order matters here. ButterKnife.bind must come before initTopTitle and initView because
     * both use bound views. initView registers for events and sets up the WebView before initData
     * starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_manage);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }

    /**
     * Clears the WebView data held by the control and unregisters from EventBus, which balances
     * the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        webViewControl.deleteAllData();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the reload it starts ends by writing to text views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrencyConvertEvent message) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSellListEvent message) {
        initData();
    }
}
