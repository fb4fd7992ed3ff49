/*
 * Shows stock purchase records for one order status in a pull-to-refresh list that only loads
 * more. Each load requests page pageNum for orderStatus. The page parses the reply into
 * NewInventoryRecordBean, replaces the rows on page 1 and appends them on later pages, and then
 * advances pageNum. pageNum and the adapter are state shared between the first load and every
 * load-more callback.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewInventoryRecordBean;
import meldaria.aye_aye_paste_android.store.adapter.NewAlreadyBuyRepertoryAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.json.JSONObject;

/**
 * 库存订单记录的一页：参数 "type" 为订单状态（-2 全部），分页加载
 */
public class NewRepertoryOrderListFragment extends BaseFragment {
    @BindView(R.id.frol_bptrv)
    BasePullToRefreshView mFrolBptrv;
    Unbinder unbinder;

    /**
     * Created with the fragment instance rather than with the view, so it outlives a destroyed
     * view and is attached again on the next onViewCreated.
     */
    private final NewAlreadyBuyRepertoryAdapter adapter = new NewAlreadyBuyRepertoryAdapter();
    /**
     * Replaced by the "type" argument when arguments exist; -2 is also used when the argument key
     * is missing.
     */
    private int orderStatus = -2;
    /**
     * Moves forward only after a parsed reply. A failure leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int pageNum = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_repertory_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getInt's default covers a Bundle without "type", so orderStatus stays -2 in that case
        // too.
        if (getArguments() != null) orderStatus = getArguments().getInt("type", -2);
        mFrolBptrv.setLayoutManager(new LinearLayoutManager(getContext()));
        mFrolBptrv.setAdapter(adapter);
        // With refresh off, the only way to reload is load-more. pageNum never goes back to 1, so
        // page 1 is loaded once per view.
        mFrolBptrv.setEnableRefresh(false);
        mFrolBptrv.setOnLoadMoreListener(refreshLayout -> loadOrders());
        // This first call uses pageNum 1, so its reply replaces any rows the adapter already
        // holds.
        loadOrders();
    }

    private void loadOrders() {
        HttpRequest.get(ApiRequests.getInventoryOrderList(orderStatus, pageNum), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The callback can arrive after onDestroyView has nulled the bound view. In that
                // case the reply is dropped without touching the list.
                if (mFrolBptrv == null) return;
                // The spinner stops before parsing, so it also stops when the reply cannot be
                // parsed.
                mFrolBptrv.finishLoadmore();
                NewInventoryRecordBean bean = JsonUtils.fromJson(response.toString(), NewInventoryRecordBean.class);
                // If the reply has no data, neither pageNum nor the rows change.
                if (bean == null || bean.data == null) return;
                if (pageNum == 1) {
                    // On page 1 the rows are replaced even when list is null. On later pages a
                    // null list is skipped and the current rows stay.
                    adapter.setNewData(bean.data.list);
                } else if (bean.data.list != null) {
                    adapter.addData(bean.data.list);
                }
                // Runs after the rows have been added, so that load-more can be enabled or
                // disabled against the total the reply reports.
                mFrolBptrv.setLoadMoreByTotal(bean.data.total);
                // Example: after the first reply pageNum is 2, so the next load-more requests page
                // 2 and appends to the existing rows.
                pageNum++;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (mFrolBptrv != null) mFrolBptrv.finishLoadmore();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
