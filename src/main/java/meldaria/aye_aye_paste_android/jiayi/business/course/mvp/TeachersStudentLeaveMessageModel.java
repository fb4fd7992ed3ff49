/*
 * Implements the leave-message Model by forwarding each call to the jiayi Retrofit service. Each
 * returned Flowable gets the shared BaseRxSchedulers.io_main() transformer, so the presenter
 * subscribes without choosing threads itself.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.TeachersStudentLeaveMessage;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class TeachersStudentLeaveMessageModel implements TeachersStudentLeaveMessageContract.Model {
    /**
     * 发表留言
     */
    @Override
    public Flowable<BaseEntity> courseMessage(int courseId, String message) {
        // Posting sends courseId and message as a string map, so a missing course id from the
        // presenter (-1) goes out as "-1".
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("message", message);
        return BaseRetrofit.jiayi().courseMessage(map)
                .compose(BaseRxSchedulers.io_main());
    }

    /**
     * 留言列表
     */
    @Override
    public Flowable<BaseEntity<TeachersStudentLeaveMessage>>
    courseMessageList(int current, int pageSize, int courseId) {
        // The list query passes page number, page size and course id as separate arguments rather
        // than as a map.
        return BaseRetrofit.jiayi().courseMessageList(current, pageSize, courseId)
                .compose(BaseRxSchedulers.io_main());
    }

    /**
     * 留言点赞
     */
    @Override
    public Flowable<BaseEntity> courseMessagePraise(int courseMessageId) {
        // Liking needs only the message's own id, not the course id.
        return BaseRetrofit.jiayi().courseMessagePraise(courseMessageId)
                .compose(BaseRxSchedulers.io_main());
    }

}
