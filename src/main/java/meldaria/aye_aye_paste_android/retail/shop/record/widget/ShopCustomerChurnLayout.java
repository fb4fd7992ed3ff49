/*
 * Shows a shop's customer churn summary as four rows of count, percentage and progress bar, with
 * links that lead to more detail. The constructor inflates the layout into itself, binds the views
 * through ButterKnife and wires only the top link. loadData stores shopId, requests the shop
 * flags, hands the parsed ShopCustomerChurnVO or null to the caller's callback and fills the rows
 * on success. It also wires tvMore to open ShopCustomerChurnActivity with that id, so tvMore has
 * no click listener until loadData has run.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerChurnVO;
import meldaria.aye_aye_paste_android.retail.shop.ShopCustomerChurnActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.json.JSONObject;

public class ShopCustomerChurnLayout extends FrameLayout {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    @BindView(R.id.tv_top_more)
    TextView tvTopMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_30_number)
    TextView tv_30Number;
    @BindView(R.id.tv_30_person)
    TextView tv_30Person;
    @BindView(R.id.pb_30_progress)
    ProgressBar pb_30Progress;
    @BindView(R.id.tv_60_number)
    TextView tv_60Number;
    @BindView(R.id.tv_60_person)
    TextView tv_60Person;
    @BindView(R.id.pb_60_progress)
    ProgressBar pb_60Progress;
    @BindView(R.id.tv_90_number)
    TextView tv_90Number;
    @BindView(R.id.tv_90_person)
    TextView tv_90Person;
    @BindView(R.id.pb_90_progress)
    ProgressBar pb_90Progress;
    @BindView(R.id.tv_99_number)
    TextView tv_99Number;
    @BindView(R.id.tv_99_person)
    TextView tv_99Person;
    @BindView(R.id.pb_99_progress)
    ProgressBar pb_99Progress;

    /**
     * Written by loadData and read by the top link when it is clicked. It stays 0 before loadData
     * runs, so a click at that point passes "0".
     */
    private int shopId;

    public ShopCustomerChurnLayout(@NotNull Context context) {
        this(context, null);
    }

    public ShopCustomerChurnLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCustomerChurnLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_shop_customer_churn, this, true);
        ButterKnife.bind(this, view);
        bindClickListeners(view);
    }

    private void bindClickListeners(View rootView) {
        tvTopMore.setOnClickListener(this::onTopMoreClicked);
    }

    /**
     * Builds an explicit intent for ShopCustomerChurnActivity and starts it from the view's own
     * context.
     */
    private void openChurnActivity(int shopId, View v) {
        Intent intent = new Intent(getContext(), ShopCustomerChurnActivity.class);
        // The receiving activity must read an int extra under this same "shopId" key.
        intent.putExtra("shopId", shopId);
        getContext().startActivity(intent);
    }

    private void onTopMoreClicked(View v) {
        // Requires the view's context to be an Activity, or the cast throws. The id is passed as
        // its decimal string.
        ActivityNavigator.openTesterSearchResults((Activity) v.getContext(), shopId + "");
    }

    /**
     * A total of zero or less returns before any division and leaves the previous text on screen.
     * Percentages use Locale.ENGLISH, so the separator is always a dot whatever the device locale.
     * Example: 5 of 8 gives 62.50% and progress 62; 1 of 3 gives 33.33% and progress 33.
     */
    private void fillData(ShopCustomerChurnVO vo) {
        if (vo.totalCustomerNum <= 0L) {
            return;
        }
        tvCustomerNumber.setText("：" + vo.totalCustomerNum);
        tvDate.setText("更新时间: " + vo.lastUpdateTime);
        tv_30Number.setText(vo.total30DayUnconsumedCustomerNum + " 人");
        tv_60Number.setText(vo.total60DayUnconsumedCustomerNum + " 人");
        tv_90Number.setText(vo.total90DayUnconsumedCustomerNum + " 人");
        tv_99Number.setText(vo.totalOver90DayUnconsumedCustomerNum + " 人");
        tv_30Person.setText(String.format(Locale.ENGLISH, "%.02f%%", ((float) vo.total30DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum) * 100f));
        tv_60Person.setText(String.format(Locale.ENGLISH, "%.02f%%", (float) vo.total60DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        tv_90Person.setText(String.format(Locale.ENGLISH, "%.02f%%", (float) vo.total90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        tv_99Person.setText(String.format(Locale.ENGLISH, "%.02f%%", (float) vo.totalOver90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_30Progress.setProgress((int) (((float) vo.total30DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum) * 100f));
        pb_60Progress.setProgress((int) ((float) vo.total60DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_90Progress.setProgress((int) ((float) vo.total90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
        pb_99Progress.setProgress((int) ((float) vo.totalOver90DayUnconsumedCustomerNum /
                (float) vo.totalCustomerNum * 100f));
    }

    /**
     * The callback must not be null, because each path that reaches it calls it without a check.
     * It receives null on network failure or an unsuccessful code, and the parsed object on
     * success. When parsing yields null, it is not called at all, so callers cannot count on
     * exactly one call.
     */
    public void loadData(int shopId, DevCallback<ShopCustomerChurnVO> callback) {
        this.shopId = shopId;
        HttpRequest.send(RetailApi.getShopFlags(shopId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                callback.callback(null);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    ShopCustomerChurnVO vo = JsonUtils.fromJson(resultCode.getData(), ShopCustomerChurnVO.class);
                    if (vo != null) {
                        callback.callback(vo);
                        // Runs after the callback returns, so the callback still sees the old
                        // values on screen.
                        updateFromVo(ShopCustomerChurnLayout.this, vo);
                    }
                } else {
                    callback.callback(null);
                }
            }
        });
        // Attached as soon as the request is sent, not when it completes, so the link works even
        // if the request fails. Each call replaces the previous listener with one that captures
        // the new shopId.
        tvMore.setOnClickListener(v -> openChurnActivity(shopId, v));
    }

    /**
     * Static entry point that lets the anonymous callback in loadData reach the private fillData
     * on the enclosing instance.
     */
    static void updateFromVo(ShopCustomerChurnLayout layout, ShopCustomerChurnVO vo) {
        layout.fillData(vo);
    }
}
