/*
 * Checks that the workbench home's share tile, lay_fx, opens ShopShareActivity headed with the
 * name of the one shop passed to openWorkbench().
 */
package meldaria.aye_aye_paste_android.retail.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class ShopShareActivityTest extends AppTestBase {

    /** The workbench home's share tile opens the shop's share page under the shop's name. */
    @Test
    public void theHomesShareTileOpensTheShopsSharePage() {
        // The workbench is opened with a single shop marked isDefault 1 and role 1, and the share
        // page must carry that shop's name.
        XunaiActivity xunai = XunaiActivityTest.openWorkbench("13866600452", "[{\"shopId\":6452,\"shopName\":\"Share Hall\",\"userShopRole\":1,\"isDefault\":1}]");
        click(xunai, "lay_fx");
        Activity share = next();
        assertSame(ShopShareActivity.class, share.getClass());
        assertEquals("Share Hall", ((TextView) view(share, "tv_shop_name")).getText().toString());
    }
}
