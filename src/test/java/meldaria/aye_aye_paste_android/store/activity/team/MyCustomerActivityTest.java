/*
 * Opens a customer from the pending list and checks that its customer screen shows the name, the
 * team count and the child count. It then drills one level deeper and backs out one level at a
 * time.
 */
package meldaria.aye_aye_paste_android.store.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

import org.junit.Test;

public class MyCustomerActivityTest extends AppTestBase {

    /** A customer of the pending list opens its own customers, headed by its name and team count; a row drills into that customer. */
    @Test
    public void aCustomerRowOpensItsCustomersAndDrillsDown() {
        // One answer serves every user page, so the same customer appears on the pending list and
        // again under itself. AllCount 3 gives the team count, and ChildAccount 2 gives the (2)
        // mark.
        serve(ApiEndpoints.USER_PAGE, "{\"all\":[{\"UserID\":\"9461\",\"RealName\":\"Wu Lei 9461\",\"AgentName\":\"A9461\",\"ChildAccount\":\"2\",\"AllCount\":\"3\",\"AgentLevel\":\"2\"}]}");
        signIn("13800009461");
        Activity wait = start(WaitConfirmActivity.class, null);
        row(view(wait, "awc_bptrv"), "Wu Lei 9461").findViewById(R.id.imc_ll).performClick();
        Activity customers = next();
        assertSame(MyCustomerActivity.class, customers.getClass());
        assertEquals("9461", customers.getIntent().getStringExtra("userid"));
        assertEquals("Wu Lei 9461", ((TextView) view(customers, "tv_name")).getText().toString());
        assertEquals("团队人数(包括本人)：3", ((TextView) view(customers, "tv_team_count")).getText().toString());
        assertTrue(shown(row(view(customers, "amc_bptrv"), "Wu Lei 9461")).contains("(2)"));

        // Drilling in stays on the same screen, so the first back only steps up a level and the
        // second back closes the screen.
        row(view(customers, "amc_bptrv"), "Wu Lei 9461").findViewById(R.id.imc_ll).performClick();
        idle();
        click(customers, "rl_back");
        assertFalse(customers.isFinishing());
        click(customers, "rl_back");
        assertTrue(customers.isFinishing());
    }
}
