/*
 * Builds the three requests of the message detail screen on the shared jiayi Retrofit service. The
 * detail and praise calls pass their arguments straight through, while the reply call packs its
 * fields into a string map. Every returned Flowable has the io_main transformer from
 * BaseRxSchedulers applied.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseMessageDetail;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class LeaveMessageDetailModel implements LeaveMessageDetailContract.Model {
    @Override
    public Flowable<BaseEntity<CourseMessageDetail>> courseMessageDetail(int courseMessageId, int currentPage, int pageSize) {
        return BaseRetrofit.jiayi().courseMessageDetail(courseMessageId, currentPage, pageSize)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> courseMessagePraise(int courseMessageId) {
        return BaseRetrofit.jiayi().courseMessagePraise(courseMessageId)
                .compose(BaseRxSchedulers.io_main());
    }

    @Override
    public Flowable<BaseEntity> courseMessageReply(int courseMessageId, int parentUserId, int parentId, String replyContent) {

        // All four fields go in as strings: the ids are converted with String.valueOf, so a
        // message id of 42 is sent as "42", and replyContent is put in unchanged.
        Map<String, String> parms = new HashMap<>();
        parms.put("courseMessageId", String.valueOf(courseMessageId));
        parms.put("parentUserId", String.valueOf(parentUserId));
        parms.put("parentId", String.valueOf(parentId));
        parms.put("replyContent", replyContent);

        return BaseRetrofit.jiayi().courseMessageReply(parms)
                .compose(BaseRxSchedulers.io_main());
    }
}
