package meldaria.aye_aye_paste_android.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class HomeFragmentTest extends AppTestBase {

    @Test
    public void theHomeTabShowsTheServersCommoditiesAndOpensTheirShop() throws Exception {
        signIn("13800000151");
        serve(ApiEndpoints.HOME_PAGE_URL, "{\"aatCommodity\":{\"commodityId\":5,\"commodityName\":\"Moxa set\"},"
                + "\"aatNewCommodityList\":[{\"commodityId\":6,\"commodityName\":\"Moxa stick\"}],\"atCommodityList\":[],\"xjgCommodityList\":[],"
                + "\"homePageProductVO\":[{\"productId\":1,\"productName\":\"Herbal tea\"}]}");
        Activity main = start(MainActivity.class, null);

        assertEquals("Moxa set", ((TextView) view(main, "fh_ajq_tv")).getText().toString());
        assertEquals("Moxa stick", ((TextView) view(main, "fh_ajt_tv")).getText().toString());
        assertTrue(shown(view(main, "ihcr_commodity_rv")).contains("Herbal tea"));
        click(main, "fh_ajt_fl");
        Activity select = next();
        assertEquals("SelectCommodityActivity", select.getClass().getSimpleName());
        assertEquals(1, select.getIntent().getIntExtra("source", 0));
    }
}
