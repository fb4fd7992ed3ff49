/*
 * Declares the roles for the personal page. The model fetches the user's info and privilege list
 * as Flowables of BaseEntity, and the presenter starts those two requests. The view is called back
 * with a success flag plus the bean.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserPrivilegeListBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class JyPersonalContract {
    public interface View extends BaseIView {
        /**
         * data is null whenever isSuccess is false, because the presenter sends null on failure.
         */
        void UserInfo(boolean isSuccess, UserInfo data);
        void UserPrivilegeList(boolean isSuccess, UserPrivilegeListBean userPrivilegeListBean);
    }

    public interface Model extends BaseIModel {
        Flowable<BaseEntity<UserInfo>> getUserInfo();
        Flowable<BaseEntity<UserPrivilegeListBean>> getUserPrivilegeList();
    }

    interface Presenter extends BaseIPresenter<View> {
        void getUserInfo();
        void getUserPrivilegeList();
    }
}
