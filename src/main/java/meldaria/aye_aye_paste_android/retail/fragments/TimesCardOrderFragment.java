/*
 * Shows one shop's paged list of times-card orders in a SmartRefreshLayout with pull-to-refresh
 * and load-more. newInstance stores the type and shop id as arguments. onCreateView reuses or
 * inflates the root, binds the views again, builds the adapter over the cards list and starts
 * loading page 1. The callback of loadData fills cards, advances pageNum and updates the no-more
 * state and the empty text. onResume reloads from page 1 on every resume except the first one
 * after the view is created.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.adapter.TimesCardOrderFAdapter;
import meldaria.aye_aye_paste_android.retail.bean.TimesCardBean;
import meldaria.aye_aye_paste_android.retail.bean.TimesOrderListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ActivityUtils;
import dev.utils.app.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class TimesCardOrderFragment extends BaseFragment {
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;
    @BindView(R.id.vid_ftco_rv)
    RecyclerView mVidRv;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;
    private Unbinder unbinder;
    private String type;
    /**
     * Always names the next page to request. It starts at 1 and each successful load increments
     * it.
     */
    private int pageNum = 1;
    private int shopId;
    private TimesCardOrderFAdapter adapter;
    /**
     * Handed to the adapter. loadData changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<TimesCardBean> cards = new ArrayList<>();

    public static TimesCardOrderFragment newInstance(String type, int shopId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("shopId", shopId);
        TimesCardOrderFragment fragment = new TimesCardOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (rView != null) {
            ViewGroup parent = (ViewGroup) this.rView.getParent();
            if (parent != null) {
                parent.removeView(this.rView);
            }
        } else {
            this.rView = inflater.inflate(R.layout.fragment_times_card_order, container, false);
        }
        view = this.rView;
        // Reset each time the view is created, because the fields survive from an earlier view.
        // Paging starts over, and the onResume that follows does not load a second time.
        pageNum = 1;
        firstResume = true;
        unbinder = ButterKnife.bind(this, view);
        // Clears any no-more state left over from a previous view.
        mVidFresh.resetNoMoreData();
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        type = getArguments().getString("type");
        shopId = getArguments().getInt("shopId");
        loadData();
    }

    private void initView() {
        mVidFresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more state and restarts at page 1. The page-1 response
                // then replaces cards instead of appending to it.
                mVidFresh.resetNoMoreData();
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNum is not incremented here because the last success already advanced it.
                // For example, after pages 1 and 2 load, pageNum is 3 and this requests page 3.
                loadData();
            }
        });
        // A new adapter is built for each created view, over the same cards list.
        adapter = new TimesCardOrderFAdapter(getActivity(), cards);
        mVidRv.setLayoutManager(new LinearLayoutManager(mContext));
        mVidRv.setAdapter(adapter);
    }

    private void loadData() {
        HttpRequest.execute(ApiRequests.createShopOrderListRequest(shopId, pageNum, type), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception error) {
                // pageNum is unchanged on failure, so the next load-more asks for the same page
                // again. The null check covers callbacks that arrive after unbind has cleared the
                // views.
                if (mVidFresh != null) {
                    mVidFresh.finishRefresh();
                    mVidFresh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject data) {
                if (mVidFresh != null) {
                    mVidFresh.finishRefresh();
                }
                ResultCode resultCode = ResultCode.getResultCode(data.toString());
                if (resultCode.isSuccess()) {
                    // If the activity is finishing, nothing is changed and pageNum is not
                    // advanced.
                    if (ActivityUtils.isFinishing(mContext))
                        return;
                    TimesOrderListBean bean = JsonUtils.fromJson(data.toString(), TimesOrderListBean.class);
                    if (pageNum == 1) {
                        cards.clear();
                    }
                    cards.addAll(bean.data.list);
                    pageNum++;
                    if (mVidFresh == null)
                        return;
                    // On the last page, load-more is marked finished so no further page is
                    // requested. Otherwise only the current load-more is ended.
                    if (bean.data.isLastPage) {
                        mVidFresh.setLoadmoreFinished(true);
                    } else {
                        mVidFresh.finishLoadmore();
                    }
                    adapter.notifyDataSetChanged();
                    // The empty text's visibility follows whether the adapter has zero items after
                    // the update.
                    ViewUtils.setVisibility(adapter.getItemCount() == 0, mVidEmptyTv);
                } else if (mVidFresh != null) {
                    mVidFresh.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * True only between onCreateView and the first onResume after it, when onCreateView has
     * already started a load.
     */
    boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // For example, when the user returns from another screen, firstResume is false, so page 1
        // is reloaded and its response replaces cards.
        if (!firstResume) {
            pageNum = 1;
            mVidFresh.resetNoMoreData();
            loadData();
        }
        firstResume = false;
    }


}
