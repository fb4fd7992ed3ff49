/*
 * Project list response. Both it and DataBean are Serializable for passing in a Bundle or Intent.
 */
package meldaria.aye_aye_paste_android.store_share.model.bean;

import java.io.Serializable;
import java.util.List;

public class StoreProject implements Serializable {


    public String code;
    public String msg;
    public boolean success;
    public List<DataBean> data;



    public static class DataBean implements Serializable{
        /**
         * The three ids are boxed and can each be null; the primitive fields (price, duration,
         * status, flags) hold 0 or false unless set.
         */
        public Integer onceCardId;
        public Integer packageCardId;
        public Integer itemsId;
        /**
         * 项目规格id
         */
        public Integer specId;
        /**
         * 项目的规格名称
         */
        public String specName;
        public String itemsName;
        public double specPrice;
        /**
         * 项目时长
         */
        public int duration;
        /**
         * 文字说明
         */
        public String itemsDesc;
        /**
         * 项目图片
         */
        public String itemsPic;
        /**
         * 单据审核状态
         */
        public int auditStatus;
        /**
         * 中西项目
         */
        public int itemsType;
        /**
         * 是否推荐项目
         */
        public int isRecommend;

    }
}
