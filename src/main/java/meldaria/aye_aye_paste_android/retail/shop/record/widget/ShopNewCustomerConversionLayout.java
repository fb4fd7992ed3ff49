/*
 * Shows the new-customer conversion figures for one shop and date range. Figures are split into a
 * total row and four channel rows, plus an old-customer block and a no-phone count. `loadAnalysis`
 * must run first: it stores the shop id and dates, requests the analysis, and on success renders
 * the result through `setData`. Every row's click handler builds an `Intent` from that stored
 * state and opens either the new-customer list with a type code or the old-customer list. Views
 * are bound once in the constructor, and the listeners are attached right after binding.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerAnalysisVO;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewCustomerActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopOldCustomerActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * detail: 新客成交转化数据
 */
public class ShopNewCustomerConversionLayout extends FrameLayout {

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.lay_all)
    View layAll;

    @BindView(R.id.tv_zxks)
    TextView tvZxks;

    @BindView(R.id.tv_zecxfs)
    TextView tvZecxfs;

    @BindView(R.id.tv_xksdl)
    TextView tvXksdl;

    @BindView(R.id.lay_mt)
    View layMt;

    @BindView(R.id.tv_mt_zxks)
    TextView tvMtZxks;

    @BindView(R.id.tv_mt_zecxfs)
    TextView tvMtZecxfs;

    @BindView(R.id.tv_mt_xksdl)
    TextView tvMtXksdl;

    @BindView(R.id.lay_dy)
    View layDy;

    @BindView(R.id.tv_dy_zxks)
    TextView tvDyZxks;

    @BindView(R.id.tv_dy_zecxfs)
    TextView tvDyZecxfs;

    @BindView(R.id.tv_dy_xksdl)
    TextView tvDyXksdl;

    @BindView(R.id.lay_hf)
    View layHf;

    @BindView(R.id.tv_hf_zxks)
    TextView tvHfZxks;

    @BindView(R.id.tv_hf_zecxfs)
    TextView tvHfZecxfs;

    @BindView(R.id.tv_hf_xksdl)
    TextView tvHfXksdl;

    @BindView(R.id.lay_xx)
    View layXx;

    @BindView(R.id.tv_xx_zxks)
    TextView tvXxZxks;

    @BindView(R.id.tv_xx_zecxfs)
    TextView tvXxZecxfs;

    @BindView(R.id.tv_xx_xksdl)
    TextView tvXxXksdl;

    @BindView(R.id.lay_old_buy)
    ShopOldCustomerBuyLayout layOldBuy;

    @BindView(R.id.tv_no_phone)
    TextView tvNoPhone;

    /**
     * Set only by `loadAnalysis` and read by the click handlers. Before the first load, the dates
     * are null and the extra becomes "null~null".
     */
    private String dateStart, dateEnd;
    /**
     * Defaults to 0 until `loadAnalysis` runs.
     */
    private int shopId;

    public ShopNewCustomerConversionLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShopNewCustomerConversionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopNewCustomerConversionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_new_suctomer_conversion, this, true);
        ButterKnife.bind(this, view);
        // Listeners are attached after `ButterKnife.bind`, because the bound fields are null
        // before it.
        initListeners(view);
    }

    private void initListeners(View view) {
        // Both "more" and the total row open list type 0. The four channel rows open types 1 to 4
        // in order, and the old-buy block opens the separate old-customer screen.
        tvMore.setOnClickListener(this::onMoreClick);
        layAll.setOnClickListener(this::onAllClick);
        layMt.setOnClickListener(this::onMtClick);
        layDy.setOnClickListener(this::onDyClick);
        layHf.setOnClickListener(this::onHfClick);
        layXx.setOnClickListener(this::onXxClick);
        layOldBuy.setOnClickListener(this::onOldBuyClick);
    }

    /**
     * The type code is passed through unchanged as the "type" extra. The date range travels as a
     * single string, so start "S" and end "E" become "S~E".
     */
    private void openNewCustomerList(int type) {
        Intent intent = new Intent(getContext(), ShopNewCustomerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("date", dateStart + "~" + dateEnd);
        intent.putExtra("type", type);
        getContext().startActivity(intent);
    }

    /**
     * Carries the same shop and joined date extras as the new-customer list, but no type code.
     */
    private void openOldCustomerList() {
        Intent intent = new Intent(getContext(), ShopOldCustomerActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("date", dateStart + "~" + dateEnd);
        getContext().startActivity(intent);
    }

    private void onMoreClick(View view) {
        openNewCustomerList(0);
    }

    private void onAllClick(View view) {
        openNewCustomerList(0);
    }

    private void onMtClick(View view) {
        openNewCustomerList(1);
    }

    private void onDyClick(View view) {
        openNewCustomerList(2);
    }

    private void onHfClick(View view) {
        openNewCustomerList(3);
    }

    private void onXxClick(View view) {
        openNewCustomerList(4);
    }

    private void onOldBuyClick(View view) {
        openOldCustomerList();
    }

    /**
     * The shop and dates are stored before the request is sent, so clicks during or after it use
     * the new range whether or not it succeeds.
     */
    public void loadAnalysis(int shopId, String start, String end, DevCallback<ShopCustomerAnalysisVO> callback) {
        this.shopId = shopId;
        dateStart = start;
        dateEnd = end;
        HttpRequest.send(RetailApi.customerAnalysis(shopId, start, end), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                // The response is wrapped in `ResultCode`. A non-success code leaves every view
                // and the callback untouched.
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    ShopCustomerAnalysisVO bean = JsonUtils.fromJson(resultCode.getData(), ShopCustomerAnalysisVO.class);
                    // `setData` runs even when parsing yields null, which resets the rows to a
                    // default-constructed bean. The caller's callback fires only for a non-null
                    // bean.
                    setData(bean);
                    if (bean != null) {

                        callback.callback(bean);
                    }
                }
            }
        });
    }

    /**
     * A null argument is replaced with a fresh `ShopCustomerAnalysisVO`, so every row shows that
     * object's default field values instead of failing.
     */
    public void setData(ShopCustomerAnalysisVO data) {
        if (data == null) {
            data = new ShopCustomerAnalysisVO();
        }
        // Counts are concatenated with the " 人" suffix. Each row's third value goes through
        // `ShopPerformanceDataLayout.setAmountText` with a "%" suffix.
        tvZxks.setText(data.totalNewCustomerNum + " 人");
        tvZecxfs.setText(data.totalSecondCustomerNum + " 人");
        ShopPerformanceDataLayout.setAmountText(tvXksdl, data.totalNewCustomerUpgradeRate, "%");

        tvMtZxks.setText(data.mtNewCustomerNum + " 人");
        tvMtZecxfs.setText(data.mtSecondCustomerNum + " 人");
        ShopPerformanceDataLayout.setAmountText(tvMtXksdl, data.mtNewCustomerUpgradeRate, "%");

        tvDyZxks.setText(data.dyNewCustomerNum + " 人");
        tvDyZecxfs.setText(data.dySecondCustomerNum + " 人");
        ShopPerformanceDataLayout.setAmountText(tvDyXksdl, data.dyNewCustomerUpgradeRate, "%");

        tvHfZxks.setText(data.hfNewCustomerNum + " 人");
        tvHfZecxfs.setText(data.hfSecondCustomerNum + " 人");
        ShopPerformanceDataLayout.setAmountText(tvHfXksdl, data.hfNewCustomerUpgradeRate, "%");

        tvXxZxks.setText(data.offlineNewCustomerNum + " 人");
        tvXxZecxfs.setText(data.offlineSecondCustomerNum + " 人");
        ShopPerformanceDataLayout.setAmountText(tvXxXksdl, data.offlineNewCustomerUpgradeRate, "%");

        // The old-customer block formats itself from the same bean.
        layOldBuy.setData(data);

        tvNoPhone.setText(data.totalNoPhoneCustomerNum + " 人");

    }
}
