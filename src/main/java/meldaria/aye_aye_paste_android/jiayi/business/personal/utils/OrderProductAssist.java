/*
 * Keeps one process-wide selection of marketing products in a static LinkedHashMap keyed by the
 * product id as a string, so every caller shares it until clear() is called. select, unSelect and
 * toggle change the selection, isSelect queries it and can optionally add, and getSelect copies
 * the selected products out in first-added order.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MarketingList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderProductAssist {

    /**
     * Putting an id that is already present replaces the stored object but keeps its original
     * position, since LinkedHashMap keeps insertion order.
     */
    private static LinkedHashMap<String, MarketingList.ProductListBean> sMapProducts = new LinkedHashMap<>();

    private OrderProductAssist() {
    }

    public static void clear() {
        sMapProducts.clear();
    }

    /**
     * Returns a fresh list on each call, so callers can change it without touching the selection.
     * The list is empty when nothing is selected.
     */
    public static List<MarketingList.ProductListBean> getSelect() {
        List<MarketingList.ProductListBean> listSelect = new ArrayList<>();
        if (sMapProducts != null) {
            for (Map.Entry<String, MarketingList.ProductListBean> item : sMapProducts.entrySet()) {
                String key = item.getKey();
                MarketingList.ProductListBean value = item.getValue();
                if (value != null) {
                    listSelect.add(value);
                }
            }
        }
        return listSelect;
    }

    public static boolean isSelect(MarketingList.ProductListBean productListBean) {
        return isSelect(productListBean, false);
    }

    public static void select(MarketingList.ProductListBean productListBean) {
        if (productListBean != null) {
            // Products are matched by id only, so two different objects with the same id count as
            // one selection.
            sMapProducts.put("" + productListBean.id, productListBean);
        }
    }

    /**
     * Flips membership by id and ignores null.
     */
    public static void toggle(MarketingList.ProductListBean productListBean) {
        if (productListBean != null) {
            MarketingList.ProductListBean cartProductListBean = sMapProducts.get("" + productListBean.id);
            if (cartProductListBean != null) {
                unSelect(productListBean);
            } else {
                select(productListBean);
            }
        }
    }

    public static void unSelect(MarketingList.ProductListBean productListBean) {
        if (productListBean != null) {
            sMapProducts.remove("" + productListBean.id);
        }
    }

    /**
     * With add true, an unselected product is selected as a side effect, but the call still
     * returns false, reporting the state before the call.
     */
    public static boolean isSelect(MarketingList.ProductListBean productListBean, boolean add) {
        if (productListBean != null) {
            MarketingList.ProductListBean cartProductListBean = sMapProducts.get("" + productListBean.id);
            if (cartProductListBean != null) {
                return true;
            } else {
                if (add) {
                    select(productListBean);
                }
            }
        }
        return false;
    }
}
