/*
 * Shows a bottom-anchored, full-width dialog with a two-way radio choice and returns the choice to
 * the caller as an integer. The check listener records in firstChecked whether cb_first is the
 * checked button. The confirm button turns that flag into 0 or 6 for the DevCallback and then
 * closes the dialog.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;

public class SelectOpenCardDialog extends Dialog  {

    @BindView(R.id.vid_close)
    TextView vid_close;

    @BindView(R.id.vid_sure)
    TextView vid_sure;

    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Boxed so that null can mean nothing has been checked yet; confirm refuses while it is null.
     */
    Boolean firstChecked;

    public SelectOpenCardDialog(@NonNull Context context, DevCallback<Integer> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_select_open_card);
        ButterKnife.bind(this);

        /** 设置显示在底部 */
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        try {
            // 设置背景不透明度
            wlp.dimAmount = 0.3f;
            // 宽度
            wlp.width = ScreenUtils.getScreenWidthHeight()[0];
            wlp.x = 0;
            // 位置 - 底部
            wlp.gravity = Gravity.BOTTOM;
            // 设置显示位置
            window.setAttributes(wlp);
        }catch (Exception e){
        }

        rgSelect.setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(group,checkedId));
        vid_close.setOnClickListener(this::onCloseClick);
        vid_sure.setOnClickListener(v -> onSureClick(callback,v));
    }


    private void onTypeChecked(RadioGroup group, int checkedId){
        // Any checked id other than cb_first, including the -1 from a cleared group, counts as
        // false.
        firstChecked = checkedId == R.id.cb_first;
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    private void onSureClick(DevCallback callback,View v) {
        if(firstChecked == null){
            ToastUtils.showShort("请选择开单类型");
        }else{
            // Example: checking cb_first and confirming sends 0, and checking the other option
            // sends 6.
            callback.callback(firstChecked?0:6);
            dismiss();
        }
    }


}
