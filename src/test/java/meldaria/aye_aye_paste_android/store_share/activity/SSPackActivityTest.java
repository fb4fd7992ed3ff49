/*
 * Drives the store-share gift pack screens the way the card tests drive cards, reusing
 * SSCardActivityTest's helpers to sign in, open lists and pass the project check. openPackEditor
 * makes one pack from a single served template and then opens either its edit or its copy editor
 * from the operate dialog, returning the list and the editor together. The tests cover the pack
 * editor's copy and locked fields, the save confirmation text, the poster setting's default, and
 * how the pack list differs from the card list and shows a closed pack.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class SSPackActivityTest extends AppTestBase {

    /**
     * A pack made in the app for this week from the shop's first template, and its editor opened from the pack list's operate dialog (vid_edit or vid_copy).
     */
    static Activity[] openPackEditor(String mobile, int shopId, int action) {
        // The template's daily draw limit of 5 is what the locked receive-limit field shows later.
        String template = "{\"templateId\":3202,\"activityName\":\"Tea Pack\",\"frontCoverImg\":\"http://img/p.png\",\"dayDrawLimitNumber\":5,\"expireDay\":15,\"giftCardAttribute\":\"0\",\"reduceAmount\":8,\"sort\":1}";
        serve(ApiEndpoints.GIFT_PACK_TEMPLATE_LIST_URL, "[" + template + "]");
        // The pack list is started from the card list, so openCards first signs the user in and
        // serves the shop's Foot Bath project.
        SSPackActivity.startActivity(shopId, SSCardActivityTest.openCards(mobile, shopId));
        Activity packs = next();
        Activity made = SSCardActivityTest.templateEditor(packs);
        // A card count must be typed into a pack before saving; 2 is used here.
        type(made, "vid_card_number", "2");
        SSCardActivityTest.saveWithAProject(made);
        // Confirms the save dialog left by saveWithAProject, and idle() lets the list refresh.
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        ((RecyclerView) packs.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.vid_setting).performClick();
        // action is the operate dialog button id, either vid_edit or vid_copy.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        idle();
        // Index 0 is the pack list and index 1 is the editor that was opened.
        return new Activity[]{packs, next()};
    }

    /** SSPackOperateDialog's copy opens SSPackEditActivity with the pack's projects and its kind's amounts alone, saved through SSPackEditSureDialog. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aCopiedPackIsSavedBesideTheFirst() {
        Activity[] screens = openPackEditor("13866600211", 6211, R.id.vid_copy);
        assertEquals("Tea Pack", ((TextView) view(screens[1], "vid_activity_name")).getText().toString());
        assertTrue(shown(view(screens[1], "vid_project_recy")).contains("Foot Bath"));
        // Only the first kind's price shows, matching the template's attribute "0".
        assertTrue(view(screens[1], "vid_tab1_price").isShown() && !view(screens[1], "vid_tab2_price").isShown());
        type(screens[1], "vid_activity_name", "Tea Pack 2");
        click(screens[1], "vid_save");
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();

        assertTrue(screens[1].isFinishing());
        RecyclerView list = screens[0].findViewById(R.id.recycler_view);
        // The copy adds a second pack, listed first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tea Pack 2", ((TextView) list.getChildAt(0).findViewById(R.id.vid_name)).getText().toString());
    }

    /** SSPackEditSureDialog tells how many gift cards each shared pack holds, as typed in the editor. */
    @Test
    public void theSaveConfirmationTellsTheCardsInEachPack() {
        serve(ApiEndpoints.GIFT_PACK_TEMPLATE_LIST_URL, "[{\"templateId\":3203,\"activityName\":\"Rice Pack\",\"frontCoverImg\":\"http://img/p.png\",\"dayDrawLimitNumber\":5,\"expireDay\":15,\"giftCardAttribute\":\"0\",\"reduceAmount\":8,\"sort\":1}]");
        SSPackActivity.startActivity(6215, SSCardActivityTest.openCards("13866600215", 6215));
        Activity edit = SSCardActivityTest.templateEditor(next());
        type(edit, "vid_card_number", "3");
        SSCardActivityTest.saveWithAProject(edit);

        // The 3 typed into vid_card_number appears in the confirmation sentence as the count of
        // cards in each pack.
        assertEquals("创建后在活动时间内客户每次分享出去的分享礼包内包含3张礼品卡。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vid_content)).getText().toString());
    }

    /**
     * A running pack opened for editing hides its project add button and disables the receive
     * limit, which still shows the template's 5, while its name stays editable.
     */
    @Test
    public void aRunningPackKeepsAllButItsNameAndCoverLocked() {
        Activity edit = openPackEditor("13866600212", 6212, R.id.vid_edit)[1];

        assertEquals(View.GONE, view(edit, "vid_project_add").getVisibility());
        assertFalse(view(edit, "vid_receive_limit").isEnabled());
        assertTrue(view(edit, "vid_activity_name").isEnabled());
        assertEquals("5", ((TextView) view(edit, "vid_receive_limit")).getText().toString());
    }

    /** SSPackPosterSettingActivity: the pack's poster settings open on the default poster. */
    @Test
    public void theActivitySettingsOpenOnTheDefaultPoster() {
        // Serves the shop's pack config with images, and the poster setting still opens with the
        // default poster selected.
        serve(ApiEndpoints.GIFT_PACK_CONFIG_DES_URL, "{\"shopId\":6213,\"reservationSuccessPayBill\":\"http://img/r.png\",\"activityRule\":\"http://img/rule.png\"}");
        signIn("13866600213");
        SSPackActivity.startActivity(6213, start(MainActivity.class, null));
        click(next(), "vid_activity_setting");
        Activity poster = next();

        assertSame(SSPackPosterSettingActivity.class, poster.getClass());
        assertTrue(view(poster, "vid_default").isSelected());
    }

    /**
     * The shop's packs, not its gift cards: a card and a pack made in the app for this week, each from its own kind's templates, the pack's editor named as
     * its template; SSPackOperateDialog's close ends the running pack: the pack list opened again shows it ended.
     */
    @Test
    public void aClosedPackShowsEndedOnTheList() throws Exception {
        String template = "{\"templateId\":3201,\"activityName\":\"Tea Gift\",\"frontCoverImg\":\"http://img/p.png\",\"dayDrawLimitNumber\":5,\"expireDay\":15,\"inviteNumber\":3,\"giftCardAttribute\":\"0\",\"reduceAmount\":8,\"sort\":1}";
        serve(ApiEndpoints.GIFT_CARD_TEMPLATE_LIST_URL, "[" + template + "]");
        // The pack template is the card template with 25 days instead of 15 and the name Tea Pack,
        // so the day text shows which kind's templates each list loads.
        serve(ApiEndpoints.GIFT_PACK_TEMPLATE_LIST_URL, "[" + template.replace("\"expireDay\":15", "\"expireDay\":25").replace("Tea Gift", "Tea Pack") + "]");
        Activity cards = SSCardActivityTest.openCards("13866600214", 6214);
        String shown = templates(cards);
        // The card list's templates show 15 days only.
        assertTrue(shown, shown.contains("15天") && !shown.contains("25天"));
        SSCardActivityTest.saveWithAProject(SSCardActivityTest.templateEditor(cards));
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        SSPackActivity.startActivity(6214, cards);
        Activity packs = next();
        shown = templates(packs);
        // The pack list's templates show 25 days only, so packs load their own templates.
        assertTrue(shown, shown.contains("25天") && !shown.contains("15天"));
        Activity edit = SSCardActivityTest.templateEditor(packs);
        assertEquals("Tea Pack", ((TextView) view(edit, "vid_activity_name")).getText().toString());
        type(edit, "vid_card_number", "2");
        SSCardActivityTest.saveWithAProject(edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        // The list holds one row even though a card was also made, so the pack list lists only
        // packs.
        assertEquals(1, ((RecyclerView) packs.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The new pack is shown in progress before it is closed.
        assertEquals(View.VISIBLE, ((RecyclerView) packs.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.vid_progress_in).getVisibility());
        ((RecyclerView) packs.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.vid_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_close).performClick();
        idle();

        // Reopened after the close, the list shows the end marker and hides the in-progress one.
        SSPackActivity.startActivity(6214, packs);
        View row = ((RecyclerView) next().findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.vid_progress_end).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.vid_progress_in).getVisibility());
    }

    /** The texts of the official templates' 全部 tab, opened from the list's create entry (the cards' or the packs') and closed. */
    private static String templates(Activity list) {
        click(list, "vid_create_share");
        Activity templates = next();
        String shown = SSCardActivityTest.templateTab(templates, 0);
        // Finishing the template screen leaves the list in front for the test's next steps.
        templates.finish();
        return shown;
    }
}
