/*
 * Opens a store's add-recommendation page through its manage page and checks the two ways to fill
 * its project. With a served item list, a row in the project dialog sets the selected name. With
 * none, the dialog's option leads to the service-project page, whose set-price dialog saves a
 * price for the served spec.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.retail.activity.SetServiceProjectActivity;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A store's recommended project: picked from its projects (SelectedRecommendProjectDialog), or, with none, added
 * (AddProjectDialog) and priced (SetPriceDialog).
 */
public class SelectedRecommendProjectDialogTest extends AppTestBase {

    /** The store's add-recommendation page, as its manage page opens it. */
    private static Activity addRecommendation(String mobile, int storeId) {
        // The shop info is served with userShopRole 1 and every list empty. Clicking the select
        // row leaves the project dialog as the latest dialog for the caller.
        signIn(mobile);
        serve(ApiEndpoints.AUTHORIZED_SHOP_INFO_URL, "{\"shopId\":" + storeId + ",\"shop\":{\"shopId\":" + storeId + ",\"userShopRole\":1,\"shopName\":\"Reed Spa\"},"
                + "\"itemsTips\":{},\"selfItemList\":[],\"officialItemList\":[],\"shopLogoList\":[],\"itemsRecommendList\":[]}");
        RetailNavigator.openAuthorizedStoreManage(Robolectric.setupActivity(Activity.class), storeId);
        Activity manage = next();
        click(manage, "aasm_recommend_rl");
        Activity add = next();
        click(add, "iarp_select_project_rl");
        return add;
    }

    @Test
    public void theProjectPickedIsTheRowsRecommendation() {
        serve(ApiEndpoints.ITEMS_LIST_URL, "[{\"shopId\":1681,\"itemsId\":16811,\"itemsName\":\"Jade roll\",\"itemsDesc\":\"Cool stones\"}]");
        Activity add = addRecommendation("13855516801", 1681);
        Dialog projects = ShadowDialog.getLatestDialog();
        // The row is found by project name and clicked on its isrp_rl child. The page then shows
        // 已选 with the name in brackets.
        row(projects.findViewById(R.id.dsrp_rv), "Jade roll").findViewById(R.id.isrp_rl).performClick();
        idle();
        assertEquals("已选(Jade roll)", ((TextView) view(add, "iarp_project_name_tv")).getText().toString());
    }

    @Test
    public void withNoProjectsOneIsAddedAndPriced() {
        // serveList takes a parsed Gson JsonArray rather than a string. It holds one project with
        // one 30-minute spec priced 60.
        server().serveList(ApiEndpoints.SHOP_ITEMS_CONFIG_LIST_URL, new JsonParser().parse("[{\"shopId\":1682,\"itemsId\":16821,\"itemsName\":\"Salt scrub\","
                + "\"itemsSpecList\":[{\"specId\":16822,\"specName\":\"30 min\",\"specPrice\":60}]}]").getAsJsonArray());
        addRecommendation("13855516802", 1682);
        // No item list is served here; the dialog's dap_op_tv option must open
        // SetServiceProjectActivity.
        click(ShadowDialog.getLatestDialog(), "dap_op_tv");
        Activity projects = next();
        assertTrue(projects instanceof SetServiceProjectActivity);
        row(view(projects, "assp_bptrv"), "Salt scrub").findViewById(R.id.issp_set_price_tv).performClick();
        idle();
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(shown(price.findViewById(R.id.dsp_rv)).contains("30 min"));
        ((EditText) price.findViewById(R.id.isi_price_et)).setText("75");
        click(price, "dsp_sure_tv");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
