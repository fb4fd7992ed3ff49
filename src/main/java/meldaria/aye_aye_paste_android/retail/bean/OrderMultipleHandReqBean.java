/*
 * One manual order line: a name, a price held as a double, and the StoreClerk entry assigned to
 * it.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import meldaria.aye_aye_paste_android.store_share.model.bean.StoreClerk;

public class OrderMultipleHandReqBean {
    public String name;// 项目名称
    public double money;// 项目价格
    public StoreClerk.DataBean clerk;// 点钟员工
}
