package meldaria.aye_aye_paste_android.todaywork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.shop.ShopNewHomeActivityTest;
import meldaria.aye_aye_paste_android.todaywork.widget.AddCameraPhotoLayout;
import meldaria.aye_aye_paste_android.xunai.activity.XunaiMyIncomeActivityTest;

import java.util.HashMap;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class XunaiEveryDayWorkListActivityTest extends AppTestBase {

    /**
     * Takes the slot's photo: its picture opens the picker, which hands back a picture of the shop; the photo shows once compressed (on a thread of its own)
     * and uploaded. Answers the address that the slot shows.
     */
    private static String takePhoto(Activity work, String slot) throws Exception {
        AddCameraPhotoLayout layout = view(work, slot);
        layout.findViewById(R.id.iv_photo).performClick();
        pickPicture(work, shadowOf(work).getNextStartedActivityForResult().intent, slot + ".png");
        for (long end = System.currentTimeMillis() + 20000; layout.getCurShowUrl() == null && System.currentTimeMillis() < end; ) {
            idle();
        }
        return layout.getCurShowUrl();
    }

    /**
     * XunaiTodayWorkActivity, as the shop's day (its today's work card) opens it: before opening, 下一步 asks for the sub step's photos
     * (AddCameraPhotoLayout) until they are taken.
     */
    @Test
    public void theWorkBeforeOpeningGoesOnOnlyOnceItsPhotosAreTaken() throws Exception {
        serve(ApiEndpoints.RESERVATION_DATA_URL, "{\"shopId\":6919,\"businessBeforeStatus\":2,\"businessIngStatus\":1,\"businessAfterStatus\":1}");
        serve(ApiEndpoints.PROGRESS_DETAILS_URL, "{\"shopId\":6919,\"id\":42,\"businessBeforeStatus\":2,\"businessIngStatus\":1,\"businessAfterStatus\":1,"
                + "\"detailsList\":[{\"nodeType\":1,\"imageList\":[]}]}");
        click(ShopNewHomeActivityTest.openShop("13866600919", "{\"shopId\":6919,\"shopName\":\"Work Hall\",\"userShopRole\":1,\"isDefault\":1}"), "lay_today_work_root");
        Activity work = next();
        assertEquals("营业前准备", ((TextView) view(work, "tv_type_title")).getText().toString());

        click(work, "tv_next");
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        assertTrue(view(work, "lay_photo_step_1").isShown());

        takePhoto(work, "lay_fjwsqk");
        click(work, "tv_next");
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        takePhoto(work, "lay_jdqwsqk");
        click(work, "tv_next");
        assertFalse(view(work, "lay_photo_step_1").isShown());
        assertTrue(view(work, "lay_photo_step_2").isShown());
    }

    /**
     * A day whose steps are done on its screens (the photos before opening taken, then 准备完成，开始营业 starts the opening hours,
     * 营业结束，进行总结 goes on to the summary, which shows the new customers' rate, and the summary is submitted), 未完成 in the list until then
     * and 已完成 after, opened again from the list, is read only: its photos show as taken, its top steps jump between its steps, 下一步 pages
     * through them without photos, its summary shows unchangeable, and 关闭 closes it. Opened again in its opening hours, after one photo of
     * another day is taken, each day shows its own step and photos.
     */
    @Test
    public void aFinishedDayPagesThroughItsStepsAndCloses() throws Exception {
        serve(ApiEndpoints.PROGRESS_LIST_URL, "[{\"shopId\":6922,\"id\":43,\"title\":\"Monday work\",\"completeStatus\":1,\"dayDate\":\"2024-05-06\"},"
                + "{\"shopId\":6922,\"id\":59,\"title\":\"Friday work\",\"completeStatus\":1,\"dayDate\":\"2024-05-10\"}]");
        serve(ApiEndpoints.PROGRESS_DETAILS_URL, "{\"shopId\":6922,\"id\":43,\"businessBeforeStatus\":2,\"businessIngStatus\":1,\"businessAfterStatus\":1,"
                + "\"detailsList\":[{\"nodeType\":20,\"imageList\":[]}],\"scoreData\":{\"newCustomer\":4,\"newCustomerTransactionCount\":1}}");
        serve(ApiEndpoints.PROGRESS_DETAILS_URL, "{\"shopId\":6922,\"id\":59,\"businessBeforeStatus\":2,\"businessIngStatus\":1,\"businessAfterStatus\":1,"
                + "\"detailsList\":[{\"nodeType\":1,\"imageList\":[]}]}");
        Activity store = XunaiMyIncomeActivityTest.openStore("13866600922", 6922, 1);
        click(store, "lay_all_work");
        Activity list = next();
        assertSame(XunaiEveryDayWorkListActivity.class, list.getClass());
        View open = row(view(list, "aaol_bptrv"), "Monday work");
        assertEquals("未完成", ((TextView) open.findViewById(R.id.tv_status)).getText().toString());
        open.findViewById(R.id.lay_root).performClick();
        Activity day = next();
        assertSame(XunaiTodayWorkActivity.class, day.getClass());
        Map<String, String> photos = new HashMap<>();
        for (String[] page : new String[][] {{"lay_fjwsqk", "lay_jdqwsqk"}, {"lay_sbyxqk"}, {"lay_hcpdqk", "lay_qjypzl"}, {"lay_ygdgqk"}}) {
            for (String slot : page) {
                photos.put(slot, takePhoto(day, slot));
            }
            click(day, "tv_next");
        }
        assertEquals("准备完成，开始营业", ((TextView) view(day, "tv_next")).getText().toString());
        click(day, "tv_next");
        assertEquals("营业中管理", ((TextView) view(day, "tv_type_title")).getText().toString());
        assertEquals("营业结束，进行总结", ((TextView) view(day, "tv_next")).getText().toString());
        click(store, "lay_all_work");
        row(view(next(), "aaol_bptrv"), "Friday work").findViewById(R.id.lay_root).performClick();
        String friday = takePhoto(next(), "lay_fjwsqk");
        click(store, "lay_all_work");
        row(view(next(), "aaol_bptrv"), "Monday work").findViewById(R.id.lay_root).performClick();
        Activity again = next();
        assertEquals("营业中管理", ((TextView) view(again, "tv_type_title")).getText().toString());
        for (Map.Entry<String, String> photo : photos.entrySet()) {
            assertEquals(photo.getValue(), ((AddCameraPhotoLayout) view(again, photo.getKey())).getCurShowUrl());
        }
        click(store, "lay_all_work");
        row(view(next(), "aaol_bptrv"), "Friday work").findViewById(R.id.lay_root).performClick();
        again = next();
        assertEquals("营业前准备", ((TextView) view(again, "tv_type_title")).getText().toString());
        assertEquals(friday, ((AddCameraPhotoLayout) view(again, "lay_fjwsqk")).getCurShowUrl());
        assertEquals(null, ((AddCameraPhotoLayout) view(again, "lay_jdqwsqk")).getCurShowUrl());

        click(day, "tv_next");
        assertEquals("营业后总结", ((TextView) view(day, "tv_type_title")).getText().toString());
        assertEquals("25.0%", ((TextView) view(day, "tv_today_xkcjl")).getText().toString());
        assertEquals("提交总结", ((TextView) view(day, "tv_next")).getText().toString());
        type(day, "edt_summary", "Busy Monday");
        click(day, "tv_next");
        assertTrue(day.isFinishing());
        click(store, "lay_all_work");
        View done = row(view(next(), "aaol_bptrv"), "Monday work");
        assertEquals("已完成", ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
        done.findViewById(R.id.lay_root).performClick();
        Activity work = next();
        for (Map.Entry<String, String> photo : photos.entrySet()) {
            assertEquals(photo.getValue(), ((AddCameraPhotoLayout) view(work, photo.getKey())).getCurShowUrl());
        }
        click(work, "tv_step_3");
        assertEquals("营业后总结", ((TextView) view(work, "tv_type_title")).getText().toString());
        click(work, "tv_step_1");
        assertEquals("营业前准备", ((TextView) view(work, "tv_type_title")).getText().toString());
        for (int page = 1; page <= 5; page++) {
            assertEquals("下一步", ((TextView) view(work, "tv_next")).getText().toString());
            click(work, "tv_next");
        }
        assertEquals("营业中管理", ((TextView) view(work, "tv_type_title")).getText().toString());
        click(work, "tv_next");

        assertEquals("营业后总结", ((TextView) view(work, "tv_type_title")).getText().toString());
        assertEquals("Busy Monday", ((TextView) view(work, "edt_summary")).getText().toString());
        assertFalse(view(work, "edt_summary").isEnabled());
        assertEquals("关闭", ((TextView) view(work, "tv_next")).getText().toString());
        click(work, "tv_next");
        assertTrue(work.isFinishing());
    }

    /**
     * 今日休息, confirmed on a day opened from the list of days, shows the day as a rest day, and the list shows it as 今日休息; the list of
     * more than a page of days, returned to, shows its first page again with the day's new status.
     */
    @Test
    public void aRestDayTakenShowsAsSuchInTheListOfDays() {
        StringBuilder days = new StringBuilder("[");
        for (int i = 1; i <= 20; i++) {
            days.append("{\"shopId\":6924,\"id\":").append(4600 + i).append(",\"title\":\"Day ").append(i).append("\",\"completeStatus\":2,\"dayDate\":\"2024-04-").append(10 + i).append("\"},");
        }
        serve(ApiEndpoints.PROGRESS_LIST_URL, days.append("{\"shopId\":6924,\"id\":45,\"title\":\"Sunday work\",\"completeStatus\":1,\"dayDate\":\"2024-05-12\"}]").toString());
        serve(ApiEndpoints.PROGRESS_DETAILS_URL, "{\"shopId\":6924,\"id\":45,\"businessBeforeStatus\":2,\"businessIngStatus\":1,\"businessAfterStatus\":1,\"detailsList\":[]}");
        Activity store = XunaiMyIncomeActivityTest.openStore("13866600924", 6924, 1);
        click(store, "lay_all_work");
        Activity list = next();
        row(view(list, "aaol_bptrv"), "Sunday work").findViewById(R.id.lay_root).performClick();
        Activity work = next();
        click(work, "tv_today_rest");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        idle();
        assertTrue(view(work, "lay_rest").isShown());
        assertFalse(view(work, "tv_today_rest").isShown());

        click(store, "lay_all_work");
        assertEquals("今日休息", ((TextView) row(view(next(), "aaol_bptrv"), "Sunday work").findViewById(R.id.tv_status)).getText().toString());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        idle();
        assertEquals(20, ((BasePullToRefreshView) view(list, "aaol_bptrv")).getRecycler().getAdapter().getItemCount());
        assertEquals("今日休息", ((TextView) row(view(list, "aaol_bptrv"), "Sunday work").findViewById(R.id.tv_status)).getText().toString());
    }

    /** A pull to refresh the list of days that fails for the server is out of reach ends and says that it failed. */
    @Test
    public void aFailedRefreshOfTheDaysEndsAndSaysSo() {
        serve(ApiEndpoints.PROGRESS_LIST_URL, "[{\"shopId\":6925,\"id\":46,\"title\":\"Tuesday work\",\"completeStatus\":1,\"dayDate\":\"2024-05-07\"}]");
        click(XunaiMyIncomeActivityTest.openStore("13866600925", 6925, 1), "lay_all_work");
        BasePullToRefreshView days = view(next(), "aaol_bptrv");
        assertTrue(shown(days).contains("Tuesday work"));

        System.setProperty("app.server", "http://127.0.0.1:9");
        days.autoRefresh();
        idle();
        System.setProperty("app.server", server().url());
        assertFalse(days.getSmartRefreshLayout().isRefreshing());
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }
}
