/*
 * Loads one LcDetailBean by id and passes the outcome to the view. getLcDetailInfo subscribes to
 * the model's request and gives the subscription to the view. On success the view gets the bean
 * with a true flag and a null error state. On failure it gets a false flag, a null bean and the
 * error.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.LcDetailBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

public class JyLcDetailPresenter extends BasePresenter<JyLcDetailContract.View, JyLcDetailContract.Model> implements JyLcDetailContract.Presenter {
    private int mCurrent = 1;
    private int mPageSize = 10;

    public JyLcDetailPresenter(JyLcDetailContract.View mView) {
        this.mView = mView;
        mModel = new JyLcDetailModel();
    }

    @Override
    public void getLcDetailInfo(int id) {
        BaseSubscriber subscriber = mModel.getLcDetailInfo(id)
                .subscribeWith(new BaseSubscriber<LcDetailBean>() {

                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // The false flag with a null bean tells the view no data arrived.
                        mView.getLcDetailInfo(false, null);
                        mView.setStateLayout(e, null);
                    }

                    @Override
                    public void onSuccess(LcDetailBean lcDetailBean, String desc) {
                        try {
                            // An exception thrown by the view here is caught and printed, and the
                            // state update below is then skipped.
                            mView.getLcDetailInfo(true, lcDetailBean);
                            mView.setStateLayout(null, lcDetailBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        mView.addDisposable(subscriber);
    }
}
