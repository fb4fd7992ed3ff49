/*
 * Builds and shows a centered confirmation dialog through the DialogPlus library, with a title, a
 * message and two buttons that report to a DialogCallBack. The shortest overload supplies the
 * title "提示" and forwards to the four-argument version. The six-argument version also replaces
 * both button labels. Each click handler calls the callback first and dismisses the dialog
 * afterwards, so the callback runs while the dialog is still showing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import dev.utils.common.DevCommonUtils;

/**
 * 提示弹框工具类
 */

public class HintDialogUtils {

    public static void showDialog(Activity activity, String content, final DialogCallBack dialogCallBack) {
        showDialog(activity, "提示", content, dialogCallBack);
    }
    /**
     * 通用提示弹框
     * @param activity
     * @param content
     */
    public static void showDialog(Activity activity, String title, String content, final DialogCallBack dialogCallBack) {
        // Both overloads inflate the same layout, and it must contain tv_cancel, tv_title,
        // tv_commit and tv_content, or the setText calls below fail.
        View inflate = UiUtils.inflate(activity, R.layout.dialog_buy_study_card, null);

        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        final TextView tvCommit = (TextView) inflate.findViewById(R.id.tv_commit);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);

        tvTitle.setText(DevCommonUtils.toCheckValue(title));
        tvContent.setText(DevCommonUtils.toCheckValue(content));

        // The adapter stays empty, so DialogPlus shows no list rows. The inflated layout goes in
        // as the header and carries all the visible content.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1);
        // setCancelable(false) keeps the back key and outside taps from closing the dialog, so
        // only the two buttons close it.
        final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(inflate)
                .setAdapter(adapter)
                .setCancelable(false)
                .create();
        // Listeners are attached after show(). This still works because clicks can only be
        // delivered later on the same UI thread.
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is used without a null check, so callers must pass a non-null
                // DialogCallBack or a tap throws NullPointerException.
                dialogCallBack.onCancel();
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.onCommit();
                dialog.dismiss();
            }
        });
    }

    /**
     * 通用提示弹框
     *
     * @param activity
     * @param content
     * @param cancleText
     * @param commitText
     * @param dialogCallBack
     */
    public static void showDialog(Activity activity, String title, String content, String cancleText, String commitText,
                                  final DialogCallBack dialogCallBack) {
        View inflate = UiUtils.inflate(activity, R.layout.dialog_buy_study_card, null);

        final TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        final TextView tvCommit = (TextView) inflate.findViewById(R.id.tv_commit);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);

        tvTitle.setText(DevCommonUtils.toCheckValue(title));
        tvContent.setText(DevCommonUtils.toCheckValue(content));
        // Unlike the four-argument overload, this one overwrites the layout's button labels with
        // the given texts.
        tvCancel.setText(DevCommonUtils.toCheckValue(cancleText));
        tvCommit.setText(DevCommonUtils.toCheckValue(commitText));

        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1);
        final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(inflate)
                .setAdapter(adapter)
                .setCancelable(false)
                .create();
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.onCancel();
                dialog.dismiss();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCallBack.onCommit();
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives which button was tapped. Its method runs before the dialog is dismissed.
     */
    public interface DialogCallBack {
        void onCancel();

        void onCommit();
    }
}
