package meldaria.aye_aye_paste_android.retail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The share shop's bank card: one bound shows again on the page that changes it. */
public class BandShareShopCardActivityTest extends AppTestBase {

    @Test
    public void aBoundCardShowsWhenItIsChanged() {
        signIn("13855508601");
        Activity bind = start(BandShareShopCardActivity.class, new Intent().putExtra("type", 1));
        type(bind, "abss_name_et", "He Jing");
        type(bind, "abss_idcard_et", "330100199001018601");
        type(bind, "abss_bankcard_et", "6222000011118601");
        click(bind, "abss_sure_tv");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, "abss_phone_et", "13900008601");
        type(bind, "abss_verify_et", "8601");
        click(bind, "abss_sure_tv");
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());

        Activity change = start(BandShareShopCardActivity.class, new Intent().putExtra("type", 2));
        assertEquals("修改绑定银行卡", ((TextView) view(change, "abss_title_tv")).getText().toString());
        assertEquals("6222000011118601", ((TextView) view(change, "abss_bankcard_et")).getText().toString());
        assertEquals("He Jing", ((TextView) view(change, "abss_name_et")).getText().toString());
    }
}
