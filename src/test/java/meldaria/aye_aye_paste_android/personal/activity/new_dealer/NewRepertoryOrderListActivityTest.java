package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class NewRepertoryOrderListActivityTest extends AppTestBase {

    @Test
    public void theInventorysOrdersOpenOnAllTheTabs() throws Exception {
        signIn("13900070191");
        click(start(AjtInventoryManageActivity.class, null), "vid_kucun_rl");
        Activity orders = next();
        assertSame(NewRepertoryOrderListActivity.class, orders.getClass());
        assertTrue(shown(view(orders, "arol_tl")), shown(view(orders, "arol_tl")).contains("处理中"));
    }
}
