/*
 * Holds one page of business-card posts, each with its text, posting time and pictures, plus
 * whether another page follows.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 名片动态 */
public class BcDynamicBean {
    public DataBean data;

    public static class DataBean {
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public String circleContent; // 动态内容(Base64)
            public String addTime; // 发布时间
            /**
             * Each picture carries both a full-size address and a thumbnail address.
             */
            public List<CirclePicListBean> circlePicList; // 动态图片

            public static class CirclePicListBean {
                public String picture; // 原图
                public String thumb; // 缩略图
            }
        }
    }
}
