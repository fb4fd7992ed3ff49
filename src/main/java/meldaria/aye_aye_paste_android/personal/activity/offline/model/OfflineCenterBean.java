package meldaria.aye_aye_paste_android.personal.activity.offline.model;

import java.util.List;

/** 实体类：服务商/合伙人 */
public class OfflineCenterBean {

    public String operationCenterName; // 运营中心名称
    public String agentNumber; // 合伙人编号
    public int laiaiNumber; // 来爱号
    public int shopQuantity; // 门店数量
    public String authorizedStartTime; // 授权开始时间
    public String authorizedEndTime; // 授权结束时间
    public int id;
    public List<MyShopDTO> shopList;


    /**
     * Inner, not static: an instance can only be created through an enclosing OfflineCenterBean,
     * unlike ShopDetailDTO.MyShopDTO, which is static.
     */
    public class MyShopDTO{
        public int shopId; // 门店ID
        public int userId; // 用户ID
        public String gmtCreate; // 创建时间
        public String shopName; // 门店名称
        public double shopArea; // 门店面积
        public int laiaiNumber; // 来爱号
        public int arrivalsShopCount; // 店内到店人数
        public double turnover; // 销售额
        public double orderAmount; // 线上总金额
    }
}
