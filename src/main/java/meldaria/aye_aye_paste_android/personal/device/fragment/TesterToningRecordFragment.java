/*
 * Shows a paged list of one patient's records at one shop, fetched with searchPatientOrders and
 * shown through a TesterStoreVisitAdapter inside a SmartRefreshLayout. newInstance packs the shop
 * id, id, phone and optional user id into the arguments, and onViewCreated reads them back before
 * it wires the list, the refresh listener and the button that opens program notes. Refresh asks
 * for the configured first page and load-more asks for page.getNextPage(). Each response updates
 * the shared DevPage, fills the adapter and decides whether load-more stays on. A
 * ProgramChangedEvent from EventBus starts a new refresh.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Type;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.event.ProgramChangedEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterStoreVisitAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderListBean;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TesterToningRecordFragment
        extends BaseFragment {
    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.vid_empty_tv)
    TextView tvEmpty;
    @BindView(R.id.vid_fun)
    TextView vidFun;
    /**
     * Holds the page number and last-page flag from the latest successful response, and
     * loadRecords reads it to choose the page to request.
     */
    DevPage<String> page;
    TesterStoreVisitAdapter adapter;
    /**
     * shopId and id stay strings as read from the arguments and are converted with
     * ConvertUtils.toInt only when sent to the server or the navigator.
     */
    String shopId;
    String id;
    String patientPhone;
    /**
     * Integer rather than int so that a missing user id reaches searchPatientOrders as null.
     */
    Integer userId;

    public TesterToningRecordFragment()
    {
        page = new DevPage<>();
        adapter = new TesterStoreVisitAdapter();
    }

    /**
     * 检查执行
     */
    @Override
    public void checkOperateMethod() {
        // Starts an automatic refresh only while nothing is loaded, so a call after data has
        // arrived keeps the current list.
        if(adapter.isEmpty()){
            vidRefresh.autoRefresh();
        }
    }

    /**
     * 视图创建调用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toning_record, container, false);
        ButterKnife.bind(this, view);
        // The isRegistered check stops a second onCreateView for the same instance from
        // registering it twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so a destroyed fragment no longer receives
        // ProgramChangedEvent.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramChangedEvent event) {
        // Any exception from autoRefresh is swallowed, so an event that comes while the refresh
        // view cannot be used is simply dropped.
        try {
            vidRefresh.autoRefresh();
        }catch (Exception e){

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are expected from newInstance; a string key that was never stored comes
        // back as null.
        Bundle bundle = getArguments();
        shopId = bundle.getString("shopId");
        id = bundle.getString("id");
        // newInstance stores no key for a null userId, so a missing key is restored as null.
        userId = bundle.containsKey("userId") ? bundle.getInt("userId") : null;
        tvEmpty.setText("暂无调理记录");

        patientPhone = bundle.getString("patientPhone");

        vidFun.setOnClickListener(v -> {
            // isFastDoubleClick drops a second tap that follows quickly, so a burst of taps opens
            // the program notes screen once.
            if (ClickUtils.isFastDoubleClick()) return;
            onFunClicked(v);
        });

        vidRv.setAdapter(adapter);

        // Load-more starts off and is switched on by loadRecords only after a response reports a
        // page beyond the current one.
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);
        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecords(true);
            }
        });
        // Runs after the listener is set, so the autoRefresh it starts on an empty adapter reaches
        // onRefresh and loads the first page.
        checkOperateMethod();
    }

    private void loadRecords(boolean isRefresh) {
        // Refresh always restarts from page.getConfigPage(), while load-more asks DevPage for the
        // page after the one stored by the last successful response.
        int pageNum = isRefresh ? page.getConfigPage() : page.getNextPage();
        HttpRequest.postJsonAction(ApiRequests.searchPatientOrders(pageNum, ConvertUtils.toInt(shopId), patientPhone, 0, userId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                updateRefreshState(false);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                ResultCode resultCode = ResultCode.getResultCode(data);
                if (resultCode.isSuccess()) {
                    Type type = new TypeToken<BasePageBean<AppointmentOrderListBean.DataBean.ListBean>>() {
                    }.getType();
                    BasePageBean<AppointmentOrderListBean.DataBean.ListBean> basePageBean =
                            JsonUtils.fromJson(resultCode.getData(), type);
                    if(basePageBean != null){
                        // The page number and last-page flag come from the response, not from the
                        // requested pageNum, so DevPage follows what the server actually returned.
                        page.setPage(basePageBean.pageNum)
                                .setLastPage(basePageBean.isLastPage);

                        // A first-page response clears the adapter first, so a pull-to-refresh
                        // replaces the list instead of adding to it.
                        if(page.isFirstPage()){
                            adapter.clear();
                        }
                        adapter.setItems(basePageBean.list);

                        // Example: a response with isLastPage true turns off load-more and auto
                        // load-more, then calls updateRefreshState(true), which ends the footer
                        // with no more data.
                        vidRefresh.setEnableLoadmore(!page.isLastPage());
                        vidRefresh.setEnableAutoLoadmore(!page.isLastPage());
                        updateRefreshState(page.isLastPage());

                        // The empty view is judged on the adapter after the update, so an empty
                        // later page keeps it hidden while earlier items remain.
                        ViewUtils.setVisibility(adapter.isEmpty(), vidEmpty);
                        // Returning here skips the updateRefreshState(false) below, which would
                        // reset the no-more-data state that was just set.
                        return;
                    }else {
                        ViewUtils.setVisibility(true, vidEmpty);
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }

                // Reached on a failed result code or a body that does not parse; the spinner stops
                // and the paging state is left unchanged.
                updateRefreshState(false);
            }
        });
    }

    /**
     * true means the last page was reached, so refresh and load-more both end and the footer shows
     * no more data. false clears that flag and ends whichever of refresh or load-more is running.
     */
    private void updateRefreshState(boolean success) {
        if (success) {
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

    private void onFunClicked(View v) {
        // Opens the program notes screen with shopId and id converted to ints.
        ActivityNavigator.openProgramNotes(getActivity(), ConvertUtils.toInt(shopId), 0, ConvertUtils.toInt(id));
    }

    /**
     * shopId, id and patientPhone are stored even when null, while userId is stored only when it
     * is non-null.
     */
    public static TesterToningRecordFragment newInstance(String shopId, String id, String patientPhone, Integer userId)
    {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("id", id);
        args.putString("patientPhone", patientPhone);
        if (userId != null) {
            args.putInt("userId", userId);
        }
        TesterToningRecordFragment fragment = new TesterToningRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
