/*
 * Shows a bottom-anchored, dimmed confirmation dialog that states a card's sale price and how many
 * times it can be deducted, then reports a confirm tap to the caller. The constructor does all the
 * work in order: it applies the style and full-screen flag, inflates the layout, binds the views,
 * adjusts the window, wires the two buttons and builds the styled description. Back presses and
 * outside taps are disabled, so the close and confirm buttons are the only ways out.
 */
package meldaria.aye_aye_paste_android.once_card.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ResourceUtils;
import dev.utils.app.ScreenUtils;

/**
 * detail: 次卡确认弹框
 */
public class OCCardEditSureDialog
        extends Dialog {

    // 关闭按钮
    @BindView(R.id.vid_close)
    RoundTextView vid_close;
    // 修改
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    // 描述
    @BindView(R.id.vid_content)
    TextView vid_content;

    /**
     * 次卡确认弹框
     */
    public OCCardEditSureDialog(final Context context, final double price, final String discountValue, final DevCallback<Object> subListener) {
        // The dialog style is passed to the superclass before any content is set, so it applies to
        // the window from the start.
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.dialog_ss_edit_sure);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view and only exist once the layout is inflated.
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Window window = getWindow();
        // Any exception thrown while sizing or positioning the window is swallowed, and the dialog
        // keeps its default layout.
        try {
            lp.dimAmount = 0.3f; //设置activity暗淡程度 0为完全透明，1为完全黑暗
            // Index 0 of the returned pair is used as the width, so the dialog spans the screen
            // width in pixels.
            lp.width = ScreenUtils.getScreenWidthHeight()[0];
            lp.x = 0;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        } catch (Exception e) {
        }
        // Together with the next line, this leaves only the two buttons able to close the dialog.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);// 设置不可点击外部取消掉

        vid_close.setOnClickListener(clickView -> {
            dismiss();
        });

        // The dialog is dismissed before the callback runs, and a null listener just closes it
        // with no report.
        vid_sure.setOnClickListener(clickView -> {
            dismiss();
            if (subListener != null) {
                subListener.callback();
            }
        });

        SpanUtils spanUtils = new SpanUtils();
        // Each setForegroundColor call follows the price segment or the deduction segment, so
        // those are the parts shown in the highlight color while the surrounding text stays plain.
        spanUtils.append("本张次卡售价为").append(SSUtils.up2Price(price) + "元").setForegroundColor(ResourceUtils.getColor(R.color.c_ac671f))
                .append("，\n用户可使用这张次卡").append("抵扣" + discountValue + "次").setForegroundColor(ResourceUtils.getColor(R.color.c_ac671f))
                .append("项目费用。");

        ViewHelper.get().setText(spanUtils.create(), vid_content);
    }
}
