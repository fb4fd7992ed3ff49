/*
 * Loads the personal page's user info and privilege list. Each comes from one model call whose
 * subscriber reports a success flag and the bean to the view. The two requests are independent, so
 * their callbacks may arrive in either order. Every view call and the addDisposable registration
 * are skipped while mView is null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserPrivilegeListBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import dev.utils.app.logger.DevLogger;

public class JyPersonalPresenter extends BasePresenter<JyPersonalContract.View, JyPersonalContract.Model> implements JyPersonalContract.Presenter {

    public JyPersonalPresenter(JyPersonalContract.View view) {
        this.mView = view;
        this.mModel = new JyPersonalModel();
    }

    @Override
    public void getUserInfo() {
        BaseSubscriber<UserInfo> subscriber = mModel.getUserInfo().subscribeWith(new BaseSubscriber<UserInfo>() {
            @Override
            public void onFailure(Throwable e, String code, String msg) {
                // A fixed message is passed to DevLogger.e; the server's code and msg are ignored.
                DevLogger.e("获取用户信息数据失败");
                // On failure the view gets false with a null bean, so its callback has to handle
                // null.
                if (mView != null) mView.UserInfo(false, null);
            }

            @Override
            public void onSuccess(UserInfo bean, String resultMsg) {
                try {
                    // Exceptions thrown by the view while handling the bean are printed and
                    // dropped, so they do not propagate out of onSuccess.
                    if (mView != null) mView.UserInfo(true, bean);
                } catch (Exception e) {e.printStackTrace();}
            }
        });
        if (mView != null) mView.addDisposable(subscriber);
    }

    @Override
    public void getUserPrivilegeList() {
        BaseSubscriber<UserPrivilegeListBean> subscriber = mModel.getUserPrivilegeList()
                .subscribeWith(new BaseSubscriber<UserPrivilegeListBean>() {
                    @Override
                    public void onFailure(Throwable e, String code, String msg) {
                        // Unlike getUserInfo, this failure path logs nothing.
                        if (mView != null) mView.UserPrivilegeList(false, null);
                    }

                    @Override
                    public void onSuccess(UserPrivilegeListBean bean, String resultMsg) {
                        try {
                            if (mView != null) mView.UserPrivilegeList(true, bean);
                        } catch (Exception e) {e.printStackTrace();}
                    }
                });
        if (mView != null) mView.addDisposable(subscriber);
    }
}
