package meldaria.aye_aye_paste_android.personal.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import org.junit.Test;

public class TesterDetailsActivityTest extends AppTestBase {

    @Test
    public void aTesterEditedFromItsDetailsShowsChangedThereAndInTheList() throws Exception {
        signIn("13900070071");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "71"));
        ActivityNavigator.openTesterEdit(list, "71", null);
        Activity add = next();
        type(add, "vid_phone", "13900070072");
        type(add, "vid_name", "周小北");
        click(add, "vid_fun");
        list = start(TesterListActivity.class, new Intent().putExtra("shopId", "71"));
        list.findViewById(R.id.vid_adapter_root).performClick();
        Activity details = next();
        assertSame(TesterDetailsActivity.class, details.getClass());

        click(details, "view_simple_title_lin_right");
        Activity edit = next();
        type(edit, "vid_name", "周北");
        click(edit, "vid_fun");
        assertEquals("周北", ((TextView) view(details, "vid_name")).getText().toString());
        assertTrue(shown(view(list, "vid_rv")).contains("周北"));
    }
}
