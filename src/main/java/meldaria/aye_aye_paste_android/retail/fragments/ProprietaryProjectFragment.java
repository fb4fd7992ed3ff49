/*
 * Shows a paged list of project items for one store, fetched with the audit-list request, with
 * load-more paging and an empty-text view when the first page has nothing. onCreateView inflates
 * the layout once and keeps the root in rView. initData reads the arguments and calls loadData,
 * whose callback appends to dataList, pushes the list to the adapter through refreshAdapter and
 * ends the loading state through finishLoading. pageNum is shared: onLoadmore moves it forward and
 * the failure callback moves it back. An EventBus message with code 116 clears the list and
 * reloads from page 1.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.ProprietaryProjectListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.AuthorizedStoreManageBean;
import meldaria.aye_aye_paste_android.retail.bean.ProprietaryProjectListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProprietaryProjectFragment extends BaseFragment implements OnLoadmoreListener {
    @BindView(R.id.frpp_bptrv)
    BasePullToRefreshView mFrppBptrv;
    @BindView(R.id.frpp_empty_tv)
    TextView mFrppEmptyTv;
    Unbinder unbinder;

    /**
     * storeId, type and itemsTipsBean come from the arguments "storeId", "type" and "data".
     * Without arguments they keep their defaults of 0, 0 and null.
     */
    private int storeId;
    private int type;
    private int pageNum = 1;
    private AuthorizedStoreManageBean.DataBean.ItemsTipsBean itemsTipsBean;
    private ProprietaryProjectListAdapter adapter;
    /**
     * All pages loaded so far, in order. Each successful response appends to this list, and the
     * whole list is handed to the adapter again.
     */
    private List<ProprietaryProjectListBean.DataBean.ListBean> dataList = new ArrayList<>();

    public ProprietaryProjectFragment() {
    }

    private void initView(View view) {

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            storeId = bundle.getInt("storeId");
            itemsTipsBean = (AuthorizedStoreManageBean.DataBean.ItemsTipsBean) bundle.getSerializable("data");
        }
        // Resetting to page 1 matters when onEvent calls initData after load-more has already
        // moved pageNum forward.
        pageNum = 1;
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (this.rView != null) {
            // Reuse the existing view without loading again, but bind its views and register for
            // events again, as onDestroyView undid both
            ViewGroup parent = (ViewGroup) rView.getParent();
            if (parent != null) {
                parent.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils2.register(this);
            return rView;
        } else {
            view = inflater.inflate(R.layout.fragment_retail_proprietary_project, container, false);
            mContext = view.getContext();
            this.rView = view;
        }
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        EventBusUtils2.register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtils2.unregister(this);
    }

    private void initListener() {
        mFrppBptrv.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off, so data is fetched only by load-more and by event 116.
        mFrppBptrv.setEnableRefresh(false);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        HttpRequest.execute(RetailApi.getAuditList(pageNum, type, storeId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    ProprietaryProjectListBean bean = new Gson().fromJson(data.toString(), ProprietaryProjectListBean.class);
                    // Pages are appended rather than replaced, and refreshAdapter receives the
                    // growing dataList. The append happens before the view check, so a response
                    // that arrives after the view is unbound still adds its rows.
                    dataList.addAll(bean.data.list);
                    if (mFrppBptrv != null) {
                        refreshAdapter(dataList);
                        // When hasNextPage is false, load-more is marked finished so the widget
                        // stops asking for pages. When it is true, that state is cleared, for
                        // example after a reload from page 1.
                        if (!bean.data.hasNextPage) {
                            mFrppBptrv.setLoadmoreFinished(true);
                        } else {
                            mFrppBptrv.setLoadmoreFinished(false);
                        }
                    }
                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs for both success and error result codes, so the loading indicator stops
                // either way. An error code also shows its message as a toast.
                finishLoading(pageNum);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // finishLoading gets the page that failed, before pageNum is stepped back. For
                // example, a failure on page 3 sets pageNum to 2, so the next load-more asks for
                // page 3 again. Page 1 is never stepped below 1.
                finishLoading(pageNum);
                if (pageNum > 1) {
                    pageNum -= 1;
                }
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number moves on before the request is sent and moves back if the request
        // fails. For example, after page 1 this asks for page 2.
        pageNum += 1;
        loadData();
    }

    /**
     * The empty text replaces the list when no adapter exists yet or the adapter holds no items.
     */
    private void setEmptyView() {
        if (adapter == null || adapter.getData().size() <= 0) {
            mFrppBptrv.setVisibility(View.GONE);
            mFrppEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mFrppBptrv.setVisibility(View.VISIBLE);
            mFrppEmptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * The argument decides, not the field. Only page 1 dismisses the progress dialog and
     * recomputes the empty view, so an empty later page never hides rows already shown. Both steps
     * are skipped while the views are unbound (mFrppBptrv is null).
     */
    private void finishLoading(int pageNum) {
        if (mFrppBptrv != null) {
        mFrppBptrv.finishLoadmore();
            mFrppBptrv.finishRefresh();
            if (pageNum == 1) {
                dismissProgressDialog();
            }
        }
        if (pageNum == 1 && mFrppBptrv != null) {
            setEmptyView();
        }
    }

    private void refreshAdapter(List<ProprietaryProjectListBean.DataBean.ListBean> data) {
        // The adapter and the layout manager are created and attached once, on the first
        // successful response. Later calls only pass the list again.
        if (adapter == null) {
            adapter = new ProprietaryProjectListAdapter(getActivity(), storeId, itemsTipsBean);
            mFrppBptrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mFrppBptrv.setAdapter(adapter);
            adapter.setNewData(data);
        } else {
            adapter.setNewData(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage subscribeRefreshType) {
        // Event 116 reloads the list from the first page
        if (subscribeRefreshType.code == 116) {
            try {
                // Clearing before initData means the rows of the reload's first page are not
                // appended to rows already loaded. Any exception in these steps is printed and
                // then swallowed.
                dataList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
