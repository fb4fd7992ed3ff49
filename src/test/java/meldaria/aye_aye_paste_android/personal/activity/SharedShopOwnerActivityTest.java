package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.ShopHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SharedShopOwnerActivityTest extends AppTestBase {

    /** The shop home's quota entry: the shared owners kept, over 99 applications shown as 99+, which open SharedShopApplicationActivity. */
    @Test
    public void theSharedOwnersShowAndTheApplicationsOpen() throws Exception {
        serve(ApiEndpoints.SHOP_PAYMENT_ACCOUNT_URL, "{\"shopId\":7201,\"applyIngCount\":120,\"shareShopList\":[{\"realName\":\"苏青\",\"agentNumber\":\"AT-7201\"}]}");
        signIn("13900070201");
        SharedShopOwnerActivity.start(7201, "LC-7201", start(ShopHomeActivity.class, null));
        Activity owners = next();
        assertTrue(shown(view(owners, "pull_to_refresh")).contains("苏青"));
        assertEquals("99+", ((TextView) view(owners, "tv_number")).getText().toString());

        click(owners, "fl_hear");
        Activity applications = next();
        assertSame(SharedShopApplicationActivity.class, applications.getClass());
        assertEquals(7201, applications.getIntent().getIntExtra("shopId", 0));
    }

    /** 去邀请, shown while the shop has no shared owners, shares the invitation to 微信 and says that it is shared. */
    @Test
    public void theInvitationSharedToWeChatSaysItIsShared() throws Exception {
        signIn("13900070202");
        SharedShopOwnerActivity.start(7202, "LC-7202", start(ShopHomeActivity.class, null));
        Activity owners = next();
        click(owners, "tv_to_invite");

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
