/*
 * Covers the shop's once-card list and the card made from a template or from scratch. The
 * openCards helper registers and logs in a user and serves the back office's cards and one shop
 * item. It then opens the list from a main screen. operateLabel opens a row's operate dialog and
 * reads its action. makeCard and saveWithAProject are also used by other tests to create a card
 * end to end. The template path chains the list's create button, the template screen and the
 * editor. Saving raises a confirm dialog whose sure button finishes the editor.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store_share.activity.SSCardActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OCCardActivityTest extends AppTestBase {

    /** The shop's once-cards, opened as the shop home's once-card entry opens them (the back office's cards, if not null). */
    static Activity openCards(String mobile, int shopId, String cards) {
        register(mobile, "Abc12345");
        login(mobile, "Abc12345");
        // With null cards no list is served here, so the list shows whatever the server already
        // holds for the shop.
        if (cards != null) {
            serve(ApiEndpoints.ONCE_CARD_LIST_URL, cards);
        }
        // The served item shares the shop's id, giving the editor one project to pick.
        serve(ApiEndpoints.SHOP_ITEMS_URL, "[{\"shopId\":" + shopId + ",\"itemsId\":81,\"specId\":82,\"itemsName\":\"Back Rub\",\"specName\":\"30 min\"}]");
        // A MainActivity is started only to serve as the context the list is opened from.
        OCCardActivity.startActivity(shopId, start(MainActivity.class, null));
        return next();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Scrolls first and idles so the row at this position is laid out;
     * findViewHolderForAdapterPosition returns null for a row not bound, which would fail here.
     */
    static String operateLabel(Activity cards, int position) {
        list(cards).scrollToPosition(position);
        idle();
        list(cards).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vid_setting).performClick();
        Dialog operate = ShadowDialog.getLatestDialog();
        String label = ((TextView) operate.findViewById(R.id.vid_operate)).getText().toString();
        // The dialog is dismissed so the next call reads a fresh latest dialog rather than this
        // one.
        operate.dismiss();
        return label;
    }

    /** Each row's OCCardOperateDialog. */
    @Test
    public void theListShowsTheShopsCardsAndOffersToPutOnOrTakeOffEach() {
        // Two cards are served: one on sale with state "1" and four sold, one off sale with state
        // "0" and none sold.
        Activity cards = openCards("13866600301", 6301, "[{\"shopId\":6301,\"activityId\":1,\"cardName\":\"Ten Rubs\",\"sellingPrice\":99,\"sellNum\":4,\"state\":\"1\"},"
                + "{\"shopId\":6301,\"activityId\":2,\"cardName\":\"Five Baths\",\"sellingPrice\":50,\"sellNum\":0,\"state\":\"0\"}]");

        assertEquals(2, list(cards).getAdapter().getItemCount());
        // The first row shown is the off-sale card, which came second in the served JSON.
        assertEquals("Five Baths", ((TextView) list(cards).getChildAt(0).findViewById(R.id.vid_name)).getText().toString());
        // A sell count of 0 is shown with the card-count suffix as "0张".
        assertEquals("0张", ((TextView) list(cards).getChildAt(0).findViewById(R.id.vid_number)).getText().toString());
        String off = shown(list(cards).getChildAt(0)), on = shown(list(cards).getChildAt(1));
        // Each row must show only its own state label; the message carries both rows' text for a
        // failure.
        assertTrue(off + on, off.contains("已下架") && !off.contains("上架中") && on.contains("上架中") && !on.contains("已下架"));
        // An off-sale card offers to be put on sale, and an on-sale card offers to be taken off.
        assertEquals("上架次卡", operateLabel(cards, 0));
        assertEquals("下架次卡", operateLabel(cards, 1));
    }

    /** The editor of a card made from the back office's template (JSON) on the shop's once-card list, signed in as this user. */
    private static Activity editFromTemplate(String mobile, int shopId, String template, String cards) {
        // The same template JSON is served both as a one-element template list and as the detail
        // for that template.
        serve(ApiEndpoints.ONCE_CARD_TEMPLATE_LIST_URL, "[" + template + "]");
        serve(ApiEndpoints.ONCE_CARD_TEMPLATE_INFO_URL, template);
        Activity list = openCards(mobile, shopId, cards);
        click(list, "vid_create");
        Activity templates = next();
        // The first template row is selected before the use-template button, which needs a
        // selection to open the editor.
        list(templates).getChildAt(0).findViewById(R.id.vid_root_linear).performClick();
        click(templates, "vid_use_template");
        return next();
    }

    /** The shop's times card, made by this user (signed in) from the back office's template (JSON) with the shop's first project and saved. */
    public static void makeCard(String mobile, int shopId, String template) {
        // No card list is served, so the list opens on what the server holds for this shop.
        Activity edit = editFromTemplate(mobile, shopId, template, null);
        SSCardActivityTest.saveWithAProject(edit);
        // The save raises a confirm dialog; only its sure button submits and finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        assertTrue(edit.isFinishing());
    }

    /** OCOfficialTemplateActivity with its OCOfficialTemplateFragment, OCCardEditActivity, SSProjectDialog and OCCardEditSureDialog. */
    @Test
    public void aCardFromATemplateNeedsAProjectAndIsThenSubmitted() {
        Activity edit = editFromTemplate("13866600302", 6302, "{\"templateId\":4101,\"cardName\":\"Spa Card\",\"sort\":1,\"price\":120,\"sellingPrice\":88,"
                + "\"useCount\":6,\"expireDay\":90,\"frontCoverImg\":\"http://img/c.png\",\"imgList\":[\"http://img/e.png\"]}", "[]");
        assertEquals("Spa Card", ((TextView) view(edit, "vid_card_name")).getText().toString());

        SSCardActivityTest.saveWithAProject(edit);
        // Saving alone must not close the editor until the confirm dialog's sure button is
        // pressed.
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_sure).performClick();
        idle();
        assertTrue(edit.isFinishing());
    }

    /**
     * OCOfficialTemplateFragment's templates (their own words alone) and 自定义创建: an empty OCCardEditActivity, its form under the title; the create
     * buttons stay in sight below long lists, and the form scrolls to 立即提交.
     */
    @Test
    public void aCustomCardOpensAnEmptyEditor() {
        // Six cards and six templates are built so both lists are long; template ids run 4141 to
        // 4146.
        StringBuilder cards = new StringBuilder("["), templateList = new StringBuilder("[");
        for (int i = 1; i <= 6; i++) {
            cards.append(i > 1 ? "," : "").append("{\"shopId\":6304,\"activityId\":").append(i).append(",\"cardName\":\"Card ").append(i).append("\",\"state\":\"1\"}");
            templateList.append(i > 1 ? "," : "").append("{\"templateId\":").append(4140 + i).append(",\"cardName\":\"Spa Card\",\"sellingPrice\":88,\"useCount\":6,\"expireDay\":90}");
        }
        serve(ApiEndpoints.ONCE_CARD_TEMPLATE_LIST_URL, templateList.append("]").toString());
        Activity list = openCards("13866600304", 6304, cards.append("]").toString());
        // A positive height shows the create button is laid out and visible below the six-card
        // list.
        assertTrue(view(list, "vid_create").getHeight() > 0);
        click(list, "vid_create");
        Activity templates = next();
        String template = shown(list(templates).getChildAt(0));
        // The row text is built from the template's own fields: expireDay 90 gives the 90-day
        // validity line, and no placeholder text may appear.
        assertTrue(template, template.contains("领取后 90天 内有效") && !template.contains("Quota") && !template.contains("\nTip\n"));
        assertTrue(view(templates, "vid_custom_create").getHeight() > 0 && view(templates, "vid_use_template").getHeight() > 0);
        assertEquals("自定义创建", ((TextView) view(templates, "vid_custom_create")).getText().toString());
        click(templates, "vid_custom_create");
        Activity edit = next();

        String form = shown(edit.getWindow().getDecorView());
        // The form must show the add-project button directly followed by the submit button, with
        // no placeholder labels.
        assertTrue(form, form.contains("新增项目\n立即提交") && !form.contains("Root") && !form.contains("Card day tips"));
        android.view.View save = view(edit, "vid_save");
        // Asks the window to scroll the save button fully into view; the check after idle() is
        // that its bottom edge lies within the decor view's height.
        save.requestRectangleOnScreen(new android.graphics.Rect(0, 0, save.getWidth(), save.getHeight()), true);
        idle();
        int[] at = new int[2];
        save.getLocationInWindow(at);
        assertTrue(at[1] + save.getHeight() <= edit.getWindow().getDecorView().getHeight());
    }

    /** OCCardOperateDialog's 上架次卡 on a card made by the shop: the list opened again offers to take it off. */
    @Test
    public void aCardPutOnIsStillOnWhenTheListIsOpenedAgain() {
        // makeCard leaves exactly one card for shop 6303, so row 0 is that card.
        makeCard("13866600303", 6303, "{\"templateId\":4103,\"cardName\":\"Spa Card\",\"sort\":1,\"price\":120,\"sellingPrice\":88,"
                + "\"useCount\":6,\"expireDay\":90,\"frontCoverImg\":\"http://img/c.png\",\"imgList\":[\"http://img/e.png\"]}");
        OCCardActivity.startActivity(6303, start(MainActivity.class, null));
        Activity cards = next();
        list(cards).getChildAt(0).findViewById(R.id.vid_setting).performClick();
        // The operate action puts the new card on sale; idle() lets the request finish before the
        // list is reopened.
        ShadowDialog.getLatestDialog().findViewById(R.id.vid_operate).performClick();
        idle();

        OCCardActivity.startActivity(6303, start(MainActivity.class, null));
        // The reopened list must offer to take the card off, showing its on-sale state came from
        // the server.
        assertEquals("下架次卡", operateLabel(next(), 0));
    }
}
