/*
 * Shows one entry ticket and lets the user charge it off after a confirmation dialog. initView
 * reads the ticket number and a serialized TicketInfo from the intent and fills the views through
 * operateViewData. Confirming the dialog sends the ticket number to the presenter, and
 * ChargeOffResult closes the screen on success. The error and empty state callbacks ask the
 * presenter to reload the ticket by its number, and the result comes back through getEtInfo into
 * the same fill method.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.TicketInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyChargeOffEtContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyChargeOffEtPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;

import dev.utils.common.DateUtils;
import dev.utils.common.DevCommonUtils;

import java.text.SimpleDateFormat;

public class JyChargeOffEtActivity extends JiaYiBaseActivity implements JyChargeOffEtContract.View, View.OnClickListener {


    @BindView(R.id.ajcoe_course_title_tv)
    TextView mAjcoeCourseTitleTv;
    @BindView(R.id.ajcoe_time_iv)
    ImageView mAjcoeTimeIv;
    @BindView(R.id.ajcoe_time_tv)
    TextView mAjcoeTimeTv;
    @BindView(R.id.ajcoe_address_iv)
    ImageView mAjcoeAddressIv;
    @BindView(R.id.ajcoe_address_tv)
    TextView mAjcoeAddressTv;
    @BindView(R.id.ajcoe_address_rl)
    RelativeLayout mAjcoeAddressRl;
    @BindView(R.id.ajcoe_ticket_no_tv)
    TextView mAjcoeTicketNoTv;
    @BindView(R.id.ajcoe_ticket_status_tv)
    TextView mAjcoeTicketStatusTv;
    @BindView(R.id.ajcoe_nick_name_tv)
    TextView mAjcoeNickNameTv;
    @BindView(R.id.ajcoe_mobile_tv)
    TextView mAjcoeMobileTv;
    @BindView(R.id.ajcoe_pay_price_tv)
    TextView mAjcoePayPriceTv;
    @BindView(R.id.ajcoe_ticket_price_tv)
    TextView mAjcoeTicketPriceTv;
    @BindView(R.id.ajcoe_fl)
    FrameLayout mAjcoeFl;
    @BindView(R.id.ajset_charge_off_tv)
    TextView mAjsetChargeOffTv;
    /**
     * Set inside presenter(); used for the charge-off request and for reloads.
     */
    private JyChargeOffEtPresenter mPresenter;
    /**
     * From the "ticketNo" extra; the only key sent to the presenter.
     */
    private String mTicketNo;

    /**
     * Snapshot from the "ticket_data" extra; getEtInfo redraws the views but does not replace this
     * field.
     */
    private TicketInfo mTicketInfo;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_charge_off_et;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // Shown as loaded at once, because the data already comes with the intent.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("核销入场券");
        mTicketNo = getIntent().getStringExtra("ticketNo");
        mTicketInfo = (TicketInfo) getIntent().getSerializableExtra("ticket_data");
        operateViewData(mTicketInfo);
    }

    @Override
    protected BasePresenter presenter() {
        // The assignment keeps the presenter that the base class receives, so clicks and reloads
        // reach the same one.
        return mPresenter = new JyChargeOffEtPresenter(this);
    }

    @Override
    @OnClick({R.id.ajset_charge_off_tv})
    public void onClick(View v) {
        if(v.getId() == R.id.ajset_charge_off_tv){
            HintDialogUtils.showDialog(this, "核销入场券", "核销操作后该入场券将失效，确定核销？", new HintDialogUtils.DialogCallBack() {
                @Override
                public void onCommit() {
                    // The request is sent only after the user confirms; cancelling does nothing.
                    mPresenter.chargeOffEt(mTicketNo);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Status codes: 1 unused, 2 used, 99 expired, 98 not started; any other code gives an empty
     * label.
     */
    private String getStatus(int status){
        if(status == 1){
            return "未使用";
        }else if(status == 2){
            return "已使用";
        }else if(status == 99){
            return "已过期";
        }else if(status == 98){
            return "未开始";
        }else{
            return "";
        }
    }
    private int getTextColor(int status){
        // Unused and not-started tickets get the c_4cd9b6 color; codes 2, 99 and any other code
        // get c_d84e4e.
        if (status == 1 || status == 98){
            return getResources().getColor(R.color.c_4cd9b6);
        }else {
            //已使用status == 2，已过期status == 99
            return  getResources().getColor(R.color.c_d84e4e);
        }
    }
    private void operateViewData(TicketInfo bean){
        // A null bean leaves every view as the layout defined it.
        if(bean != null){
            mAjcoeCourseTitleTv.setText(DevCommonUtils.toCheckValue(bean.trainingCampName));
            // Start and end are both shown as year.month.day hour:minute and joined with " - ".
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String startTime = TimeUtils.date2String(DateUtils.parseDate(bean.curriculumStartTime),format);
            String endTime = TimeUtils.date2String(DateUtils.parseDate(bean.curriculumEndTime),format);
            mAjcoeTimeTv.setText(DevCommonUtils.toCheckValue(startTime + " - " + endTime));
            mAjcoeAddressTv.setText(DevCommonUtils.toCheckValue(bean.address));
            mAjcoeTicketNoTv.setText(DevCommonUtils.toCheckValue("票 号：" + bean.verificationCode));
            mAjcoeNickNameTv.setText(DevCommonUtils.toCheckValue("姓 名：" + bean.userName));
            mAjcoePayPriceTv.setText(DevCommonUtils.toCheckValue("实 付 价：¥" + bean.payMoney));
            mAjcoeTicketPriceTv.setText(DevCommonUtils.toCheckValue("票 价：¥" + bean.price));
            mAjcoeMobileTv.setText(DevCommonUtils.toCheckValue("手 机 号：" + bean.mobile));
            SpannableString spannableString = new SpannableString("入场券状态：" + getStatus(bean.status));
            // The span starts at 6, the length of the "入场券状态：" prefix, so only the status word is
            // colored; an unknown status gives an empty span.
            spannableString.setSpan(new ForegroundColorSpan(getTextColor(bean.status)), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAjcoeTicketStatusTv.setText(spannableString);
            // The charge-off button shows only for unused tickets (status 1).
            if(bean.status == 1){
                mAjsetChargeOffTv.setVisibility(View.VISIBLE);
            }else{
                mAjsetChargeOffTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStateError() {
        // A reload by ticket number; its result arrives in getEtInfo.
        mPresenter.getEtInfo(mTicketNo);
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getEtInfo(mTicketNo);
    }

    /**
     * 获取入场券详情信息
     * @param isSuccess
     * @param bean
     */
    @Override
    public void getEtInfo(boolean isSuccess, TicketInfo bean) {
        if (isSuccess){
            // On failure the views keep whatever they showed before.
            operateViewData(bean);
        }
    }

    /**
     * 核销结果
     * @param isSuccess
     */
    @Override
    public void ChargeOffResult(boolean isSuccess) {
        if(isSuccess){
            // On success the screen shows a toast and closes; on failure it stays open with no
            // message.
            showToast("核销成功！");
            finish();
        }
    }
}
