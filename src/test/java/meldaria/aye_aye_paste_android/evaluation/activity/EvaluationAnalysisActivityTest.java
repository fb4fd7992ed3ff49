/*
 * Opens a shop's workbench through XunaiActivityTest.openWorkbench with a one-shop list, then
 * follows its comment and evaluation-analysis entries. The tests check the comment count,
 * expanding a comment, the star filter, and the technician and service lists with their full-list
 * screens. The last test starts EvaluationAnalysisActivity directly as a clerk instead. Each test
 * serves its endpoint's answer before the screen opens and uses its own mobile and shopId.
 */
package meldaria.aye_aye_paste_android.evaluation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;
import meldaria.aye_aye_paste_android.xunai.XunaiActivityTest;

import org.junit.Test;

public class EvaluationAnalysisActivityTest extends AppTestBase {

    /**
     * Builds a single-shop list with userShopRole 1, clerkId 9 and the default flag set. Each test
     * passes the same shopId that its served rows carry.
     */
    static XunaiActivity openShop(String mobile, int shopId) {
        return XunaiActivityTest.openWorkbench(mobile, "[{\"shopId\":" + shopId + ",\"shopName\":\"Rated Hall\",\"userShopRole\":1,\"clerkId\":9,\"isDefault\":1}]");
    }

    /** EvaluationListActivity, opened from the workbench's customer comments: a comment's words and photos open under its 展开. */
    @Test
    public void theShopsCommentsShowWithTheirCount() {
        serve(ApiEndpoints.COMMENT_PAGE_URL, "[{\"shopId\":6501,\"commentId\":1,\"nickName\":\"Lin\",\"content\":\"Warm and quiet\",\"gmtCreate\":\"2024-05-02 10:00:00\",\"storeScore\":5,"
                + "\"photoList\":[{\"photoUrl\":\"http://img/p.png\"}]}]");
        click(openShop("13866600501", 6501), "lay_hkpj");
        Activity comments = next();

        assertEquals("共查询出 1 条评价", ((TextView) view(comments, "tv_total_count")).getText().toString());
        // The row is found by its 展开 toggle text. Before the toggle is clicked, the row must show
        // neither the comment's words nor an appended evaluation.
        View row = row(view(comments, "list_evaluation"), "展开");
        String closed = shown(row);
        assertTrue(closed, !closed.contains("Warm and quiet") && !closed.contains("Append evaluation"));
        // idle lets the expansion run. The words followed directly by 收起 show the content opened
        // and the toggle's text changed.
        row.findViewById(R.id.ll_expand_toggle).performClick();
        idle();
        assertTrue(shown(row).contains("Warm and quiet\n收起"));
        assertTrue(row.findViewById(R.id.iv_photo).isShown());
    }

    /** EvaluationListActivity's star filter: 1星 lists the shop's one-star comments (the count stays in sight above the rows). */
    @Test
    public void theCommentsArePickedByTheirStars() {
        serve(ApiEndpoints.COMMENT_PAGE_URL, "[{\"shopId\":6505,\"commentId\":1,\"score\":5,\"nickName\":\"Ann\"},{\"shopId\":6505,\"commentId\":2,\"score\":1,\"nickName\":\"Bob\"}]");
        click(openShop("13866600505", 6505), "lay_hkpj");
        Activity comments = next();
        // Nicknames show masked, first and last letter around "***", so Ann reads A***n and Bob
        // reads B***b.
        assertTrue(shown(view(comments, "list_evaluation")).contains("A***n"));
        // A height above 0 shows the count view was laid out, not hidden behind the rows.
        assertTrue(view(comments, "tv_total_count").getHeight() > 0);
        ((Spinner) view(comments, "spinner")).setSelection(4);
        idle();

        String rows = shown(view(comments, "list_evaluation"));
        assertTrue(rows, rows.contains("B***b") && !rows.contains("A***n"));
    }

    /**
     * The evaluation-analysis entry seen by a shopkeeper: the served technician is listed, the
     * 查看全部 link is visible, and it opens the full list, where goodRate 96 reads "好评率: 96.0%".
     */
    @Test
    public void aShopkeeperSeesTheTechniciansAndOpensThemAll() {
        serve(ApiEndpoints.TECHNICIAN_ANALYSIS_LIST_URL, "[{\"shopId\":6502,\"clerkId\":9,\"technicianName\":\"Master Wu\",\"goodRate\":96,\"totalCommentCount\":25}]");
        click(openShop("13866600502", 6502), "lay_pjfx");
        Activity analysis = next();

        assertEquals(View.VISIBLE, view(analysis, "tv_view_all_technician").getVisibility());
        assertEquals("查看全部", ((TextView) view(analysis, "tv_view_all_technician")).getText().toString());
        assertTrue(shown(view(analysis, "rv_technician_analysis")).contains("Master Wu"));
        click(analysis, "tv_view_all_technician");
        Activity all = next();
        assertSame(TechnicianEvaluationAnalysisActivity.class, all.getClass());
        assertTrue(shown(all.getWindow().getDecorView()).contains("好评率: 96.0%"));
    }

    /**
     * Goes from the analysis screen's services link to the full services list. goodRate 90 shows
     * as "90.0%" and averageScore 4.5 as "4.5 星", and the screen's text begins with its title
     * 服务分析.
     */
    @Test
    public void aShopkeeperOpensAllTheServicesRatings() {
        serve(ApiEndpoints.SERVICE_ANALYSIS_LIST_URL, "[{\"shopId\":6504,\"itemsName\":\"Moxa back\",\"specName\":\"60 min\",\"goodRate\":90,\"averageScore\":4.5,\"badCommentCount\":1}]");
        click(openShop("13866600504", 6504), "lay_pjfx");
        Activity analysis = next();
        assertTrue(shown(view(analysis, "rv_service_analysis")).contains("Moxa back"));
        click(analysis, "tv_view_all_services");
        Activity all = next();

        assertSame(ServiceEvaluationAnalysisActivity.class, all.getClass());
        String rows = shown(view(all, "rv_service_analysis"));
        assertTrue(rows, rows.contains("Moxa back") && rows.contains("90.0%") && rows.contains("4.5 星"));
        assertTrue(shown(all.getWindow().getDecorView()).startsWith("服务分析\n"));
    }

    /**
     * A clerk (userShopRole 3, isShopkeeper false) opens the analysis directly. Only his own
     * served record fills the technician list, the service section shows its empty view, and the
     * link to all technicians is gone.
     */
    @Test
    public void aClerkSeesHisOwnRatingAndNoShopWideLists() {
        serve(ApiEndpoints.SELF_ANALYSIS_DATA_URL, "{\"clerkId\":99,\"technicianName\":\"Clerk Ma\",\"goodRate\":88,\"totalCommentCount\":4}");
        register("13866600503", "Abc12345");
        login("13866600503", "Abc12345");
        Activity analysis = start(EvaluationAnalysisActivity.class, new Intent().putExtra("shopId", 6503).putExtra("clerkId", 99).putExtra("userShopRole", 3).putExtra("isShopkeeper", false));

        assertEquals(View.VISIBLE, view(analysis, "ll_service_empty").getVisibility());
        assertTrue(shown(view(analysis, "rv_technician_analysis")).contains("Clerk Ma"));
        assertEquals(View.GONE, view(analysis, "tv_view_all_technician").getVisibility());
    }
}
