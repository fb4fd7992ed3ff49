/*
 * Shows the user's withdrawal records as a list that loads one page per load-more gesture.
 * withdrawalList is the same list object handed to the adapter, so each page is appended to it and
 * the adapter is told to redraw. pageIndex advances only after a successful page is applied, so a
 * failed load retries the same page. If the first page comes back empty, the list gives way to an
 * empty-state text.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.ShareShopWithdrawalAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShareShopWithdrawalBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 提现记录列表
 */
public class ShareShopWithdrawListActivity extends BaseActivity {
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.asw_rv)
    RecyclerView mAswRv;
    @BindView(R.id.asw_empty_tv)
    TextView mAswEmptyTv;
    /**
     * The adapter is built once in initViews over withdrawalList.
     */
    private ShareShopWithdrawalAdapter adapter;
    private List<ShareShopWithdrawalBean.WithdrawalBean> withdrawalList = new ArrayList<>();
    /**
     * Next page to request, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareshop_withrawlist);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @OnClick({R.id.back_title_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title_iv:
                // The back icon closes the screen through ActivityUtils' activity manager.
                ActivityUtils.getManager().finishActivity(this);
                break;
        }
    }

    @Override
    public void initViews() {
        // Pull-down refresh is off, and only the load-more gesture calls initData again, so the
        // list can only grow.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData();
            }
        });

        mAswRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives withdrawalList itself, which is why addAll followed by
        // notifyDataSetChanged updates the screen.
        adapter = new ShareShopWithdrawalAdapter(mContext, withdrawalList);
        mAswRv.setAdapter(adapter);
    }

    private void initData() {
        // Requests page pageIndex. onCreate makes the first call, and each load-more gesture makes
        // the next one.
        HttpRequest.execute(ApiRequests.getWithdrawalList(pageIndex), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject resultJson) {
                ResultCode resultCode = ResultCode.getResultCode(resultJson.toString());
                if (resultCode.isSuccess()) {
                    // resultCode.getData() is parsed with Gson into ShareShopWithdrawalBean, whose
                    // list is appended to the shared list.
                    ShareShopWithdrawalBean shareShopWithdrawalBean = new Gson().fromJson(resultCode.getData(), ShareShopWithdrawalBean.class);
                    withdrawalList.addAll(shareShopWithdrawalBean.list);
                    // Worked case: a first page with no records shows mAswEmptyTv and hides the
                    // refresh layout. Otherwise, for example page 1 with records, pageIndex
                    // becomes 2, so the next load-more asks for page 2.
                    if (pageIndex == 1 && CollectionUtils.isEmpty(withdrawalList)) {
                        mAswEmptyTv.setVisibility(View.VISIBLE);
                        mRefresh.setVisibility(View.GONE);
                    } else {
                        adapter.notifyDataSetChanged();
                        pageIndex++;
                        // hasNextPage decides whether mRefresh.finishLoadmore() or mRefresh.finishLoadmoreWithNoMoreData() is called.
                        if (shareShopWithdrawalBean.hasNextPage){
                            mRefresh.finishLoadmore();
                        }else {
                            mRefresh.finishLoadmoreWithNoMoreData();
                        }
                    }
                } else {
                    // A non-success result ends the load-more indicator and shows the server
                    // message, with pageIndex unchanged for a retry.
                    mRefresh.finishLoadmore();
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Network failures are logged and the load-more is finished as failed.
                e.printStackTrace();
                mRefresh.finishLoadmore(false);
            }
        });
    }
}
