/*
 * A helper opens the client editor through the add dialog. The one test saves a client, reads it
 * back in the list and the detail, and adds a follow record. It then signs in another number and
 * checks that the two users' lists are kept apart.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyClientActivityTest extends AppTestBase {

    /** Opens the client editor the way the list's add dialog does. */
    private static Activity createClient(Activity clients) {
        click(clients, "amc_add_client_tv");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dac_manually_add_tv).performClick();
        idle();
        return next();
    }

    /**
     * The list, its AddClientDialog, the editor, ClientDetailActivity and AddFollowRecordActivity in one flow; the list, once it holds a client, hides
     * its empty text. Another user's list shows his own client and leaves this one out.
     */
    @Test
    public void aClientSavedShowsInTheListAndItsDetail() throws Exception {
        signIn("13900070011");
        Activity clients = start(MyClientActivity.class, null);
        Activity edit = createClient(clients);
        assertSame(CreateClientActivity.class, edit.getClass());
        type(edit, "acc_real_name_et", "周青");
        type(edit, "acc_mobile_et", "13911112222");
        type(edit, "acc_company_et", "Ai Tang");
        // Saves the client; the list opened before stays in place and must refresh with the new
        // row.
        click(edit, "acc_confirm_tv");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(view(clients, "amc_bptrv")).contains("周青"));
        // Once a client exists, the empty text must not be shown.
        assertFalse(view(clients, "amc_empty_tv").isShown());
        click(clients, "imc_client_rl");
        Activity detail = next();
        assertSame(ClientDetailActivity.class, detail.getClass());
        assertEquals("周青", ((TextView) view(detail, "hcd_name_tv")).getText().toString());
        // The detail prefixes the company with 公司：.
        assertEquals("公司：Ai Tang", ((TextView) view(detail, "hcd_company_tv")).getText().toString());

        click(detail, "acd_follow_tv");
        Activity follow = next();
        type(follow, "aafr_content_et", "约了下周三复诊");
        click(follow, "aafr_confirm_tv");
        // The detail is resumed by hand so it reloads its follow records after the record form
        // saves.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        idle();
        RecyclerView records = view(detail, "acd_rv");
        // Scrolled to the second position and idled so the record's row is laid out before its
        // text is read.
        records.scrollToPosition(1);
        idle();
        assertTrue(shown(records).contains("约了下周三复诊"));

        // the clients are each user's own
        signIn("13900070012");
        Activity others = start(MyClientActivity.class, null);
        Activity own = createClient(others);
        type(own, "acc_real_name_et", "李明");
        type(own, "acc_mobile_et", "13933334444");
        click(own, "acc_confirm_tv");
        String rows = shown(view(others, "amc_bptrv"));
        // The second user's list must hold his own client and not the first user's.
        assertTrue(rows, rows.contains("李明") && !rows.contains("周青"));
    }
}
