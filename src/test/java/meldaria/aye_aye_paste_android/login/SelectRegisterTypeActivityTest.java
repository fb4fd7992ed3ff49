/*
 * Walks from the login screen's register link to the register-type choice. The dealer option opens
 * the application with type 1. Going back finishes the choice screen.
 */
package meldaria.aye_aye_paste_android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;

public class SelectRegisterTypeActivityTest extends AppTestBase {

    @Test
    public void theLoginsRegisterLinkOffersTheDealersApplicationAndGoesBack() throws Exception {
        click(launch(), "al_register_tv");
        Activity type = next();
        assertSame(SelectRegisterTypeActivity.class, type.getClass());
        click(type, "asrt_agency_register_tv");
        Activity apply = next();
        assertSame(AgencyRegisterATActivity.class, apply.getClass());
        // The dealer option passes type 1, read with 0 as the default when the extra is missing.
        assertEquals(1, apply.getIntent().getIntExtra("type", 0));

        // The type screen is still clickable after it started the application, and its back link
        // finishes it.
        click(type, "asrt_go_back_tv");
        assertTrue(type.isFinishing());
    }
}
