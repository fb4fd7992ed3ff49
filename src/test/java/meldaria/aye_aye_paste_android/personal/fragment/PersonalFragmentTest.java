/*
 * Drives the personal tab of the main screen under Robolectric. Each test registers or signs in,
 * switches to the tab with main_personal_rb, and checks which sections and entries appear and
 * which activity each one starts. Entries inside recycler views are clicked by their text through
 * clickText, and the QR screen's image is read back with ZXing in decode. Some tests set server
 * replies before login to change user type or role fields, or write and delete posts on the circle
 * tab and come back to read the count.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.activity.NewCircleDetailActivity;
import meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest;
import meldaria.aye_aye_paste_android.personal.activity.AntiWebActivity;
import meldaria.aye_aye_paste_android.personal.activity.CommonProblemActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyCollectActivity;
import meldaria.aye_aye_paste_android.personal.activity.MyService;
import meldaria.aye_aye_paste_android.personal.activity.QrCodeActivity;
import meldaria.aye_aye_paste_android.personal.activity.SettingActivity;
import meldaria.aye_aye_paste_android.personal.activity.new_dealer.NewAatApplyEntranceActivity;
import meldaria.aye_aye_paste_android.personal.activity.offline.OfflineStoreConfirmActivity;
import meldaria.aye_aye_paste_android.store.activity.team.TeamManagerActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PersonalFragmentTest extends AppTestBase {

    /** Clicks the text view under root that shows this text. */
    private static boolean clickText(View root, String text) {
        // String.contentEquals compares against any CharSequence, so a styled Spanned label still
        // matches when its characters equal the text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            idle();
            return true;
        }
        // The search is depth-first in child order, so the first matching text view is clicked and
        // the search stops; a tree with no match returns false, which the callers turn into a
        // failed assertion.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text of the QR code that the image view shows (drawn on a background thread). */
    private static String decode(ImageView image) throws Exception {
        // The image is set from a background thread, so the loop polls up to 100 times at 50 ms,
        // about 5 seconds, running the looper each time; if the drawable is still null after that,
        // the cast below fails and the test errors out.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels with the bitmap's width as stride fills one int per pixel, row after row,
        // which is the layout RGBLuminanceSource expects for a width by height image.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white; QRCodeReader throws
        // NotFoundException when it finds no code, rather than returning null.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The sections' headings (我的购物, 更多服务) and their entries, each opening its screen. */
    @Test
    public void theTabsEntriesOpenTheirScreens() throws Exception {
        register("13900070061", "Abc12345");
        Activity main = logIn(launch(), "13900070061", "Abc12345");
        click(main, "main_personal_rb");
        assertEquals("我的购物", ((TextView) view(main, "fp_store_tip_tv")).getText().toString());
        assertEquals("更多服务", ((TextView) view(main, "fp_service_tip_tv")).getText().toString());
        View services = view(main, "fp_service_rv");
        // Each pair is an entry label and the activity class its click should start; the loop
        // checks that next() returns exactly that class, one entry after another.
        Object[][] entries = {{"联系客服", CommonProblemActivity.class}, {"收藏", MyCollectActivity.class},
                {"我的服务", MyService.class}, {"防伪查询", AntiWebActivity.class}, {"经销商申请", NewAatApplyEntranceActivity.class}};
        for (Object[] entry : entries) {
            assertTrue(entry[0] + " not shown", clickText(services, (String) entry[0]));
            assertSame(entry[1], next().getClass());
        }
        click(main, "fp_setting_iv");
        assertSame(SettingActivity.class, next().getClass());
        click(main, "fp_my_qr_iv");
        Activity qr = next();
        assertSame(QrCodeActivity.class, qr.getClass());
        assertEquals("13900070061", ((TextView) view(qr, "aqc_name_tv")).getText().toString());
        // The decoded QR text is expected to be the label text followed by the user's mobile
        // number and a trailing comma.
        assertEquals("来艾用户 13900070061,", decode(view(qr, "aqc_qr_code_iv")));
    }

    /** 会员管理, shown to a dealer (UserType 2) under 艾艾贴, opens the members screen where the back office keeps the user's team management on. */
    @Test
    public void theMembersEntryOpensTheMembersScreenWhereTheTeamManagementIsOn() throws Exception {
        register("13900070062", "Abc12345");
        // The profile reply kept for the nickname endpoint gives UserType 2 and the wallet reply
        // sets IsTeamManagement to 1; with these, the 艾艾贴 section is expected to list 会员管理.
        keep(ApiEndpoints.UPDATE_NICKNAME_URL, "{\"mobile\":\"13900070062\",\"UserType\":\"2\"}");
        serve(ApiEndpoints.IS_WALLET_URL, "{\"IsTeamManagement\":\"1\"}");
        Activity main = logIn(launch(), "13900070062", "Abc12345");
        click(main, "main_personal_rb");
        assertEquals("艾艾贴", ((TextView) view(main, "fp_aat_tip_tv")).getText().toString());
        assertTrue(clickText(view(main, "fp_aat_rv"), "会员管理"));
        assertSame(TeamManagerActivity.class, next().getClass());
    }

    /** A shop owner's first login (the retail account kept with the shop's and the operation centre's roles): 我的 shows 团队管理. */
    @Test
    public void aShopOwnersFirstLoginShowsTheTeamManagement() throws Exception {
        // The login reply is served before registration, so the first login already carries
        // userStoreRole 3; its 团队管理 entry then opens the offline store confirmation screen.
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13900070063\",\"userStoreRole\":3}]");
        register("13900070063", "Abc12345");
        Activity main = logIn(launch(), "13900070063", "Abc12345");
        click(main, "main_personal_rb");
        assertTrue(clickText(view(main, "fp_offline_store_rv"), "团队管理"));
        assertSame(OfflineStoreConfirmActivity.class, next().getClass());
    }

    /**
     * 我的圈子 counts the user's posts, its count drawn beside 艾能量 and 我的勋章: none at first, the two written on the circle tab,
     * then one less once one is deleted on its detail.
     */
    @Test
    public void myCircleCountsThePostsWrittenAndDeleted() throws Exception {
        register("13900070064", "Abc12345");
        Activity main = logIn(launch(), "13900070064", "Abc12345");
        click(main, "main_personal_rb");
        assertEquals("0", ((TextView) view(main, "fp_my_circle_tv")).getText().toString());
        // Posts are written through CircleFragmentTest's helpers, then the personal tab is
        // selected again so the count is read afresh: 0 before, 2 after the two posts.
        View tab = CircleFragmentTest.circleTab(main);
        CircleFragmentTest.publish(tab, "Dawn walk");
        CircleFragmentTest.publish(tab, "Dusk walk");
        click(main, "main_personal_rb");
        assertEquals("2", ((TextView) view(main, "fp_my_circle_tv")).getText().toString());
        // Both counters need a width above zero, which means both were laid out rather than
        // collapsed.
        assertTrue(view(main, "fp_my_circle_tv").getWidth() > 0 && view(main, "fp_my_medal_tv").getWidth() > 0);

        click(main, "fp_my_circle_tv");
        // The circle list opened from the counter is searched for the second post's text; its
        // detail's delete dialog is confirmed with yes_tv, and the count on the still-open main
        // screen should drop from 2 to 1.
        find(next().getWindow().getDecorView(), "Dusk walk").performClick();
        Activity detail = next();
        assertSame(NewCircleDetailActivity.class, detail.getClass());
        click(detail, "delete_circle");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_tv).performClick();
        idle();
        assertEquals("1", ((TextView) view(main, "fp_my_circle_tv")).getText().toString());
    }
}
