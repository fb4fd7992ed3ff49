/*
 * Pages association entries into the view, following the same refresh-or-append scheme as the
 * learning-card presenter. A refresh, or a call before any success, resets to page 1 and replaces
 * the list. A load-more advances the page and appends, and rolls the page back if the request
 * fails. Each result stops the refresh, reports a count to LoadMore and sets the state layout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.AssociationListInfoBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyMyAssociationPresenter extends BasePresenter<JyMyAssociationContract.View, JyMyAssociationContract.Model> implements JyMyAssociationContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Accumulated entries; null until the first success, which forces the next call to page 1.
     */
    private List<AssociationListInfoBean.UserClassesListBean> mClassesListBeans;

    public JyMyAssociationPresenter(JyMyAssociationContract.View view) {
        this.mView = view;
        this.mModel = new JyMyAssociationModel();
    }

    @Override
    public void getAssociationList(final boolean isRefresh) {
        if (isRefresh || mClassesListBeans == null) {
            mCurrent = 1;
        } else {
            // Example: with pages 1 to 3 loaded, mCurrent goes from 3 to 4.
            mCurrent++;
        }
        BaseSubscriber subscriber = mModel.getAssociationList(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<AssociationListInfoBean>() {
            @Override
            public void onFailure(Throwable e, String code, String message) {
                if (!isRefresh) {
                    // Rolling back keeps page numbers contiguous, so a failed load-more is retried
                    // for the same page.
                    mCurrent -= 1;
                }
                //停止刷新
                mView.finishRefresh();
                //加载更多
                mView.LoadMore(mClassesListBeans == null ? 0 : mClassesListBeans.size());
                // The error and the rows still held are passed together, so the view can choose
                // between an error state and the old list.
                mView.setStateLayout(e, mClassesListBeans);
            }

            @Override
            public void onSuccess(AssociationListInfoBean result, String desc) {
                try {
                    List<AssociationListInfoBean.UserClassesListBean> userPointListBeans = result.userClassesList;
                    if (isRefresh || mClassesListBeans == null) {
                        // A refresh drops the earlier pages by replacing the reference with the
                        // server's list, which may be null.
                        mClassesListBeans = userPointListBeans;

                    } else if (userPointListBeans != null) {
                        mClassesListBeans.addAll(userPointListBeans);
                    }
                    mView.setAssociationListData(mClassesListBeans);
                    //停止刷新
                    mView.finishRefresh();
                    //加载更多
                    mView.LoadMore(result.total);
                    mView.setStateLayout(null, mClassesListBeans);
                } catch (Exception e) {
                    // Exceptions thrown inside the success path are only printed; the view may be
                    // left refreshing.
                    e.printStackTrace();
                }

            }
        });
        mView.addDisposable(subscriber);
    }
}
