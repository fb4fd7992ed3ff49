/*
 * Checks that the home tab's goods entry opens the goods list with the served class and sub-class
 * as tabs, and the sub-class's product listed under them. The user is signed in, and both answers
 * are registered before MainActivity starts. The product is tied to the sub-class only through
 * classId s51, which matches the sub-class id.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class YSGoodListActivityTest extends AppTestBase {

    /** The home tab's goods entry opens YSGoodListActivity with the server's classes as tabs; the YSGoodListFragment of a sub-class lists its goods. */
    @Test
    public void theGoodsEntryListsTheGoodsOfEachClass() throws Exception {
        signIn("13800030051");
        serve(ApiEndpoints.PRODUCT_CLASS_URL, "[{\"id\":\"k51\",\"className\":\"Teas\",\"subClassList\":[{\"id\":\"s51\",\"className\":\"Green tea\"}]}]");
        serve(ApiEndpoints.CLASS_STUDENT_PAGE, "[{\"classId\":\"s51\",\"productId\":51,\"productName\":\"Longjing\"}]");
        Activity main = start(MainActivity.class, null);
        click(main, "fh_azb_ll");
        Activity goods = next();
        assertSame(YSGoodListActivity.class, goods.getClass());
        // The screen's full text is passed as the failure message so a missing name can be seen.
        String shown = shown(goods.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Teas") && shown.contains("Green tea") && shown.contains("Longjing"));
    }
}
