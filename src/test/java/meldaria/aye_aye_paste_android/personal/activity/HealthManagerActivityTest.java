/*
 * Reaches HealthManagerActivity from the my-services screen and checks what it shows for the
 * served answer.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class HealthManagerActivityTest extends AppTestBase {

    /** My services' health entry opens HealthManagerActivity; an answer that is no page address shows its message, not a page. */
    @Test
    public void anAnswerWithoutAPageAddressShowsItsMessage() throws Exception {
        signIn("13900070561");
        // MyService is started with the isOpenYs and tip extras; iv_myservice is then clicked, and
        // the activity it starts is checked by class.
        Activity services = start(MyService.class, new Intent().putExtra("isOpenYs", false).putExtra("tip", ""));
        click(services, "iv_myservice");
        Activity health = next();
        assertSame(HealthManagerActivity.class, health.getClass());
        assertEquals("1", ((TextView) view(health, "ahm_hint_tv")).getText().toString());
        assertEquals(View.GONE, view(health, "ahm_web").getVisibility());
    }
}
