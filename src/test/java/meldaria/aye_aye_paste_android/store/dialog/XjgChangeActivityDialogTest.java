/*
 * Checks XjgChangeActivityDialog on the order confirmation for source 30. The settle answer offers
 * two activities with activityId 1 as the current one, and the dialog opens with Spring 9437
 * checked. A click on Summer 9437 moves the check, and the confirm posts an EventBus message that
 * the nested Picked subscriber captures.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.constants.ServiceEndpoint;
import meldaria.aye_aye_paste_android.store.activity.SelectCommodityActivity;
import meldaria.aye_aye_paste_android.store.bean.xjg.OrderSettleReqBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class XjgChangeActivityDialogTest extends AppTestBase {

    /** What the order confirmation is told when an activity is picked. */
    public static class Picked {
        OrderSettleReqBean.SelectActivityDTO activity;

        @Subscribe
        public void on(EventMessage<?> message) {
            // Other codes on the bus are ignored; the data is cast, so a code-137 message carrying
            // another type would throw here.
            if (message.code == 137) {
                activity = (OrderSettleReqBean.SelectActivityDTO) message.data;
            }
        }
    }

    /** A group offered two activities can change them on the order confirmation: XjgChangeActivityDialog checks the current one and hands on the one picked. */
    @Test
    public void theActivityPickedGoesBackToTheOrder() {
        serve(ApiEndpoints.COMMODITY_SPEC_LIST_API_URL, "{\"seriesType\":\"1\",\"list\":[{\"commodityId\":9437,\"specId\":94,\"specName\":\"Moxa 9437\",\"seriesType\":1}]}");
        serve(ServiceEndpoint.LAIAI_XLS_ORDER.buildUrl("/api/app/order/settle"), "{\"activityCommodityList\":[{\"activityId\":1,\"thresholdNumber\":2,"
                + "\"selectActivityList\":[{\"activityId\":1,\"activityName\":\"Spring 9437\"},{\"activityId\":2,\"activityName\":\"Summer 9437\"}],"
                + "\"commodityList\":[{\"commodityId\":9437,\"specId\":94,\"confirmOrderDetail\":[]}]}]}");
        signIn("13800009437");
        Activity list = start(SelectCommodityActivity.class, new Intent().putExtra("source", 30));
        click(list, "isc_select_iv");
        click(list, "asc_buy_rl");
        Activity confirm = next();
        click(confirm, "tv_gift_change");
        // The dialog is found by the fragment tag it is added under, XjgSeeGiftListDialog, which
        // differs from its class name.
        XjgChangeActivityDialog dialog = (XjgChangeActivityDialog) ((FragmentActivity) confirm).getSupportFragmentManager().findFragmentByTag("XjgSeeGiftListDialog");
        RecyclerView activities = dialog.getView().findViewById(R.id.daac_rv);
        View spring = row(activities, "Spring 9437");
        View summer = row(activities, "Summer 9437");
        // Spring has activityId 1, the same as the settle's top-level activityId.
        assertTrue(((CheckBox) spring.findViewById(R.id.cb_select)).isChecked());
        summer.performClick();
        idle();
        // The Spring row is looked up again after idle(), since the list may have rebound its
        // views.
        assertFalse(((CheckBox) row(activities, "Spring 9437").findViewById(R.id.cb_select)).isChecked());

        Picked picked = new Picked();
        // Registered only around the confirm click. A plain @Subscribe is delivered in the posting
        // thread, so the event arrives before performClick returns. The finally unregisters it
        // even if the click throws, keeping the shared default bus free of it.
        EventBus.getDefault().register(picked);
        try {
            dialog.getView().findViewById(R.id.daac_confirm).performClick();
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertEquals(Integer.valueOf(2), picked.activity.activityId);
        assertEquals("Summer 9437", picked.activity.activityName);
    }
}
