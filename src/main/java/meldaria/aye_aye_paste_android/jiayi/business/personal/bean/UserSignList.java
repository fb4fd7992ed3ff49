/*
 * Plain data holder for a user's sign-in records: signList holds one SignListBean per record, each
 * with its id, points, sign-in time text and user id.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 获取用户签到记录
 *
 */

public class UserSignList {

    public List<SignListBean> signList;

    public static class SignListBean {
        /**
         * id : 0
         * point : ${point}<int>
         * signTime : ${签到时间}
         * userId : ${userId}
         */

        public int id;
        public int point;
        public String signTime;
        public int userId;

    }
}
