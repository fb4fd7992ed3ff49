/*
 * Drives MainActivity's home tab against a home-page answer that each test serves before the
 * activity starts, then checks what the tab renders and where its entries lead. The first test
 * follows one answer from its banner, commodity and product fields into the tab's views. It then
 * goes through a refused location request to its dialog, and out through two taps that each start
 * another activity. The second test checks that an answer lacking most of the lists still fills
 * the xjg section it does carry.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTestBase {

    /** The home tab shows the back office's banner (its picture opens its page), commodities and recommended products. */
    @Test
    public void theHomeTabShowsTheServersCommoditiesAndOpensTheirShop() throws Exception {
        signIn("13800000151");
        // The answer is registered before MainActivity starts, and the tab is read right after
        // start with no idle in between. Its empty xjgCommodityList is what the hidden-entry check
        // below depends on.
        serve(ApiEndpoints.HOME_PAGE_URL, "{\"homePageBannerList\":[{\"clickType\":1,\"bannerPicUrl\":\"http://img.example/b.png\",\"clickUrl\":\"http://web.example/spring\"}],"
                + "\"aatCommodity\":{\"commodityId\":5,\"commodityName\":\"Moxa set\"},"
                + "\"aatNewCommodityList\":[{\"commodityId\":6,\"commodityName\":\"Moxa stick\"}],\"atCommodityList\":[],\"xjgCommodityList\":[],\"homePageXlsVO\":{\"xlsUrl\":\"http://web.example/shops\"},"
                + "\"homePageProductVO\":[{\"productId\":1,\"productName\":\"Herbal tea\"}]}");
        Activity main = start(MainActivity.class, null);

        assertEquals("Moxa set", ((TextView) view(main, "fh_ajq_tv")).getText().toString());
        assertEquals("Moxa stick", ((TextView) view(main, "fh_ajt_tv")).getText().toString());
        // With no xjg product its entry is hidden, with its picture and name.
        assertFalse(view(main, "fh_xjg_iv").isShown() || view(main, "fh_xjg_tv").isShown());
        assertTrue(shown(view(main, "ihcr_commodity_rv")).contains("Herbal tea"));
        // 线下店 asks for the location permission; refused, its dialog offers 取消 and 去设置.
        click(main, "fh_xls_ll");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // Both results are -1, which is PackageManager.PERMISSION_DENIED, so the refusal path
        // runs.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        // The expected text has each label followed by a newline, so this one check fixes both
        // button labels and their order.
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消\n去设置\n"));
        // Descends from the banner to its first child and then to that child's first child, which
        // is the picture of the single banner entry. The isShown and height checks make sure the
        // picture is visible and laid out before it is clicked.
        View picture = ((ViewGroup) ((ViewGroup) view(main, "fh_banner")).getChildAt(0)).getChildAt(0);
        assertTrue(picture.isShown() && picture.getHeight() > 0);
        picture.performClick();
        Activity web = next();
        assertSame(BaseWebActivity.class, web.getClass());
        // The web page must receive the banner's clickUrl from the served answer, where clickType
        // is 1, under the url extra.
        assertEquals("http://web.example/spring", web.getIntent().getStringExtra("url"));
        click(main, "fh_ajt_fl");
        Activity select = next();
        // The class is compared by its simple name, since this test does not import it.
        assertEquals("SelectCommodityActivity", select.getClass().getSimpleName());
        // The default here is 0, so a missing extra fails against the expected 1.
        assertEquals(1, select.getIntent().getIntExtra("source", 0));
    }

    /** A home answer without the AAT goods still shows the sections after them. */
    @Test
    public void aHomeWithoutAatGoodsShowsTheRest() throws Exception {
        signIn("13800000152");
        // This answer leaves out aatCommodity, the other commodity lists and homePageXlsVO
        // entirely rather than sending them empty. The xjg entry must still fill in from
        // xjgCommodityList.
        serve(ApiEndpoints.HOME_PAGE_URL, "{\"homePageBannerList\":[],\"xjgCommodityList\":[{\"commodityId\":9,\"commodityName\":\"Moxa cream\",\"commodityPic\":\"http://img.example/c.png\"}],"
                + "\"homePageProductVO\":[{\"productId\":1,\"productName\":\"Herbal tea\"}]}");
        Activity main = start(MainActivity.class, null);

        assertEquals("Moxa cream", ((TextView) view(main, "fh_xjg_tv")).getText().toString());
    }
}
