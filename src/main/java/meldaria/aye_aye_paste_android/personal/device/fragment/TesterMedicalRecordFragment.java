/*
 * Lists a patient's examination records page by page, and passes a report URL to
 * ActivityNavigator.openRetailWeb when a record is tapped. newInstance stores shop, patient, phone
 * and optional user id as arguments, which onViewCreated reads before wiring the adapter and the
 * refresh listener. Pull-to-refresh and load-more both go through loadRecords, asking for the
 * start page or the next page. recordPage keeps the page and last-page flag from each reply, and
 * that state decides whether the adapter is cleared, whether load-more is enabled and how the
 * animation ends.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterMedicalAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterMedicalList;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterMedicalRecord;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevClickCallback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.toast.ToastUtils;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TesterMedicalRecordFragment extends BaseFragment {


    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;

    /**
     * Paging state shared between building each request and handling its reply.
     */
    DevPage<String> recordPage = new DevPage<>();
    TesterMedicalAdapter recordAdapter = new TesterMedicalAdapter(new DevClickCallback<TesterMedicalRecord>() {
        @Override
        public void onClick(TesterMedicalRecord data) {
            // The base is picked by ApiUrls.isOnlineEnv. The record's serialNo, the saved
            // retailToken (empty string if none), shopId, fixed client parameters and patientId
            // are appended. shopId and patientId are read at click time, so they carry the values
            // set in onViewCreated.
            String url = (ApiUrls.isOnlineEnv() ? "https://retail-examination-h5.clinic.example?ref=%2Fbasic-report%3FserialNo%3D"
                    : "https://retail-examination-h5.fe.clinic.example?ref=%2Fbasic-report%3FserialNo%3D") + data.serialNo
                    + "&retailToken=" + SharedPreferencesUtils.getString("retailToken", "")
                    + "&shopId=" + shopId
                    + "&lang=zh_CN&retailClient=app&client=webApp&patientId=" + patientId;
            // Outside the online environment the page is also flagged as a test.
            if (!ApiUrls.isOnlineEnv()) {
                url = url + "&isTest=true";
            }
            ActivityNavigator.openRetailWeb(getActivity(), url);
        }
    });

    String shopId;
    String patientId;
    Integer userId;
    String phone;

    /**
     * patientId goes under the key "id", and userId is stored only when non-null.
     */
    public static TesterMedicalRecordFragment newInstance(String shopId, String patientId, String phone, Integer userId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("id", patientId);
        args.putString("phone", phone);
        if (userId != null) {
            args.putInt("userId", userId);
        }
        TesterMedicalRecordFragment fragment = new TesterMedicalRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a refresh only while no records are loaded, so an already-filled list is not fetched
     * again.
     */
    @Override
    public void checkOperateMethod() {
        if (recordAdapter.isEmpty()) {
            vidRefresh.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        phone = extras.getString("phone");
        // getInt yields 0 when newInstance stored no userId, so a missing id reads back as 0 here,
        // not null.
        userId = extras.getInt("userId");

        vidRv.setAdapter(recordAdapter);
        vidRefresh.setEnableLoadmore(false);
        vidRefresh.setEnableAutoLoadmore(false);
        vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is enabled only after a reply with isLastPage false, so this runs only
                // while further pages exist.
                loadRecords(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecords(true);
            }
        });
        checkOperateMethod();
    }

    private void loadRecords(boolean isRefresh) {
        // A refresh asks for recordPage.getConfigPage(), while load-more asks for getNextPage();
        // the page actually shown is set from the reply afterwards.
        HttpRequest.execute(ApiRequests.getPatientRecords(isRefresh ? recordPage.getConfigPage() : recordPage.getNextPage(), patientId, shopId), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                stopRefreshing(false);
            }

            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                ResultCode result = ResultCode.getResultCode(data);
                if (result.isSuccess()) {
                    TesterMedicalList recordList = JsonUtils.fromJson(result.getData(), TesterMedicalList.class);
                    if (recordList != null) {
                        // Paging follows the page number and last-page flag the server reports,
                        // not the page that was requested.
                        recordPage.setPage(recordList.pageNum).setLastPage(recordList.isLastPage);
                        // Only a reply that recordPage treats as the first page clears the
                        // adapter, so a refresh replaces the list and a load-more appends to it.
                        if (recordPage.isFirstPage()) {
                            recordAdapter.clearRecords();
                        }
                        recordAdapter.appendRecords(recordList.list);
                        // If isLastPage is false, load-more is enabled and stopRefreshing(false)
                        // just ends the running animation. If it is true, load-more is disabled
                        // and stopRefreshing(true) finishes with the no-more-data footer.
                        vidRefresh.setEnableLoadmore(!recordPage.isLastPage());
                        vidRefresh.setEnableAutoLoadmore(!recordPage.isLastPage());
                        stopRefreshing(recordPage.isLastPage());
                        // The empty view is updated only on a parsed reply.
                        ViewUtils.setVisibility(recordAdapter.isEmpty(), vidEmpty);
                        // Returning skips the trailing stopRefreshing(false), which serves error
                        // codes and null parses.
                        return;
                    }
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
                // Reached after an error code or an unparseable body; the adapter and the empty
                // view stay as they were.
                stopRefreshing(false);
            }
        });
    }

    /**
     * With suc true, the refresh finishes and the footer shows no more data. With false, that
     * state is reset first, then only the running refresh or load is finished.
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
