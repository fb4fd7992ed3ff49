package meldaria.aye_aye_paste_android.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyBusinessCardActivityTest extends AppTestBase {

    @Test
    public void aCardCreatedShowsOnMyCardAndANamelessOneIsRefused() throws Exception {
        signIn("13900070111");
        Activity cards = start(MyBusinessCardActivity.class, null);
        click(cards, "ambc_create_card_tv");
        Activity create = next();
        assertSame(CreateBusinessCardActivity.class, create.getClass());
        type(create, "acbc_mobile_et", "13900070111");
        click(create, "view_simple_title_lin_right");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());

        type(create, "acbc_real_name_et", "宋艾");
        click(create, "view_simple_title_lin_right");
        assertEquals("宋艾", ((TextView) view(cards, "ambc_name_tv")).getText().toString());
    }
}
