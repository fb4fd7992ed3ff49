/*
 * Drives the course detail page through the shared test base. keepCourse stubs the getCourseDetail
 * answer for product 902, and courseDetail opens the page with the matching productId and courseId
 * extras. Other test classes reuse this pair, calling keepCourse before courseDetail. Each test
 * signs in its own phone number and follows a buy path from the detail page to the intent it
 * starts for JyPlaceOrderActivity, then checks that intent's orderInfo extra. The paths are a
 * plain purchase, learning cards counted in a dialog, and a campaign's card offer confirmed twice.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.JiaYiTestBase;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyPlaceOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CourseDetailActivityTest extends JiaYiTestBase {

    /** A paid course of product 902 with one chapter (71) whose homework is open, as the courses server keeps it. */
    public static void keepCourse() {
        // The catalogue nests one chapter (71) under one parent, so the list must render both the
        // parent name and the child name for the first test to find them.
        serveCourses("getCourseDetail", "{\"courseDetail\":{\"courseId\":32,\"productId\":902,\"productType\":2,\"courseName\":\"Oolong basics\","
                + "\"lecturerName\":\"Wang Fang\",\"isFree\":1,\"price\":99,\"costPrice\":120,\"courseStatus\":1,\"updateCatalogue\":\"1\",\"totalCatalogue\":1,"
                + "\"courseLastListenRecordVo\":{\"isListen\":false},\"courseCatalogueParentList\":[{\"parentCatalogueName\":\"Part one\","
                + "\"courseCatalogueChildrenList\":[{\"courseCatalogueId\":71,\"catalogueName\":\"Water temperature\",\"taskStatus\":1}]}]}}");
    }

    public static Activity courseDetail() {
        // The extras repeat the ids of the stubbed detail: product 902 and course 32.
        return start(CourseDetailActivity.class, new Intent().putExtra("productId", 902).putExtra("courseId", 32));
    }

    @Test
    public void buyingTheCoursePutsItInTheOrderThatTheServerPrices() {
        signIn("13800800011");
        keepCourse();
        // The served amounts differ: orderAmount and productAmount are 120 while payAmount is 99.
        // The final price assertion therefore shows which of them the order page displays.
        serveCourses("getOrderInfo", "{\"orderType\":1,\"orderAmount\":120,\"productAmount\":120,\"payAmount\":99,"
                + "\"shoppingCartProductVoList\":[{\"productId\":902,\"quantity\":1,\"price\":99,\"productName\":\"Oolong basics\"}]}");
        Activity detail = courseDetail();
        click(detail, "rl_item");
        String shown = shown(view(detail, "pull_to_refresh"));
        // Passing the shown text as the message prints the whole list when any of the four names
        // is missing.
        assertTrue(shown, shown.contains("Oolong basics") && shown.contains("Wang Fang") && shown.contains("Part one") && shown.contains("Water temperature"));

        click(detail, "tv_course_buy");
        Intent order = started();
        assertEquals(JyPlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // In orderInfo the product id appears as the quoted string "902", with quantity 1,
        // although the detail page was opened with an int extra.
        assertTrue(order.getStringExtra("orderInfo"), order.getStringExtra("orderInfo").contains("{\"productId\":\"902\",\"quantity\":1"));
        Activity placeOrder = start(JyPlaceOrderActivity.class, order);
        assertTrue(shown(view(placeOrder, "apo_rv")).contains("Oolong basics"));
        // ¥99 is the served payAmount, not the 120 of orderAmount or productAmount.
        assertEquals("¥99", text(placeOrder, "apo_bottom_price_tv"));
    }

    /** Learning cards given to friends are counted in the dialog (LearnCardDialog) and ordered in that number. */
    @Test
    public void theCardsGivenAreOrderedInTheNumberChosen() {
        signIn("13800800012");
        keepCourse();
        Activity detail = courseDetail();
        click(detail, "header_tv_study_card");
        Dialog cards = ShadowDialog.getLatestDialog();
        // Reducing first and still reading 1 shows that the count stops at 1. One add then makes
        // 2, which the order's quantity must carry.
        cards.findViewById(R.id.drlc_reduction_iv).performClick();
        assertEquals("1", ((TextView) cards.findViewById(R.id.drlc_quantity_tv)).getText().toString());
        cards.findViewById(R.id.drlc_add_iv).performClick();
        cards.findViewById(R.id.drlc_commit_tv).performClick();

        Intent order = started();
        assertEquals(JyPlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("orderInfo"), order.getStringExtra("orderInfo").contains("\"quantity\":2"));
    }

    /**
     * A campaign's learning cards (MarketingDialog) are ordered from the first course offered as a card, locked at the top of its list, and once
     * each when the offer is confirmed again.
     */
    @Test
    public void theOffersFirstCardIsOrderedOnceEachTimeItIsConfirmed() throws Exception {
        signIn("13800800013");
        keepCourse();
        serveCourses("getMarkeingInfo", "{\"productId\":902,\"id\":79,\"timeType\":2,\"courseTagName\":\"Gift teas\",\"marketingCampaignDiscountsContent\":[\"Two cards, one free\"],"
                + "\"productList\":[{\"id\":902,\"productName\":\"Oolong basics\",\"learnCardStatus\":2},{\"id\":916,\"productName\":\"Oolong roasting\",\"learnCardStatus\":1}]}");
        Activity detail = courseDetail();
        // There are two rounds of opening and confirming the offer. Each round requires product
        // 916 to appear in orderInfo exactly once, so the second confirmation must not add it
        // again.
        for (int confirmed = 0; confirmed < 2; confirmed++) {
            Thread.sleep(1000);
            click(detail, "header_tv_study_card");
            click(ShadowDialog.getLatestDialog(), "tv_title");
            String info = started().getStringExtra("orderInfo");
            // indexOf equal to lastIndexOf means the first and last occurrences are the same one.
            // A null extra fails on the null check before indexOf is reached.
            assertTrue(info, info != null && info.indexOf("\"productId\":\"916\"") >= 0
                    && info.indexOf("\"productId\":\"916\"") == info.lastIndexOf("\"productId\":\"916\""));
        }
    }
}
