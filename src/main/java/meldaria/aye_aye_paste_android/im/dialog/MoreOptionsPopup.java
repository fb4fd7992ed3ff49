/*
 * Shows the same four-entry menu as a PopupWindow built from the same layout: group chat, add
 * friends, scan and customer service. The constructor inflates the layout and wires each entry to
 * dismiss the popup and then open its screen. It also sets the popup's size, focus, animation and
 * background; showing it is left to the caller. Unlike MoreOptionsDialog, no tracking events are
 * recorded.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.CameraScanActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.activity.AddFriendsActivity;
import meldaria.aye_aye_paste_android.im.activity.CreateGroupActivity;

import dev.utils.app.toast.ToastUtils;

/**
 * detail: 更多操作弹框 - PopopWindow
 */
public class MoreOptionsPopup extends PopupWindow {

    /**
     * Inflated without a parent, so the popup's size comes from setWidth and setHeight below.
     */
    private View contentView;

    public MoreOptionsPopup(Activity activity, PopupWindow.OnDismissListener listener) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_im_other, null);

        contentView.findViewById(R.id.pio_group_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry dismisses the popup before opening its screen, so the dismiss
                // listener runs for item clicks too.
                dismiss();
                ActivityNavigator.openClass(activity, CreateGroupActivity.class);
            }
        });

        contentView.findViewById(R.id.pio_add_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ActivityNavigator.openClass(activity, AddFriendsActivity.class);
            }
        });

        contentView.findViewById(R.id.pio_qrcode_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Uses the same request code, 30100, as the dialog, so the activity's
                // onActivityResult handles both.
                ActivityNavigator.openClassForResult(activity, CameraScanActivity.class, 30100);
            }
        });

        contentView.findViewById(R.id.pio_service_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Customer service needs a login bean; without one, only a toast appears.
                if (UserLoginManager.INSTANCE.getLoginBean() != null) {
                    AppHelper.startServiceByCode(activity, 102);
                } else {
                    ToastUtils.showShort(activity, "请先进行登录");
                }
            }
        });

        this.setContentView(contentView);
        // Full screen width, with the height taken from the inflated content.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, with a background drawable set, lets a touch outside the popup or the
        // back key close it, which then calls the dismiss listener.
        this.setFocusable(true);

        this.setAnimationStyle(R.style.IMOtherPopAnim); // PupopWindow 设置动画
        // The transparent drawable keeps the layout's own background visible while still giving
        // the popup a background.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOnDismissListener(listener);
    }

}
