/*
 * Lists a customer's card records for one shop, loaded by pull-to-refresh. newInstance packs
 * shopId, customer id, phone and an optional userId into the arguments, and onViewCreated reads
 * them back, attaches the adapter and registers a refresh listener with load-more switched off.
 * checkOperateMethod then starts a refresh only while the adapter is empty. Each refresh requests
 * the list with shopId, phone and userId, replaces the cards on a successful parse and toasts the
 * server message otherwise. It then ends the refresh state and shows the empty view when no cards
 * remain.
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
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.bean.CardListBean;
import meldaria.aye_aye_paste_android.personal.device.adapter.TesterCardAdapter;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import dev.utils.app.toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class TesterCardListFragment extends BaseFragment {
    @BindView(R.id.vid_empty)
    LinearLayout vidEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.vid_rv)
    RecyclerView vidRv;
    @BindView(R.id.vid_refresh)
    SmartRefreshLayout vidRefresh;

    /**
     * Created with the fragment, not the view, so loaded cards outlive view recreation and
     * checkOperateMethod skips reloading them.
     */
    TesterCardAdapter adapter = new TesterCardAdapter();
    String id;
    Integer userId;
    String phone;
    String shopId;

    public TesterCardListFragment() {
    }

    /**
     * userId is stored only when non-null, and a missing key is read back as null.
     */
    public static TesterCardListFragment newInstance(String shopId, String cutomerId, String phone, Integer userId) {
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("id", cutomerId);
        args.putString("phone", phone);
        if (null != userId) {
            args.putInt("userId", userId);
        }
        TesterCardListFragment fragment = new TesterCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void checkOperateMethod() {
        // Once cards are loaded this does nothing; only an empty adapter triggers autoRefresh.
        if (this.adapter.isEmpty()) {
            this.vidRefresh.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_record, container, false);
        // No Unbinder is kept here, so these view fields are never cleared by this class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = this.getArguments();
        this.shopId = args.getString("shopId");
        this.id = args.getString("id");
        // containsKey tells a missing userId apart from 0, since getInt alone would return 0 for
        // an absent key.
        this.userId = args.containsKey("userId") ? args.getInt("userId") : null;
        this.phone = args.getString("phone");

        this.tvEmpty.setText("暂无耗卡记录");
        this.vidRv.setAdapter(this.adapter);
        // Load-more is off in both forms, so only onRefresh ever fetches; the onLoadmore body is
        // empty.
        this.vidRefresh.setEnableLoadmore(false);
        this.vidRefresh.setEnableAutoLoadmore(false);
        this.vidRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList(TesterCardListFragment.this);
            }
        });

        checkOperateMethod();
    }

    static void refreshList(TesterCardListFragment fragment) {
        fragment.requestCardList();
    }

    static void finishLoading(TesterCardListFragment fragment, boolean isRefresh) {
        fragment.finishRefreshing(isRefresh);
    }

    private void requestCardList() {
        // shopId arrives as a string from the arguments and is converted to an int for the
        // request.
        HttpRequest.send(ApiRequests.getCardListByShop(ConvertUtils.toInt(this.shopId), this.phone, this.userId),
                new AbsCallback<String>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, String response) {
                        ResultCode resultCode = ResultCode.getResultCode(response);
                        if (resultCode.isSuccess()) {
                            Type listType = new TypeToken<List<CardListBean>>() {
                            }.getType();
                            // A null parse result leaves the previous cards in place, and the
                            // empty view then reflects those.
                            List<CardListBean> list = (List<CardListBean>) JsonUtils.fromJson(resultCode.getDataList(), listType);
                            if (list != null) {
                                // Clearing before setCards makes each refresh replace the list
                                // rather than append to it.
                                TesterCardListFragment.this.adapter.clear();
                                TesterCardListFragment.this.adapter.setCards(list);
                                TesterCardListFragment.this.vidRefresh.setEnableLoadmore(false);
                                TesterCardListFragment.this.vidRefresh.setEnableAutoLoadmore(false);
                            }
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                        // Runs for both the success and the error-code branch, so the refresh
                        // indicator always stops once a response arrives.
                        TesterCardListFragment.finishLoading(TesterCardListFragment.this, true);
                        // The empty view is shown exactly when the adapter ends up with no cards,
                        // including after an error code.
                        ViewUtils.setVisibility(TesterCardListFragment.this.adapter.isEmpty(), TesterCardListFragment.this.vidEmpty);
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        // On a network failure the cards and the empty view are left as they were;
                        // only the loading state ends.
                        TesterCardListFragment.finishLoading(TesterCardListFragment.this, false);
                    }
                });
    }

    /**
     * true stops the refresh and marks the footer as having no more data. false resets that mark
     * and stops whichever of refresh or load-more is running, or neither if both are idle.
     */
    private void finishRefreshing(boolean isRefresh) {
        if (isRefresh) {
            this.vidRefresh.finishRefresh();/* 完成刷新 */
            this.vidRefresh.finishLoadmoreWithNoMoreData();
        } else {
            this.vidRefresh.resetNoMoreData();
            if (this.vidRefresh.isRefreshing()) {
                this.vidRefresh.finishRefresh();
            } else if (this.vidRefresh.isLoading()) {
                this.vidRefresh.finishLoadmore();
            }
        }
    }
}
