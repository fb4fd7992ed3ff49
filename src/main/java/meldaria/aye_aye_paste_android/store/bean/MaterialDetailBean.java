/*
 * Holds one page of materials of a class, with the paging state. Each material has its text, file
 * kind, audit state, like flag, creation time and a list of files.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

/**
 * One page of materials of a material class.
 */
public class MaterialDetailBean {

    public boolean success;
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int pageNum;
        public boolean hasNextPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public String content;
            /**
             * 1 图片, 其他 视频
             */
            public int fileType;
            /**
             * 0 无需审核, 1 待审核, 2 审核通过, 3 审核不通过
             */
            public int auditState;
            /**
             * Kept as an int like the other flags here, not a boolean.
             */
            public int isLike;
            public String gmtCreate;
            /**
             * Each entry carries a picture, its thumbnail and a video address; fileType above
             * tells pictures (1) from videos.
             */
            public List<AatMaterialCenterPicsBean> aatMaterialCenterPics;

            public static class AatMaterialCenterPicsBean {
                public String pic;
                public String thumbnail;
                public String video;
            }
        }
    }
}
