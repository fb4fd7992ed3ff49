/*
 * Opens CircleHomeActivity from the first tile of MainActivity's discover tab and checks its feed
 * and its groups row. The tile answer uses clickType 3. The post kept under PUBLISH_CIRCLE before
 * start is the one expected as the newest in the feed.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.newestPost;
import static meldaria.aye_aye_paste_android.circle.fragment.CircleFragmentTest.rowAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class CircleHomeActivityTest extends AppTestBase {

    /**
     * CircleHomeActivity from the discover tab's circle tile: the circle feed with the newest post. Its groups' row, with no group kept, shows
     * its more button's word alone.
     */
    @Test
    public void theDiscoverTilesCircleShowsTheFeed() throws Exception {
        signIn("13800030043");
        serve(ApiEndpoints.BUSINESS_CARD_ICON_URL, "[{\"title\":\"My circle\",\"describe\":\"Friends\",\"clickType\":3,\"versionNumber\":0}]");
        // The post is kept before MainActivity starts, and its content is what the newest post
        // must show.
        keep(ApiEndpoints.PUBLISH_CIRCLE, "{\"content\":\"Circle at home\",\"likeCount\":1}");
        Activity main = start(MainActivity.class, null);
        click(main, "main_discover_rb");
        ((RecyclerView) view(main, "fd_rv")).getChildAt(0).findViewById(R.id.fid_fl).performClick();
        Activity home = next();

        assertSame(CircleHomeActivity.class, home.getClass());
        View post = newestPost(view(home, "circle_home_container"));
        assertEquals("Circle at home", ((TextView) post.findViewById(R.id.type1_content_tv)).getText().toString());
        // With no group kept, the first row must hold only the more button, so its trimmed text
        // must be exactly 更多. Any other text in that row fails the comparison.
        assertEquals("更多", shown(rowAt(view(home, "recylerview"), 0)).trim());
    }
}
