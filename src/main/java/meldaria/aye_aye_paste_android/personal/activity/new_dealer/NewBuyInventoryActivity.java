/*
 * Shows a stock purchase screen for one commodity. On creation it reads the commodity id from the
 * intent and starts two requests: one for the commodity's inventory, picture and name, and one for
 * the user's certification status, which it caches in shared preferences under
 * "cur_is_certification". The plus and minus buttons step the quantity within 1 to 99, and
 * QuantityWatcher enables or greys them to match. Confirming reads the cached flag: "1" opens a
 * confirmation dialog and then the add-to-cart request, which opens the order detail and closes
 * this screen; any other value opens a certification prompt. Every resume refreshes a red-dot
 * indicator from the pending inventory order count.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewBuyInventoryBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewBuyInventoryDetailBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewLittleRedBean;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.activity.currency.CertificationOneActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevConvertUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买库存
 */
public class NewBuyInventoryActivity extends BaseActivity {
    @BindView(R.id.abr_iv)
    ImageView mAbrIv;
    @BindView(R.id.abr_tip_tv)
    TextView mAbrTipTv;
    @BindView(R.id.abr_subtract_iv)
    ImageView mAbrSubtractIv;
    @BindView(R.id.abr_et)
    EditText mAbrEt;
    @BindView(R.id.abr_add_iv)
    ImageView mAbrAddIv;
    @BindView(R.id.abr_buy_affirm_btn)
    Button mAbrBuyAffirmBtn;
    @BindView(R.id.abr_rl)
    RelativeLayout mAbrRl;
    @BindView(R.id.mInventoryTv)
    TextView mInventoryTv;
    @BindView(R.id.mLittleRedIv)
    ImageView mLittleRedIv;
    /**
     * Read from the "commodityId" intent extra, or 0 when the extra is absent; loadData and
     * purchase both send it.
     */
    private int commodityId;
    /**
     * Set only when loadData succeeds, so it stays null until then; showIsBuyCommodity substitutes
     * an empty string in that case.
     */
    private String commodityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_new_buy_inventory);
        ButterKnife.bind(this);
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
        // Must run after ButterKnife.bind, because initView attaches a watcher to mAbrEt and needs
        // the bound view.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returning from the order list, so the red dot reflects
        // orders placed meanwhile.
        loadShouyeRedStatus();
    }

    @OnClick({R.id.abr_add_iv, R.id.abr_buy_affirm_btn, R.id.abr_subtract_iv, R.id.mRecordTv, R.id.mBackIv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mBackIv:
                finish();
                break;
            case R.id.abr_add_iv:
                try {

                    // Increments only while the value is below 99, so 98 becomes 99 and a further
                    // tap is ignored. Empty text is left alone, and non-numeric text throws
                    // NumberFormatException, which is caught, so the field keeps its content.
                    if (!TextUtils.isEmpty(mAbrEt.getText().toString()) && Integer.valueOf(mAbrEt.getText().toString()) < 99) {
                        int number = Integer.valueOf(mAbrEt.getText().toString());
                        number++;
                        mAbrEt.setText(number + "");
                        // Replacing the text resets the cursor, so it is moved back to the end of
                        // the new digits.
                        mAbrEt.setSelection(mAbrEt.getText().toString().length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.abr_buy_affirm_btn:
                // Routes the tap through ClickUtils.isFastDoubleClick with this button's id, and only a false result
                // proceeds to the purchase flow.
                if (!ClickUtils.isFastDoubleClick(R.id.abr_buy_affirm_btn))
                    affirmBuy();
                break;
            case R.id.abr_subtract_iv:
                try {

                    if (!TextUtils.isEmpty(mAbrEt.getText().toString())) {
                        int number = Integer.valueOf(mAbrEt.getText().toString());
                        // Decrements only above 1: "2" becomes "1", and a tap at 1 or below shows
                        // a toast instead of changing the value.
                        if (number > 1) {
                            number--;
                            mAbrEt.setText(number + "");
                            mAbrEt.setSelection(mAbrEt.getText().toString().length());
                        } else {
                            ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", 1);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mRecordTv:
                ActivityNavigator.openClass(NewBuyInventoryActivity.this, NewRepertoryOrderListActivity.class);
                break;
        }
    }

    /**
     * Only the cached string "1" counts as certified. The value is the one loadCertificationData
     * last wrote, possibly in an earlier visit; with nothing stored, the default "" leads to the
     * certification dialog.
     */
    private void affirmBuy() {
        if ("1".equals(SharedPreferencesUtils.getString("cur_is_certification", ""))) {
            String count = mAbrEt.getText().toString();
            if (TextUtils.isEmpty(count)) {
                showToast("购买数量不能为空！");
                return;
            }
            // The text is parsed here only for the range check; showIsBuyCommodity and purchase
            // receive the original string.
            int number = Integer.parseInt(count);
            // Accepts 1 to 99 inclusive: "0" and "100" show the same toast and stop, while "5"
            // passes.
            if (number < 1) {
                showToast("请输入正确数字!");
                return;
            }
            if (number > 99) {
                showToast("请输入正确数字!");
                return;
            }
            showIsBuyCommodity(count);
        } else {
            showCertification();
        }
    }

    private void initView() {
        mAbrEt.addTextChangedListener(new QuantityWatcher());
        // Read before loadData, which builds its request from this id.
        commodityId = getIntent().getIntExtra("commodityId", 0);
        // Both requests run asynchronously and finish in any order; commodityName and the cached
        // certification flag stay unset until their responses arrive.
        loadData();
        loadCertificationData();
    }

    /**
     * Posts the commodity id and the parsed count. On a success code it parses the same response
     * again as NewBuyInventoryBean to read the order code, opens the order detail, and finishes
     * this screen so Back does not return to it. The progress dialog shown in showIsBuyCommodity
     * is dismissed in both callbacks.
     */
    private void purchase(final String cnt) {
        HttpRequest.post(ApiRequests.addToCart(commodityId, Integer.parseInt(cnt)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                CodeData codeData = CodeData.getCodeData(response.toString());
                if (codeData.isCodeSuccess()) {
                    NewBuyInventoryBean entity = new Gson().fromJson(response.toString(), NewBuyInventoryBean.class);
                    NewBuyInventoryBean.DataBean data = entity.getData();
                    ActivityNavigator.openBuyCurrencyDetail(NewBuyInventoryActivity.this, DevConvertUtils.toInt(data.getOrderCode()), false);

                    finish();
                } else {
                    // A response with a failure code keeps the screen open and shows the server's
                    // message.
                    ToastUtils.showShort(NewBuyInventoryActivity.this, codeData.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("购买失败，请检查网络后重试");
            }
        });
    }

    /**
     * On success it fills the inventory label, loads the picture into mAbrIv and stores the name
     * for the confirmation dialog. A response with a failure code only shows its message.
     */
    private void loadData() {
        HttpRequest.get(ApiRequests.createCommodityRequest(commodityId), new AbsCallback<NewBuyInventoryDetailBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, NewBuyInventoryDetailBean entity) {
                if (entity.isSuccess()) {
                    NewBuyInventoryDetailBean.DataBean data = entity.getData();
                    // %s prints whatever getInventory returns unchanged inside the label.
                    mInventoryTv.setText(String.format("剩余库存数量(箱)：%s", data.getInventory()));
                    ImageLoader.with(NewBuyInventoryActivity.this, data.getCommodityPic(), mAbrIv);
                    commodityName = data.getCommodityName();
                } else {
                    ToastUtils.showShort(NewBuyInventoryActivity.this, entity.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches user info for the logged-in user id and, on a success code, stores the integer
     * "data" field as a string, so 1 becomes "1", the value affirmBuy accepts. A failed request, a
     * failure code or a missing or non-integer field leaves the stored value unchanged.
     */
    private void loadCertificationData() {
        HttpRequest.get(ApiRequests.getUserInfo(UserLoginManager.INSTANCE.loginBean.getUserID()), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request1, JSONObject jsonObject) {
                CodeData codeData = CodeData.getCodeData(jsonObject.toString());
                if (codeData.isCodeSuccess()) {
                    try {
                        SharedPreferencesUtils.putObjectToPrefs(NewBuyInventoryActivity.this, "cur_is_certification", jsonObject.getInt("data") + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request1, Exception e) {

            }
        });
    }

    /**
     * Shows mLittleRedIv only when the pending inventory order count is above 0 and hides it
     * otherwise. A failed request or a failure code leaves it as it was.
     */
    private void loadShouyeRedStatus() {
        HttpRequest.get(ApiRequests.getLittleRed(), new AbsCallback<NewLittleRedBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, NewLittleRedBean jsonObject) {
                if (jsonObject.isSuccess()) {
                    NewLittleRedBean.DataBean data = jsonObject.getData();
                    mLittleRedIv.setVisibility(data.getInventoryOrderNumber() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * Keeps the button images and enabled states in step with the typed value. At "1" the minus
     * button is disabled, at "99" or more the plus button is disabled, and at "50" both are
     * enabled. Empty text skips the update, so the buttons keep their previous state.
     */
    private class QuantityWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                int n = Integer.parseInt(editable.toString());
                if (n > 1) {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_me_inventory_reduce));
                    mAbrSubtractIv.setEnabled(true);
                } else {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_me_inventory_reduce_disable));
                    mAbrSubtractIv.setEnabled(false);
                }
                if (n >= 99) {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_me_inventory_increase_disable));
                    mAbrAddIv.setEnabled(false);
                } else {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_new_me_inventory_increase));
                    mAbrAddIv.setEnabled(true);
                }
            }
            super.afterTextChanged(editable);
        }
    }

    private void showIsBuyCommodity(final String count) {
        // The message joins the quantity and the commodity name. The left button only closes the
        // dialog, while the right one shows the progress dialog and then starts purchase.
        BaseDialog mBaseDialog = new BaseDialog(this, "是否确认购买" + count + (commodityName == null ? "" : commodityName), "取消", "确认", new BaseDialog.OnActionListener() {

            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                showProgressDialog("购买中...");
                purchase(count);
            }
        });
        mBaseDialog.show();
        mBaseDialog.setRightTextColor(R.color.c_29cda0);
    }

    private void showCertification() {
        // The right button opens CertificationOneActivity without finishing this screen. When the
        // user returns, the certification flag is still the cached one, because
        // loadCertificationData runs only from initView.
        BaseDialog mBaseDialog = new BaseDialog(this, "购买库存需要完成用户实名认证，请先进行实名认证", "稍后", "去认证", new BaseDialog.OnActionListener() {

            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                ActivityNavigator.openClass(NewBuyInventoryActivity.this, CertificationOneActivity.class);
            }
        });
        mBaseDialog.show();
        mBaseDialog.setRightTextColor(R.color.c_29cda0);
    }
}
