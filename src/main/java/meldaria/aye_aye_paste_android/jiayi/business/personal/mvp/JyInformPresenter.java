/*
 * Loads notifications page by page and keeps the growing list between calls. getInformList picks a
 * page number and asks the model for that page. The subscriber then replaces or extends the stored
 * list and passes the list, a finish-refresh call, a load-more count and a state to the view. The
 * page counter and the list outlive each request, so a failed load-more has to wind the counter
 * back.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.InformList;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import java.util.List;

public class JyInformPresenter extends BasePresenter<JyInformContract.View, JyInformContract.Model> implements JyInformContract.Presenter {
    /**
     * Null until a page arrives, and a null list makes the next call start again at page 1.
     */
    private List<InformList.MessageNotificationListBean> mNotificationListBeans;
    private int mCurrent = 1;
    private int mPageSize = 10;

    public JyInformPresenter(JyInformContract.View mView) {
        this.mView = mView;
        mModel = new JyInformModel();
    }

    @Override
    public void getInformList(boolean refreshing) {
        // A refresh or first load restarts at page 1; otherwise the page advances, so after pages
        // 1 and 2 mCurrent becomes 3.
        if (refreshing || mNotificationListBeans == null) {
            mCurrent = 1;
        } else {
            mCurrent++;
        }

        BaseSubscriber subscriber = mModel.getInformList(mCurrent, mPageSize)
                .subscribeWith(new BaseSubscriber<InformList>() {

                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Undo the increment so the next load-more asks for the same page again;
                        // after a failed refresh mCurrent stays at 1.
                        if (!refreshing) {
                            mCurrent--;
                        }
                        mView.finishRefresh();
                        // On failure the count is the list size already held, 0 if nothing has
                        // loaded.
                        mView.LoadMore(mNotificationListBeans == null ? 0 : mNotificationListBeans.size());
                        mView.setStateLayout(e, mNotificationListBeans);
                    }

                    @Override
                    public void onSuccess(InformList informList, String desc) {
                        try {
                            List<InformList.MessageNotificationListBean> notificationListBeanList = informList.messageNotificationList;
                            // A refresh replaces the list even with a null page, but a later page
                            // is appended only when it is non-null; addAll grows the list object
                            // that came from an earlier response.
                            if (refreshing || mNotificationListBeans == null) {
                                mNotificationListBeans = notificationListBeanList;
                            } else if (notificationListBeanList != null) {
                                mNotificationListBeans.addAll(notificationListBeanList);
                            }
                            mView.setInformListData(mNotificationListBeans);
                            mView.finishRefresh();
                            // After a success the count is the response's total field, not the
                            // list size.
                            mView.LoadMore(informList.total);
                            mView.setStateLayout(null, mNotificationListBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        mView.addDisposable(subscriber);
    }
}
