/*
 * Implements the JiaYi Model by forwarding each call to the shared jiayi Retrofit service and
 * applying BaseRxSchedulers.io_main to the returned Flowable. Only the login call reshapes its
 * arguments before sending them.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.JiaYiToken;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.PushList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.RuleBean;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class JiaYiModel implements JiaYiContract.Model {
    @Override
    public Flowable<BaseEntity<PushList>> pushList() {
        return BaseRetrofit.jiayi().pushList().compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> closePush(int type, int contentId) {
        // type and contentId are sent as given, with no check on their range.
        return BaseRetrofit.jiayi().closePush(type, contentId).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> receiveCoupon(String typeIds) {
        return BaseRetrofit.jiayi().receiveCoupon(typeIds).compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<RuleBean>> getRuleList() {
        return BaseRetrofit.jiayi().getRuleList().compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity<JiaYiToken>> laiaiapplogin(String laiaiNumber, String mobile, String nickName, String userId, String userPic,String agentLevel) {
        // Collects the six login fields into one map keyed by their parameter names. HashMap
        // accepts null values, so a null argument is stored as a null entry rather than left out,
        // unlike CourseDetailModel, which omits a -1 courseId.
        Map<String, String> map = new HashMap<>();
        map.put("laiaiNumber", laiaiNumber);
        map.put("mobile", mobile);
        map.put("nickName", nickName);
        map.put("userId", userId);
        map.put("userPic", userPic);
        map.put("agentLevel",agentLevel);
        return BaseRetrofit.jiayi().laiaiapplogin(map).compose(BaseRxSchedulers.io_main());
    }

}
