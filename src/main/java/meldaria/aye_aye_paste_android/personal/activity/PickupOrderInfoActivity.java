/*
 * Lists one month's pickup figures, one row per person, for the month passed in the dateTime
 * extra. onCreate shows that extra as the month label and, if it is not empty, requests the
 * figures. The data of a success reply is parsed into a list of row beans, which replaces the
 * adapter's list. An error code shows the server message, and a network failure leaves the list as
 * it was.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.bean.rewards.PickupOrderInfoCount;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * 提货量：所选月份内本人及团队成员的提货明细
 */
public class PickupOrderInfoActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.apoi_month_tv)
    TextView mMonthTv;
    @BindView(R.id.apoi_rv)
    RecyclerView mRecyclerView;

    /**
     * Created with the activity and starting empty, so the list stays blank until a reply arrives;
     * convert fills one row per item.
     */
    private final BaseQuickAdapter<PickupOrderInfoCount, BaseViewHolder> adapter =
            new BaseQuickAdapter<PickupOrderInfoCount, BaseViewHolder>(R.layout.item_pickup_order_info) {
                @Override
                protected void convert(BaseViewHolder helper, PickupOrderInfoCount item) {
                    // Each line is a label followed by the raw value. The second product line adds
                    // its pickup count and subtotal in brackets: an order count of 3, pickup of 2
                    // and subtotal of 5 read 艾灸贴：3（提货2，小计5）.
                    helper.setText(R.id.ipoi_name_tv, item.getRealName())
                            .setText(R.id.ipoi_agent_number_tv, "经销商编号：" + item.getAgentNumber())
                            .setText(R.id.ipoi_ajq_tv, "艾灸器：" + item.getAjqOrderCount())
                            .setText(R.id.ipoi_ajt_tv, "艾灸贴：" + item.getAjtOrderCount() + "（提货" + item.getAjtPickupCount() + "，小计" + item.getAjtSubtotal() + "）")
                            .setText(R.id.ipoi_qat_tv, "清艾条：" + item.getQatOrderCount());
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_order_info);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "提货量");
        TopViewUtils.initBack(mTopTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // A missing extra gives null; the label then shows nothing and no request is sent.
        String dateTime = getIntent().getStringExtra("dateTime");
        mMonthTv.setText(dateTime);
        if (!TextUtils.isEmpty(dateTime)) loadCounts(dateTime);
    }

    private void loadCounts(String dateTime) {
        HttpRequest.get(ApiRequests.getMyPickupOrderInfoCount(dateTime), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (resultCode.isSuccess()) {
                    List<PickupOrderInfoCount> counts = JsonUtils.fromJson(resultCode.getData(),
                            new TypeToken<List<PickupOrderInfoCount>>() {
                            }.getType());
                    // setNewData replaces the whole list, so only the rows of this reply are
                    // shown.
                    adapter.setNewData(counts);
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }
}
