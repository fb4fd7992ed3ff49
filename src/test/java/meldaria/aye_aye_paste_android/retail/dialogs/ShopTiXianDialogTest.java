package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.activity.MyShareShopActivity;
import meldaria.aye_aye_paste_android.retail.bean.MyShareShopBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the share shop's commission: the amount must lie within the commission. */
public class ShopTiXianDialogTest extends AppTestBase {

    @Test
    public void moreThanTheCommissionIsRefused() {
        signIn("13855506002");
        Activity shop = start(MyShareShopActivity.class, null);
        MyShareShopBean.UserCommissionRespDTOBean commission = new MyShareShopBean.UserCommissionRespDTOBean();
        commission.isBindBank = true;
        commission.commissionAmount = 300;
        ShopTiXianDialog dialog = new ShopTiXianDialog(shop, commission);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dst_money_et)).setText("300.5");
        dialog.findViewById(R.id.dst_sure_tv).performClick();
        idle();

        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
    }

    /** A digit typed over the selected amount replaces it; a pasted amount with a dot after one with a dot is refused, not a crash. */
    @Test
    public void typingOverTheAmountReplacesIt() {
        signIn("13855506003");
        Activity shop = start(MyShareShopActivity.class, null);
        MyShareShopBean.UserCommissionRespDTOBean commission = new MyShareShopBean.UserCommissionRespDTOBean();
        commission.isBindBank = true;
        commission.commissionAmount = 300;
        ShopTiXianDialog dialog = new ShopTiXianDialog(shop, commission);
        dialog.show();
        EditText money = dialog.findViewById(R.id.dst_money_et);
        money.setText("300");
        // the whole amount selected, then 5 typed
        money.getText().replace(0, 3, "5");
        assertEquals("5", money.getText().toString());

        money.setText("1.5");
        money.getText().append("2.5");
        assertEquals("1.5", money.getText().toString());
    }
}
