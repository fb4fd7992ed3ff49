package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.ConfirmAjtOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewEditShoppingCarDialogTest extends AppTestBase {

    /** A delivery address's count on the dealer order's confirm opens the count editor: it refuses 0, stops at 9999 and takes a count within. */
    @Test
    public void theCountEditorKeepsTheCountWithinOneTo9999() throws Exception {
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"tipMsg\":\"\",\"list\":[{\"commodityId\":9641,\"specId\":96,\"specName\":\"Moxa 9641\",\"seriesType\":2}]}");
        serve(ApiEndpoints.SPEC_LIST_URL.replace("commodityApi/getSpecList", "pay/order/getFreightAmountBy202110"),
                "{\"payAmount\":9.5,\"userPayType\":1,\"confirmOrderRespDTO\":[{\"commodityId\":9641,\"specId\":96,\"commoditySpec\":\"Moxa 9641\","
                        + "\"confirmOrderDetail\":[{\"userAddrId\":9641,\"quantity\":2}]}]}");
        signIn("13800009641");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();
        assertSame(ConfirmAjtOrderActivity.class, confirm.getClass());
        click(confirm, "iaa_count_tv");
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor instanceof NewEditShoppingCarDialog);
        TextView count = editor.findViewById(R.id.et_zb_count);
        assertEquals("2", count.getText().toString());

        count.setText("0");
        click(editor, "btn_confirm");
        assertEquals("数量不可以小于1哦!", ShadowToast.getTextOfLatestToast());
        count.setText("9999");
        click(editor, "iv_zb_add");
        assertEquals("9999", count.getText().toString());
        count.setText("999");
        click(editor, "iv_zb_add");
        assertEquals("1000", count.getText().toString());
        assertTrue(editor.isShowing());
        click(editor, "btn_confirm");
        assertFalse(editor.isShowing());
    }
}
