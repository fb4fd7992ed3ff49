/*
 * Opens the discover tab of MainActivity on three served tiles and checks which titles show. It
 * then checks that tapping the first tile opens BaseWebActivity with the tile's remark as the url
 * extra and its title as the title extra.
 */
package meldaria.aye_aye_paste_android.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.MainActivity;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class DiscoverFragmentTest extends AppTestBase {

    @Test
    public void theDiscoverTabShowsTheServersTilesAndOpensTheirPage() throws Exception {
        signIn("13800000161");
        serve(ApiEndpoints.BUSINESS_CARD_ICON_URL,
                "[{\"title\":\"Moxa 3.1.1\",\"versionNumber\":311},{\"title\":\"Moxa 3.1.0\",\"versionNumber\":310},"
                + "{\"title\":\"Moxa guide\",\"describe\":\"How to\",\"clickType\":4,\"remark\":\"http://guide.example/moxa\",\"versionNumber\":0}]");
        Activity main = start(MainActivity.class, null);
        click(main, "main_discover_rb");
        RecyclerView tiles = view(main, "fd_rv");

        // Of the versioned tiles 311 and 310 only 310 must show, while the guide tile with
        // versionNumber 0 shows as well.
        assertTrue(shown(tiles).contains("Moxa guide"));
        assertTrue(shown(tiles).contains("Moxa 3.1.0"));
        assertFalse(shown(tiles).contains("Moxa 3.1.1"));
        // Child 0 is the guide tile, with clickType 4 and a remark address, and its fid_fl frame
        // takes the click.
        tiles.getChildAt(0).findViewById(R.id.fid_fl).performClick();
        Activity web = next();
        assertSame(BaseWebActivity.class, web.getClass());
        // The remark becomes the url extra unchanged, unlike the agreement link's redirected
        // address.
        assertEquals("http://guide.example/moxa", web.getIntent().getStringExtra("url"));
        assertEquals("Moxa guide", web.getIntent().getStringExtra("title"));
    }
}
