/*
 * Follows one encyclopedia article into its comments page and opens a comment, whose details page
 * must list the reply served for it, take a report and open a reply screen. The served answers are
 * linked by ids. The article list gives ArticleID 15, and the comments answer holds one comment on
 * it from user u61. The replies answer holds one reply whose RemindUserID is that same user. The
 * reply screen is then checked twice: an empty send must keep it open, and a typed one must close
 * it.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.activity.NewBaikeDetailActivityTest.encyclopedia;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BaikeCommentDetailActivityTest extends AppTestBase {

    /**
     * BaikeCommentDetailActivity from a comment on an article's comments page (BaikeCommnetFragment, counting its replies): the comment with its replies,
     * reported by a signed-in user; its BkCommentActivity refuses an empty reply and sends one to the comment's writer.
     */
    @Test
    public void aCommentOpensWithItsRepliesAndTakesOne() {
        serve(ApiEndpoints.AIBAIKE_ARTICLE_LIST_URL, "[{\"aibaikeType\":\"84\",\"ArticleID\":\"15\",\"Title\":\"Cupping\",\"Author\":\"Wu\",\"ClickNum\":\"4\"}]");
        serve(ApiEndpoints.BAIKE_COMMENTS_LIST_URL, "[{\"ArticleID\":\"15\",\"CommentsID\":\"901\",\"CommentsUserID\":\"u61\",\"Name\":\"Ona\","
                + "\"CommentsContent\":\"Helped my back\",\"ArticleFloor\":\"1\",\"AddTime\":\"2026/12/01 09:30:00\"}]");
        // Replies go through serveList, with the JSON already parsed into an array, instead of
        // serve's raw string.
        server().serveList(ApiEndpoints.BAIKE_COMMENT_REPLIES_URL, new JsonParser().parse("[{\"ArticleID\":\"15\",\"CommentsID\":\"902\","
                + "\"RemindUserID\":\"u61\",\"Name\":\"Pia\",\"CommentsContent\":\"Mine too\",\"ArticleFloor\":\"1\",\"AddTime\":\"2026/12/02 09:30:00\"}]").getAsJsonArray());
        // The single tab's AibaikeID 84 matches the article's aibaikeType.
        Activity baike = encyclopedia("13800030101", "[{\"AibaikeID\":84,\"TypeName\":\"Cupping\",\"StyleType\":2}]");
        row(view(baike, "baike_vp"), "Cupping").performClick();
        Activity article = next();
        click(article, "commnet_iv");
        // The comment row must count the one served reply.
        assertTrue(shown(row(view(article, "viewpager"), "Helped my back")).contains("1条回复"));
        row(view(article, "viewpager"), "Helped my back").performClick();
        Activity comment = next();

        assertSame(BaikeCommentDetailActivity.class, comment.getClass());
        String shown = shown(comment.getWindow().getDecorView());
        // Passing shown as the message prints the page's full text if any of the three checks
        // fails.
        assertTrue(shown, shown.contains("Helped my back") && shown.contains("Pia") && shown.contains("Mine too"));
        click(comment, "top_report_tv");
        assertEquals("您的举报已提交", ShadowToast.getTextOfLatestToast());
        click(comment, "add_comment_tv");
        Activity reply = next();
        assertSame(BkCommentActivity.class, reply.getClass());
        // The hint must carry the Name of the comment's writer from the comments answer.
        assertEquals("回复 Ona", ((EditText) view(reply, "bk_comment_et")).getHint().toString());
        // The first send has the field empty, so it must raise the empty-reply toast and keep the
        // screen open. The finish checked later therefore comes only from the typed text.
        click(reply, "bk_comment_send_tv");
        assertEquals(reply.getString(R.string.circle_bk_comment_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        type(reply, "bk_comment_et", "Try it twice a week");
        click(reply, "bk_comment_send_tv");
        assertTrue(reply.isFinishing());
    }
}
