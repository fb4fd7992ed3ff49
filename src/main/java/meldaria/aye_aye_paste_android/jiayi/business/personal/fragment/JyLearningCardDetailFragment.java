/*
 * Shows a pull-to-refresh list of learning cards filtered by the "card_status" fragment argument.
 * Every load goes through reqData, which reads that status, passes it to setReqKey and asks the
 * presenter for the list. The presenter answers through setMyLearningCardListData, LoadMore and
 * finishRefresh. initCardData runs from both initView and onResume and requests only when no
 * adapter exists yet or the adapter holds zero rows, so returning to a filled list does not
 * refetch. Event code 112 forces a refresh, but only when the card status is 0 or 20.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.support.v7.widget.LinearLayoutManager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyLearningCardDetailItemAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LearningCardDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyLearningCardDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyLearningCardDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class JyLearningCardDetailFragment extends JiaYiBaseFragment implements JyLearningCardDetailContract.View, OnRefreshListener, OnRefreshLoadmoreListener {


    /**
     * Filled in by the generated binding class; it is null before binding and after unbind.
     */
    @BindView(R.id.flcd_bptrv)
    BasePullToRefreshView mFlcdBptrv;
    /**
     * Assigned only inside presenter(); reqData sends nothing while it is still null.
     */
    private JyLearningCardDetailPresenter mPresenter;
    /**
     * Created on the first data delivery and reused afterwards, so its non-null state also means
     * "at least one response arrived".
     */
    private JyLearningCardDetailItemAdapter mAdapter;

    @Override
    public int contentView() {
        return R.layout.fragment_learning_card_detail;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mFlcdBptrv.setOnRefreshListener(this);
        mFlcdBptrv.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        // First load of the list; initCardData skips the request if rows are already present.
        initCardData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        reqData(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Passes false where refresh passes true; the presenter decides what the flag changes
        // between a first page and a further page.
        reqData(false);
    }

    @Override
    public void onStateError() {
        // Error and empty states both retry by loading again as a refresh.
        reqData(true);
    }

    @Override
    public void onStateEmpty() {
        reqData(true);
    }

    @Override
    public void setMyLearningCardListData(List<LearningCardDetailBean.UserLearningCardList> learningCardDetailBeanList) {
        // Any exception while building or updating the list is printed and swallowed instead of
        // crashing the fragment.
        try {
            // The first response builds the adapter with its list and attaches it with a vertical
            // linear layout; later responses only replace the adapter's data.
            if (mAdapter == null) {
                mAdapter = new JyLearningCardDetailItemAdapter(getActivity(), learningCardDetailBeanList);
                mFlcdBptrv.setAdapter(mAdapter);
                mFlcdBptrv.setLayoutManager(new LinearLayoutManager(getContext()));
            } else {
                mAdapter.setNewData(learningCardDetailBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseIPresenter presenter() {
        // Stores the presenter in the field as a side effect so reqData can reach it.
        return mPresenter = new JyLearningCardDetailPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no response has arrived yet, the adapter is still null and this sends another
        // request; with rows present nothing is sent.
        initCardData();
    }

    @Override
    public void LoadMore(int total) {
        // Hands the total count reported by the presenter to the list view, which uses it for its
        // load-more handling.
        mFlcdBptrv.setLoadMoreByTotal(total);
    }

    @Override
    protected void receiveEvent(BaseEventBus message) {
        super.receiveEvent(message);
        switch (message.code) {
            case 112:
                int cardStatus = getArguments().getInt("card_status");
                // Cards with any other status ignore event 112.
                if (cardStatus == 0 || cardStatus == 20) {
                    reqData(true);
                }
                break;
            default:
                break;
        }
    }

    private void initCardData() {
        // Reloads only when nothing has been shown yet or the last response was empty, e.g. a list
        // of 0 rows triggers a request, a list of 3 rows does not.
        if (mAdapter == null) {
            reqData(true);
        } else {
            if (mAdapter.getData().size() == 0) {
                reqData(true);
            }
        }
    }

    private void reqData(boolean isShow) {
        if (mPresenter != null) {
            try {
                // A missing "card_status" key yields 0 from Bundle.getInt; null arguments throw
                // and land in the catch below.
                int cardStatus = getArguments().getInt("card_status");
                // The request key is the status as text, e.g. status 20 gives "20".
                setReqKey(cardStatus+"");
                mPresenter.getMyLearningCardListData(isShow, cardStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finishRefresh() {
        // The view may already be unbound when a late response arrives, so both calls are skipped
        // then.
        if (mFlcdBptrv != null) {
            mFlcdBptrv.finishRefresh();
            // Both indicators are stopped because the finished request could have been a refresh
            // or a load-more.
            mFlcdBptrv.finishLoadmore();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration is what makes receiveEvent get called for event 112.
        return true;
    }
}
