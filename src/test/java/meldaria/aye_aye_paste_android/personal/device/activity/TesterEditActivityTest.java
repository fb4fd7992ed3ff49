package meldaria.aye_aye_paste_android.personal.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TesterEditActivityTest extends AppTestBase {

    private static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Picks from the dialog that the field opens and submits it with the dialog's button. */
    private static void pick(Activity edit, String field, int submit) {
        click(edit, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(submit).performClick();
        idle();
    }

    /** TesterHeightDialog and TesterWidthDialog fill height and weight and the BMI follows; TesterCareerDialog fills the career. */
    @Test
    public void theHeightAndWeightPickedGiveTheBmiAndACareerIsPicked() throws Exception {
        signIn("13900070075");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "75"));
        ActivityNavigator.openTesterEdit(list, "75", null);
        Activity edit = next();
        pick(edit, "vid_height", R.id.tv_submit);
        pick(edit, "vid_weight", R.id.tv_submit);
        assertEquals("160", text(edit, "vid_height"));
        assertEquals("70", text(edit, "vid_weight"));
        assertEquals("27.34", text(edit, "vid_bmi_tv"));

        pick(edit, "vid_career", R.id.vid_sure);
        assertEquals("办公室人群", text(edit, "vid_career"));
    }

    /** A new customer shows 男 ticked and is kept as a man when saved so; the shop's own customer, he can be deleted on his edit screen. */
    @Test
    public void aNewCustomerSavedWithManTickedIsKeptAsAMan() throws Exception {
        signIn("13900079771");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "7977"));
        ActivityNavigator.openTesterEdit(list, "7977", null);
        Activity edit = next();
        assertTrue(((RadioButton) view(edit, "vid_man")).isChecked());
        type(edit, "vid_phone", "13900079772");
        type(edit, "vid_name", "Wang Lei");
        click(edit, "vid_fun");

        Activity again = start(TesterListActivity.class, new Intent().putExtra("shopId", "7977"));
        View row = row(view(again, "vid_rv"), "Wang Lei");
        assertEquals("男", ((TextView) row.findViewById(R.id.vid_sex)).getText().toString());
        // the shop made him, so his edit offers 删除, which takes him off the list
        row.findViewById(R.id.vid_edit).performClick();
        Activity change = next();
        assertTrue(view(change, "tv_delete").isShown());
        click(change, "tv_delete");
        click(ShadowDialog.getLatestDialog(), "tv_left");
        assertFalse(shown(view(again, "vid_rv")).contains("Wang Lei"));
    }

    /** A customer whose 艾灸器 level is none of 无, 金卡 and 钻石 is saved so (kept as -1) and opens again for editing, his other levels shown. */
    @Test
    public void aCustomerSavedWithALevelOutsideTheListOpensAgainForEditing() throws Exception {
        signIn("13900070081");
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "81"));
        ActivityNavigator.openTesterEdit(list, "81", "{\"patientPhone\":\"13900070082\",\"patientName\":\"Li Na\",\"isSelfBuild\":1,"
                + "\"ajqMemberLevel\":3,\"atMemberLevel\":2}");
        click(next(), "vid_fun");

        Activity again = start(TesterListActivity.class, new Intent().putExtra("shopId", "81"));
        row(view(again, "vid_rv"), "Li Na").findViewById(R.id.vid_edit).performClick();
        Activity edit = next();
        assertEquals("Li Na", text(edit, "vid_name"));
        assertEquals("钻石", text(edit, "vid_at"));
    }
}
