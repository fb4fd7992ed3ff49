/*
 * Shows a full-width bottom dialog asking the user to accept an agreement before continuing. The
 * constructor builds the window, binds the views and wires three taps: the checkbox switches which
 * of two buttons shows, the agreement text opens a web page, and the select button stores
 * acceptance and calls the caller's listener. isAgreed reads that stored flag, and show resets the
 * checkbox every time.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ClickUtils;
import meldaria.aye_aye_paste_android.store_share.utils.ViewUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;

/**
 * @ClassName DisclaimerDialog
 * 免责对话框,提供两个选项
 */
public class DisclaimerDialog extends Dialog {

    @BindView(R.id.vid_cbox_iv)
    ImageView vid_cbox_iv;
    @BindView(R.id.vid_agreement_tv)
    TextView vid_agreement_tv;
    @BindView(R.id.vid_select_tv)
    TextView vid_select_tv;
    @BindView(R.id.vid_unselect_tv)
    TextView vid_unselect_tv;
    /**
     * The key is "agr-" joined with whatever PreDealUtils.withAccountNumber returns for an empty
     * argument; onConfirm writes and isAgreed reads through this same key.
     */
    private String getAgreementKey() {
        return "agr-" + PreDealUtils.withAccountNumber("");
    }

    /**
     * Flips the checkbox state and shows one of the two buttons while hiding the other to match.
     * Only vid_select_tv gets a click handler.
     */
    private void toggleAgreement(View view) {
        boolean selected = ViewUtils.isSelected(vid_cbox_iv);
        selected = !selected;
        ViewHelper.get()
                .setSelected(selected, vid_cbox_iv)
                .reverseVisibilitys(selected, vid_select_tv, vid_unselect_tv);
    }

    /**
     * Stores acceptance before dismissing and before the listener runs, so a listener that checks
     * isAgreed already sees true. The listener receives the tapped view, and a null listener just
     * closes the dialog.
     */
    private void onConfirm(View.OnClickListener listener, View view) {
        SharedPreferencesUtils.putObjectToNoClearPrefs(getAgreementKey(), true);
        dismiss();
        if(listener != null) {
            listener.onClick(view);
        }
    }

    private static void openAgreement(Context context, View view) {
        // Rapid repeat taps are ignored so the web page is not opened twice.
        if (!ClickUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, BaseWebActivity.class);
            // BaseWebActivity gets an empty title and a fixed page address.
            intent.putExtra("title", "");
            intent.putExtra("url", "https://render.example/m/79f1390/1750233643731.html");
            context.startActivity(intent);
        }
    }

    public DisclaimerDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // The window flags, content and size are set in the constructor, before the dialog is
        // first shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_disclaimer);
        ButterKnife.bind(this);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Sets full screen width with a 0.3 dim behind the dialog; an exception here is swallowed,
        // so construction still completes.
        try {
            lp.width = ScreenUtils.getScreenWidth();
            lp.dimAmount  = 0.3f;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM; // 设置dialog的位置为底部
            win.setAttributes(lp);
        } catch (Exception e) {
        }
        // Starts unchecked; vid_unselect_tv gets no click handler.
        ViewHelper.get()
                .setSelected(false, vid_cbox_iv)
                .reverseVisibilitys(false, vid_select_tv, vid_unselect_tv)
                .setOnClick(this::toggleAgreement, vid_cbox_iv)
                .setOnClick(iv -> onConfirm(onClickListener, iv), vid_select_tv)
                .setOnClick(iv -> openAgreement(context, iv), vid_agreement_tv);
    }

    /**
     * False until onConfirm has run for the current key; the value is read from the no-clear
     * preferences.
     */
    public boolean isAgreed() {
        return SharedPreferencesUtils.getNoClearBoolean(getAgreementKey(), false);
    }

    @Override
    public void show() {
        // Every show starts unchecked, even when acceptance is already stored.
        ViewHelper.get()
                .setSelected(false, vid_cbox_iv)
                .reverseVisibilitys(false, vid_select_tv, vid_unselect_tv);
        super.show();
    }
}
