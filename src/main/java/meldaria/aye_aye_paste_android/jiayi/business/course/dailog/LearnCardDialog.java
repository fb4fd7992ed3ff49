/*
 * A modal dialog that lets the user pick a whole-number count from 1 up to a limit set by the
 * caller, and hands the chosen count to a callback. onCreate inflates the layout and binds the
 * five views through ButterKnife before any handler is attached, because every handler reads those
 * fields. The minus and plus buttons step the edit field by one within its bounds. Commit checks
 * the value again and then calls the listener, and cancel just closes the dialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sobot.chat.utils.ToastUtil;

public class LearnCardDialog extends Dialog {
    @BindView(R.id.drlc_reduction_iv)
    ImageView mDrlcReductionIv;
    @BindView(R.id.drlc_quantity_tv)
    EditText mDrlcQuantityTv;
    @BindView(R.id.drlc_add_iv)
    ImageView mDrlcAddIv;
    @BindView(R.id.drlc_cancel_tv)
    TextView mDrlcCancelTv;
    @BindView(R.id.drlc_commit_tv)
    TextView mDrlcCommitTv;

    private Context mContext;
    /**
     * Upper limit for the count. Add stops when the field reaches it, and commit accepts values up
     * to and including it.
     */
    private int mQuantity;
    private OnConfirmListener mConfirmListener;

    public LearnCardDialog(Context context, int quantity, OnConfirmListener confirmListener) {
        super(context, R.style.ExitDialog);
        this.mContext = context;
        this.mQuantity = quantity;
        this.mConfirmListener = confirmListener;
    }

    /**
     * Each numeric handler re-reads and parses the edit field on every tap instead of keeping its
     * own counter, so values typed by hand are picked up. Empty or non-numeric text throws
     * NumberFormatException, which is printed and ignored, leaving the field unchanged.
     */
    private void initClickListener() {
        mDrlcReductionIv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    String quantityStr = mDrlcQuantityTv.getText().toString();
                    int quantity = Integer.parseInt(quantityStr);
                    // The lower bound is 1: at "2" a tap gives "1", and at "1" a toast is shown
                    // instead.
                    if(quantity <= 1){
                        ToastUtil.showToast(mContext,"不能再减少啦！");
                    } else {
                        mDrlcQuantityTv.setText(""+(quantity - 1));
                        // Moves the cursor back after the last digit of the new text.
                        operateCursor();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mDrlcAddIv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    String quantityStr = mDrlcQuantityTv.getText().toString();
                    int quantity = Integer.parseInt(quantityStr);
                    // Stops when the value is at or above mQuantity. For example, with mQuantity 3,
                    // tapping add at 3 shows the toast.
                    if(quantity >= mQuantity){
                        ToastUtil.showToast(mContext,"不能再增加啦！");
                    } else {
                        mDrlcQuantityTv.setText(""+(quantity + 1));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mDrlcCommitTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    // If no listener was passed, commit does nothing and the dialog stays open.
                    if(mConfirmListener != null){
                        String quantityStr = mDrlcQuantityTv.getText().toString();
                        int quantity = Integer.parseInt(quantityStr);
                        // Only 1..mQuantity is accepted. With mQuantity 5, "0" shows a toast, "5"
                        // calls confirm(5) and closes, and "6" shows a toast naming 5. The field
                        // is editable, so typed values can pass the plus button's cap, and this
                        // check still catches them.
                        if(quantity <= 0){
                            ToastUtil.showToast(mContext,"数量不可以小于1哦!");
                        } else if(quantity <= mQuantity){
                            mConfirmListener.confirm(quantity);
                            // The listener runs before the dialog is dismissed.
                            LearnCardDialog.this.dismiss();
                        } else {
                            ToastUtil.showToast(mContext,"数量不可以大于"+mQuantity+"哦!");
                        }
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mDrlcCancelTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                LearnCardDialog.this.dismiss();
            }
        });
    }

    private void initView() {
        operateCursor();
    }

    /**
     * Puts the cursor at the end of the current text.
     */
    private void operateCursor(){
        int length = mDrlcQuantityTv.length();
        mDrlcQuantityTv.setSelection(length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binding looks up views under the
        // window's decor view.
        setContentView(R.layout.dialog_jy_select_learn_card);
        ButterKnife.bind(this);
        // Touches outside the dialog do not close it; only cancel or a valid commit does.
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    /**
     * Receives the count only after it has passed the range check on commit.
     */
    public interface OnConfirmListener{
        void confirm(int quantity);
    }
}
