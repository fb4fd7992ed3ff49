package meldaria.aye_aye_paste_android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.im.ImTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

public class PhoneContactActivityTest extends ImTestBase {

    /** The phone's contacts provider, holding one contact's number as the phone keeps it; the cursors it hands out. */
    private static List<Cursor> phoneHolds(String name, String number) {
        List<Cursor> handedOut = new ArrayList<>();
        // The provider is registered under the contacts authority, so any query the app makes
        // against a ContactsContract URI reaches it, whatever the URI, projection or selection.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Only the display name and number columns exist, so a query asking for other
                // columns still gets just these two.
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
                phones.addRow(new Object[]{name, number});
                // Each cursor is kept so a test can check afterwards that it was closed; a list is
                // used because the screen may query more than once.
                handedOut.add(phones);
                return phones;
            }
            // Only query is exercised; the write methods do nothing and return null or zero.
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        return handedOut;
    }

    /**
     * PhoneContactActivity from the contacts: the phone's contacts that the sync matches to users show, and one is asked to be a friend, which it still
     * shows when searched and when the screen opens again.
     */
    @Test
    public void aMatchedContactIsAskedToBeAFriend() throws Exception {
        // Granted up front so the screen's permission check for reading contacts passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contact's number is registered as a user so the sync has a match; the stored form
        // "139 0003 1401" has spaces, so the match has to see past them.
        register("13900031401", "Abc12345");
        phoneHolds("Aunt Hedy", "139 0003 1401");
        Activity main = messageTab("13721000141");
        click(main, "fiml_contact_frame");
        Activity contacts = next();
        click(contacts, "acl_phone_linear");
        Activity phone = next();
        assertSame(PhoneContactActivity.class, phone.getClass());
        ListView list = view(phone, "apc_listview");
        TextView status = (TextView) child(row(list, "Aunt Hedy"), "ipc_status_tv");
        // 添加 ("add") is the status before any request is sent; 等待验证 ("awaiting verification") is
        // expected afterwards.
        assertEquals("添加", status.getText().toString());
        child(row(list, "Aunt Hedy"), "ipc_add_rela").performClick();
        // idle() lets the request's response update the row's status view.
        idle();

        assertEquals("等待验证", status.getText().toString());
        // The row is looked up again after the search, because the list may have rebound its rows.
        search(phone, "Aunt");
        assertEquals("等待验证", ((TextView) child(row(list, "Aunt Hedy"), "ipc_status_tv")).getText().toString());
        // Finishing and reopening the screen checks that the pending status does not live only in
        // the first screen's memory.
        phone.finish();
        click(contacts, "acl_phone_linear");
        status = (TextView) child(row(view(next(), "apc_listview"), "Aunt Hedy"), "ipc_status_tv");
        assertEquals("等待验证", status.getText().toString());
    }

    /** PhoneContactActivity from the contacts: the phone's contacts that the sync read are let go once read. */
    @Test
    public void theContactsReadAreLetGo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        register("13900031402", "Abc12345");
        List<Cursor> read = phoneHolds("Uncle Bo", "13900031402");
        Activity main = messageTab("13721000142");
        click(main, "fiml_contact_frame");
        click(next(), "acl_phone_linear");
        Activity phone = next();
        assertSame(PhoneContactActivity.class, phone.getClass());
        row(view(phone, "apc_listview"), "Uncle Bo");

        // The non-empty check stops the test passing when the provider was never queried, since
        // allMatch is true on an empty stream.
        assertTrue(!read.isEmpty() && read.stream().allMatch(Cursor::isClosed));
    }
}
