/*
 * Pages through IntegralDetail entries for the view and keeps the merged list between calls. Each
 * call picks a page, asks the model for it and subscribes. On success the page replaces or extends
 * mLists; on failure a load-more winds the page back. Either way the view gets a finish-refresh, a
 * load-more count and a state.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.IntegralDetail;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyIntegralDetailPresenter extends BasePresenter<JyIntegralDetailContract.View, JyIntegralDetailContract.Model> implements JyIntegralDetailContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Null until a page arrives; while null, every call asks for page 1.
     */
    private List<IntegralDetail.UserPointListBean> mLists;

    public JyIntegralDetailPresenter(JyIntegralDetailContract.View mView) {
        this.mView = mView;
        mModel = new JyIntegralDetailModel();
    }

    @Override
    public void getIntegralDetail(boolean refreshing) {
        // Refresh or no data yet means page 1; otherwise one past the last page asked for.
        if (refreshing || mLists == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber subscriber = mModel.getIntegralDetail(mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<IntegralDetail>() {

                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // A failed load-more goes back one page so it can be retried; a refresh
                        // was already at 1.
                        if (!refreshing) {
                            mCurrent--;
                        }
                        mView.finishRefresh();
                        mView.LoadMore(mLists == null ? 0 : mLists.size());
                        mView.setStateLayout(e, mLists);
                    }

                    @Override
                    public void onSuccess(IntegralDetail integralDetail, String desc) {
                        try {
                            // A refresh takes the page as it is, even null; a later page is added
                            // only if non-null.
                            List<IntegralDetail.UserPointListBean> couponList = integralDetail.userPointList;
                            if (refreshing || mLists == null) {
                                mLists = couponList;
                            } else if (couponList != null) {
                                mLists.addAll(couponList);
                            }
                            mView.setIntegralDetailData(mLists);
                            mView.finishRefresh();
                            // Success reports the response total, whereas failure reports the list
                            // size.
                            mView.LoadMore(integralDetail.total);
                            mView.setStateLayout(null, mLists);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        mView.addDisposable(subscriber);
    }
}
