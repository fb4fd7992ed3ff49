package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.utils.im.ImDatabaseOperator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PhoneContactActivityTest extends ImTestBase {

    /** PhoneContactActivity from the contacts: the phone's contacts that the last sync matched to users show, and one is asked to be a friend. */
    @Test
    public void aMatchedContactIsAskedToBeAFriend() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity main = messageTab("13721000141");
        PhoneContactBean.AllBean contact = new PhoneContactBean.AllBean();
        contact.setContactName("Aunt Hedy");
        contact.setNickName("hedy");
        contact.setLaiaiNumber("31401");
        contact.setMobile("13900031401");
        contact.setState("0");
        ImDatabaseOperator.savePhoneContact(contact);
        click(main, "fiml_contact_frame");
        click(next(), "acl_phone_linear");
        Activity phone = next();
        assertSame(PhoneContactActivity.class, phone.getClass());
        ListView list = view(phone, "apc_listview");
        TextView status = (TextView) child(row(list, "Aunt Hedy"), "ipc_status_tv");
        assertEquals("添加", status.getText().toString());
        child(row(list, "Aunt Hedy"), "ipc_add_rela").performClick();
        idle();

        assertEquals("等待验证", status.getText().toString());
    }
}
