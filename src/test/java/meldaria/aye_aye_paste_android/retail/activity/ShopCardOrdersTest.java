package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;

import org.junit.Test;

/** A shop's card orders, each list as the shop's manage page opens it (shopId, userShopRole): their rows show the shop's orders. */
public class ShopCardOrdersTest extends AppTestBase {

    private static Activity open(Class<? extends Activity> cls, int shopId) {
        return start(cls, new Intent().putExtra("shopId", shopId).putExtra("userShopRole", 1));
    }

    private static String order(int shopId, String code, String shopName) {
        return "[{\"shopId\":" + shopId + ",\"orderId\":" + shopId + "1,\"orderCode\":\"" + code + "\",\"shopName\":\"" + shopName
                + "\",\"orderStatus\":2,\"payAmount\":5,\"balance\":\"321\",\"realName\":\"Zhao Yun\",\"gmtCreate\":\"2026-12-04\",\"detailList\":[]}]";
    }

    /** ShopValueCardActivity: a row opens its ShopValueCardOrderDetailActivity (mode 0, the card's balance). */
    @Test
    public void aValueCardOrderOpensItsDetail() {
        signIn("13855509911");
        serve(ApiEndpoints.PREPAID_ORDER_LIST_URL, order(9911, "VC99111", "Elm Spa"));
        Activity list = open(ShopValueCardActivity.class, 9911);
        row(view(list, "aaol_bptrv"), "Elm Spa").findViewById(R.id.iro_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals(ShopValueCardOrderDetailActivity.class, detail.getClass());
        assertEquals("VC99111", ((TextView) view(detail, "aaod_appointment_order_no_tv")).getText().toString());
        assertEquals("321.0", ((TextView) view(detail, "aaod_residual_tv")).getText().toString());
        assertEquals("5", ((TextView) view(detail, "aaod_total_price_tv")).getText().toString());
    }

    /** A value card order whose customer has no real name opens its detail, which shows the customer's phone alone and calls it. */
    @Test
    public void aValueCardOrderWithoutARealNameOpensItsDetail() {
        signIn("13855509916");
        serve(ApiEndpoints.PREPAID_ORDER_LIST_URL, "[{\"shopId\":9916,\"orderId\":99161,\"orderCode\":\"VC99161\",\"shopName\":\"Ash Spa\",\"orderStatus\":2,"
                + "\"payAmount\":5,\"balance\":\"321\",\"phoneMobile\":\"13900099161\",\"gmtCreate\":\"2026-12-04\",\"detailList\":[]}]");
        Activity list = open(ShopValueCardActivity.class, 9916);
        row(view(list, "aaol_bptrv"), "Ash Spa").findViewById(R.id.iro_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals("VC99161", ((TextView) view(detail, "aaod_appointment_order_no_tv")).getText().toString());
        assertEquals("13900099161", ((TextView) view(detail, "arod_user_info_tv")).getText().toString());
        click(detail, "tv_call_user");
        assertEquals("tel:13900099161", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** A package card order of source tag 3 opens its detail, whose card row shows the package card's source badge. */
    @Test
    public void aPackageCardOrderOfSourceTagThreeShowsThePackageCardBadge() {
        signIn("13855509917");
        serve(ApiEndpoints.PACKAGE_ORDER_LIST_URL, "[{\"shopId\":9917,\"orderId\":99171,\"orderCode\":\"PK99171\",\"shopName\":\"Fir Spa\",\"orderStatus\":2,"
                + "\"payAmount\":390,\"sourceTag\":3,\"realName\":\"Zhao Yun\",\"gmtCreate\":\"2026-12-04\","
                + "\"detailList\":[{\"cardName\":\"Spring pack\",\"number\":1,\"productAmount\":390,\"unitPrice\":390}]}]");
        Activity list = open(ShopPackageCardActivity.class, 9917);
        row(view(list, "aaol_bptrv"), "Fir Spa").findViewById(R.id.iro_rl).performClick();
        idle();

        Activity detail = next();
        assertEquals(ShopValueCardOrderDetailActivity.class, detail.getClass());
        ImageView badge = row(view(detail, "aaod_rv"), "Spring pack").findViewById(R.id.iv_third_tip);
        assertEquals(R.mipmap.ic_log_source_tck, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    /** ShopPackageCardActivity and ShopNewTimeCardActivity: package and times card orders. */
    @Test
    public void packageAndTimesCardOrdersShow() {
        signIn("13855509912");
        serve(ApiEndpoints.PACKAGE_ORDER_LIST_URL, order(9912, "PK99121", "Pine Spa"));
        assertNotNull(row(view(open(ShopPackageCardActivity.class, 9912), "aaol_bptrv"), "Pine Spa"));
        serve(ApiEndpoints.ONCE_CARD_ONCE_LIST_URL, order(9913, "TC99131", "Oak Spa"));
        assertNotNull(row(view(open(ShopNewTimeCardActivity.class, 9913), "aaol_bptrv"), "Oak Spa"));
    }

    /** ShopRetailOrderActivity: the shop's retail orders (read with a JSON body that names the shop). */
    @Test
    public void retailOrdersShow() {
        signIn("13855509914");
        serve(ApiEndpoints.SHOP_RECORDS, "[{\"shopId\":9914,\"orderCode\":\"SR99141\",\"nickName\":\"Bo Lan\",\"orderStatus\":2,\"payAmount\":66,\"createTime\":\"2026-12-03\"}]");
        assertNotNull(row(view(open(ShopRetailOrderActivity.class, 9914), "aaol_bptrv"), "订单编号：SR99141"));
    }

    /**
     * PrepaidCardAndOnceCardManagerActivity from the shopkeeper's tools (ShopNewManageFragment): the times-card tile lists the shop's times cards, the
     * value-card tile (in sight) its value cards; the clerks' own tiles are not among his.
     */
    @Test
    public void theCardManagerListsTimesOrValueCards() {
        serve(ApiEndpoints.ONCE_CARD_PAGE_URL, "[{\"shopId\":9915,\"cardName\":\"Nine rubs\",\"useCount\":9,\"sellingPrice\":90}]");
        serve(ApiEndpoints.PREPAID_CARD_PAGE_URL, "[{\"shopId\":9915,\"cardName\":\"Gold value\",\"cardAmount\":500}]");
        Activity home = ShopNewHomeActivityTest.openTools("13855509915", "{\"shopId\":9915,\"shopName\":\"Card Hall\",\"userShopRole\":1,\"isDefault\":1}");
        String tiles = shown(view(home, "lay_gl"));
        assertTrue(tiles, tiles.contains("Shop assistant") && !tiles.contains("Account") && !tiles.contains("My paiban"));
        assertTrue(view(home, "lay_value_card").getHeight() > 0);
        click(home, "lay_tiems_card");
        assertNotNull(row(view(next(), "vid_list"), "Nine rubs"));
        click(home, "lay_value_card");
        assertNotNull(row(view(next(), "vid_list"), "储值卡额度 ¥500.0"));
    }
}
