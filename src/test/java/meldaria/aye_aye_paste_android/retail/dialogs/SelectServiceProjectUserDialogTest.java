/*
 * Tests the hand order's customer picker, a support DialogFragment found by the tag "dialog". The
 * first test serves one customer with the shop's code, shows the QR code dialog from the confirm
 * button, then picks the customer. The second starts with no customer served, searches a number,
 * adds the customer through the editor and picks the new row. In both tests the chosen name must
 * appear on the hand order page.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The counter order's customer picker (SelectServiceProjectUserDialog): the shop's QR code in an OpenOrderWechatQrCodeDialog, and the customer chosen. */
public class SelectServiceProjectUserDialogTest extends AppTestBase {

    @Test
    public void theShopsCodeIsShownAndTheChosenCustomerIsTheOrders() throws Exception {
        // The answer lists one customer with the shop's storeCode image, and the row text must
        // read 手机号: followed by the phone.
        serve(ApiEndpoints.PROGRESS_CUSTOMER_LIST_URL, "{\"shopId\":803,\"storeCode\":\"http://img.example/store803.png\","
                + "\"list\":[{\"userId\":8031,\"nickName\":\"Qian Yu\",\"phone\":\"13900008031\",\"gmtCreate\":\"2026-12-01\"}]}");
        signIn("13711208031");
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 803, 3);
        FragmentActivity hand = (FragmentActivity) next();
        click(hand, "lay_select_service");
        DialogFragment picker = (DialogFragment) hand.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(shown(picker.getView()), shown(picker.getView()).contains("手机号:13900008031"));

        // With a customer listed, vid_sure opens the code dialog instead of choosing. The dialog's
        // right button closes it while the picker stays.
        click(picker.getDialog(), "vid_sure");
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("请联系客户扫码生成服务进度", ((TextView) code.findViewById(R.id.vid_content_tv)).getText().toString());
        click(code, "vid_right_tv");
        assertFalse(code.isShowing());

        // Clicking the row's lay_root picks the customer, removes the picker fragment and writes
        // the name on the page.
        click(picker.getDialog(), "lay_root");
        assertFalse(picker.isAdded());
        assertEquals("Qian Yu", ((TextView) view(hand, "tv_user_name")).getText().toString());
    }

    /**
     * A shop with no customer yet: the picker shows its empty state without 确定, and a number searched for that none in service holds turns it to
     * 客户列表; a customer added from there (添加, TesterEditActivity) is found there by the number and chosen for the order.
     */
    @Test
    public void aShopWithoutCustomersShowsItsEmptyStateAndASearchTurnsToItsCustomers() {
        signIn("13711208032");
        // Shop 804 gets no customer list here, so the picker must open on its empty layout with
        // vid_sure hidden.
        RetailNavigator.openHandOrder(Robolectric.setupActivity(Activity.class), 804, 3);
        FragmentActivity hand = (FragmentActivity) next();
        click(hand, "lay_select_service");
        Dialog picker = ((DialogFragment) hand.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        assertTrue(picker.findViewById(R.id.lay_empty).isShown());
        assertFalse(picker.findViewById(R.id.vid_sure).isShown());

        ((TextView) picker.findViewById(R.id.edt_search)).setText("13900008032");
        // A number that no listed customer holds switches the picker to the rb_khlb tab.
        click(picker, "tv_search");
        assertTrue(((RadioButton) picker.findViewById(R.id.rb_khlb)).isChecked());

        click(picker, "tv_add_user");
        Activity edit = next();
        type(edit, "vid_phone", "13900008033");
        type(edit, "vid_name", "Wang Lei");
        // Saving in the editor must leave the new number in the picker's search box with the same
        // tab checked. The new row is found by its phone text and picked for the order.
        click(edit, "vid_fun");
        assertEquals("13900008033", ((TextView) picker.findViewById(R.id.edt_search)).getText().toString());
        assertTrue(((RadioButton) picker.findViewById(R.id.rb_khlb)).isChecked());
        row(picker.findViewById(R.id.rv_list), "手机号:13900008033").performClick();
        idle();
        assertEquals("Wang Lei", ((TextView) view(hand, "tv_user_name")).getText().toString());
    }
}
