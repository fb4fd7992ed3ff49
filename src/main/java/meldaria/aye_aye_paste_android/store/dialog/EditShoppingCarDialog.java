/*
 * Quantity editor dialog: a text field is preset with a starting count, plus and minus icons step
 * it, and confirm checks the entry before passing it back. editType 0 selects the product mode,
 * with a 3-character limit, a step-up ceiling of 999 and one button style; any other value allows
 * 4 characters and 9999. onCreate binds the views, applies the preset and limits, wires the clicks
 * and opens the keyboard. Confirm and cancel close the keyboard before dismissing.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;

public class EditShoppingCarDialog extends Dialog {
    @BindView(R.id.et_zb_count)
    EditText etZbCount;
    @BindView(R.id.iv_zb_delete)
    ImageView ivZbDelete;
    @BindView(R.id.iv_zb_add)
    ImageView ivZbAdd;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private CountConfirmListener listener;
    private Context context;
    /**
     * Must not be null when the dialog is shown, because updateViews reads its length.
     */
    private String initialCount;
    /**
     * position is returned to the listener unchanged so the caller knows which item was edited;
     * editType 0 selects product mode.
     */
    private int position,editType;


    public EditShoppingCarDialog(Context context) {
        super(context, R.style.ExitDialog);
        this.context = context;
    }

    /***
     * 自定义一个dialog
     * @param context  上下文环境
     * @param str  默认值
     * @param listener 事件集合
     */
    public EditShoppingCarDialog(Context context, int position, String str, CountConfirmListener listener,int type) {
        super(context, R.style.ExitDialog);
        this.context = context;
        this.position = position;
        this.initialCount = str;
        this.editType = type;
        this.listener = listener;
    }

    private void bindClicks() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is passed on as a string, and it is never parsed before the
                // listener receives it.
                String count = etZbCount.getText().toString();
                if (editType == 0) {
                    if (TextUtils.isEmpty(count)) {
                        dev.utils.app.toast.ToastUtils.showShort(context, "商品数量不能为空");
                        return;
                    } else if(count.matches("0+")){
                        dev.utils.app.toast.ToastUtils.showShort(context, "商品数量不能小于1");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(count)) {
                        dev.utils.app.toast.ToastUtils.showShort(context, "数量不能为空");
                        return;
                    } else if(count.matches("0+")){
                        dev.utils.app.toast.ToastUtils.showShort(context, "数量不可以小于1哦!");
                        return;
                    }
                }
                // The listener runs first; the keyboard is then closed while the field is still
                // attached, and the dialog is dismissed last.
                listener.onConfirm(count,position);
                KeyBoardUtils.closeKeyboard(etZbCount);
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtils.closeKeyboard(etZbCount);
                dismiss();
            }
        });
        ivZbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editType == 0) {
                    // Steps up only when the field is non-empty and below 999, so 998 becomes 999;
                    // at 999 this mode does nothing and shows no toast.
                    if (!"".equals(etZbCount.getText().toString()) && Integer.valueOf(etZbCount.getText().toString()) < 999) {
                        int zbNum = Integer.valueOf(etZbCount.getText().toString());
                        etZbCount.setText(zbNum + 1 + "");
                        // setText puts the cursor at the start, so it is moved back to the end of
                        // the new number.
                        etZbCount.setSelection(etZbCount.getText().toString().length());
                    }
                } else {
                    // 9999 is the largest value that fits the 4-character filter set for this
                    // mode.
                    if (!"".equals(etZbCount.getText().toString()) && Integer.valueOf(etZbCount.getText().toString()) < 9999) {
                        int zbNum = Integer.valueOf(etZbCount.getText().toString());
                        etZbCount.setText(zbNum + 1 + "");
                        etZbCount.setSelection(etZbCount.getText().toString().length());
                    } else {
                        // The toast uses the application's current activity as its context instead
                        // of the dialog's.
                        dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, "不能再增加啦!", 1);
                    }
                }

            }
        });
        ivZbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is ignored, and the count never steps below 1; at 1 a toast is
                // shown instead.
                if (!"".equals(etZbCount.getText().toString())) {
                    int zbNum = Integer.valueOf(etZbCount.getText().toString());
                    if (zbNum > 1) {
                        etZbCount.setText(zbNum-1+"");
                        etZbCount.setSelection(etZbCount.getText().toString().length());
                    } else {
                        dev.utils.app.toast.ToastUtils.showToast(BaseApplication.currentActivity, "不能再少了哦", 1);
                    }
                }
            }
        });
    }

    private void updateViews() {
        etZbCount.setText(initialCount);
        // Places the cursor after the preset text, so typing appends to it.
        etZbCount.setSelection(initialCount.length());
        if (editType == 0) {
            btnCancel.setBackground(context.getResources().getDrawable(R.drawable.btn_red_sel_nor_bg));
            btnConfirm.setBackground(context.getResources().getDrawable(R.drawable.btn_yell_sel_nor_bg));
            // The length filter also limits typed input, so in this mode the field cannot hold
            // more than three characters.
            limitLength(etZbCount,3);
        } else {
            btnCancel.setBackground(context.getResources().getDrawable(R.drawable.btn_six_sel_nor_bg));
            btnConfirm.setBackground(context.getResources().getDrawable(R.drawable.btn_jy_sel_nor_bg));
            limitLength(etZbCount,4);
        }
    }

    /**
     * Replaces all of the field's input filters with a single length filter and returns the same
     * EditText; a null field or a len of 0 or less leaves it unchanged.
     */
    public static EditText limitLength(EditText e, int len){
        if(e !=null && len >0)
            e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
        return e;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_shopping_dialog);

        ButterKnife.bind(this);

        // Outside taps are ignored, so the dialog closes only through confirm or cancel, which
        // also close the keyboard.
        setCanceledOnTouchOutside(false);

        updateViews();

        bindClicks();

        // The keyboard is opened last, once the field has been bound and given its text.
        KeyBoardUtils.openKeyboard(etZbCount);
    }

    /**
     * count is the validated text, which is not empty and not all zeros; position is the value
     * passed to the constructor.
     */
    public interface CountConfirmListener {
        void onConfirm(String count,int position);
    }
}
