package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContractListActivityTest extends AppTestBase {

    /** With no signing user yet the list asks for one and opens CreateContractUserInfoActivity, which refuses a name with digits. */
    @Test
    public void aNewSignerIsAskedForAndANameWithDigitsIsRefused() throws Exception {
        signIn("13900070121");
        start(ContractListActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bd_right_tv).performClick();
        idle();
        Activity user = next();
        assertSame(CreateContractUserInfoActivity.class, user.getClass());
        assertEquals("创建用户信息", user.getTitle().toString());
        type(user, "accui_name_et", "宋艾2");
        type(user, "accui_id_card_et", "110101199003070011");
        click(user, "acl_confirm_tv");
        assertEquals("姓名只能输入中英文", ShadowToast.getTextOfLatestToast());

        type(user, "accui_name_et", "宋艾");
        click(user, "acl_confirm_tv");
        assertEquals("用户信息已更新", ShadowToast.getTextOfLatestToast());
    }
}
