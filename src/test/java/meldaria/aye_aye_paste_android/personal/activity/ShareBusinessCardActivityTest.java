/*
 * Serves one card background whose URL points at the test server, then creates a card with a real
 * name through MyBusinessCardActivity. It then opens ShareBusinessCardActivity from the generate
 * entry. The first background item must carry the served URL, and sharing must be refused while no
 * card picture has been made.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareBusinessCardActivityTest extends AppTestBase {

    /** My card's generate entry opens ShareBusinessCardActivity with the card: its backgrounds show, sharing before a picture is made is refused. */
    @Test
    public void theCardsBackgroundsShowAndSharingWithoutAPictureIsRefused() throws Exception {
        // One background, id 7112, whose image URL is built from the test server's own address.
        serve(ApiEndpoints.CARD_BG_LIST_URL, "[{\"id\":7112,\"backgroundUrl\":\"" + server().url() + "/files/bg7112.png\"}]");
        signIn("13900070112");
        Activity cards = start(MyBusinessCardActivity.class, null);
        click(cards, "ambc_create_card_tv");
        Activity create = next();
        type(create, "acbc_real_name_et", "宋青");
        // Saves the card with only a real name, so the generate entry below has a card to open.
        click(create, "view_simple_title_lin_right");

        click(cards, "ambc_generate_card_tv");
        Activity share = next();
        assertSame(ShareBusinessCardActivity.class, share.getClass());
        RecyclerView backgrounds = view(share, "asbc_bg_rv");
        // The image view's tag under img_tag_id holds the URL it was given to load, so the URLs
        // are compared directly.
        assertEquals(server().url() + "/files/bg7112.png", backgrounds.getChildAt(0).findViewById(R.id.ibcb_iv).getTag(R.id.img_tag_id));
        click(share, "asbc_share_tv");
        // No picture has been generated yet, so sharing shows this toast.
        assertEquals("请先生成名片", ShadowToast.getTextOfLatestToast());
    }
}
