/*
 * One test drives the list, its prompt dialog and the user form through the UI, checking each step
 * by toast text, title or label.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContractListActivityTest extends AppTestBase {

    /**
     * With no signing user yet the list asks for one and opens CreateContractUserInfoActivity, which refuses a name with digits; the user created, the list
     * offers to update it, in an editor that shows it.
     */
    @Test
    public void aNewSignerIsAskedForItsNameCheckedAndThenOfferedForUpdate() throws Exception {
        signIn("13900070121");
        Activity list = start(ContractListActivity.class, null);
        // The prompt dialog opens with the list; bd_right_tv accepts it and opens the user form.
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        idle();
        Activity user = next();
        assertSame(CreateContractUserInfoActivity.class, user.getClass());
        assertEquals("创建用户信息", user.getTitle().toString());
        type(user, "accui_name_et", "宋艾2");
        type(user, "accui_id_card_et", "110101199003070011");
        click(user, "acl_confirm_tv");
        // The trailing digit in the name is refused with the toast saying a name may hold only
        // Chinese or English letters.
        assertEquals("姓名只能输入中英文", ShadowToast.getTextOfLatestToast());

        // Only the name is retyped; the ID card number carries over from the refused try.
        type(user, "accui_name_et", "宋艾");
        click(user, "acl_confirm_tv");
        assertEquals("用户信息已更新", ShadowToast.getTextOfLatestToast());
        assertTrue(user.isFinishing());
        // The list is resumed by hand so that it reloads the user and relabels its entry.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertEquals("更新用户信息", ((TextView) view(list, "acl_user_info_tv")).getText().toString());

        click(list, "acl_user_info_tv");
        Activity edit = next();
        // The update editor must open holding the stored name before that name is changed and
        // saved.
        assertEquals("宋艾", ((TextView) view(edit, "accui_name_et")).getText().toString());
        type(edit, "accui_name_et", "宋艾草");
        click(edit, "acl_confirm_tv");
        assertEquals("用户信息已更新", ShadowToast.getTextOfLatestToast());
    }
}
