/*
 * Goes from the retail white list to its add screen, searches a dealer through the keyboard's
 * search action and reads the mobile number from the served search answer.
 */
package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class AddWhiteListActivityTest extends AppTestBase {

    /** The white list's 添加白名单 searches the dealer typed when the keyboard's search key is pressed, and shows him to add. */
    @Test
    public void theKeyboardsSearchKeyFindsTheDealerTyped() {
        serve(ApiEndpoints.SEARCH_AGENT_URL, "{\"agentName\":\"A1201\",\"userId\":1201,\"mobile\":\"13900001201\",\"laiaiNumber\":\"11201\",\"realName\":\"Wang Fang\"}");
        signIn("13800001201");
        Activity list = start(RetailWhiteListActivity.class, null);
        click(list, "arwl_add_white_list_tv");
        Activity add = next();
        assertSame(AddWhiteListActivity.class, add.getClass());
        // Typing alone sends no search; onEditorAction with IME_ACTION_SEARCH acts as the
        // keyboard's search key, and idle() lets the answer show before the mobile is read.
        type(add, "aawl_search_et", "A1201");
        ((TextView) view(add, "aawl_search_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("手机号:13900001201", ((TextView) view(add, "aawl_mobile_tv")).getText().toString());
    }
}
