package meldaria.aye_aye_paste_android.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import org.json.JSONObject;
import org.junit.Test;

public class SelectAddressActivityTest extends AppTestBase {

    @Test
    public void anAddressSavedShowsInTheListAndThePickedOneReachesTheCheckout() throws Exception {
        register("13800004301", "Abc12345");
        login("13800004301", "Abc12345");
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.addAddress("Zhao Lan", "11", "1101", "110101", "No. 8 Elm Road", "13900004301", userId, "1", "0", "0", "86", 3),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                    }
                });
        idle();
        Activity detail = start(AATStoreDetailActivity.class, new Intent().putExtra("product_id", "7301").putExtra("classId", "28"));
        click(detail, "aasd_buy_tv");
        Activity checkout = next();
        assertSame(RimPlaceOrderActivity.class, checkout.getClass());
        click(checkout, "rl_top");
        Activity select = next();
        assertSame(SelectAddressActivity.class, select.getClass());
        ((ViewPager) view(select, "viewpager")).setCurrentItem(2, false);
        idle();

        row(view(select, "viewpager"), "Zhao Lan").performClick();
        idle();
        assertTrue(select.isFinishing());
        assertEquals("Zhao Lan", ((TextView) view(checkout, "tv_name")).getText().toString());
        assertEquals("13900004301", ((TextView) view(checkout, "tv_mobile")).getText().toString());
    }
}
