/*
 * Follows the product detail's buy button across a change of partner level. Right after signIn the
 * button shows a dialog and no popup. After a login answer with newAgentLevel 1 and a restart
 * through MainActivity, the same button opens BuyPopup, whose spec pick and buy start
 * NewProductPayActivity.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewProductPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BuyPopupTest extends AppTestBase {

    /**
     * Buying on the product detail is for partners: others are told it isn't offered; once the back office keeps him as a partner and the app starts again, his
     * buy opens BuyPopup, and the spec picked goes to the order page with its least number.
     */
    @Test
    public void aPartnerPicksASpecAndGoesToTheOrder() {
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"tipMsg\":\"\",\"list\":[{\"commodityId\":9436,\"specId\":1,\"specName\":\"Small 9436\",\"seriesType\":2}]}");
        // The detail URL is made from SPEC_LIST_URL by replacing /getSpecList, so it depends on
        // that segment being present; otherwise both serves target one URL. The second spec, Big
        // 9436, has a minimum of 6.
        serve(ApiEndpoints.SPEC_LIST_URL.replace("/getSpecList", "/getCommodityDetail"), "{\"commodityId\":9436,\"commodityName\":\"Moxa 9436\","
                + "\"specList\":[{\"specId\":1,\"specName\":\"Small 9436\",\"minPurchaseNum\":1},{\"specId\":2,\"specName\":\"Big 9436\",\"minPurchaseNum\":6}]}");
        signIn("13800009436");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        ((RecyclerView) view(list, "asc_select_rv")).getChildAt(0).performClick();
        Activity detail = next();
        assertSame(NewProductDetailActivity.class, detail.getClass());
        click(detail, "anpd_buy_btn");
        // No popup window may exist yet; the refusal comes as a dialog whose text is checked next.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂不支持购买"));

        // The new login answer is served before MainActivity starts, so the level it carries is
        // what the next buy sees.
        serve(ApiEndpoints.PASSPORT_LOGIN_URL, "[{\"mobile\":\"13800009436\",\"newAatLoginResult\":{\"agentInfo\":{\"newAgentLevel\":1}}}]");
        start(MainActivity.class, null);
        // The same detail screen is clicked again; it was not restarted.
        click(detail, "anpd_buy_btn");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame(BuyPopup.class, popup.getClass());
        ((ViewGroup) popup.getContentView().findViewById(R.id.npbp_sepc_fl)).getChildAt(1).performClick();
        popup.getContentView().findViewById(R.id.npbp_buy_btn).performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewProductPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("spec", 0));
        assertEquals(6, order.getIntExtra("count", 0));
    }
}
