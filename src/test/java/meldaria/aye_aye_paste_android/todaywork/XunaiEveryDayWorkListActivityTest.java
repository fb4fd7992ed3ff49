package meldaria.aye_aye_paste_android.todaywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import org.junit.Test;

public class XunaiEveryDayWorkListActivityTest extends AppTestBase {

    @Test
    public void aDayOfWorkOpensAtItsOpenStepAndItsSummaryIsSubmitted() {
        serve(ApiEndpoints.PROGRESS_LIST_URL, "[{\"shopId\":6912,\"id\":41,\"title\":\"Tuesday work\",\"completeStatus\":1,\"dayDate\":\"2024-05-07\"}]");
        serve(ApiEndpoints.PROGRESS_DETAILS_URL, "{\"shopId\":6912,\"id\":41,\"businessBeforeStatus\":3,\"businessIngStatus\":3,\"businessAfterStatus\":2,"
                + "\"detailsList\":[{\"nodeType\":20,\"imageList\":[]}],\"scoreData\":{\"newCustomer\":4,\"newCustomerTransactionCount\":1}}");
        click(XunaiMyIncomeActivityTest.openStore("13866600912", 6912, 1), "lay_all_work");
        Activity list = next();
        assertSame(XunaiEveryDayWorkListActivity.class, list.getClass());
        View row = row(view(list, "aaol_bptrv"), "Tuesday work");
        assertEquals("未完成", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.lay_root).performClick();
        Activity work = next();
        assertSame(XunaiTodayWorkActivity.class, work.getClass());

        assertEquals("营业后总结", ((TextView) view(work, "tv_type_title")).getText().toString());
        assertEquals("25.0%", ((TextView) view(work, "tv_today_xkcjl")).getText().toString());
        assertEquals("提交总结", ((TextView) view(work, "tv_next")).getText().toString());
        type(work, "edt_summary", "Quiet day, two new customers");
        click(work, "tv_next");
        assertTrue(work.isFinishing());
    }
}
