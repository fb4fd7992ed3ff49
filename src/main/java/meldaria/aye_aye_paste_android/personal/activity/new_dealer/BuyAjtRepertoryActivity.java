/*
 * Lets the user choose how many units (1 to 999) of the inventory item passed in as JSON in the
 * "data" extra to buy, asks the server for settlement info, and then either submits the purchase
 * at once or shows BuyInventoryDialog, whose confirm listener submits it. onCreate binds the views
 * first. It then runs initView, which wires the text watcher and the dialog listener, and
 * initData, which parses the item and fills the stock label and image. initTitle reads
 * selectedItem, so it must run after initData. The quantity is held only in the EditText text,
 * which the plus and minus handlers, the watcher and both requests each read and parse again.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper.ImeLayoutHelper;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.InventorySettleBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.UserInventoryListBean;
import meldaria.aye_aye_paste_android.personal.dialog.BuyInventoryDialog;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductOrderListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.ObjectUtils;
import dev.utils.common.DevStringUtils;

import org.json.JSONObject;

public class BuyAjtRepertoryActivity extends BaseActivity {

    @BindView(R.id.abr_iv)
    ImageView mAbrIv;
    @BindView(R.id.abr_tip_tv)
    TextView mAbrTipTv;
    @BindView(R.id.abr_subtract_iv)
    ImageView mAbrSubtractIv;
    @BindView(R.id.abr_subtract_fl)
    FrameLayout mAbrSubtractFl;
    @BindView(R.id.iaca_line_a)
    View mIacaLineA;
    @BindView(R.id.abr_et)
    EditText mAbrEt;
    @BindView(R.id.iaca_line_b)
    View mIacaLineB;
    @BindView(R.id.abr_add_iv)
    ImageView mAbrAddIv;
    @BindView(R.id.abr_add_fl)
    FrameLayout mAbrAddFl;
    @BindView(R.id.abr_buy_affirm_btn)
    Button mAbrBuyAffirmBtn;
    @BindView(R.id.abr_rl)
    RelativeLayout mAbrRl;
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.vid_inventory_tv)
    TextView mVidInventoryTv;

    /** 库存数量 */
    private int inventoryNumber = 0;
    /** 当前产品 */
    private UserInventoryListBean selectedItem;
    /** 购买库存对话框 */
    private BuyInventoryDialog buyDialog = new BuyInventoryDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps this window's contents out of screen recordings
        // and the recent-apps thumbnail.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_buy_ajt_repertory);
        // Binding must come before initView and initData, because both use @BindView fields that
        // stay null until bind runs.
        ButterKnife.bind(this);
        ImeLayoutHelper.wrapActivityContent(this);
        initView();
        initData();
        initTitle();
    }

    /** 读取活动数据 */
    private void initData() {
        // 获取 Intent 参数
        String data = getIntent().getStringExtra("data");
        // JSON解析
        UserInventoryListBean item = JsonUtils.fromJson(data, UserInventoryListBean.class);
        // 赋值操作
        selectedItem = item;
        // selectedItem is the source of commodityId, commodityCode and seriesType for both later
        // requests.
        bindInventory(selectedItem);
    }

    @Override
    @OnClick({R.id.abr_subtract_fl, R.id.abr_add_fl, R.id.abr_buy_affirm_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.abr_add_fl:
                try {
                    // The count only goes up while the current text parses below 999, so 998
                    // becomes 999 and 999 stays put. Empty text is left alone, and text that fails
                    // to parse throws NumberFormatException, which is caught and printed.
                    if (!TextUtils.isEmpty(mAbrEt.getText().toString()) && Integer.valueOf(mAbrEt.getText().toString()) < 999) {
                        int size = Integer.valueOf(mAbrEt.getText().toString());
                        mAbrEt.setText(++size + "");
                        // Puts the cursor after the new digits, because setText moves the
                        // selection back to the start.
                        mAbrEt.setSelection(mAbrEt.getText().toString().length());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.abr_buy_affirm_btn:
                // 防止连续点击按钮
                if (!ClickUtils.isFastDoubleClick(R.id.abr_buy_affirm_btn)) {
                    this.validateAndSubmit();
                }
                break;
            case R.id.abr_subtract_fl:
                try {
                    if (!TextUtils.isEmpty(mAbrEt.getText().toString())) {
                        int size = Integer.valueOf(mAbrEt.getText().toString());
                        // The minimum is 1: at 2 the count drops to 1, and at 1 or below the text
                        // is kept and a toast is shown instead.
                        if (size > 1) {
                            mAbrEt.setText(--size + "");
                            mAbrEt.setSelection(mAbrEt.getText().toString().length());
                        } else {
                            ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", Toast.LENGTH_LONG);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 校验输入数量
     **/
    private void validateAndSubmit() {
        // 没有产品信息时不提交
        if (selectedItem == null) {
            return;
        }
        String countText = mAbrEt.getText().toString();
        // The accepted range is 1 to 999 inclusive, so 0 and 1000 are rejected with the same toast
        // while 1 and 999 pass.
        if (TextUtils.isEmpty(countText)) {
            showToast("购买数量不能为空！");
            return;
        }
        // 判断输入的数量是否小于1
        if (Integer.parseInt(countText) < 1) {
            showToast("请输入正确数字!");
            return;
        }
        // 不能大于999
        if (Integer.parseInt(countText) > 999) {
            showToast("请输入正确数字!");
            return;
        }
        // This count is used only for the settle request; submitPurchase reads the quantity from
        // the EditText again instead of receiving it.
        this.fetchSettleInfo(Integer.parseInt(countText));
    }

    /**
     * 请求结算信息
     **/
    private void fetchSettleInfo(final int count) {
        // The JSON reply is wrapped in ResultCode, and only a success result has its data parsed
        // into InventorySettleBean.
        HttpRequest.postJsonAction(ApiRequests.addToCart(count, selectedItem.commodityId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    InventorySettleBean bean = gson.fromJson(resultCode.getData(), InventorySettleBean.class);
                    // 泡浴液且代理类型为3时直接提交购买
                    if (selectedItem.commodityCode.equals("PAO_YU_YE") && bean.agentType == 3) {
                        submitPurchase();
                    } else {
                        // 显示购买库存对话框
                        showBuyDialog(bean);
                    }
                } else {
                    // A server-side failure shows the message the server returned.
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                // Transport failures show a fixed toast; nothing else is changed, so the user can
                // simply tap again.
                showToast("网络异常，请稍后重试");
            }
        });
    }

    /**
     * 购买库存确认对话框
     **/
    private void showBuyDialog(InventorySettleBean bean) {
        // The single buyDialog created with the activity is reused for every purchase, and each
        // call sets its settle data right after show.
        buyDialog.show(getSupportFragmentManager(), "buyAjt");
        buyDialog.setSettleData(bean, selectedItem.commodityCode);
    }

    /**
     * 提交购买行为
     **/
    private void submitPurchase() {
        // This method is reached either directly from the settle callback or from the dialog's
        // confirm listener, and in both cases it buys whatever the field holds at that moment.
        int count = Integer.parseInt(mAbrEt.getText().toString());
        // The purchase request takes the count together with the item's commodityId and
        // seriesType.
        HttpRequest.postJsonAction(ApiRequests.addSeriesCommodity(count, selectedItem.commodityId, selectedItem.seriesType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    // 跳转到订单列表
                    Intent intent = new Intent(mContext, NewProductOrderListActivity.class);
                    intent.putExtra("item", 0);
                    intent.putExtra("orderTradeType", 2);
                    ActivityNavigator.openIntent(BuyAjtRepertoryActivity.this, intent);
                    ActivityUtils.getManager().finishActivity(BuyAjtRepertoryActivity.class);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                showToast("网络异常，请稍后重试");
            }
        });
    }

    private void initView() {
        // The watcher keeps the plus and minus icons in step with whatever text the field holds,
        // whether it was typed or set by onClick.
        mAbrEt.addTextChangedListener(new AmountTextWatcher());
        // Confirming the dialog is the second way into submitPurchase, next to the direct path in
        // fetchSettleInfo.
        buyDialog.setListener(new BuyInventoryDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 确认后提交购买
                submitPurchase();
            }
        });
    }

    /**
     * 数量输入框监听类
     **/
    private class AmountTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Empty text leaves both icons unchanged. Otherwise 1 disables minus, 999 or more
            // disables plus, and a value such as 5 enables both.
            if (!"".equals(s.toString())) {
                //输入的数量
                int konsumeCount = Integer.parseInt(s.toString());
                if (konsumeCount > 1) {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_reduce));
                    // The bounds checks in onClick enforce the same limits of 1 and 999 whatever
                    // state these icons are in.
                    mAbrSubtractIv.setEnabled(true);
                } else {
                    mAbrSubtractIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_reduce_disable));
                    mAbrSubtractIv.setEnabled(false);
                }
                if (konsumeCount >= 999) {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_add_disable));
                    mAbrAddIv.setEnabled(false);
                } else {
                    mAbrAddIv.setImageDrawable(getResources().getDrawable(R.drawable.detail_order_amount_add));
                    mAbrAddIv.setEnabled(true);
                }
            }
            // The base watcher is called after the icons are updated, and also for empty text.
            super.afterTextChanged(s);
        }
    }

    /**
     * 设置标题
     **/
    private void initTitle() {
        // Only AI_JIU_TIE gets the first title; every other commodityCode gets the second.
        // selectedItem is expected to be set by initData, which onCreate calls just before this.
        TopViewUtils.setTitle(mTopTitle, selectedItem.commodityCode.equals("AI_JIU_TIE") ? "购买艾艾贴" : "购买泡浴液");
        TopViewUtils.initBack(mTopTitle);
    }

    private void bindInventory(UserInventoryListBean inventory) {
        // Returns before touching any view when ObjectUtils finds the item empty, so the stock
        // label and image stay as the layout defines them.
        if (!ObjectUtils.isNotEmpty(inventory)) return;

        this.inventoryNumber = inventory.number;
        // The stock number is formatted with %d, so a number of 12 makes the label end in 12.
        mVidInventoryTv.setText(DevStringUtils.getFormatString("剩余库存数量(箱)：%d", this.inventoryNumber));
        ImageLoader2.getInstance().loadImage(this, inventory.commodityPicUrl, mAbrIv);
    }
}
