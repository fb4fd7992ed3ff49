/*
 * Lets the user choose how many boxes of inventory to sell, from 1 to 99, with minus and plus
 * buttons or by typing, then checks real-name status and stock, asks for confirmation in a popup
 * and sends a sell-order request. The available count comes from the "currencyCount" intent extra.
 * After a successful sale the new count is written back to that extra, to shared preferences and
 * to the label. A RefreshSellInventoryEvent reruns initData and initView, so the screen registers
 * on EventBus in onCreate and unregisters in onDestroy. A text watcher keeps the two buttons'
 * enabled state and icons in line with the typed number.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.SellCurrencyListActivity;
import meldaria.aye_aye_paste_android.store.bean.currency.SellResultBean;
import meldaria.aye_aye_paste_android.store.dialog.SellCurrencyPopWindow;
import meldaria.aye_aye_paste_android.store.event.CurrencySoldEvent;
import meldaria.aye_aye_paste_android.store.event.RefreshSellInventoryEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;

import com.google.gson.Gson;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 出售库存页面
 * </pre>
 */

public class SellInventoryActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.asi_subtract_iv)
    ImageView mAsiSubtractIv;
    @BindView(R.id.asi_et)
    EditText mAsiEt;
    @BindView(R.id.asi_add_iv)
    ImageView mAsiAddIv;
    @BindView(R.id.asi_inventory_count_tv)
    TextView mAsiInventoryCountTv;
    @BindView(R.id.asi_hint_tv)
    TextView mAsiHintTv;
    @BindView(R.id.asi_sell_btn)
    Button mAsiSellBtn;
    @BindView(R.id.asi_certification_tv)
    TextView mAsiCertificationTv;
    @BindView(R.id.asi_certification_rl)
    RelativeLayout mAsiCertificationRl;
    @BindView(R.id.asi_deal_notebook_tv)
    TextView mAsiDealNotebookTv;
    @BindView(R.id.asi_iv)
    ImageView mAsiIv;
    @BindView(R.id.asi_rl)
    RelativeLayout mAsiRl;
    @BindView(R.id.asi_tip_tv)
    TextView mAsiTipTv;

    /**
     * 当前可售库存数量
     */
    private int currencyCount;
    /**
     * 用户认证的的状态
     * "0"  未进行实名认证
     * "1"  已进行实名认证
     */
    private String certificationStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up views in it;
        // initData must run before initView, which reads the fields it fills.
        setContentView(R.layout.activity_sell_inventory);
        ButterKnife.bind(this);
        // Registration lets onEvent receive refresh events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initTitleBar();
    }

    @Override
    @OnClick({R.id.asi_subtract_iv, R.id.asi_add_iv, R.id.asi_sell_btn,
            R.id.asi_certification_tv, R.id.asi_deal_notebook_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.asi_subtract_iv:
                // Minus only lowers values above 1, so the minimum stays 1: "3" becomes "2", "1"
                // shows a toast, an empty field does nothing, and non-numeric text is caught and
                // ignored.
                try {
                    if (!TextUtils.isEmpty(mAsiEt.getText().toString())) {
                        int currentCount = Integer.valueOf(mAsiEt.getText().toString());
                        if (currentCount > 1) {
                            mAsiEt.setText(currentCount - 1 + "");
                            // setText moves the cursor, so it is placed back at the end of the new
                            // number.
                            mAsiEt.setSelection(mAsiEt.getText().toString().length());
                        } else {
                            ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦",1);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.asi_add_iv:
                try {
                    // Plus only raises values below 99, so "98" becomes "99" while "99" stays
                    // unchanged without a toast.
                    if (!TextUtils.isEmpty(mAsiEt.getText().toString()) && Integer.valueOf(mAsiEt.getText().toString()) < 99) {
                        int currentCount = Integer.valueOf(mAsiEt.getText().toString());
                        mAsiEt.setText(currentCount + 1 + "");
                        mAsiEt.setSelection(mAsiEt.getText().toString().length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.asi_sell_btn:
                // The fast-double-click check is keyed on the button id, so a quick second tap
                // does not open a second confirmation popup.
                if (!ClickUtils.isFastDoubleClick(R.id.asi_sell_btn)) {
                    checkSellInput();
                }
                break;
            case R.id.asi_certification_tv:
                // 实名认证
                ActivityNavigator.openClass(this, CertificationOneActivity.class);
                break;
            case R.id.asi_deal_notebook_tv:
                ActivityNavigator.openWebWithTitle(this,"交易指导手册","https://app.company.example/web/Help/InventoryHelpManual.html");
                break;
        }
    }

    /**
     * 收到事件后重新加载数据
     *
     * @param event .
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSellInventoryEvent event) {
        initData();
        initView();
    }

    /**
     * 校验用户的出售数量
     */
    private void checkSellInput() {
        // Status is read fresh from preferences rather than from the field, so a change made on
        // the certification screen counts at once; only an exact "0" blocks, and the empty default
        // lets the sale go on.
        String currencyCertificationStatus = SharedPreferencesUtils.getString("cur_is_certification", "");
        if ("0".equals(currencyCertificationStatus)) {
            // 弹出是否需要进行实名认证dialog
            showCertificationDialog();
            return;
        }
        String sellCount = mAsiEt.getText().toString().trim();
        // Checks run in order: empty, below 1, above 99, then stock; for example with a stock of
        // 5, an input of "7" passes the range checks and then gets the insufficient-stock toast.
        if (TextUtils.isEmpty(sellCount)) {
            showToast("出售数量不能为空！");
        } else if (Integer.parseInt(sellCount) < 1) {
            showToast("请输入正确数字!");
        } else if (Integer.parseInt(sellCount) > 99) {
            showToast("请输入正确数字!");
        } else {
            if (currencyCount < Integer.parseInt(sellCount)) {
                showToast("您的库存数量不足！");
            } else {
                showSellPopup(sellCount);
            }
        }
    }

    /**
     * 请求出售数量API
     *
     * @param quantity 出售数量
     */
    private void sendSellRequest(String quantity) {
        // The request carries the logged-in user's ID and the count exactly as the string that
        // passed checkSellInput.
        HttpRequest2 httpRequest2 = ApiRequests.insertSellOrder(UserLoginManager.INSTANCE.loginBean.getUserID(), quantity);
        HttpRequest.execute(httpRequest2, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                // On a transport failure only the progress dialog is closed; no message is shown
                // and the typed count is kept.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request2, String response) {
                dismissProgressDialog();
                // The response is parsed into SellResultBean only after MessageCode reports
                // success, and that bean is passed on to the detail screen.
                MessageCode msgCode = MessageCode.parse(response);
                if (msgCode.isSuccess()) {
                    SellResultBean sellResult = new Gson().fromJson(response, SellResultBean.class);
                    // Example: stock 10 and quantity "3" give 7, which is stored in the field, the
                    // intent extra, preferences and the label.
                    int number = currencyCount - Integer.parseInt(quantity);
                    currencyCount = number;
                    // Writing back into the intent matters because a later refresh event reruns
                    // initData, which reads this extra; without it the old count would return.
                    getIntent().putExtra("currencyCount", number);
                    SharedPreferencesUtils.putObjectToPrefs(SellInventoryActivity.this, "cur_currency_count", number);
                    mAsiInventoryCountTv.setText("当前可售库存(箱)：" + number);
                    // Tells other subscribers that a sale went through, so they can update their
                    // own data.
                    EventBus.getDefault().post(new CurrencySoldEvent());
                    // 跳转到出售订单
                    ActivityNavigator.openIntent(SellInventoryActivity.this, new Intent(SellInventoryActivity.this, MySellCurrencyDetailActivity.class).putExtra("my_sell_info", sellResult));
                } else {
                    showToast(msgCode.getMsg());
                }
                // Reset to "1" after any server answer, success or error, but not after a
                // transport failure.
                mAsiEt.setText("1");
            }
        });
    }

    /**
     * 设置标题栏
     */
    private void initTitleBar() {
        TopViewUtils.setupTitle(mTopTitle, "出售库存", "出售记录");
        TopViewUtils.initStyle(mTopTitle);
        // The left listener opens the sell-order list screen.
        TopViewUtils.setLeftListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openClass(SellInventoryActivity.this, SellCurrencyListActivity.class);
            }
        });
    }

    /**
     * 请认证Dialog
     */
    private void showCertificationDialog() {
        // The left button has no action of its own; the right button opens the first real-name
        // certification screen.
        BaseDialog dialog = new BaseDialog(this, "您还没有进行实名认证，请补全信息", "取消", "去认证", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openClass(SellInventoryActivity.this, CertificationOneActivity.class);
            }
        });
        dialog.show();
        // The right button's text colour is set after show.
        dialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * 售卖弹出框
     *
     * @param sellCount 售卖数量
     */
    private void showSellPopup(String sellCount) {
        // The keyboard is closed first so it does not cover the popup shown at the bottom.
        KeyBoardUtils.closeKeyboard(mAsiEt);
        PopupWindow popupWindow = new SellCurrencyPopWindow(this, sellCount, new SellCurrencyPopWindow.OnPayWayClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // 销售中......
                showProgressDialog("售卖中");
                // The progress dialog opened just above is closed by both the failure and the
                // success callbacks of this request.
                sendSellRequest(sellCount);
            }
        });
        // 弹出展示
        popupWindow.showAtLocation((View) findViewById(R.id.asi_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置背景半透明
        AppHelper.setWindowAlpha(this, 0.5f);
        // pop关闭
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(SellInventoryActivity.this, 1f);
            }
        });
    }

    /**
     * 接收数据
     */
    private void initData() {
        // 获取当前可售库存数量
        currencyCount = getIntent().getIntExtra("currencyCount", 0);
        // Kept in a field for initView; the empty default is not "1", so the certification row
        // stays visible.
        certificationStatus = SharedPreferencesUtils.getString("cur_is_certification", "");
    }

    /**
     * 展示UI
     */
    private void initView() {
        // A new watcher is added on each call of initView.
        mAsiEt.addTextChangedListener(new AmountTextWatcher());
        // Only status "1" hides the certification row; "0", empty and any other value show it.
        if("1".equals(certificationStatus)){
            mAsiCertificationRl.setVisibility(View.GONE);
        }else{
            mAsiCertificationRl.setVisibility(View.VISIBLE);
        }
        mAsiInventoryCountTv.setText("当前可售库存(箱)：" + currencyCount);
        mAsiDealNotebookTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 出售数量输入框监听
     */
    private class AmountTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is skipped, so both buttons keep their previous state until a number is
            // typed again.
            if (!"".equals(editable.toString())) {
                int num = Integer.parseInt(editable.toString());
                // -
                if (num > 1) {
                    mAsiSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_reduce));
                    mAsiSubtractIv.setEnabled(true);
                } else {
                    mAsiSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_reduce_disable));
                    mAsiSubtractIv.setEnabled(false);
                }
                // +
                if (num >= 99) {
                    mAsiAddIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_increase_disable));
                    mAsiAddIv.setEnabled(false);
                } else {
                    mAsiAddIv.setImageDrawable(getResources().getDrawable(R.drawable.me_inventory_increase));
                    mAsiAddIv.setEnabled(true);
                }
            }
            // The base watcher's afterTextChanged runs after the button states have been updated.
            super.afterTextChanged(editable);
        }
    }
}
