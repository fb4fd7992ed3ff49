/*
 * Pages through the invitation list. Each call either restarts at page 1 and replaces the held
 * rows, or fetches the next page and appends it, and then pushes the whole list to the view.
 * Success and failure both end the refresh and update load-more and the state layout. The
 * subscription is registered with the view for disposal.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InvitationList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyMyInvitationPresenter extends BasePresenter<JyMyInvitationContract.View, JyMyInvitationContract.Model> implements JyMyInvitationContract.Presenter {
    /**
     * The page last asked for, one-based. It is advanced before each load-more request and stepped
     * back if that request fails.
     */
    private int mCurrent = 1;
    private int mPageSize = 10;
    /**
     * Accumulated rows. The field is null until a page first succeeds; after that, later pages are
     * added to the same list.
     */
    private List<InvitationList.InvitationListBean> mInvitationListBeans;

    public JyMyInvitationPresenter(JyMyInvitationContract.View view) {
        this.mView = view;
        mModel = new JyMyInvitationModel();
    }

    @Override
    public void getInvitationList(boolean showLoading) {
        // A load-more call made before any page has arrived also starts from page 1, because there
        // is nothing to append to yet.
        if (showLoading || mInvitationListBeans == null)
            mCurrent = 1;
        else
            mCurrent++;
        BaseSubscriber<InvitationList> subscribe = mModel.getInvitationList(mCurrent, mPageSize).subscribeWith(new BaseSubscriber<InvitationList>() {
            @Override
            public void onFailure(Throwable e, String type, String msg) {
                if (!showLoading) {
                    // A failed refresh leaves the counter at 1, while a failed load-more moves it
                    // back, for example from 4 to 3, so the same page is requested next time.
                    mCurrent--;
                }
                mView.finishRefresh();
                mView.LoadMore(mInvitationListBeans == null ? 0 : mInvitationListBeans.size());
                mView.setStateLayout(e, mInvitationListBeans);
            }

            @Override
            public void onSuccess(InvitationList model, String msg) {
                try {
                    List<InvitationList.InvitationListBean> invitationListBeans = model.invitationList;
                    if (showLoading || mInvitationListBeans == null) {
                        mInvitationListBeans = invitationListBeans;
                    } else if (invitationListBeans != null) {
                        mInvitationListBeans.addAll(invitationListBeans);
                    }
                    mView.setInvitationList(mInvitationListBeans);
                    mView.finishRefresh();
                    // On success LoadMore gets the server's total, for example 37 even when only
                    // 20 rows are held; on failure it gets the held row count instead.
                    mView.LoadMore(model.total);
                    mView.setStateLayout(null, mInvitationListBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mView.addDisposable(subscribe);
    }
}
