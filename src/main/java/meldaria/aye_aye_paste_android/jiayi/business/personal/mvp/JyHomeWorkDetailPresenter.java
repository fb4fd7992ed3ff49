/*
 * Loads one homework detail by id through JyHomeWorkDetailModel and reports it to the view along
 * with a state layout update. It keeps the last detail that loaded, so a later failure can still
 * pass that detail to setStateLayout.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

public class JyHomeWorkDetailPresenter extends BasePresenter<JyHomeWorkDetailContract.View, JyHomeWorkDetailContract.Model> implements
        JyHomeWorkDetailContract.Presenter {

    /**
     * Last detail received; it is null until a request succeeds and is not cleared when a later
     * request fails.
     */
    private HomeWorkDetailBean mHomeWorkDetailBeans;

    public JyHomeWorkDetailPresenter(JyHomeWorkDetailContract.View view) {
        this.mView = view;
        this.mModel = new JyHomeWorkDetailModel();
    }

    @Override
    public void getHomeWorkDetail(int id) {
        BaseSubscriber<HomeWorkDetailBean> subscriber = mModel.getHomeWorkDetail(id).subscribeWith(new BaseSubscriber<HomeWorkDetailBean>() {
            @Override
            public void onFailure(Throwable throwable, String errorCode, String errorMsg) {
                if (mView != null){
                    mView.getHomeWorkDetail(false, null);
                    // The error is paired with the detail from an earlier success, if there was
                    // one.
                    mView.setStateLayout(throwable,mHomeWorkDetailBeans);
                }
            }

            @Override
            public void onSuccess(HomeWorkDetailBean response, String msg) {
                try {
                    // Stored before the view check, so the detail is kept even when no view is
                    // attached.
                    mHomeWorkDetailBeans = response;
                    if (mView != null){
                        mView.getHomeWorkDetail(true, response);
                        mView.setStateLayout(null,response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The subscriber is registered with the view only when one is attached.
        if (mView != null){
            mView.addDisposable(subscriber);
        }
    }
}
