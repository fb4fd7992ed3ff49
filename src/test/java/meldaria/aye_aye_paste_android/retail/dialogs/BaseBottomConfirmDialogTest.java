/*
 * Checks the confirm dialog that guards deleting a customer's file. The test opens the file's
 * editor for shop "1717" and taps delete twice. The first time it takes tv_right, which must close
 * the dialog with no "删除成功" toast. The second time it takes tv_left, which must delete the file.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.AppTestBase;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Deleting a customer's file (BaseBottomConfirmDialog): it asks first, and only "确定" deletes. */
public class BaseBottomConfirmDialogTest extends AppTestBase {

    @Test
    public void onlyConfirmingDeletesTheFile() {
        signIn("13900071701");
        // The shop id is passed as the String "1717", and openTesterEdit is given the same string.
        Activity list = start(TesterListActivity.class, new Intent().putExtra("shopId", "1717"));
        ActivityNavigator.openTesterEdit(list, "1717", "{\"userId\":17171,\"name\":\"Fan Yu\",\"mobile\":\"13900017171\"}");
        Activity edit = next();
        click(edit, "tv_delete");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除这个客户档案？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // tv_right must close the dialog without deleting anything.
        click(confirm, "tv_right");
        assertFalse(confirm.isShowing());
        // The latest toast must not be the delete-success text.
        assertNotEquals("删除成功", ShadowToast.getTextOfLatestToast());

        click(edit, "tv_delete");
        // The dialog is fetched again because the second delete tap shows a new one, and its
        // tv_left deletes.
        click(ShadowDialog.getLatestDialog(), "tv_left");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
