package meldaria.aye_aye_paste_android.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class MessageNotifyActivityTest extends AppTestBase {

    @Test
    public void aNoticeOfTheListOpensItsDetailsAndStaysRead() throws Exception {
        signIn("13800000181");
        serve(ApiEndpoints.MESSAGE_LIST_URL, "[{\"id\":71,\"title\":\"Shop closed Monday\","
                + "\"content\":\"We rest on Monday.\",\"gmtCreate\":\"2024-05-01\",\"isRead\":0,\"messageType\":1}]");
        Activity list = start(MessageNotifyActivity.class, null);
        RecyclerView rows = view(list, "amn_rv");
        assertTrue(shown(rows).contains("Shop closed Monday"));
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_pot).getVisibility());

        row.findViewById(R.id.lay_root).performClick();
        idle();
        Activity details = next();
        assertSame(MessageNotifyDetailsActivity.class, details.getClass());
        assertEquals("We rest on Monday.", ((TextView) view(details, "amnd_content_tv")).getText().toString());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.v_pot).getVisibility());
        RecyclerView again = view(start(MessageNotifyActivity.class, null), "amn_rv");
        assertEquals(View.INVISIBLE, again.getChildAt(0).findViewById(R.id.v_pot).getVisibility());
    }
}
