/*
 * Event object that carries a list of MarketingList.ProductListBean items picked as courses; the
 * setter stores the given list reference and the getter returns that same reference.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.event;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;

import java.util.List;

/**
 * 选择课程后的返回
 *
 */

public class SelectCourseEvent {

    private List<MarketingList.ProductListBean> mProductListBeans;

    public List<MarketingList.ProductListBean> getProductListBeans() {
        return mProductListBeans;
    }

    public void setProductListBeans(List<MarketingList.ProductListBean> productListBeans) {
        mProductListBeans = productListBeans;
    }
}
