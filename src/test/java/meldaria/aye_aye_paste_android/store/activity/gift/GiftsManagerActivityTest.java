/*
 * Registers and logs in through the launched app, then opens the gift list from the personal tab.
 * A gift is received by picking a saved address. The server's gift orders are then read to see
 * that the order names that address.
 */
package meldaria.aye_aye_paste_android.store.activity.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.SelectAddressActivity;

import org.json.JSONObject;
import org.junit.Test;

public class GiftsManagerActivityTest extends AppTestBase {

    /** The personal tab's gift entry lists the user's gifts; a gift to receive is sent to the address picked in the address book. */
    @Test
    public void aGiftToReceiveIsSentToThePickedAddress() throws Exception {
        // giftStatus 1 is listed as 待领取 with a receive button, and giftStatus 2 as 已领取.
        serve(ApiEndpoints.USER_GIFT_LIST_URL, "[{\"id\":9601,\"giftName\":\"Gift 9601\",\"quantity\":2,\"giftStatus\":1},{\"id\":9602,\"giftName\":\"Gift 9602\",\"giftStatus\":2}]");
        register("13800019601", "Abc12345");
        Activity main = logIn(launch(), "13800019601", "Abc12345");
        // keep stores this address for the user so the address book can list it; the gift order
        // must carry its UserAddrID 9601.
        keep(ApiEndpoints.ADD_ADDRESS_URL, "{\"RealName\":\"Gift Taker 9601\",\"Address\":\"No. 9 Elm Road\",\"Tel\":\"13900009601\",\"AddressType\":\"1\",\"AreaType\":\"0\",\"AddressTag\":\"3\",\"UserAddrID\":9601}");
        click(main, "main_personal_rb");
        find(main.getWindow().getDecorView(), "赠品管理").performClick();
        idle();
        Activity gifts = next();
        assertSame(GiftsManagerActivity.class, gifts.getClass());
        assertTrue(shown(row(view(gifts, "agm_bptrv"), "Gift 9602")).contains("已领取"));
        View gift = row(view(gifts, "agm_bptrv"), "Gift 9601");
        assertTrue(shown(gift).contains("待领取"));

        gift.findViewById(R.id.igm_receive_tv).performClick();
        idle();
        Activity select = next();
        assertSame(SelectAddressActivity.class, select.getClass());
        // The receive button asks the address book for AreaType 2.
        assertEquals("2", select.getIntent().getStringExtra("AreaType"));
        ((ViewPager) view(select, "viewpager")).setCurrentItem(2, false);
        idle();
        // The pager was switched to its third page without a smooth scroll, so no animation has to
        // run, and the looper was drained before this row is searched for.
        row(view(select, "viewpager"), "Gift Taker 9601").performClick();
        idle();
        assertTrue(select.isFinishing());
        // The gift order list is read by swapping addGiftOrder for getGiftOrderList in the add
        // address, filtered by userGiftId 9601.
        JSONObject kept = keep(ApiEndpoints.ADD_GIFT_ORDER_URL.replace("addGiftOrder", "getGiftOrderList"), "{\"userGiftId\":9601}");
        assertTrue(kept.toString(), kept.toString().contains("\"userAddrId\":9601"));
    }
}
