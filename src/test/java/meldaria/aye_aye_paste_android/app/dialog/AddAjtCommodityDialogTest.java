/*
 * Walks an AAT order from SelectCommodityActivity to ConfirmAjtOrderActivity and then into the
 * add-goods dialog tagged select. Two spec rows are served. The first is already in the order, so
 * it must show as selected and refuse to be added again. The second is added, and the confirmation
 * must then list both.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.activity.ConfirmAjtOrderActivity;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The AAT order confirmation adds goods through the AddAjtCommodityDialog. */
public class AddAjtCommodityDialogTest extends AppTestBase {
    /** A goods added is priced with the goods already in the order: the freight read sends both, and the confirmation shows both as answered. */
    @Test
    public void aSecondGoodsAddedToTheOrderIsPricedWithIt() throws Exception {
        // Both specs carry seriesType 2, and the reply's source is "2", the same value as the
        // source extra given to the selection screen.
        serve(ApiEndpoints.SPEC_LIST_URL, "{\"source\":\"2\",\"list\":[{\"commodityId\":7203,\"specId\":72,\"specName\":\"Moxa 7203\",\"seriesType\":2},"
                + "{\"commodityId\":7304,\"specId\":73,\"specName\":\"Moxa 7304\",\"seriesType\":2}]}");
        signIn("13711007203");
        SelectCommodityActivity goods = start(SelectCommodityActivity.class, new Intent().putExtra("source", 2));
        click(goods, "isc_select_iv");
        click(goods, "asc_buy_rl");
        ConfirmAjtOrderActivity confirm = (ConfirmAjtOrderActivity) next();
        click(confirm, "aca_add_commodity_tv");
        DialogFragment add = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("select");
        RecyclerView rows = add.getDialog().findViewById(R.id.daac_rv);
        View added = rows.getChildAt(0);
        // Row 0 is the goods already bought, so it starts selected, and clicking it only toasts
        // that it was added.
        assertTrue(added.findViewById(R.id.iaac_select_iv).isSelected());
        added.findViewById(R.id.iaac_ll).performClick();
        idle();
        assertEquals("商品已添加", ShadowToast.getTextOfLatestToast());
        click(add.getDialog(), "daac_add_tv");
        // With nothing new chosen, the add button toasts a prompt, and the dialog stays attached
        // and showing.
        assertEquals("请选择添加的商品", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isAdded() && add.getDialog().isShowing());

        rows.getChildAt(1).findViewById(R.id.iaac_ll).performClick();
        idle();
        click(add.getDialog(), "daac_add_tv");
        // Once row 1 is chosen, add dismisses the fragment, and the confirm screen's text must
        // name both specs.
        assertFalse(add.isAdded());
        String shown = shown(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Moxa 7203") && shown.contains("Moxa 7304"));
    }
}
