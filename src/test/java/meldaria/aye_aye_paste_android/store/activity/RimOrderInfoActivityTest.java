/*
 * Tests the order list's action for each order status, using four orders told apart by their
 * totals. pay() finds an order's payment button, and its text doubles as the status label that the
 * checks compare. Closing and refunding go through the reason list in the cancel popup; confirming
 * receipt goes through CommitDialog; commenting goes through the evaluate screen. Reopening the
 * list afterwards shows which state changes were kept.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.store.dialog.CommitDialog;

import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 2000dp-tall screen lets the list lay out all four rows so row() can find each one.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class RimOrderInfoActivityTest extends AppTestBase {

    /**
     * Finds an order's row by its total line, which has two spaces after the colon and the (含运费)
     * suffix, and returns that row's payment button.
     */
    private static TextView pay(Activity orders, String amount) {
        return row(view(orders, "froi_lv"), " 合计:  ¥" + amount + "(含运费)").findViewById(R.id.btn_payment);
    }

    /**
     * An unpaid order is closed with the reason picked in CancelOrderPopup and stays closed when the list opens again, a paid one asks for its refund so, a
     * sent one asks in CommitDialog and stays received, a received one opens PublishEvaluateActivity, whose comment makes it 交易成功. The list pulled up
     * to its next page shows each order once.
     */
    @Test
    public void eachOrderStatusOffersItsOwnAction() {
        server().serveList(ApiEndpoints.APP_ORDER_LIST, new JsonParser().parse("[{\"OrderNo\":\"RO9417\",\"OrderStatus\":\"1\",\"PayAmount\":9417,\"ApiOrderProductList\":[]},"
                + "{\"OrderNo\":\"RO9416\",\"OrderStatus\":\"3\",\"PayAmount\":9416,\"ApiOrderProductList\":[]},"
                + "{\"OrderNo\":\"RO9418\",\"OrderStatus\":\"4\",\"PayAmount\":9418,\"ApiOrderProductList\":[{\"IsUserComment\":0,\"ProductName\":\"Moxa 9418\"}]},"
                + "{\"OrderNo\":\"RO9419\",\"OrderStatus\":\"5\",\"PayAmount\":9419,\"ApiOrderProductList\":[{\"IsUserComment\":0,\"OrderProductID\":9419,\"ProductName\":\"Moxa 9419\"}]}]").getAsJsonArray());
        serve(ApiEndpoints.CANCEL_SELECT_URL, "[{\"DictionaryID\":7,\"DictionaryName\":\"Wrong address 9417\"}]");
        signIn("13800009417");
        Activity orders = start(RimOrderInfoActivity.class, null);
        View pulled = view(orders, "froi_srl");
        // Sends a drag to the refresh layout from y=300 up to y=50: down, two moves, then up at
        // the same point. The upward pull asks for the next page.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0));
        }
        idle();
        ListView list = view(orders, "froi_lv");
        // getCount includes the header rows, so they are subtracted. Four rows for the four served
        // orders means the next page added no repeats.
        assertEquals(4, list.getCount() - list.getHeaderViewsCount());
        row(view(orders, "froi_lv"), " 合计:  ¥9417(含运费)").findViewById(R.id.btn_cancel_order).performClick();
        idle();
        ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cancel);
        assertTrue(shown(reasons).contains("Wrong address 9417"));
        reasons.performItemClick(null, 0, 0);
        idle();
        assertEquals("交易关闭", pay(orders, "9417").getText().toString());
        // Moves the main looper's clock on one second, running anything due, before the next
        // order's cancel popup is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(view(orders, "froi_lv"), " 合计:  ¥9416(含运费)").findViewById(R.id.btn_cancel_order).performClick();
        idle();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cancel)).performItemClick(null, 0, 0);
        idle();

        // Status 4 (sent): the payment button opens CommitDialog rather than another activity, and
        // its confirm button marks the order received.
        pay(orders, "9418").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommitDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
        // A fresh list checks the kept results: 9417 closed, 9418 waiting for a comment (评价), and
        // 9416 waiting for the refund to be confirmed.
        Activity reopened = start(RimOrderInfoActivity.class, null);
        assertEquals("交易关闭", pay(reopened, "9417").getText().toString());
        assertEquals("评价", pay(reopened, "9418").getText().toString());
        assertEquals("待平台确认", pay(reopened, "9416").getText().toString());
        // The button is taken from the first list, not the reopened one. For status 5 it opens the
        // evaluate screen, whose right title button sends the comment.
        pay(orders, "9419").performClick();
        Activity evaluate = next();
        assertSame(PublishEvaluateActivity.class, evaluate.getClass());
        type(evaluate, "et_evaluate", "Warm and soft");
        click(evaluate, "view_simple_title_lin_right");
        idle();
        assertEquals("交易成功", pay(start(RimOrderInfoActivity.class, null), "9419").getText().toString());
    }
}
