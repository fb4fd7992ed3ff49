/*
 * Holds the number of pending shared-shop applications and, for each shared shop owner, the name,
 * dealer number, commission and two visitor counts.
 */
package meldaria.aye_aye_paste_android.personal.bean;

import java.util.List;

/** 共享店主 */
public class SharedShopOwnerBean {
    public DataBean data;

    public static class DataBean {
        public int applyIngCount; // 申请中数量
        public List<ShareShopListBean> shareShopList;

        public static class ShareShopListBean {
            public String realName;
            public String agentNumber; // 经销商编号
            public double commissionAmount; // 佣金
            public int visitPv; // 引流人数
            public int visitUv; // 介绍人数
        }
    }
}
