/*
 * Serves one pick and its article list, opens an encyclopedia whose only tab is a picks tab, and
 * follows a tapped pick into JingXuanActivity. The pick's ChoiceID must arrive as the int extra
 * choiceId. The new page must show the pick's title next to the served article.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivityTest.encyclopedia;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class JingXuanActivityTest extends AppTestBase {

    /** The picks tab of the encyclopedia (JingXuanFragment) lists the server's picks; one tapped opens JingXuanActivity with its articles, for its choiceId. */
    @Test
    public void aPickOpensWithItsArticles() {
        serve(ApiEndpoints.AIBAIKE_CHOICE_URL, "[{\"ChoiceID\":\"5\",\"TitleName\":\"Winter care\",\"ArticleCount\":\"3\",\"Describe\":\"Keep warm\"}]");
        serve(ApiEndpoints.AIBAIKE_CHOICE_DETAILED_URL, "[{\"ArticleID\":\"13\",\"Title\":\"Warm feet\",\"Author\":\"Li\",\"ClickNum\":\"9\"}]");
        Activity baike = encyclopedia("13800030091", "[{\"AibaikeID\":82,\"TypeName\":\"Picks\",\"StyleType\":1}]");
        String shown = shown(view(baike, "baike_vp"));
        // The count label comes from ArticleCount 3, not from the single article served for the
        // details.
        assertTrue(shown, shown.contains("3篇精选文章"));
        row(view(baike, "baike_vp"), "Winter care").performClick();
        Activity pick = next();
        assertSame(JingXuanActivity.class, pick.getClass());
        // A String extra would make getIntExtra return the default -1, so this check also proves
        // that the served string 5 arrived as an int.
        assertEquals(5, pick.getIntent().getIntExtra("choiceId", -1));
        shown = shown(pick.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Winter care") && shown.contains("Warm feet"));
    }
}
