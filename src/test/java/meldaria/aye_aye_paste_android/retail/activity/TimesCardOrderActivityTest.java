/*
 * Covers opening a times card for a buyer and finding it in the shop's times-card orders.
 * openCardFor makes a card template for a shop and opens the orders screen from a bare activity.
 * It then goes through the add and select screens and returns the open-card screen. The open test
 * fills the buyer, picks a payment voucher and opens the card. It then checks the orders row, the
 * tab lists built by buyersByTab, the order detail and the once-card list's sold count. The other
 * test leaves out the voucher and expects the open to be refused.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardActivity;
import meldaria.aye_aye_paste_android.once_card.activity.OCCardActivityTest;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Times cards: one picked on SelectTimesCardActivity and opened for a buyer (OpenTimesCardActivity) shows in the
 * shop's times-card orders (TimesCardOrderActivity).
 */
public class TimesCardOrderActivityTest extends AppTestBase {

    private Activity openCardFor(int shopId, String mobile) {
        // The template id is derived from the shop id. Shop 601 gets template 1601 and shop 602
        // gets 1602, so each test's card is distinct.
        OCCardActivityTest.makeCard(mobile, shopId, "{\"templateId\":" + (shopId + 1000) + ",\"cardName\":\"Ten baths\",\"sort\":1,\"price\":300,\"sellingPrice\":260,"
                + "\"useCount\":10,\"expireDay\":90,\"frontCoverImg\":\"http://img/t.png\",\"imgList\":[\"http://img/u.png\"]}");
        // A plain activity from Robolectric.setupActivity serves as the launching context, and
        // next() then returns the orders screen.
        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), shopId);
        Activity orders = next();
        click(orders, "view_simple_title_lin_right");
        Activity select = next();
        // Confirms without tapping a card first. The open screen that follows is expected to show
        // the card made above.
        click(select, "astc_sure_tv");
        return next();
    }

    /** The buyers shown by each tab's TimesCardOrderFragment (by its title), a line each. */
    private static String buyersByTab(FragmentActivity orders) {
        StringBuilder buyers = new StringBuilder();
        ViewPager pages = view(orders, "atco_vp");
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // instantiateItem yields the page's fragment. Its view must already exist, because
            // getView() is dereferenced straight away.
            RecyclerView rows = ((Fragment) pages.getAdapter().instantiateItem(pages, i)).getView().findViewById(R.id.vid_ftco_rv);
            // Each page adds its title and a colon. An empty tab then reads "title:", and a tab
            // with one buyer reads "title: name".
            buyers.append(pages.getAdapter().getPageTitle(i)).append(':');
            // getChildCount counts only the rows laid out in the RecyclerView, so only shown
            // buyers are collected.
            for (int row = 0; row < rows.getChildCount(); row++) {
                buyers.append(' ').append(((TextView) rows.getChildAt(row).findViewById(R.id.vid_buyer_tv)).getText());
            }
            buyers.append('\n');
        }
        return buyers.toString();
    }

    /**
     * The orders show in the TimesCardOrderFragment of their type: a new card is in use. Its row offers no refund that does nothing, its
     * 开单详情 says the card's days valid, and the shop's once-card list counts it sold.
     */
    @Test
    public void aCardOpenedForABuyerShowsInTheTimesCardOrders() throws Exception {
        Activity open = openCardFor(601, "13855502001");
        assertEquals("Ten baths", ((TextView) view(open, "vid_card_name_tv")).getText().toString());
        type(open, "vid_buyer_name_et", "Wang Fang");
        type(open, "vid_buyer_phone_et", "13900002001");
        click(open, "vid_pic_iv");
        // The voucher tap starts an activity for result, and pickPicture answers that intent with
        // the image.
        pickPicture(open, shadowOf(open).getNextStartedActivityForResult().intent, "voucher.png");
        click(open, "vid_open_card_tv");
        // idle() lets the open request finish before the toast is read.
        idle();

        assertEquals("开单成功", ShadowToast.getTextOfLatestToast());
        // The orders screen is opened fresh, so it lists the card that was just opened.
        RetailNavigator.openTimesCardOrder(Robolectric.setupActivity(Activity.class), 601);
        Activity orders = next();
        assertEquals("Wang Fang", ((TextView) view(orders, "vid_buyer_tv")).getText().toString());
        assertEquals("13900002001", ((TextView) view(orders, "vid_phone_tv")).getText().toString());
        // The refund control must not be shown for a card that is in use.
        assertFalse(view(orders, "vid_refund_tv").isShown());
        // Five tabs are expected, in this order. The new buyer appears only under "全部" and "使用中".
        assertEquals("全部: Wang Fang\n使用中: Wang Fang\n已用完:\n已过期:\n已退款:\n", buyersByTab((FragmentActivity) orders));

        click(orders, "vid_detail_tv");
        Activity detail = next();
        assertEquals("Wang Fang", ((TextView) view(detail, "vid_buyer_name_et")).getText().toString());
        assertEquals("领取后 90天 内有效", ((TextView) view(detail, "vid_days_tv")).getText().toString());
        assertEquals("13900002001", ((TextView) view(detail, "vid_buyer_phone_et")).getText().toString());
        // A freshly opened card shows 0 uses, and the single picked voucher gives one pay_cer row.
        assertEquals("0", ((TextView) view(detail, "vid_use_count_tv")).getText().toString());
        assertEquals(1, ((RecyclerView) view(detail, "vid_pay_cer_rv")).getAdapter().getItemCount());
        // The shop's once-card list is opened for shop 601, with a started MainActivity as the
        // context.
        OCCardActivity.startActivity(601, start(MainActivity.class, null));
        // The first card row's count shows "1张" after one sale.
        assertEquals("1张", ((TextView) ((RecyclerView) view(next(), "recycler_view")).getChildAt(0).findViewById(R.id.vid_number)).getText().toString());
    }

    @Test
    public void aCardIsNotOpenedWithoutAPaymentVoucher() {
        // Shop 602 keeps this card apart from the one opened for shop 601.
        Activity open = openCardFor(602, "13855502002");
        type(open, "vid_buyer_name_et", "Li Lei");
        type(open, "vid_buyer_phone_et", "13900002002");
        // No voucher picture was picked, so the open must be refused.
        click(open, "vid_open_card_tv");

        assertEquals("请填写支付凭证", ShadowToast.getTextOfLatestToast());
    }
}
