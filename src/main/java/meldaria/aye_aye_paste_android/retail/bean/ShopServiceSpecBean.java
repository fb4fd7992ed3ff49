/*
 * One service spec (id, name, price) extended with order-detail fields such as picture, quantity,
 * prices, reservation contact and duration. build() copies a subset of these into a
 * StarOrderDetailRspBean.StarOrderDetailsResDTO, and getFormatPhone() masks the reservation phone.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;

import dev.utils.common.DevCommonUtils;

import java.io.Serializable;

/**
 * @desc name: ShopServiceSpecBean
 */
public class ShopServiceSpecBean implements Serializable {

    /**
     * specId : 2
     * specName : 规格2
     * specPrice : 12
     */

    public Integer specId;
    public String specName;
    /**
     * Boxed, like most fields here, so absent values stay null.
     */
    public Double specPrice;

    // === 商品服务详情添加字段 ===
    public String itemsPic;
    public String itemsName;
    public Double realPayAmount;
    public double couponDiscountAmount;
    public Double totalPrice;
    public Double price;
    public String onceCardName;
    public Integer number;// 项目数量
    public Integer reservationDetailId;
    public String reservationName; // 预约人姓名
    public String reservationPhone; // 预约人手机号
    public String clerkRealName;
    public Integer duration;// 所需时长（分钟为单位）
    public Integer itemsId;// 项目ID
    public Integer detailType;

    /**
     * Copies only picture, name, spec, quantity and price; price must be non-null because
     * floatValue() unboxes it, and the conversion narrows the double to a float.
     */
    public StarOrderDetailRspBean.StarOrderDetailsResDTO build() {
        StarOrderDetailRspBean.StarOrderDetailsResDTO build = new StarOrderDetailRspBean.StarOrderDetailsResDTO();
        build.picUrl = itemsPic;
        build.commodityName = itemsName;
        build.specName = specName;
        build.quantity = number;
        build.price = price.floatValue();// 服务价格
        return build;
    }
    /**
     * Formatting is done entirely by BarUtils.h on reservationPhone.
     */
    public String getFormatPhone(){
        // Delegates the masking to DevCommonUtils.converHideMobile, passing reservationPhone.
        return DevCommonUtils.converHideMobile(reservationPhone);
    }

    public int itemsType;
}
