/*
 * Lets the user pick a count with minus and plus buttons or by typing, then passes it to
 * OnConfirmListener.confirm and closes. The count exists only as text in mDrlcQuantityTv, so every
 * handler parses it again. Text that is empty or not a whole number raises NumberFormatException,
 * which is printed and leaves everything unchanged. After each change, operateCursor keeps the
 * cursor behind the last digit.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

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

import dev.utils.app.toast.ToastUtils;

public class DonationDialog extends Dialog {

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
     * 最大数量
     */
    private int mQuantity;

    private OnConfirmListener mConfirmListener;

    public DonationDialog(Context context, int quantity, OnConfirmListener confirm) {
        super(context, R.style.ExitDialog);
        mContext = context;
        mQuantity = quantity;
        mConfirmListener = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive_learn_card);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
    }

    private void initClickListener() {
        mDrlcReductionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String stringMore = mDrlcQuantityTv.getText().toString();
                    int number = Integer.parseInt(stringMore);
                    // The count never drops below 1 through this button: text 1 only shows a
                    // message, while text 3 becomes 2.
                    if (number <= 1) {
                        ToastUtils.showShort(mContext, "不能再减少啦！");
                    } else {
                        mDrlcQuantityTv.setText("" + (number - 1));
                        operateCursor();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        mDrlcAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String stringMore = mDrlcQuantityTv.getText().toString();
                    int number = Integer.parseInt(stringMore);
                    // Stops only on exact equality with mQuantity: with a maximum of 3, text 3
                    // shows a message while text 2 becomes 3.
                    if (number == mQuantity) {
                        ToastUtils.showShort(mContext, "不能再增加啦！");
                    } else {
                        mDrlcQuantityTv.setText("" + (number + 1));
                        operateCursor();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        mDrlcCommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no listener, the commit button does nothing and the dialog stays open.
                    if (mConfirmListener != null) {
                        String stringMore = mDrlcQuantityTv.getText().toString();
                        int number = Integer.parseInt(stringMore);
                        // Zero or negative values are refused, values above mQuantity get a
                        // shortage message, and only values from 1 to mQuantity reach confirm; for
                        // example, a maximum of 5 with text 5 calls confirm(5).
                        if (number <= 0) {
                            ToastUtils.showShort(mContext, "数量不可以小于1哦!");
                        } else {
                            if (number <= mQuantity) {
                                mConfirmListener.confirm(number);
                                dismiss();
                            } else {
                                ToastUtils.showShort(mContext, "学习卡不足!");
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        mDrlcCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses without calling the listener.
                dismiss();
            }
        });
    }

    private void initView() {
        operateCursor();
    }

    private void operateCursor() {
        // 光标指到最后一位
        int end = mDrlcQuantityTv.length();
        // Places the cursor after the last character so typing continues at the end; with text 12,
        // end is 2.
        mDrlcQuantityTv.setSelection(end);
    }

    public interface OnConfirmListener {
        void confirm(int num);
    }
}
