package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.retail.bean.CustomOrderResultResDTO;
import meldaria.aye_aye_paste_android.retail.bean.OpenCardBean;
import meldaria.aye_aye_paste_android.retail.bean.SettlementOrderRspBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.model.bean.ShoppingCartReqDTO;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settlement pages that an order for a customer goes to once priced (the server's answer parsed as the order screens do): they show the price, and confirming opens the order's result. */
public class OrderSettlementTest extends AppTestBase {

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** OpenCustomerOrderSettlementActivity, as OpenHandOrderActivity opens it for a non-standard order. */
    @Test
    public void aCustomOrderIsSettled() {
        signIn("13855509941");
        CustomOrderResultResDTO priced = new Gson().fromJson("{\"payAmount\":99.5,\"remark\":\"Scalp care 9941\",\"isAvailablePrepaidCard\":false}", CustomOrderResultResDTO.class);
        OpenCardBean order = new OpenCardBean();
        order.shopId = 9941;
        order.mobile = "13900009941";
        RetailNavigator.openCustomerOrderSettlement(Robolectric.setupActivity(Activity.class), priced, order, 9941);
        Activity settle = next();
        assertEquals(OpenCustomerOrderSettlementActivity.class, settle.getClass());
        assertEquals("Scalp care 9941", text(settle, "tv_remark"));
        assertEquals("¥99.50", text(settle, "tv_need_pay"));

        click(settle, "tv_confirm");
        assertEquals("恭喜您,开单成功", text(next(), "tv_gxn"));
    }

    /** OpenMultipleOrderSettlementActivity, as OpenMultipleOrderActivity opens it for a cart. */
    @Test
    public void aMultipleOrderIsSettled() {
        signIn("13855509942");
        SettlementOrderRspBean priced = new Gson().fromJson("{\"shopId\":9942,\"totalPrice\":168,\"payAmount\":168,\"handmadePrepaidPay\":0,\"isAvailablePrepaidCard\":false,"
                + "\"itemsList\":[{\"itemsName\":\"Foot bath 9942\",\"specName\":\"60 min\",\"price\":168,\"isAvailableOnceCard\":false}],\"commodityList\":[],\"handmadeList\":[]}", SettlementOrderRspBean.class);
        ShoppingCartReqDTO cart = new ShoppingCartReqDTO();
        cart.shopId = 9942;
        cart.itemsList = priced.itemsList;
        RetailNavigator.openMultipleOrderSettlement(Robolectric.setupActivity(Activity.class), priced, cart, 9942);
        Activity settle = next();
        assertEquals(OpenMultipleOrderSettlementActivity.class, settle.getClass());
        assertEquals("共计 1 个项目", text(settle, "tv_all_number"));
        assertEquals("¥168", text(settle, "tv_need_pay"));

        click(settle, "tv_confirm");
        assertEquals("恭喜您,开单成功", text(next(), "tv_gxn"));
    }
}
