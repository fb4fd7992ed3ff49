/*
 * Shows the signed-in user's received red packets: a total amount, a count and a paged list of
 * records. Pull-to-refresh is off. The first page loads in onCreate, and each load-more gesture
 * fetches the next page number. Each reply updates the totals when present, then replaces the list
 * on page 1 or appends to it on later pages, and an empty page marks loading as finished.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.ReceiveRedPacketAdapter;
import meldaria.aye_aye_paste_android.store.bean.RedPacketInfoBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 我收到的红包：总金额、个数与领取记录
 */
public class ReceiveRedPacketActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arrp_total_amount_tv)
    TextView mTotalAmountTv;
    @BindView(R.id.arrp_total_num_tv)
    TextView mTotalNumTv;
    @BindView(R.id.arrp_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.arrp_rv)
    RecyclerView mRecyclerView;

    private ReceiveRedPacketAdapter adapter;
    /**
     * The next page to request, starting at 1. It grows only after a page with records arrives, so
     * a failed or empty load requests the same page number next time.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_red_packet);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "我的红包");
        TopViewUtils.initBack(mTopTitle);
        adapter = new ReceiveRedPacketAdapter(R.layout.item_receive_red_packet, new ArrayList<>());
        // Only load-more is enabled; the first page is loaded directly at the end of onCreate.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(refreshLayout -> loadRecords());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.getRedPacketInfo(userId, String.valueOf(pageIndex)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The load-more spinner is stopped before any of the early returns below.
                mRefresh.finishLoadmore();
                RedPacketInfoBean bean = new Gson().fromJson(response.toString(), RedPacketInfoBean.class);
                // Any code other than 1 is an error: the message is shown, and neither the totals
                // nor the list change.
                if (bean.code != 1) {
                    showToast(bean.msg);
                    return;
                }
                if (bean.redPacketData != null) {
                    // The totals are rewritten whenever a reply includes them; subZeroAndDot
                    // formats the amount after the ¥ sign.
                    mTotalAmountTv.setText("¥" + PriceFormatUtils.subZeroAndDot(bean.redPacketData.TotalAmount));
                    mTotalNumTv.setText("共收到" + bean.redPacketData.RedPackTotalNum + "个红包");
                }
                // A null or empty record list means there are no more pages: load-more is switched
                // off and pageIndex stays where it is.
                if (bean.redPacketRecordData == null || bean.redPacketRecordData.isEmpty()) {
                    mRefresh.setLoadmoreFinished(true);
                    return;
                }
                // Page 1 replaces the adapter's initially empty list and later pages append, so
                // records keep the server's order across pages.
                if (pageIndex == 1) {
                    adapter.setNewData(bean.redPacketRecordData);
                } else {
                    adapter.addData(bean.redPacketRecordData);
                }
                pageIndex++;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefresh.finishLoadmore();
            }
        });
    }
}
