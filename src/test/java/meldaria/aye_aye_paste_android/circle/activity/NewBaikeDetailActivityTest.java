/*
 * Covers NewBaikeDetailActivity, the encyclopedia's article page, and exposes encyclopedia for
 * other tests that need BaiKeActivity. The tests follow articles from a tab's list into the page
 * and check the web view's loaded address and the like and comment counts. They also turn to the
 * comments page through the comment button, write a comment, and open the page once with the
 * server out of reach. Two private helpers find the first WebView under a view and read a
 * TextView's text by its id name.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.circle.fragment.BaikeCommnetFragment;
import meldaria.aye_aye_paste_android.im.activity.UserDetailsActivity;

import org.junit.Test;

public class NewBaikeDetailActivityTest extends AppTestBase {

    /** The encyclopedia (BaiKeActivity) that the home tab's entry opens, with the server's article types as tabs. */
    static Activity encyclopedia(String mobile, String tabs) {
        signIn(mobile);
        // The tabs answer is served before MainActivity starts, and the encyclopedia opened from
        // fh_abk_ll must use these article types.
        serve(ApiEndpoints.AIBAIKE_TYPE_URL, tabs);
        Activity main = start(MainActivity.class, null);
        click(main, "fh_abk_ll");
        Activity baike = next();
        // Fails at once if the home entry led elsewhere, so callers can rely on getting
        // BaiKeActivity.
        assertSame(BaiKeActivity.class, baike.getClass());
        return baike;
    }

    /**
     * Depth-first search for the first WebView under view, checking the view itself before its
     * children in index order. It returns null when there is none. For a view that is no
     * ViewGroup, the loop's instanceof test stops before any cast.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads the text of the TextView with the given id name in activity, and throws
     * ClassCastException if that view is of another type.
     */
    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * An article on the second page of a type's list (NormalBaikeFragment, scrolled to its end) opens: its BaiKeFragment page
     * loads the article, the counts come from the server, a like counts up, and the comment button turns to the
     * BaikeCommnetFragment page, whose eleven comments show once each when it is scrolled to its next page.
     */
    @Test
    public void anArticleOfTheListShowsItsCountsTakesALikeAndTurnsToItsComments() {
        // Builds eleven articles of type 81: ArticleID 12, the one opened later, followed by ten
        // notes with ids 31 to 40 (30 + i).
        StringBuilder articles = new StringBuilder("[{\"aibaikeType\":\"81\",\"ArticleID\":\"12\",\"Title\":\"Moxa basics\",\"Author\":\"Li\",\"ClickNum\":\"40\"}");
        for (int i = 1; i <= 10; i++) {
            articles.append(",{\"aibaikeType\":\"81\",\"ArticleID\":\"").append(30 + i).append("\",\"Title\":\"Moxa note ").append(i).append("\",\"Author\":\"Li\"}");
        }
        serve(ApiEndpoints.AIBAIKE_ARTICLE_LIST_URL, articles.append("]").toString());
        StringBuilder comments = new StringBuilder();
        // Builds eleven comments on article 12 with ids 701 to 711 and floors 1 to 11. The final
        // check expects exactly eleven, so a page added twice would show up as more.
        for (int i = 1; i <= 11; i++) {
            comments.append(i == 1 ? "[" : ",").append("{\"ArticleID\":\"12\",\"CommentsID\":\"").append(700 + i).append("\",\"Name\":\"Ona\",\"CommentsContent\":\"Tip ")
                    .append(i).append("\",\"ArticleFloor\":\"").append(i).append("\",\"AddTime\":\"2026/12/01 09:30:00\"}");
        }
        serve(ApiEndpoints.BAIKE_COMMENTS_LIST_URL, comments.append("]").toString());
        // The details answer has 5 likes, 2 comments and IsLike 0. One like must take the count
        // from 5 to 6.
        serve(ApiEndpoints.BAIKE_ARTICLE_DETAILS_ALT_URL, "{\"Title\":\"Moxa basics\",\"ArticleLikeCount\":5,\"ArticleCommentCount\":2,\"IsLike\":0}");
        Activity baike = encyclopedia("13800030081", "[{\"AibaikeID\":81,\"TypeName\":\"Moxa\",\"StyleType\":2}]");
        RecyclerView articleList = view(baike, "recyclerview");
        // The list is scrolled to its end twice, with idle() between them, so work posted by the
        // first scroll runs before the second.
        articleList.scrollBy(0, 100000);
        idle();
        articleList.scrollBy(0, 100000);
        row(view(baike, "baike_vp"), "Moxa basics").performClick();
        Activity article = next();
        assertSame(NewBaikeDetailActivity.class, article.getClass());
        assertEquals("Moxa basics", text(article, "title_tv"));
        // The WebView is found by searching the decor view. Its last loaded address must end with
        // the served ArticleID 12.
        assertTrue(shadowOf(web(article.getWindow().getDecorView())).getLastLoadedUrl().endsWith("ArticleID=12"));
        assertEquals("5", text(article, "like_num_tv"));
        assertEquals("2", text(article, "commnet_num_tv"));

        click(article, "add_like_iv");
        assertEquals("6", text(article, "like_num_tv"));
        click(article, "commnet_iv");
        // The comment button must switch the title to 全部评论 and move the pager to page 1, the
        // comments page.
        assertEquals("全部评论", text(article, "title_tv"));
        assertEquals(1, ((ViewPager) view(article, "viewpager")).getCurrentItem());
        // Only the comments pages are scrolled and counted among the activity's fragments.
        for (Fragment page : ((FragmentActivity) article).getSupportFragmentManager().getFragments()) {
            if (!(page instanceof BaikeCommnetFragment)) continue;
            RecyclerView list = page.getView().findViewById(R.id.recylerview);
            list.scrollBy(0, 100000);
            idle();
            // Eleven matches the served comments exactly, so after the next-page scroll each
            // comment appears once.
            assertEquals(11, list.getAdapter().getItemCount());
        }
    }

    /**
     * A comment written on the article's BkCommentActivity shows on its comments page (全部评论) with its writer's name. Its portrait opens
     * the writer's page (UserDetailsActivity).
     */
    @Test
    public void aCommentWrittenShowsUnderAllComments() {
        // One article of type 85 with ArticleID 16, opened from the Baths tab.
        serve(ApiEndpoints.AIBAIKE_ARTICLE_LIST_URL, "[{\"aibaikeType\":\"85\",\"ArticleID\":\"16\",\"Title\":\"Foot baths\",\"Author\":\"Li\",\"ClickNum\":\"3\"}]");
        Activity baike = encyclopedia("13800030082", "[{\"AibaikeID\":85,\"TypeName\":\"Baths\",\"StyleType\":2}]");
        row(view(baike, "baike_vp"), "Foot baths").performClick();
        Activity article = next();
        click(article, "add_comment_tv");
        Activity comment = next();
        assertSame(BkCommentActivity.class, comment.getClass());
        type(comment, "bk_comment_et", "Warm water helps");
        click(comment, "bk_comment_send_tv");
        // Sending must close BkCommentActivity before the article page is driven again.
        assertTrue(comment.isFinishing());

        click(article, "commnet_iv");
        assertEquals("全部评论", text(article, "title_tv"));
        View written = row(view(article, "viewpager"), "Warm water helps");
        // The writer's name must be the signed-in account's mobile, the one passed to
        // encyclopedia.
        assertEquals("13800030082", ((TextView) written.findViewById(R.id.comment_name_tv)).getText().toString());

        written.findViewById(R.id.comment_head_iv).performClick();
        Activity writer = next();
        assertSame(UserDetailsActivity.class, writer.getClass());
        // The writer's page must show that mobile followed by a newline in its text.
        assertTrue(shown(writer.getWindow().getDecorView()).contains("13800030082\n"));
    }

    /** An article opened while the server cannot be reached: the comment button turns to the comments and back without its counts. */
    @Test
    public void theCommentButtonTurnsBackWithoutTheArticleState() {
        signIn("13800030083");
        // app.server points at port 9 on the local host only while the activity starts, so its
        // start-up requests cannot reach the test server. It is set back right after for the
        // clicks that follow.
        System.setProperty("app.server", "http://127.0.0.1:9");
        // article_id and title come only from the intent here. The page must show Unknown again
        // after turning back.
        Activity article = start(NewBaikeDetailActivity.class, new Intent().putExtra("article_id", "12").putExtra("title", "Unknown"));
        System.setProperty("app.server", server().url());
        click(article, "commnet_iv");
        assertEquals("全部评论", text(article, "title_tv"));
        // A second click turns back: the title returns to the intent's title and the pager to page
        // 0, although no counts were ever loaded.
        click(article, "commnet_iv");
        assertEquals("Unknown", text(article, "title_tv"));
        assertEquals(0, ((ViewPager) view(article, "viewpager")).getCurrentItem());
    }
}
