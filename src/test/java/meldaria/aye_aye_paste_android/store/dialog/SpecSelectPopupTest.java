/*
 * Builds a pick-up in AATMangerActivity with a saved address, so the freight answer's single row
 * comes in as spec 1, Small 9438. It opens SpecSelectPopup from that row, picks the second spec
 * and buys, then looks the row up again by Big 9438.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.AATMangerActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectAddressActivityTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Uses a tall 360 by 2000 dp screen, so the rows being looked up are laid out.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SpecSelectPopupTest extends AppTestBase {

    /** A pick-up's delivery address row (AATConfirmAddressActivity) takes the product's first spec; SpecSelectPopup changes it to the one picked. */
    @Test
    public void theSpecPickedShowsOnTheDeliveryRow() {
        // The three serves cover the inventory check, the product with its two specs, and the
        // freight row that names spec 1.
        serve(ApiEndpoints.USER_INVENTORY_URL, "{\"virtualInventory\":0,\"isCertification\":1}");
        serve(ApiEndpoints.ORDER_BY_CODE, "{\"productName\":\"Moxa box 9438\",\"quantity\":3,"
                + "\"specList\":[{\"specId\":1,\"specName\":\"Small 9438\"},{\"specId\":2,\"specName\":\"Big 9438\"}]}");
        serve(ApiEndpoints.LICENSE_PLATE_FREIGHT_URL, "{\"confirmOrderDetail\":[{\"quantity\":1,\"specId\":1,\"specName\":\"Small 9438\",\"realName\":\"Wu 9438\"}]}");
        signIn("13800009438");
        // The address is saved through SelectAddressActivityTest's static helper before any screen
        // starts.
        SelectAddressActivityTest.saveAddress("Wu 9438", "13900009438");
        Activity manager = start(AATMangerActivity.class, null);
        click(manager, "aam_pick_up_goods_tv");
        Activity address = next();
        click(address, "aaca_add_address_ll");
        Activity select = next();
        ((ViewPager) view(select, "viewpager")).setCurrentItem(2, false);
        idle();
        row(view(select, "viewpager"), "Wu 9438").performClick();
        idle();
        row(view(address, "aaca_rv"), "Small 9438").findViewById(R.id.iaca_select_spec_tv).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame(SpecSelectPopup.class, popup.getClass());
        // Child 1 is the second served spec, Big 9438.
        View big = ((ViewGroup) popup.getContentView().findViewById(R.id.ssp_sepc_fl)).getChildAt(1);
        big.performClick();
        popup.getContentView().findViewById(R.id.ssp_buy_btn).performClick();
        idle();
        row(view(address, "aaca_rv"), "Big 9438");
    }
}
