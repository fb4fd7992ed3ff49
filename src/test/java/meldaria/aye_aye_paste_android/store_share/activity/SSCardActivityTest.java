/*
 * Drives the store-share gift card screens end to end against served API responses: each test
 * signs a user in, opens the shop's card list and walks its create, edit, copy, close, poster and
 * time dialogs through real clicks. The static helpers chain together: openCards opens the card
 * list, templateEditor reaches the editor from a list's create entry, saveWithAProject passes the
 * project check, and cardMade combines them to leave one saved card on the list. Responses are
 * served before the screens that request them are opened, and each test uses its own shop id.
 * SSPackActivityTest reuses these helpers for packs.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;
import meldaria.aye_aye_paste_android.retail.activity.SetServiceProjectActivity;
import meldaria.aye_aye_paste_android.retail.activity.ShopHomeActivity;
import meldaria.aye_aye_paste_android.store_share.adapter.SSCardAdapter;
import meldaria.aye_aye_paste_android.store_share.dialog.SSProjectConfirmDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SSCardActivityTest extends AppTestBase {

    /** The shop's card list, opened as the shop home's share-card entry opens it. */
    static Activity openCards(String mobile, int shopId) {
        // Registers and then logs in with the same password, so every test that opens the list
        // starts from a signed-in user.
        register(mobile, "Abc12345");
        login(mobile, "Abc12345");
        // Gives the shop exactly one service project, Foot Bath (items id 71, spec id 72); the
        // project picker and the copy and shop-home checks later look for this name.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":" + shopId + ",\"itemsId\":71,\"specId\":72,\"itemsName\":\"Foot Bath\",\"specName\":\"60 min\"}]");
        // The list is started from a MainActivity, and the activity it opens is what next() then
        // returns.
        SSCardActivity.startActivity(shopId, start(MainActivity.class, null));
        return next();
    }

    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildAt counts the laid-out child views, not adapter positions, so position 0 is the
        // top visible row.
        return list.getChildAt(position);
    }

    static void clickIn(Dialog dialog, int id) {
        // idle() after the click lets the dialog's posted work and requests finish before the
        // caller asserts.
        dialog.findViewById(id).performClick();
        idle();
    }

    /** Saves the editor, which asks for a project first; picks the shop's first project and saves again. */
    public static void saveWithAProject(Activity edit) {
        click(edit, "vid_save");
        // The first save must be refused with the project toast, so a change that stops requiring
        // a project fails here.
        assertEquals("请添加项目", ShadowToast.getTextOfLatestToast());
        click(edit, "vid_project_add");
        Dialog projects = ShadowDialog.getLatestDialog();
        ((RecyclerView) projects.findViewById(R.id.vid_project_recy)).getChildAt(0).findViewById(R.id.vid_root).performClick();
        // Confirms the dialog once the first listed project's root has been tapped.
        clickIn(projects, R.id.vid_sure);
        // This second save leaves a confirmation dialog open; callers confirm it with vid_sure.
        click(edit, "vid_save");
    }

    /** The editor of an activity made from the shop's first official template, opened from the list's create entry (the cards' or the packs'). */
    static Activity templateEditor(Activity list) {
        click(list, "vid_create_share");
        // The template screen opened by the create entry; its first row is tapped and used.
        Activity templates = next();
        row(templates, 0).findViewById(R.id.vid_root_linear).performClick();
        click(templates, "vid_use_template");
        return next();
    }

    /** The shop's card list (openCards), with a card made on it, saved with a project, from the template served alone. */
    static Activity cardMade(String template, String mobile, int shopId) {
        // Serves the given template alone, so the template editor's first row is always this one.
        serve(ApiEndpoints.GIFT_CARD_TEMPLATE_LIST_URL, "[" + template + "]");
        Activity cards = openCards(mobile, shopId);
        saveWithAProject(templateEditor(cards));
        // Confirms the save dialog left by saveWithAProject, after which the list is returned for
        // row checks.
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_sure);
        return cards;
    }

    static String cardName(Activity cards) {
        // Reads the name of the top row, which the copy test shows is the newest card.
        return ((TextView) row(cards, 0).findViewById(R.id.vid_name)).getText().toString();
    }

    /** The texts of the template tab at this place of SSOfficialTemplateActivity's pager (全部, 兑换卡, 无门槛, 有门槛). */
    static String templateTab(Activity templates, int place) {
        return shown(templateTabView(templates, place));
    }

    static View templateTabView(Activity templates, int place) {
        ViewPager pager = (ViewPager) view(templates, "vid_vp");
        // The pager's item at this place is cast to a Fragment, and its root view is what shown()
        // reads.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, place)).getView();
    }

    /**
     * SSOfficialTemplateActivity with its SSOfficialTemplateFragment in each kind's tab (an exchange card's without a price), SSCardEditActivity
     * (each kind's tab shows its own amounts), its SSProjectDialog and SSCardEditSureDialog.
     */
    @Test
    public void aCardMadeFromATemplateWithAProjectShowsInTheCardList() {
        String template = "{\"templateId\":3101,\"activityName\":\"Spring Card\",\"frontCoverImg\":\"http://img/a.png\",\"expireDay\":30,\"inviteNumber\":3,\"giftCardAttribute\":\"0\",\"reduceAmount\":20,\"sort\":1}";
        // Two templates are served: Trial Card with attribute "2", invite 2 and 9 days, and Spring
        // Card with attribute "0", invite 3 and 30 days.
        serve(ApiEndpoints.GIFT_CARD_TEMPLATE_LIST_URL, "[{\"templateId\":3102,\"activityName\":\"Trial Card\",\"expireDay\":9,\"inviteNumber\":2,\"giftCardAttribute\":\"2\",\"sort\":2}," + template + "]");
        Activity cards = openCards("13866600201", 6201);
        click(cards, "vid_create_share");
        Activity templates = next();
        // Tabs 0 to 3 are read in the pager's order: all, exchange, no threshold and threshold.
        String all = templateTab(templates, 0), exchange = templateTab(templates, 1), free = templateTab(templates, 2), spend = templateTab(templates, 3);
        // Both kinds appear in the all tab.
        assertTrue(all, all.contains("兑换卡") && all.contains("无门槛"));
        // Per these checks, Trial Card (attribute "2", invite 2, 9 days) lands in the exchange
        // tab, and Spring Card (attribute "0", invite 3, 30 days) lands in the no-threshold tab.
        assertTrue(exchange, exchange.contains("需邀请2人，领取后9天内有效") && !exchange.contains("无门槛"));
        assertFalse(templateTabView(templates, 1).findViewById(R.id.vid_price_tv).isShown());
        assertTrue(free, free.contains("需邀请3人，领取后30天内有效") && !free.contains("兑换卡"));
        // No served template lands in the threshold tab, so no invite text appears there.
        assertFalse(spend, spend.contains("需邀请"));
        // Row 0 is Spring Card even though it is served second, as the name check in the editor
        // asserts.
        row(templates, 0).findViewById(R.id.vid_root_linear).performClick();
        click(templates, "vid_use_template");
        Activity edit = next();
        assertEquals("Spring Card", ((TextView) view(edit, "vid_activity_name")).getText().toString());
        // The second kind's price is hidden until its tab is chosen.
        assertFalse(view(edit, "vid_tab2_price").isShown());
        click(edit, "vid_tab2");
        // Choosing tab 2 shows its price and hides tab 1's price tips, so each kind's tab shows
        // only its own amounts.
        assertTrue(view(edit, "vid_tab2_price").isShown() && !view(edit, "vid_tab1_price_tips").isShown());
        // Goes back to tab 1 before saving, so the card is saved as the template's kind.
        click(edit, "vid_tab1");

        saveWithAProject(edit);
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_sure);

        // After confirming, the editor finishes and the list shows the new card at its top row.
        assertTrue(edit.isFinishing());
        assertEquals("Spring Card", cardName(cards));
    }

    /** A card made in the app runs for its week; SSCardOperateDialog's close ends it. */
    @Test
    public void aCardMadeForThisWeekRunsAndShowsEndedOnceClosed() {
        String template = "{\"templateId\":3106,\"activityName\":\"Week Card\",\"frontCoverImg\":\"http://img/w.png\",\"expireDay\":30,\"inviteNumber\":3,\"giftCardAttribute\":\"0\",\"reduceAmount\":20,\"sort\":1}";
        Activity cards = cardMade(template, "13866600206", 6206);
        // A newly made card shows the in-progress marker.
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.vid_progress_in).getVisibility());

        // vid_setting on a row opens the operate dialog, whose buttons the tests then press.
        row(cards, 0).findViewById(R.id.vid_setting).performClick();
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_close);
        // The list is opened again so that it reloads and shows the closed state.
        SSCardActivity.startActivity(6206, cards);
        assertEquals(View.VISIBLE, row(next(), 0).findViewById(R.id.vid_progress_end).getVisibility());
    }

    /** SSCardOperateDialog's copy opens SSCardEditActivity with the projects of the card made in the app, saved beside it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aCopiedCardKeepsItsProjectsAndIsSavedBesideTheFirst() {
        String template = "{\"templateId\":3107,\"activityName\":\"Tea Card\",\"frontCoverImg\":\"http://img/t.png\",\"expireDay\":30,\"inviteNumber\":3,\"giftCardAttribute\":\"0\",\"reduceAmount\":20,\"sort\":1}";
        Activity cards = cardMade(template, "13866600207", 6207);
        row(cards, 0).findViewById(R.id.vid_setting).performClick();
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_copy);
        Activity copy = next();
        // The copy's editor already lists Foot Bath, the project saved with the first card.
        assertTrue(shown(view(copy, "vid_project_recy")).contains("Foot Bath"));

        type(copy, "vid_activity_name", "Tea Card 2");
        click(copy, "vid_save");
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_sure);
        // The copy adds a second row and does not replace the first.
        assertEquals(2, ((RecyclerView) cards.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The copy's new name is on row 0, so the newest card is listed first.
        assertEquals("Tea Card 2", cardName(cards));
    }

    /** SSCardOperateDialog's close, when the server cannot be reached, tells so. */
    @Test
    public void aCloseThatCannotReachTheServerTellsSo() {
        String template = "{\"templateId\":3109,\"activityName\":\"Rain Card\",\"frontCoverImg\":\"http://img/r.png\",\"expireDay\":30,\"inviteNumber\":3,\"giftCardAttribute\":\"0\",\"reduceAmount\":20,\"sort\":1}";
        Activity cards = cardMade(template, "13866600209", 6209);
        row(cards, 0).findViewById(R.id.vid_setting).performClick();
        // The server is stopped after the operate dialog is already open, so only the close
        // request fails.
        server().stop();
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_close);

        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** SSCardOperateDialog's edit opens SSCardEditActivity. */
    @Test
    public void anEditedCardShowsItsNewNameAndAnEmptyNameIsRefused() {
        String template = "{\"templateId\":3102,\"activityName\":\"Old Card\",\"frontCoverImg\":\"http://img/b.png\",\"expireDay\":10,\"inviteNumber\":2,\"giftCardAttribute\":\"0\",\"reduceAmount\":5,\"sort\":2}";
        Activity cards = cardMade(template, "13866600202", 6202);
        assertEquals("Old Card", cardName(cards));
        row(cards, 0).findViewById(R.id.vid_setting).performClick();
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_edit);
        Activity edit = next();
        assertEquals("Old Card", ((TextView) view(edit, "vid_activity_name")).getText().toString());

        // An empty name is refused with a toast, and the editor stays open.
        type(edit, "vid_activity_name", "");
        click(edit, "vid_save");
        assertEquals("请填写活动名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        type(edit, "vid_activity_name", "Summer Card");
        click(edit, "vid_save");
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_sure);

        assertTrue(edit.isFinishing());
        // Editing keeps the count at one row, so the edit updates the card instead of adding a
        // copy.
        assertEquals(1, ((RecyclerView) cards.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Summer Card", cardName(cards));
    }

    /** A shared owner's shop home lists the shop's cards (ShareShopGiftCardAdapter); a card's row opens GiftCardItemActivity on its projects alone. */
    @Test
    public void aCardOnASharedOwnersShopHomeOpensItsProjects() {
        String template = "{\"templateId\":3108,\"activityName\":\"Door Card\",\"frontCoverImg\":\"http://img/d.png\",\"expireDay\":10,\"inviteNumber\":2,\"giftCardAttribute\":\"0\",\"reduceAmount\":5,\"sort\":1}";
        Activity cards = cardMade(template, "13866600208", 6208);
        // Reads the saved card's activity id from the list adapter, so the served shop-home data
        // points at the card that was really made.
        int activityId = ((SSCardAdapter) ((RecyclerView) cards.findViewById(R.id.recycler_view)).getAdapter()).getDataItem(0).activityId;
        serve(ApiEndpoints.MY_SHOP_URL, "{\"mobile\":\"13866600208\",\"shopList\":[{\"shopId\":6208,\"shopName\":\"Tea Hall\",\"userShopRole\":2,"
                + "\"activityList\":[{\"activityId\":" + activityId + ",\"activityName\":\"Door Card\",\"shopId\":6208}]}]}");
        // The shop home is started directly, and its card row is found by the text Door Card.
        row(view(start(ShopHomeActivity.class, null), "amss_card_rv"), "Door Card").performClick();
        idle();
        Activity items = next();

        assertTrue(shown(view(items, "agi_rv")).contains("Foot Bath"));
        // The empty text stays hidden, because the card's project list is not empty.
        assertFalse(view(items, "agi_empty_tv").isShown());
    }

    /**
     * SSCardPosterSettingActivity, of a shop whose settings were never saved: the default poster saved is the one chosen when the setting opens again,
     * without the upload's area.
     */
    @Test
    public void thePosterSettingSavesTheDefaultPosterButNoEmptyUpload() {
        Activity cards = openCards("13866600203", 6203);
        click(cards, "vid_activity_setting");
        Activity poster = next();

        // With no poster chosen, saving is refused and the setting stays open.
        click(poster, "vid_save");
        assertEquals("请上传海报", ShadowToast.getTextOfLatestToast());
        assertFalse(poster.isFinishing());
        // Picking the default poster is enough for the save to succeed and the screen to finish.
        click(poster, "vid_default");
        click(poster, "vid_save");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.isFinishing());

        // Reopening the list and its setting shows what was stored: the default poster is
        // selected, and the upload is neither selected nor showing its empty area.
        SSCardActivity.startActivity(6203, cards);
        click(next(), "vid_activity_setting");
        Activity again = next();
        assertTrue(view(again, "vid_default").isSelected());
        assertFalse(view(again, "vid_upload").isSelected() || view(again, "vid_upload_empty").isShown());
    }

    /** SSActivityTimeDialog, opened by the editor's end time. */
    @Test
    public void anEndTimePickedOnTheWheelsShowsInTheEditor() {
        String template = "{\"templateId\":3105,\"activityName\":\"Time Card\",\"frontCoverImg\":\"http://img/e.png\",\"expireDay\":10,\"inviteNumber\":2,\"giftCardAttribute\":\"0\",\"reduceAmount\":5,\"sort\":1}";
        Activity cards = cardMade(template, "13866600205", 6205);
        row(cards, 0).findViewById(R.id.vid_setting).performClick();
        clickIn(ShadowDialog.getLatestDialog(), R.id.vid_edit);
        Activity edit = next();
        click(edit, "vid_activity_time_end");
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelPicker) time.findViewById(R.id.vid_hour)).setSelectedItemPosition(22);
        ((WheelPicker) time.findViewById(R.id.vid_minute)).setSelectedItemPosition(30);
        // Hour wheel position 22 and minute position 30 give the time 22:30; only the end of the
        // text is checked, not the date before it.
        clickIn(time, R.id.vid_sure);

        String end = ((TextView) view(edit, "vid_activity_time_end")).getText().toString();
        assertTrue(end, end.endsWith(" 22:30"));
    }

    /** SSProjectConfirmDialog: a shop without service projects is sent to set them up. */
    @Test
    public void aShopWithoutProjectsIsSentToSetThemUpFirst() {
        // Unlike openCards, this test serves no shop items, so the create entry finds no service
        // projects.
        signIn("13866600204");
        SSCardActivity.startActivity(6204, start(MainActivity.class, null));
        Activity cards = next();
        click(cards, "vid_create_share");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The create entry opens the project confirmation dialog instead of the template screen.
        assertSame(SSProjectConfirmDialog.class, confirm.getClass());
        clickIn(confirm, R.id.vid_confirm);
        // Confirming sends the user to the service project setup.
        assertSame(SetServiceProjectActivity.class, next().getClass());
    }
}
