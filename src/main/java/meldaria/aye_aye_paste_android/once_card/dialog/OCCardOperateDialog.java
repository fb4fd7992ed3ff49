/*
 * Shows a bottom action sheet for one card item, with edit, copy, list/unlist and cancel actions.
 * The constructor sets up the window the same way as the other dialogs here. It then labels the
 * list/unlist button from the item's state and wires each action. Every action button first
 * dismisses the sheet, then passes the same item and its own code (1, 2 or 5) to the caller's
 * single callback, which tells the actions apart by that code. Cancel only dismisses.
 */
package meldaria.aye_aye_paste_android.once_card.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.once_card.model.bean.OCCardList;
import meldaria.aye_aye_paste_android.store_share.utils.ConvertUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.quick.QuickHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * detail: 次卡操作弹框
 */
public class OCCardOperateDialog
        extends Dialog {

    /**
     * Edit action, reported to the caller with code 1.
     */
    @BindView(R.id.vid_edit)
    LinearLayout vid_edit;
    /**
     * Copy action, reported to the caller with code 2.
     */
    @BindView(R.id.vid_copy)
    TextView vid_copy;
    /**
     * List/unlist action, reported with code 5; its label depends on the item's state.
     */
    @BindView(R.id.vid_operate)
    TextView vid_operate;
    /**
     * Cancel action, which closes the sheet without calling back.
     */
    @BindView(R.id.vid_cancel)
    TextView vid_cancel;

    /**
     * 次卡操作弹框
     */
    public OCCardOperateDialog(final Context context, final OCCardList.ListBean itemBean, final DevCallback<OCCardList.ListBean> subListener) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_oc_card_operate);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window window = getWindow();
        try {
            lp.dimAmount = 0.3f; //设置activity暗淡程度 0为完全透明，1为完全黑暗
            // Unlike the confirmation dialog, the width is set to MATCH_PARENT rather than a
            // measured pixel value.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        // Back presses and outside taps do nothing, so one of the four buttons must be used to
        // close the sheet.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);// 设置不可点击外部取消掉

        // A state of 0 gives the label "上架次卡", and any other value gives "下架次卡".
        int state = ConvertUtils.toInt(itemBean.state);
        QuickHelper.get(vid_operate).setText(state == 0 ? "上架次卡" : "下架次卡");

        vid_edit.setOnClickListener(clickView -> {
            // Each handler dismisses first, then reports if a listener was given; a null listener
            // just closes the sheet.
            dismiss();
            if (subListener != null) {
                // The caller receives the original item together with code 1, so it knows which
                // item to edit.
                subListener.callback(itemBean, 1);
            }
        });


        vid_copy.setOnClickListener(clickView -> {
            dismiss();
            if (subListener != null) {
                subListener.callback(itemBean, 2);
            }
        });


        vid_operate.setOnClickListener(clickView -> {
            dismiss();
            if (subListener != null) {
                // The same code, 5, is sent for both listing and unlisting; the caller has to
                // check the item's state to know which one was meant.
                subListener.callback(itemBean, 5);
            }
        });


        vid_cancel.setOnClickListener(clickView -> {
            // No callback here, so the caller learns nothing when the sheet is cancelled.
            dismiss();
        });

    }
}
