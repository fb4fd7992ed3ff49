/*
 * Shows one entrance ticket fetched through JyEntranceTicketPresenter. Ids taken from the
 * launching intent go to the presenter, which reports back through getEntranceTicketInfo(boolean,
 * EntranceTicketInfo). On success that callback stores the ticket and fills in the title, time
 * range, address, ticket number, name, paid and list prices, phone, validity and QR image. The
 * stored ticket is shared with the two address click handlers, which open a map dialog only after
 * a ticket has loaded. The empty and error state callbacks both repeat the same request.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.EntranceTicketInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyEntranceTicketContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyEntranceTicketPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.MapDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;

import dev.utils.common.DateUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;

/**
 * detail:  入场券
 */

public class JyEntranceTicketActivity extends JiaYiBaseActivity implements JyEntranceTicketContract.View{
    @BindView(R.id.ajet_course_title_tv)
    TextView mAjetCourseTitleTv;
    @BindView(R.id.ajet_time_iv)
    ImageView mAjetTimeIv;
    @BindView(R.id.ajet_time_tv)
    TextView mAjetTimeTv;
    @BindView(R.id.ajet_address_rl)
    RelativeLayout mAjetAddressRl;
    @BindView(R.id.ajet_address_iv)
    ImageView mAjetAddressIv;
    @BindView(R.id.ajet_address_tv)
    TextView mAjetAddressTv;
    @BindView(R.id.ajet_jt_iv)
    ImageView mAjetJtIv;
    @BindView(R.id.ajet_qr_iv)
    ImageView mAjetQrIv;
    @BindView(R.id.ajet_ticket_no_tv)
    TextView mAjetTicketNoTv;
    @BindView(R.id.ajet_name_tv)
    TextView mAjetNameTv;
    @BindView(R.id.ajet_actually_paid_tv)
    TextView mAjetActuallyPaidTv;
    @BindView(R.id.ajet_ticket_price_tv)
    TextView mAjetTicketPriceTv;
    @BindView(R.id.ajet_price_ll)
    LinearLayout mAjetPriceLl;
    @BindView(R.id.ajet_mobile_tv)
    TextView mAjetMobileTv;
    @BindView(R.id.ajet_period_validity_tv)
    TextView mAjetPeriodValidityTv;
    @BindView(R.id.ajet_explain_tip_tv)
    TextView mAjetExplainTipTv;
    @BindView(R.id.ajet_ticket_explain_tv)
    TextView mAjetTicketExplainTv;
    @BindView(R.id.ajet_ticket_explain_ll)
    LinearLayout mAjetTicketExplainLl;

    /**
     * Null until the first successful load; openMapDialog checks it before building the dialog.
     */
    private EntranceTicketInfo mTicketInfo;

    /**
     * Set in presenter(); getEntranceTicketInfo() dereferences it, so presenter() must have run
     * before any load.
     */
    private JyEntranceTicketPresenter mPresenter;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_entrance_ticket;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getEntranceTicketInfo();
    }

    @Override
    protected void initListener() {
        // The address row and the address text both open the same map dialog.
        mAjetAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMapDialog();
            }
        });

        mAjetAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMapDialog();
            }
        });

        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The layout is put in the success state before any data arrives, so the views show their
        // layout defaults until the callback fills them.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("入场券");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStateEmpty() {
        // Both the empty and error states retry with the same intent extras.
        getEntranceTicketInfo();
    }

    @Override
    public void onStateError() {
        getEntranceTicketInfo();
    }

    @Override
    protected BasePresenter presenter() {
        // The field is assigned as the value is returned, which keeps a typed reference for the
        // load calls.
        return mPresenter = new JyEntranceTicketPresenter(this);
    }

    private void getEntranceTicketInfo(){
        // A missing extra defaults to 0 and is sent to the presenter unchanged.
        mPresenter.getEntranceTicketInfo(getIntent().getIntExtra("productId",0), getIntent().getIntExtra("trainingCampId",0));
    }

    @Override
    public void getEntranceTicketInfo(boolean isSuccess, EntranceTicketInfo ticketInfo) {
        // On failure nothing is touched, so earlier view contents and mTicketInfo are kept.
        if (isSuccess){
            this.mTicketInfo = ticketInfo;
            mAjetCourseTitleTv.setText(DevStringUtils.toCheckValue(ticketInfo.trainingCampName));
            // Start and end use the same pattern. The time row and the validity row both show this
            // range, joined by " - ".
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String startTime = TimeUtils.date2String(DateUtils.parseDate(ticketInfo.curriculumStartTime), format);
            String endTime = TimeUtils.date2String(DateUtils.parseDate(ticketInfo.curriculumEndTime), format);
            mAjetTimeTv.setText(DevStringUtils.toCheckValue(startTime+" - "+endTime));

            mAjetAddressTv.setText(DevStringUtils.toCheckValue(ticketInfo.address));
            mAjetTicketNoTv.setText(DevStringUtils.toCheckValue("票号："+ticketInfo.verificationCode));
            mAjetNameTv.setText(DevStringUtils.toCheckValue("姓 名："+ticketInfo.userName));
            mAjetActuallyPaidTv.setText(DevStringUtils.toCheckValue("实 付 价："+"¥"+ticketInfo.payMoney));
            mAjetTicketPriceTv.setText(DevStringUtils.toCheckValue("票价："+"¥"+ticketInfo.price));
            // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the
            // list price is drawn crossed out.
            mAjetTicketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mAjetMobileTv.setText(DevStringUtils.toCheckValue("手 机 号："+ticketInfo.mobile));
            mAjetPeriodValidityTv.setText(DevStringUtils.toCheckValue("有 效 期："+startTime+" - "+endTime));

            // The QR image is built from rqCode, with an empty string as the last argument.
            QrCodeUtils.loadQrCodeImage(this, mAjetQrIv,ticketInfo.rqCode,"");
        }
    }

    private void openMapDialog(){
        if(mTicketInfo!=null) {
            // The label joins site and address with no separator. By Java string concatenation, a
            // null in either part shows as the text "null".
            new MapDialog(JyEntranceTicketActivity.this,
                    DevStringUtils.toCheckValue(mTicketInfo.latitude),
                    DevStringUtils.toCheckValue(mTicketInfo.longitude),
                    DevStringUtils.toCheckValue(mTicketInfo.site+mTicketInfo.address)
            ).show();
        }
    }
}
