/*
 * Opens a term of courses from a served detail and checks three things: its price bar, the link
 * from its course list to a course's detail, and its campaign dialog, which gathers the offer's
 * courses into one order. The semester helper stubs the detail and then starts the page, so each
 * test calls it after signIn and after any other stub the page reads on start.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A term of courses (SemesterCourseActivity): its price shows until it is bought, a course of the term opens its detail, and its offer's courses
 * (MarketingDialog) go into one order.
 */
public class SemesterCourseActivityTest extends JiaYiTestBase {

    /**
     * paid becomes isPayProduct in the served JSON. The term's only course is product 902, course
     * 32, and the page itself opens with courseId 0.
     */
    private static Activity semester(int productId, boolean paid) {
        serveCourses("getSemesterCourseDetail", "{\"courseDetail\":{\"productId\":" + productId + ",\"isFree\":1,\"productName\":\"Tea year\",\"courseStatus\":1,\"isPayProduct\":" + paid + ","
                + "\"price\":199,\"costPrice\":299,\"termCourseList\":[{\"productId\":902,\"courseId\":32,\"courseType\":1,\"courseName\":\"Oolong basics\",\"lecturerName\":\"Wang Fang\"}]}}");
        return start(SemesterCourseActivity.class, new Intent().putExtra("productId", productId).putExtra("courseId", 0));
    }

    @Test
    public void aTermNotBoughtShowsItsPriceAndItsCoursesOpen() {
        signIn("13800800281");
        Activity term = semester(910, false);
        assertTrue(view(term, "ll_bottom_price").isShown());
        // The original price comes from costPrice 299, not from price 199.
        assertTrue(text(term, "tv_course_original_price").startsWith("原价:  299"));
        row(view(term, "pull_to_refresh"), "Oolong basics").performClick();

        Intent course = started();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(902, course.getIntExtra("productId", 0));
    }

    @Test
    public void aTermBoughtHidesItsPrice() {
        signIn("13800800282");
        assertFalse(view(semester(910, true), "ll_bottom_price").isShown());
    }

    @Test
    public void theOffersCoursesNotBoughtAreChosenIntoOneOrder() {
        signIn("13800800283");
        // The offer has three products: 911 is the term itself, 902 is offered with it, and 906
        // carries ifBuy 1 and must not be listed.
        serveCourses("getMarkeingInfo", "{\"productId\":911,\"id\":77,\"timeType\":2,\"marketingTime\":3600,\"courseTagName\":\"Two teas\",\"marketingCampaignDiscountsContent\":[\"Second course half price\"],"
                + "\"productList\":[{\"id\":911,\"productName\":\"Tea year\",\"price\":199},{\"id\":902,\"productName\":\"Oolong basics\",\"price\":99},"
                + "{\"id\":906,\"productName\":\"Green tea\",\"ifBuy\":1}]}");
        Activity term = semester(911, false);
        assertEquals("Two teas", text(term, "ajcd_marketing_info_tv"));
        click(term, "tv_course_buy");
        Dialog offer = ShadowDialog.getLatestDialog();
        String rows = shown(offer.getWindow().getDecorView());
        assertTrue(rows, rows.contains("Oolong basics") && rows.contains("Second course half price"));
        assertFalse(rows.contains("Green tea"));

        RecyclerView list = offer.findViewById(R.id.recycler_view);
        // The first row is the first product served, 911. Tapping it shows 此商品不能取消, "this product
        // cannot be cancelled", so the term stays in the order.
        list.getChildAt(0).performClick();
        assertEquals("此商品不能取消", ShadowToast.getTextOfLatestToast());
        // Checking the second row adds 902, so the order carries both products along with campaign
        // id 77.
        list.getChildAt(1).performClick();
        click(offer, "tv_title");
        String order = started().getStringExtra("orderInfo");
        assertTrue(order, order.contains("\"productId\":\"911\"") && order.contains("\"productId\":\"902\"") && order.contains("\"marketingCampaignId\":77"));
    }
}
