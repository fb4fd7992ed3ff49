package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.MyShareShopActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopHomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SharedShopOwnerActivityTest extends AppTestBase {

    /**
     * Two applicants, who have no shop of their own, apply with the owner's shop's code (开店申请), a third with a code of no shop, which is refused; the
     * shop home's 管理名额 shows 2 applications, and the one agreed to (同意) is a shared owner while the other waits.
     */
    @Test
    public void anApplicationAgreedToMakesASharedOwner() {
        register("13900070201", "Abc12345");
        serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"13900070201\",\"shopList\":[{\"shopId\":7201,\"shopName\":\"Tea Hall\",\"licenseCode\":\"LC7201\"}]}");
        for (String applicant : new String[]{"13900070203", "13900070204", "13900070205"}) {
            signIn(applicant);
            Activity mine = start(MyShareShopActivity.class, null);
            assertTrue(view(mine, "amss_empty_ll").isShown());
            click(mine, "amss_sq_rl");
            Activity apply = next();
            type(apply, "aass_share_code_et", applicant.endsWith("5") ? "LC0000" : "LC7201");
            click(apply, "aass_apply_tv");
        }
        assertEquals("邀请码无效", ShadowToast.getTextOfLatestToast());
        login("13900070201", "Abc12345");
        click(start(ShopHomeActivity.class, null), "vid_store_number_frame");
        Activity owners = next();
        assertEquals("2", ((TextView) view(owners, "tv_number")).getText().toString());
        click(owners, "fl_hear");
        Activity applications = next();
        View list = view(applications, "pull_to_refresh");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(list, "13900070203").findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(list), shown(list).contains("13900070204") && !shown(list).contains("13900070203") && !shown(list).contains("13900070205"));

        click(start(ShopHomeActivity.class, null), "vid_store_number_frame");
        owners = next();
        assertTrue(shown(view(owners, "pull_to_refresh")).contains("13900070203"));
        assertEquals("1", ((TextView) view(owners, "tv_number")).getText().toString());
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
