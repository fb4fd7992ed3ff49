/*
 * Shows one of the seller's currency sell orders and lets the seller cancel it while it is on
 * sale, or confirm delivery once it awaits shipment. initView reads the order from the
 * my_sell_info extra, as a MySellListBean.DataBean when type is 1 or a SellResultBean otherwise,
 * and renders it through bindOrderInfo and updateStatusView. The action button opens a BaseDialog
 * chosen by orderState. Confirming sends the cancel or confirm-receipt request, and a successful
 * reply updates the local bean and the views and posts SellOrderUpdateEvent. Up to three voucher
 * thumbnails open a full preview.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.PicturePreviewActivity;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.dialogs.BaseDialog;
import meldaria.aye_aye_paste_android.store.bean.currency.MySellListBean;
import meldaria.aye_aye_paste_android.store.bean.currency.SellResultBean;
import meldaria.aye_aye_paste_android.store.event.SellOrderUpdateEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class MySellCurrencyDetailActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle; //自定义topView
    @BindView(R.id.amdl_top_rl)
    RelativeLayout mAmdlTopRl;
    @BindView(R.id.amdl_order_no)
    TextView mAmdlOrderNo;
    @BindView(R.id.amdl_sell_status)
    TextView mAmdlSellStatus;
    @BindView(R.id.amdl_sell_count)
    TextView mAmdlSellCount;
    @BindView(R.id.amdl_sell_time)
    TextView mAmdlSellTime;
    @BindView(R.id.amdl_sell_payee)
    TextView mAmdlSellPayee;
    @BindView(R.id.amdl_more_tv)
    TextView mAmdlMoreTv;
    @BindView(R.id.amdl_sell_voucher_tv)
    TextView mAmdlSellVoucherTv;
    @BindView(R.id.amdl_sell_voucher_iv)
    ImageView mAmdlSellVoucherIv;
    @BindView(R.id.amdl_sell_voucher_iv_b)
    ImageView mAmdlSellVoucherIvB;
    @BindView(R.id.amdl_sell_voucher_iv_c)
    ImageView mAmdlSellVoucherIvC;
    @BindView(R.id.amdl_sell_voucher_rl)
    RelativeLayout mAmdlSellVoucherRl;

    @BindView(R.id.amdl_affirm_btn)
    Button mAmdlAffirmBtn;

    /**
     * initView sets exactly one of dataBean and sellResult; every later method tests dataBean
     * first and falls back to sellResult.
     */
    private MySellListBean.DataBean dataBean;
    private SellResultBean sellResult;
    /**
     * Copied from the bean in initView and read by onClick to choose between the cancel and
     * delivery dialogs. cancelOrder sets it to -1, while finishOrder leaves it unchanged and hides
     * the button instead.
     */
    private int orderState;     // 0：交易中（出售中）1：待付款  2：待发货      3：已完成  -1：已取消
    /**
     * Only the list branch fills this list; for a sell result it stays null, so taps on the
     * thumbnails and the more link do nothing.
     */
    private List<String> voucherArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //通过代码将屏幕设置为安全模式（即设置为不可录屏）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_msc_detail_layout);
        // Binding precedes initView, which writes straight into the bound views.
        ButterKnife.bind(this);
        initView();
        initTitle();
    }

    /**
     * 设置出售数据到布局
     * @param buyOrderTime 购买选单时间
     * @param orderNo 订单号
     * @param status 状态
     * @param count 数量
     * @param sellTime 卖出时间
     * @param payee 买家
     * @param voucherArr 支付凭证
     */
    private void bindOrderInfo(String buyOrderTime, String orderNo, int status, int count, String sellTime, String payee, List<String> voucherArr) {
        mAmdlOrderNo.setText("\u8ba2\u5355\u53f7\uff1a" + orderNo);
        // updateStatusView also sets up the action button, so the status label and the button
        // change together here.
        updateStatusView(status);
        mAmdlSellCount.setText("\u51fa\u552e\u6570\u91cf\uff1a" + count);
        // States 0 and -1 show sellTime on one background colour; every other state shows
        // buyOrderTime on another, so the colour also tells the two cases apart.
        if (status == 0 || status == -1) {
            mAmdlSellTime.setText("\u51fa\u552e\u65f6\u95f4\uff1a" + sellTime);
            mAmdlSellTime.setBackgroundColor(getResources().getColor(R.color.c_f7f7f7));
        } else {
            mAmdlSellTime.setText("\u8ba2\u5355\u65f6\u95f4\uff1a" + buyOrderTime);
            mAmdlSellTime.setBackgroundColor(getResources().getColor(R.color.c_f3f3f3));
        }
        // A null or empty payee hides the buyer row; the result branch of initView always passes
        // an empty string, so the row is hidden there.
        if (!TextUtils.isEmpty(payee)) {
            mAmdlSellPayee.setVisibility(View.VISIBLE);
            mAmdlSellPayee.setText("\u8d2d\u4e70\u4eba\uff1a" + payee);
        } else {
            mAmdlSellPayee.setVisibility(View.GONE);
        }

        // There are three thumbnails, so the more link appears only past three. With five URLs,
        // the first three load and the more link opens all five. With an empty list, the whole
        // voucher block is hidden, and an empty URL leaves its slot unloaded.
        if (voucherArr != null) {
            mAmdlMoreTv.setVisibility(voucherArr.size() > 3 ? View.VISIBLE : View.GONE);
            mAmdlSellVoucherRl.setVisibility(voucherArr.size() > 0 ? View.VISIBLE : View.GONE);
            if (voucherArr.size() >= 1) {
                if (!TextUtils.isEmpty(voucherArr.get(0))) {
                    ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), voucherArr.get(0), mAmdlSellVoucherIv, R.drawable.white, R.drawable.white, 6);
                }
            }
            if (voucherArr.size() >= 2) {
                if (!TextUtils.isEmpty(voucherArr.get(1))) {
                    ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), voucherArr.get(1), mAmdlSellVoucherIvB, R.drawable.white, R.drawable.white, 6);
                }
            }
            if (voucherArr.size() >= 3) {
                if (!TextUtils.isEmpty(voucherArr.get(2))) {
                    ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), voucherArr.get(2), mAmdlSellVoucherIvC, R.drawable.white, R.drawable.white, 6);
                }
            }
        }else{
            mAmdlSellVoucherRl.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新状态
     * @param status 状态
     */
    private void updateStatusView(int status) {
        // Each of states 3, -1, 2, 0 and 1 sets its own label; any other value leaves the label
        // unchanged.
        if (status == 3) {
            mAmdlSellStatus.setText("\u4ea4\u6613\u5df2\u5b8c\u6210");
        }
        if (status == -1) {
            mAmdlSellStatus.setText("\u4ea4\u6613\u5df2\u53d6\u6d88");
        }
        if (status == 2) {
            mAmdlSellStatus.setText("\u5f85\u53d1\u8d27");

        }
        // The button is visible only in state 0, where onClick opens the cancel dialog, and in
        // state 2, where it opens the delivery dialog. In every other state it is hidden, though
        // its text is still set.
        if (status == 0) {
            mAmdlSellStatus.setText("\u552e\u5356\u4e2d");
            mAmdlAffirmBtn.setVisibility(View.VISIBLE);
            mAmdlAffirmBtn.setText("\u53d6\u6d88\u552e\u5356");
        } else {
            if (status == 2) {
                mAmdlAffirmBtn.setVisibility(View.VISIBLE);
            } else {
                mAmdlAffirmBtn.setVisibility(View.GONE);
            }
            mAmdlAffirmBtn.setText("\u53d1\u8d27");
        }
        if (status == 1) {
            mAmdlSellStatus.setText("\u5f85\u4ed8\u6b3e");
        }
    }


    /**
     * 初始化titlebar
     */
    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "\u8ba2\u5355\u8be6\u60c5");
        TopViewUtils.initBack(mTopTitle);
    }


    /**
     * 初始化重要数据
     * type 为 1 时读取出售列表的数据，否则读取出售结果的数据
     */
    private void initView() {
        // An absent extra reads as 0 and takes the sell-result branch.
        int type = getIntent().getIntExtra("type", 0);
        // For type 1 the caller must put a MySellListBean.DataBean under my_sell_info; the cast
        // and the getters rely on it.
        if (type == 1) {
            //卖出的数据
            dataBean = (MySellListBean.DataBean) getIntent().getSerializableExtra("my_sell_info");
            voucherArray = dataBean.getVoucherArray();
            bindOrderInfo(dataBean.getBuyOrderTime(), dataBean.getSellOrderNo(), dataBean.getOrderState(), dataBean.getQuantity(), dataBean.getOrderTime(), dataBean.getBuyName(),voucherArray);
            this.orderState = dataBean.getOrderState();
        } else {
            // Passes an empty payee and no voucher list, so both the buyer row and the voucher
            // block are hidden for a fresh sell result.
            sellResult = (SellResultBean) getIntent().getSerializableExtra("my_sell_info");
            bindOrderInfo(sellResult.getData().getBuyOrderTime(), sellResult.getData().getSellOrderNo(),
                    sellResult.getData().getOrderState(), sellResult.getData().getQuantity(), sellResult.getData().getOrderTime(), "", null);
            this.orderState = sellResult.getData().getOrderState();
        }

    }

    @OnClick({R.id.amdl_affirm_btn, R.id.amdl_more_tv, R.id.amdl_sell_voucher_iv, R.id.amdl_sell_voucher_iv_b, R.id.amdl_sell_voucher_iv_c})
    @Override
    public void onClick(View v) {
        // Base handling runs before the screen-specific switch.
        super.onClick(v);
        switch (v.getId()) {
            // The branch follows orderState, not the button text; state 2 is the only other state
            // in which the button is visible. Both inner branches open the same dialog, and with
            // neither bean set nothing happens.
            case R.id.amdl_affirm_btn:
                //取消订单 | 发货
                if(orderState==0){
                    showCancelDialog();
                }else {
                    if(dataBean!=null){
                        showDeliverDialog();
                    }else if(sellResult!=null){
                        showDeliverDialog();
                    }
                }

                break;
            // The more link uses the same threshold as the visibility rule in bindOrderInfo, so
            // the voucher screen opens only for lists longer than three.
            case R.id.amdl_more_tv:
                //打开凭证页面
                if (voucherArray != null && voucherArray.size() > 3) {
                    ActivityNavigator.openRemittanceVoucher(this, voucherArray);
                }
                break;
            case R.id.amdl_sell_voucher_iv://第一个图片
                // The size checks keep the index in range, and empty URLs are ignored, matching
                // how the thumbnails were loaded.
                if (voucherArray != null && voucherArray.size() >= 1) {
                  if (!TextUtils.isEmpty(voucherArray.get(0))) {
                        openPicturePreview(voucherArray.get(0));
                    }
                }
                break;
            case R.id.amdl_sell_voucher_iv_b://第二个图片
                if (voucherArray != null && voucherArray.size() >= 2) {
                    if (!TextUtils.isEmpty(voucherArray.get(1))) {
                        openPicturePreview(voucherArray.get(1));
                    }
                }
                break;
            case R.id.amdl_sell_voucher_iv_c://第三个图片
                if (voucherArray != null && voucherArray.size() >= 3) {
                    if (!TextUtils.isEmpty(voucherArray.get(2))) {
                        openPicturePreview(voucherArray.get(2));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Starts PicturePreviewActivity with the URL under url and AppHelper's drawable id for this
     * activity under identify.
     */
    private void openPicturePreview(String url) {
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("identify", AppHelper.getDrawableResId(this));
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Reads the user id from the logged-in session, so a login must exist; orderNo stays empty
        // if neither bean is set.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String orderNo="";
        if(dataBean!=null){
            orderNo = dataBean.getSellOrderNo();
        }else if(sellResult!=null){
            orderNo = sellResult.getData().getSellOrderNo();
        }
        HttpRequest.send(ApiRequests.cancelSellOrder(userId,orderNo ), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject json) {
                MessageCode mc = MessageCode.parse(json.toString());
                // Local changes happen only when the server reports success, while the server
                // message is toasted in either case.
                if (mc.isSuccess()) {
                    //1.把订单的状态设置为已取消
                    if (dataBean != null) {
                        dataBean.setOrderState(-1);
                    } else if (sellResult != null) {
                        sellResult.getData().setOrderState(-1);
                    }

                    //2.把出售数量加回本地保存的剩余数量
                    try {
                        // Adds the cancelled quantity back to the stored remaining count: with 10
                        // stored and a quantity of 4, the new value is 14. A missing key counts as
                        // 0.
                        int preSellCount = SharedPreferencesUtils.getIntFromDefaultPrefs("cur_currency_count", 0);
                        int sellCount;
                        if (dataBean != null) {
                            sellCount = dataBean.getQuantity();
                        } else {
                            // The zero fallback leaves the stored count unchanged if neither bean
                            // is set.
                            if (sellResult != null) {
                                sellCount = sellResult.getData().getQuantity();
                            } else {
                                sellCount = 0;
                            }
                        }

                        SharedPreferencesUtils.putObjectToPrefs(MySellCurrencyDetailActivity.this, "cur_currency_count", preSellCount + sellCount);

                    } catch (Exception e) {
                        // A failure here is only printed; the status view and the event below
                        // still update.
                        e.printStackTrace();
                    }
                    //3. 状态显示已取消
                    orderState = -1;
                    // Sets the cancelled label and hides the button directly rather than
                    // re-running updateStatusView.
                    mAmdlSellStatus.setText("\u4ea4\u6613\u5df2\u53d6\u6d88");
                    mAmdlAffirmBtn.setVisibility(View.GONE);
                    // Lets EventBus subscribers of SellOrderUpdateEvent react to the change.
                    EventBus.getDefault().post(new SellOrderUpdateEvent());
                }
                showToast(mc.getMsg());
            }

            // A transport failure shows nothing and leaves the order and the views unchanged.
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {

            }
        });

    }

    /**
     * 确认发货
     */
    private void finishOrder() {

        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String orderNo = "";
        if (dataBean != null) {
            orderNo = dataBean.getSellOrderNo();
        } else if (sellResult != null) {
            orderNo = sellResult.getData().getSellOrderNo();
        }
        HttpRequest.send(ApiRequests.confirmSellOrderReceipt(userId,orderNo ), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 httpRequest2, JSONObject json) {
                // Logs the raw reply under this activity's tag before parsing it.
                dev.utils.app.logger.DevLogger.e(TAG + json.toString());
                MessageCode mc = MessageCode.parse(json.toString());
                // On success the order becomes state 3 locally and the button is hidden, so
                // orderState is not consulted again.
                if (mc.isSuccess()) {
                    //1.更新订单的状态
                    if (dataBean != null) {
                        dataBean.setOrderState(3);      //0：交易中（出售中）1：待付款  2：待发货      3：已完成  -1：已取消
                    } else if (sellResult != null) {
                        sellResult.getData().setOrderState(3);
                    }

                    //2. 状态显示已完成
                    mAmdlSellStatus.setText("\u4ea4\u6613\u5df2\u5b8c\u6210");
                    mAmdlAffirmBtn.setVisibility(View.GONE);
                    EventBus.getDefault().post(new SellOrderUpdateEvent());

                }
                showToast(mc.getMsg());

            }

            // As with cancelling, a failed request is silent.
            @Override
            public void onFailure(HttpRequest2 httpRequest2, Exception e) {

            }
        });

    }

    /**
     * 取消售卖的提示框
     */
    private void showCancelDialog() {
        // The quantity shown in the prompt comes from dataBean when it is set, otherwise from
        // sellResult, which must then be non-null.
        String count ;
        if (dataBean != null) {
            count = dataBean.getQuantity()+"";
        } else {
            count = sellResult.getData().getQuantity()+"";
        }
        BaseDialog baseDialog = new BaseDialog(this, "\u662f\u5426\u53d6\u6d88\u552e\u5356" + count + "\u7bb1\u5e93\u5b58", "\u5426", "\u662f", new BaseDialog.OnActionListener() {
            // The left action runs no code; only the right one leads to cancelOrder.
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                //调用取消订单的方法   取消售卖
                cancelOrder();
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }

    /**
     * 确认发货
     */
    private void showDeliverDialog() {

        String count = "";
        if (dataBean != null) {
            count = dataBean.getQuantity()+"";
        } else {
            count = sellResult.getData().getQuantity()+"";
        }

        // This dialog takes an extra hint string besides the question; only the confirm side calls
        // finishOrder.
        BaseDialog baseDialog = new BaseDialog(this, "\u786e\u8ba4\u662f\u5426\u53d1\u8d27" + count + "\u7bb1", "\u63d0\u793a:\u8bf7\u6536\u5230\u5bf9\u65b9\u8d27\u6b3e\u540e,\u518d\u8fdb\u884c\u53d1\u8d27", "\u53d6\u6d88", "\u786e\u8ba4", new BaseDialog.OnActionListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                //调用确认发货的方法
                finishOrder();
            }
        });
        baseDialog.show();
        baseDialog.setRightTextColor(R.color.c_29cda0);
    }
}
