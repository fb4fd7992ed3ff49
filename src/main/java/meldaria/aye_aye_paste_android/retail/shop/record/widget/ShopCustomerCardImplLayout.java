/*
 * Fetches one shop's card summary and writes it into the bound text views and a progress bar.
 * loadCardData sends the request. On success the parsed object first goes to bindCardData and then
 * to the optional callback set through setCallback. Failed responses show a toast and leave the
 * views as they were.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerCardDataVO;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopCustomerCardImplLayout extends FrameLayout {

    @BindView(R.id.czk_money)
    TextView czkMoney;
    @BindView(R.id.czk_quota)
    TextView czkQuota;
    @BindView(R.id.ck_money)
    TextView ckMoney;
    @BindView(R.id.ck_quota)
    TextView ckQuota;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_czk_zxsl)
    TextView tvCzkZxsl;
    @BindView(R.id.tv_czk_zssje)
    TextView tvCzkZssje;
    @BindView(R.id.tv_czk_number_1)
    TextView tvCzkNumber_1;
    @BindView(R.id.tv_czk_zlyje)
    TextView tvCzkZlyje;
    @BindView(R.id.tv_czk_number_2)
    TextView tvCzkNumber_2;
    @BindView(R.id.tv_ck_zxsl)
    TextView tvCkZxsl;
    @BindView(R.id.tv_ck_zssje)
    TextView tvCkZssje;
    @BindView(R.id.tv_ck_number_1)
    TextView tvCkNumber_1;
    @BindView(R.id.tv_ck_xlyje)
    TextView tvCkXlyje;
    @BindView(R.id.tv_ck_number_2)
    TextView tvCkNumber_2;

    /**
     * Optional listener; while it is null nobody is notified. It runs only after a successful
     * response has parsed to a non-null object.
     */
    private DevCallback<ShopCustomerCardDataVO> callback;


    public ShopCustomerCardImplLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopCustomerCardImplLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCustomerCardImplLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_customer_card_impl, this, true);
        ButterKnife.bind(this, view);

        setupViews(view);
    }

    private void setupViews(View view) {
    }

    /**
     * Each call sends a new request and caches nothing; views change only in the success branch.
     */
    public void loadCardData(int shopId) {
        HttpRequest.send(RetailApi.getShopSetting(shopId), new HttpCallback() {
            // Transport errors are not handled here, so the earlier values stay on screen.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // A null parse result skips both the view update and the callback.
                    ShopCustomerCardDataVO vo = JsonUtils.fromJson(resultCode.getData(), ShopCustomerCardDataVO.class);
                    if (null != vo) {
                        // Views are filled before the callback runs, so a listener that reads them
                        // sees the new values.
                        bindCardData(vo);
                        if (null != callback) {
                            callback.callback(vo);
                        }
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * Amounts go through ShopPerformanceDataLayout.setAmountText with null as the third argument;
     * counts and quotas are joined into text inside the fixed wrappers shown below.
     */
    private void bindCardData(ShopCustomerCardDataVO vo) {
        // 储值卡剩余余额
        ShopPerformanceDataLayout.setAmountText(czkMoney, vo.prepaidIncomeBalanceAmount, null);
        // 储值卡总额度
        czkQuota.setText("(额度:¥" + vo.prepaidCardAmount + ")");

        // Same call as the first amount, for the other card's remaining balance.
        ShopPerformanceDataLayout.setAmountText(ckMoney, vo.onceCardIncomeBalanceAmount, null);
        // 计次卡总次数
        ckQuota.setText("(" + vo.onceCardUseCount + "次)");

        // Order counts are written with a fixed suffix.
        tvCzkZxsl.setText(vo.prepaidCardOrderCount + " 张");

        ShopPerformanceDataLayout.setAmountText(tvCzkZssje, vo.prepaidCardPaidAmount, null);
        tvCzkNumber_1.setText("(额度:¥" + vo.prepaidCardTotalCardAmount + ")");

        ShopPerformanceDataLayout.setAmountText(tvCzkZlyje, vo.prepaidCardIncomeAmount, null);
        tvCzkNumber_2.setText("(额度:¥" + vo.prepaidCardIncomeCardAmount + ")");

        tvCkZxsl.setText(vo.onceCardOrderCount + " 张");

        ShopPerformanceDataLayout.setAmountText(tvCkZssje, vo.onceCardPaidAmount, null);
        tvCkNumber_1.setText("(" + vo.onceCardPaidUseCount + "次)");

        ShopPerformanceDataLayout.setAmountText(tvCkXlyje, vo.onceCardIncomeAmount, null);
        tvCkNumber_2.setText("(" + vo.onceCardIncomeUseCount + "次)");

        // 储值卡剩余余额 + 计次卡剩余余额
        double totalIncomeBalanceAmount = vo.prepaidIncomeBalanceAmount + vo.onceCardIncomeBalanceAmount;
        // Prepaid balance as a percentage of both balances together, truncated to an int. For
        // example, 300 and 100 give 300 / 400 * 100 = 75, and 2 and 1 give 66.67, shown as 66. A
        // total of zero or less gives 0 and skips the division.
        int progress = totalIncomeBalanceAmount > 0 ?
                (int) (vo.prepaidIncomeBalanceAmount / totalIncomeBalanceAmount * 100)
                : 0;
        pbProgress.setProgress(progress);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setCallback(DevCallback<ShopCustomerCardDataVO> callback) {
        this.callback = callback;
    }
}
