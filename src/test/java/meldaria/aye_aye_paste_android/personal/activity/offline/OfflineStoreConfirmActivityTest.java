/*
 * Checks the operation center screen, a shop's detail screen with its tabs, and the shop audit
 * screen against responses served for them. The detail screen is started with the shop as a JSON
 * string extra named shopDetail, and its figures come from the served shop menu response. The
 * audit tests drive the reject dialog directly through onAudit, and the agree path through a
 * listed row's button and its confirm dialog.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OfflineStoreConfirmActivityTest extends AppTestBase {

    /**
     * Reads a view's current text by its id name. The cast throws if that id belongs to a view
     * that is not a TextView.
     */
    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The operation center and a shop's OfflineStoreConfirmDetailActivity with its OfflineStoreFragment, OfflineBusinessFragment and OfflineOrderFragment. */
    @Test
    public void theCenterKeptShowsAndAShopsTabsShowItsFigures() throws Exception {
        serve(ApiEndpoints.MY_OPERATION_CENTER_URL, "{\"operationCenterName\":\"艾堂运营中心\",\"agentNumber\":\"AT-7151\",\"shopQuantity\":1,"
                + "\"shopList\":[{\"shopId\":7151,\"shopName\":\"艾堂一店\",\"laiaiNumber\":7151,\"gmtCreate\":\"2026-01-02\"}]}");
        serve(ApiEndpoints.SHOP_MENU, "{\"shopId\":7151,\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"梧桐路8号\",\"shopArea\":60,\"shopRent\":3000,\"turnover\":1200,\"reservationOrderCount\":3,"
                + "\"reservationOrderIncome\":300,\"retailOrderCount\":2,\"retailOrderIncome\":200,\"onceCardCount\":1,\"onceCardOrderIncome\":100,"
                + "\"arrivalsShopCount\":9,\"orderCount\":4,\"orderAmount\":880}");
        signIn("13900070151");
        Activity center = start(OfflineStoreConfirmActivity.class, null);
        // The agentNumber served, AT-7151, is expected after the label 经销商编号：.
        assertEquals("经销商编号：AT-7151", text(center, "tv_store_num"));

        // what the table's row click hands on
        Activity shop = start(OfflineStoreConfirmDetailActivity.class, new Intent()
                .putExtra("shopDetail", "{\"shopId\":7151,\"shopName\":\"艾堂一店\",\"laiaiNumber\":7151,\"gmtCreate\":\"2026-01-02\"}"));
        assertEquals("来艾号: 7151", text(shop, "tv_store_num"));
        // Province, city, area and address are joined with no separator: 浙江省 + 杭州市 + 西湖区 + 梧桐路8号.
        assertEquals("浙江省杭州市西湖区梧桐路8号", text(shop, "tv_address"));
        assertEquals("3", text(shop, "tv_yyds"));
        ((ViewPager) view(shop, "view_pager")).setCurrentItem(2);
        idle();
        assertEquals("订单数：4单", text(shop, "tv_order_number"));
    }

    /** A shop whose area the back office doesn't hold shows its other details in OfflineStoreFragment. */
    @Test
    public void aShopWithoutItsAreaShowsItsRent() throws Exception {
        serve(ApiEndpoints.SHOP_MENU, "{\"shopId\":7155,\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"梧桐路9号\",\"shopRent\":3000,"
                + "\"gmtCreate\":\"2026-01-05\"}");
        signIn("13900070155");
        Activity shop = start(OfflineStoreConfirmDetailActivity.class, new Intent()
                .putExtra("shopDetail", "{\"shopId\":7155,\"shopName\":\"艾堂五店\",\"laiaiNumber\":7155,\"gmtCreate\":\"2026-01-05\"}"));
        // The response has shopRent 3000 and no shopArea, and the rent is still expected to show
        // as 3000元/年.
        assertEquals("3000元/年", text(shop, "tv_money"));
    }

    /** OfflineStoreAuditActivity: a row's reject opens the OfflineStoreAuditDialog's reason. */
    @Test
    public void aRejectionInTheAuditAsksForAReason() throws Exception {
        signIn("13900070152");
        click(start(OfflineStoreConfirmActivity.class, null), "lay_audit");
        OfflineStoreAuditActivity audit = (OfflineStoreAuditActivity) next();
        // what a row's reject and agree buttons call
        audit.onAudit(7152, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.lay_no_agree).isShown());
        assertFalse(dialog.findViewById(R.id.lay_agree).isShown());
        // Confirming is expected to close the dialog, and its state is checked only after idle().
        dialog.findViewById(R.id.tv_enter).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** The audit lists the shops' applications; one agreed to waits for the platform and offers no agree again. */
    @Test
    public void anApplicationAgreedToInTheAuditWaitsForThePlatform() throws Exception {
        serve(ApiEndpoints.SHOP_AUDIT_LIST_URL, "[{\"shopApplyId\":7153,\"realName\":\"周芷若\",\"mobile\":\"13900070154\",\"auditState\":1}]");
        signIn("13900070153");
        click(start(OfflineStoreConfirmActivity.class, null), "lay_audit");
        Activity audit = next();
        // The row is found by the applicant's realName, served with auditState 1. Tapping agree
        // and then confirming in the dialog that opens is the agree path.
        row(view(audit, "vid_list"), "周芷若").findViewById(R.id.tv_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        idle();
        // The row is fetched again rather than reused, so the check reads what the list shows
        // after the confirm.
        View row = row(view(audit, "vid_list"), "周芷若");
        assertEquals("待平台审核", ((TextView) row.findViewById(R.id.tv_audit)).getText().toString());
        assertFalse(row.findViewById(R.id.tv_agree).isShown());
    }
}
