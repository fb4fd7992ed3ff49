/*
 * Shows a shop's card orders for one customer in a pull-to-refresh list. newInstance packs shop
 * id, patient id, phone and an optional user id into the arguments. onViewCreated reads them back,
 * wires the adapter and the refresh listener, then calls checkOperateMethod, which starts a
 * refresh only while the adapter is empty. Each refresh runs loadOrders, which sends one request
 * and replaces the adapter contents when the reply parses. It then ends the refresh animation and
 * toggles the empty view. Load-more stays switched off, so the list is one full fetch rather than
 * pages.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.CardOrderListBean;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterCardOrderAdapter;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.toast.ToastUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TesterCardOrderListFragment extends BaseFragment {

    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created with the fragment rather than the view, so loaded orders outlive a view rebuild; its
     * emptiness decides whether checkOperateMethod fetches.
     */
    TesterCardOrderAdapter orderAdapter = new TesterCardOrderAdapter();

    String shopId;
    String patientId;
    Integer userId;
    String phone;

    /**
     * Fragment arguments are restored when the system recreates the fragment. patientId is kept
     * under the key "id", and userId is written only when non-null so the reader can tell a
     * missing id from zero.
     */
    public static TesterCardOrderListFragment newInstance(String shopId, String patientId, String phone, Integer userId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("id", patientId);
        args.putString("phone", phone);
        if (userId != null) {
            args.putInt("userId", userId);
        }
        TesterCardOrderListFragment fragment = new TesterCardOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches only when nothing is loaded: a filled list is left alone, while an empty result
     * keeps the adapter empty, so the next call fetches again.
     */
    @Override
    public void checkOperateMethod() {
        if (orderAdapter.isEmpty()) {
            vidRefresh.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the medical-record layout, which must hold all four ids bound for this fragment.
        View view = inflater.inflate(R.layout.fragment_medical_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle extras = getArguments();
        shopId = extras.getString("shopId");
        patientId = extras.getString("id");
        // Bundle.getInt gives 0 when the key is absent, so a null userId passed to newInstance
        // is restored as null by checking for the key first.
        userId = extras.containsKey("userId") ? extras.getInt("userId") : null;
        phone = extras.getString("phone");

        tvEmpty.setText("暂无卡项记录");

        vidRv.setAdapter(orderAdapter);
        // Load-more is disabled here and again after each parsed reply, so pull-to-refresh is the
        // only way to fetch.
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);
        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders();
            }
        });
        checkOperateMethod();
    }

    private void loadOrders() {
        // shopId is turned into an int with ConvertUtils.toInt, the third query argument is null,
        // and userId is null when newInstance got none.
        HttpRequest.send(ApiRequests.queryShopOrders(ConvertUtils.toInt(shopId), phone, null, userId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                stopRefreshing(false);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                // Only a success code leads to parsing getDataList as a list of CardOrderListBean;
                // any other code shows the server's message as a toast.
                ResultCode result = ResultCode.getResultCode(data);
                if (result.isSuccess()) {
                    List<CardOrderListBean> orders = JsonUtils.fromJson(result.getDataList(), new TypeToken<List<CardOrderListBean>>() {
                    }.getType());
                    // A null parse leaves the current orders on screen instead of clearing them.
                    if (orders != null) {
                        // Clearing before setOrders makes a refresh replace the shown orders.
                        orderAdapter.clear();
                        orderAdapter.setOrders(orders);
                        vidRefresh.setEnableLoadmore(false);
                        vidRefresh.setEnableAutoLoadmore(false);
                    }
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
                // Runs for a success, an error code and a null parse alike. Passing false ends
                // whichever animation is running without putting the footer into its no-more-data
                // state.
                stopRefreshing(false);
                // Re-evaluated after every reply, so vidEmpty follows the adapter; an error on a
                // list that never loaded keeps it empty.
                ViewUtils.setVisibility(orderAdapter.isEmpty(), vidEmpty);
            }
        });
    }

    /**
     * With suc true, the refresh finishes and the footer shows no more data. With false, that
     * state is cleared first, then only the running refresh or load is finished, and nothing
     * happens if neither runs.
     */
    private void stopRefreshing(boolean suc) {
        if (suc) {
            vidRefresh.finishRefresh();
            vidRefresh.finishLoadmoreWithNoMoreData();
        } else {
            vidRefresh.resetNoMoreData();
            if (vidRefresh.isRefreshing()) {
                vidRefresh.finishRefresh();
            } else if (vidRefresh.isLoading()) {
                vidRefresh.finishLoadmore();
            }
        }
    }
}
