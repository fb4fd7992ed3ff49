/*
 * Shows one of two bottom-aligned dialogs: a certificate panel when mId is 4, and otherwise a
 * title panel with an image and an optional congratulation line. onCreate inflates and binds the
 * layout, fills the chosen panel in initView, wires both confirm buttons, and then adjusts the
 * window in operateView. Each confirm button calls OnConfirmListener.confirm before dismissing.
 * Touches outside the dialog do not cancel it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.CommonUtils;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.common.DateUtils;

import java.util.Date;

public class DegreeDialog extends Dialog {

    @BindView(R.id.dd_degree_iv)
    ImageView mDdDegreeIv;
    @BindView(R.id.dd_degree_name_tv)
    TextView mDdDegreeNameTv;
    @BindView(R.id.dd_confirm)
    Button mDdConfirm;
    @BindView(R.id.dd_degree_ll)
    LinearLayout mDdDegreeLl;
    @BindView(R.id.dd_title_iv)
    ImageView mDdTitleIv;
    @BindView(R.id.dd_name_tv)
    TextView mDdNameTv;
    @BindView(R.id.dd_name_tip_tv)
    TextView mDdNameTipTv;
    @BindView(R.id.dd_content_tv)
    TextView mDdContentTv;
    @BindView(R.id.dd_issued_tv)
    TextView mDdIssuedTv;
    @BindView(R.id.dd_time_tv)
    TextView mDdTimeTv;
    @BindView(R.id.dd_degree_rl)
    RelativeLayout mDdDegreeRl;
    @BindView(R.id.dd_certificate_confirm)
    Button mDdCertificateConfirm;

    private Drawable mDrawable;
    /**
     * id == 4 为证书显示
     */
    private int mId;
    private Context mContext;
    private String mDegreeName;
    /**
     * 颁发的时间
     */
    private String mIssuedTime;
    /**
     * 为 0 时显示当前日期, 否则显示颁发日期
     */
    private int mStatus;
    private OnConfirmListener mConfirmListener;

    /**
     * Only stores the arguments. drawable and degreeName are used only outside certificate mode,
     * and issuedTime and status only inside it.
     */
    public DegreeDialog(Context context, Drawable drawable, String degreeName, int id, String issuedTime, int status, OnConfirmListener confirm) {
        super(context, R.style.ExitDialog);
        mId = id;
        mContext = context;
        mStatus = status;
        mDrawable = drawable;
        mDegreeName = degreeName;
        mIssuedTime = issuedTime;
        mConfirmListener = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.degree_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        initClickListener();
        operateView();
    }

    private void initView() {
        if (mId == 4) {
            mDdDegreeRl.setVisibility(View.VISIBLE);
            // 证书按钮
            mDdCertificateConfirm.setVisibility(View.VISIBLE);
            mDdDegreeLl.setVisibility(View.GONE);
            // The displayed name comes from PreDealUtils.withNickName with an empty argument, not
            // from mDegreeName. It is shortened by truncateWithSuffix with a limit of 5 and an
            // ellipsis suffix.
            String name = PreDealUtils.withNickName("");
            String showName = CommonUtils.truncateWithSuffix(name, 5, "...");
            mDdNameTv.setText(showName);
            // setFlags replaces the whole flag set of this paint with the underline flag alone.
            mDdNameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            // Parsed even when mStatus is 0, in which case the result is unused. When the status
            // is not 0, mIssuedTime has to match yyyy-MM-dd HH:mm:ss for its year, month and day
            // to be shown.
            Date date = DateUtils.parseDate(mIssuedTime, "yyyy-MM-dd HH:mm:ss");
            if (mStatus == 0) {
                mDdTimeTv.setText(DateUtils.getYear() + "年" + DateUtils.getMonth() + "月" + DateUtils.getDay() + "日");
            } else {
                mDdTimeTv.setText(DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月" + DateUtils.getDay(date) + "日");
            }
        } else {
            mDdDegreeRl.setVisibility(View.GONE);
            // 证书按钮
            mDdCertificateConfirm.setVisibility(View.GONE);
            mDdDegreeLl.setVisibility(View.VISIBLE);
            mDdDegreeIv.setBackground(mDrawable);
            // A null or empty name hides the line instead of showing empty brackets.
            if (TextUtils.isEmpty(mDegreeName)) {
                mDdDegreeNameTv.setVisibility(View.GONE);
            } else {
                mDdDegreeNameTv.setVisibility(View.VISIBLE);
                mDdDegreeNameTv.setText("您已成功获得【" + mDegreeName + "】称号");
            }

        }
    }

    private void initClickListener() {
        mDdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss and has no null check, so the constructor has to
                // receive a listener.
                mConfirmListener.confirm();
                dismiss();
            }
        });
        mDdCertificateConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConfirmListener.confirm();
                dismiss();
            }
        });
    }

    private void operateView() {
        // Runs last in onCreate, after setContentView, once the dialog window exists.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        try {
            lp.dimAmount = 0.3f;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.x = 0; // 新位置X坐标
            // BOTTOM pins the full-width window to the lower edge of the screen.
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        } catch (Exception e) {
        }
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
