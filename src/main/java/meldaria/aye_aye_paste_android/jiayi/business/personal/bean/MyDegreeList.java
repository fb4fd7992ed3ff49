/*
 * Holds a list of diploma entries, each with an id, int score and status, create time and name; no
 * total is kept.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.bean;

import java.util.List;

/**
 * 我的学位 列表
 */

public class MyDegreeList {

    public List<UserDiplomaListBean> userDiplomaList;

    public static class UserDiplomaListBean {

        public int id;
        public int score;
        public int status;
        public String gmtCreate;
        public String name;
    }
}
