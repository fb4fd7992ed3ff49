/*
 * Asks the user for a verification code sent for a given mobile number, and hands the typed code
 * to a listener. Creating the dialog requests a code from the server right away. Each successful
 * request starts a 60-second countdown that disables the send button and shows the seconds left,
 * then re-enables it when time runs out. Confirm passes the code with spaces removed, cancel
 * notifies the listener, and both dismiss the dialog. Taps outside are ignored.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.KeyBoardUtils;
import dev.utils.common.DevCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码对话框
 */
public class VerificationCodeDialog extends Dialog {
    /**
     * One of the two methods is called for each confirm or cancel press, and only if a listener
     * was supplied.
     */
    public interface OnConfirmListener {
        void confirm(String code);

        void cancel();
    }

    @BindView(R.id.vcd_title_tv)
    TextView mVcdTitleTv;
    @BindView(R.id.vcd_mobile_tv)
    TextView mVcdMobileTv;
    @BindView(R.id.vcd_send_tv)
    TextView mVcdSendTv;
    @BindView(R.id.vcd_mobile_rl)
    RelativeLayout mVcdMobileRl;
    @BindView(R.id.vcd_tip_tv)
    TextView mVcdTipTv;
    @BindView(R.id.vcd_code_et)
    EditText mVcdCodeEt;
    @BindView(R.id.vcd_code_ll)
    LinearLayout mVcdCodeLl;
    @BindView(R.id.vcd_cancel_tv)
    TextView mVcdCancelTv;
    @BindView(R.id.vcd_confirm_tv)
    TextView mVcdConfirmTv;
    @BindView(R.id.vcd_bottom_ll)
    LinearLayout mVcdBottomLl;

    private Context mContext;
    private String mCountryCode;
    private String mMobile;
    private OnConfirmListener mOnConfirmListener;
    /**
     * Created in initView before the first request, so a successful reply can start it.
     */
    private TimeCount mTimeCount;

    public VerificationCodeDialog(Context context, String countryCode, String mobile, OnConfirmListener onConfirmListener) {
        super(context, R.style.ExitDialog);
        this.mOnConfirmListener = onConfirmListener;
        this.mCountryCode = countryCode;
        this.mContext = context;
        this.mMobile = mobile;
    }

    /**
     * Sends mobile and countryCode as a map to getVerifyCode. Only success has an effect, which is
     * to start the countdown. After a failure the send button stays as it was, so the user can tap
     * it again.
     */
    private void getVerifyCode(String countryCode, String mobile){
        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("countryCode", countryCode);

        BaseRetrofit.jiayi().getVerifyCode(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
            }

            @Override
            public void onSuccess(String msg) {
                if (mTimeCount != null) {
                    mTimeCount.start();
                }
            }
        });

    }

    private void initClickListener() {
        mVcdSendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a countdown the button is disabled, so new requests are possible only
                // before the first success or after the countdown ends.
                getVerifyCode(mCountryCode, mMobile);
            }
        });

        mVcdConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    // Spaces are stripped, so "12 34" is passed on as "1234".
                    String code = mVcdCodeEt.getText().toString().replaceAll(" ", "");
                    mOnConfirmListener.confirm(code);

                    // The keyboard is closed only when a listener exists, but the dialog is
                    // dismissed either way.
                    KeyBoardUtils.closeKeyboard(mVcdCodeEt);
                }
                dismiss();
            }
        });

        mVcdCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.cancel();
                }

                // Unlike confirm, this closes the keyboard even when there is no listener.
                KeyBoardUtils.closeKeyboard(mVcdCodeEt);
                dismiss();
            }
        });
    }

    private void initView() {
        // 60000 ms counted down in 1000 ms steps gives a 60-second lockout with one update about
        // every second.
        mTimeCount = new TimeCount(60000, 1000);

        // The number is shown masked by DevCommonUtils.converHideMobile rather than in full.
        mVcdMobileTv.setText("手机号 " + DevCommonUtils.converHideMobile(mMobile));

        // The first code is requested without the user tapping send.
        getVerifyCode(mCountryCode, mMobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // initView creates the countdown before it sends the request, and both steps need the
        // views bound above.
        initView();
        initClickListener();
    }

    /**
     * Resend countdown for the send button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mVcdSendTv.setClickable(true);
            mVcdSendTv.setEnabled(true);
            mVcdSendTv.setTextColor(mContext.getResources().getColor(R.color.c_333333));
            mVcdSendTv.setText("重新发送");
            mVcdSendTv.setBackground(mContext.getResources().getDrawable(R.drawable.jy_bg_theme_radius));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mVcdSendTv.setClickable(false);
            mVcdSendTv.setEnabled(false);
            mVcdSendTv.setTextColor(mContext.getResources().getColor(R.color.c_666666));
            // Integer division truncates the remaining time, so 42700 ms shows as 42 seconds.
            mVcdSendTv.setText((millisUntilFinished / 1000) + "s后重发");
            mVcdSendTv.setBackground(mContext.getResources().getDrawable(R.drawable.jy_apply_et));
        }
    }
}
