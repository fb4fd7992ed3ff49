/*
 * Shows a course sign-up form, collects the applicant's details and submits them together with a
 * verification code. The course name, times, address and prices all come from intent extras when
 * the view is set up. A discount lookup runs as soon as data is initialised and again on empty or
 * error states, and it drives a promotion banner with a countdown held in mTimeCount. Tapping
 * apply checks the name and phone, opens a code dialog and only then sends the request. After
 * success, a free course posts event 124 and closes, while a paid one goes on to placing an order.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.SimpleTextWatcher;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.ValidateUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.IntroduceDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.VerificationCodeDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import dev.utils.common.DateUtils;
import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter is null, so all network calls are made directly through BaseRetrofit and
 * registered with addDisposable.
 */
public class JyWriteApplyInfoActivity extends JiaYiBaseActivity implements View.OnClickListener {

    @BindView(R.id.awai_course_title_tv)
    TextView mAwaiCourseTitleTv;
    @BindView(R.id.awai_tuition_info_tv)
    TextView mAwaiTuitionInfoTv;
    @BindView(R.id.awai_name_et)
    EditText mAwaiNameEt;
    @BindView(R.id.awai_country_code_et)
    EditText mAwaiCountryCodeEt;
    @BindView(R.id.awai_mobile_et)
    EditText mAwaiMobileEt;
    @BindView(R.id.awai_mobile_ll)
    LinearLayout mAwaiMobileLl;
    @BindView(R.id.awai_address_et)
    EditText mAwaiAddressEt;
    @BindView(R.id.awai_profession_et)
    EditText mAwaiProfessionEt;
    @BindView(R.id.awai_other_info_et)
    EditText mAwaiOtherInfoEt;
    @BindView(R.id.awai_oi_count_tv)
    TextView mAwaiOiCountTv;
    @BindView(R.id.awai_price_tv)
    TextView mAwaiPriceTv;
    @BindView(R.id.awai_original_price_tv)
    TextView mAwaiOriginalPriceTv;
    @BindView(R.id.awai_apply_tv)
    TextView mAwaiApplyTv;
    @BindView(R.id.awai_apply_rl)
    RelativeLayout mAwaiApplyRl;
    @BindView(R.id.awai_sv)
    ScrollView mAwaiSv;
    @BindView(R.id.ajcd_marketing_info_tv)
    TextView mAjcdMarketingInfoTv;
    @BindView(R.id.ajcd_count_down_tv)
    TextView mAjcdCountDownTv;
    @BindView(R.id.ajcd_detail_tv)
    TextView mAjcdDetailTv;
    @BindView(R.id.ajcd_count_down_rl)
    RelativeLayout mAjcdCountDownRl;

    /**
     * Holds the one countdown that may be running, so a new countdown or onDestroy can cancel it
     * first.
     */
    private TimeCount mTimeCount;

    private String mCourseName;

    @Override
    protected int contentView() {
        return R.layout.activity_write_apply_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getDiscountsInfo();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Event 124 is also what operateApplySuccess posts after a free sign-up, so any other open
        // instance of this screen closes along with it.
        if (event.code == 124) {
            finish();
        }
    }

    @Override
    protected void initView() {
        // The form is built from intent extras rather than a load, so the success state is set at
        // once; only the discount banner waits for the network.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("填写报名信息");

        mCourseName = getIntent().getStringExtra("course_name");
        mAwaiCourseTitleTv.setText(mCourseName);
        operateTuitionInfo();
        mAwaiOtherInfoEt.addTextChangedListener(new OtherInfoTextWatcher());
        mAwaiPriceTv.setText("¥" + getIntent().getStringExtra("price"));
        mAwaiOriginalPriceTv.setText("原价：¥" + getIntent().getStringExtra("costPrice"));
        // setFlags replaces every paint flag, so anti-aliasing is passed again next to the
        // strike-through.
        mAwaiOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Adjusts the layout when the soft keyboard opens so that lower fields such as the remark
        // box can still be reached.
        AppHelper.ImeLayoutHelper.wrapActivityContent(this);
    }

    private class OtherInfoTextWatcher extends SimpleTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            try {
                // Shows the current remark length out of 200, e.g. 37 typed characters gives
                // "37/200"; the number is only shown here, and this code does not enforce it.
                mAwaiOiCountTv.setText(editable.length() + "/200");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void operateTuitionInfo() {
        // Both times are rebuilt as month/day hour:minute, using getHour and getMinute for zero
        // padding; a start at 0 hours 5 minutes shows its time as "00:05".
        Date startDate = DateUtils.parseDate(getIntent().getStringExtra("start_time"));
        String start_time = DateUtils.getMonth(startDate) + "/" + DateUtils.getDay(startDate) + " "
                + getHour(DateUtils.get24Hour(startDate)) + ":" + getMinute(DateUtils.getMinute(startDate));

        Date endDate = DateUtils.parseDate(getIntent().getStringExtra("end_time"));
        String end_time = DateUtils.getMonth(endDate) + "/" + DateUtils.getDay(endDate) + " "
                + getHour(DateUtils.get24Hour(endDate)) + ":" + getMinute(DateUtils.getMinute(endDate));

        // The whole text after the label, address plus the bracketed time span, goes through
        // toCheckValue as one string.
        String tuitionStr = "开课信息：" + DevCommonUtils.toCheckValue(getIntent().getStringExtra("address") + "(" + start_time + "至" + end_time + ")");
        mAwaiTuitionInfoTv.setText(tuitionStr);
    }

    /**
     * Pads only hour 0, to "00"; any other hour is printed as is, so 9 gives "9" and 14 gives
     * "14".
     */
    private String getHour(int hour) {
        if (hour == 0) {
            return "0" + hour;
        } else {
            return "" + hour;
        }
    }

    /**
     * Pads minutes below 10 to two digits, so 5 gives "05" and 30 gives "30".
     */
    private String getMinute(int minute) {
        if (minute < 10) {
            return "0" + minute;
        } else {
            return "" + minute;
        }
    }

    @Override
    @OnClick({R.id.awai_apply_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.awai_apply_tv:
                checkOutInfo();
                break;
        }
    }

    private void checkOutInfo() {
        // Every space is removed from the name, so "Li Ming" is sent as "LiMing", and a name of
        // only spaces fails the empty check below.
        final String name = DevCommonUtils.toCheckValue(mAwaiNameEt.getText().toString()).replaceAll(" ", "");
        // An empty country code field falls back to "86", which chooses the branch with the
        // stricter phone check below.
        final String countryCode = DevCommonUtils.toCheckValue("86", mAwaiCountryCodeEt.getText().toString());
        final String mobile = DevCommonUtils.toCheckValue(mAwaiMobileEt.getText().toString());
        final String address = DevCommonUtils.toCheckValue(mAwaiAddressEt.getText().toString());
        final String profession = DevCommonUtils.toCheckValue(mAwaiProfessionEt.getText().toString());
        final String otherInfo = DevCommonUtils.toCheckValue(mAwaiOtherInfoEt.getText().toString());
        if (name.length() < 1) {
            showToast("姓名不能为空");
        } else if (!TextUtils.isEmpty(countryCode) && !countryCode.equals("86")) {
            if (mAwaiMobileEt.getText().length() < 1) {
                showToast("手机号格式错误");
            } else {
                // The apply request is sent only from the dialog's confirm callback, carrying the
                // code the user typed; cancelling sends nothing.
                VerificationCodeDialog dialog = new VerificationCodeDialog(this, countryCode, mobile, new VerificationCodeDialog.OnConfirmListener() {
                    @Override
                    public void confirm(String code) {
                        doApply(name, countryCode, mobile, address, profession, otherInfo, code);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }
        } else {
            if (mAwaiMobileEt.getText().length() < 1 || !ValidateUtils.isMobile(mobile)) {
                showToast("手机号格式错误");
            } else {
                VerificationCodeDialog dialog = new VerificationCodeDialog(this, countryCode, mobile, new VerificationCodeDialog.OnConfirmListener() {
                    @Override
                    public void confirm(String code) {
                        doApply(name, countryCode, mobile, address, profession, otherInfo, code);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }
        }
    }

    private void doApply(String name, String countryCode, String mobile, String address,
            String profession, String otherInfo, String verifyCode) {
        // Keys are the server's field names; entering countryCode a second time simply overwrites
        // the same key with the same value.
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("countryCode", countryCode);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("profession", profession);
        map.put("countryCode", countryCode);
        map.put("remark", otherInfo);
        // A missing trainingCampId or productId extra is sent as 0.
        map.put("trainingCampId", getIntent().getIntExtra("trainingCampId", 0));
        map.put("productId", getIntent().getIntExtra("productId", 0));
        map.put("verifyCode", verifyCode);
        BaseEmptySubscriber subscriber = BaseRetrofit.jiayi()
                .doApply(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String message) {

                    }

                    @Override
                    public void onSuccess(String value) {
                        operateApplySuccess();
                    }
                });
        // Registering the subscriber lets the base activity dispose of it, so a reply that arrives
        // after the screen is gone does not run operateApplySuccess.
        addDisposable(subscriber);
    }

    private void operateApplySuccess() {
        // The price extra decides the path: "0" or "0.00" parses to 0 and counts as free, so the
        // screen closes; "99" goes on to placing an order.
        if (PriceFormatUtils.parseDouble(getIntent().getStringExtra("price")) <= 0) {
            EventBusUtils.sendEvent(new BaseEventBus<>(124));
            finish();
        } else {
            // A paid sign-up becomes a one-item cart, quantity 1, for the same productId, and then
            // opens the marketing order screen with request code 503 and the campaign id (0 if
            // that extra is missing).
            RequestUpdateShoppingCart requestUpdateShoppingCart = new RequestUpdateShoppingCart();
            requestUpdateShoppingCart.productId = getIntent().getIntExtra("productId", 0);
            requestUpdateShoppingCart.quantity = 1;
            List<RequestUpdateShoppingCart> mList = new ArrayList<>();
            mList.add(requestUpdateShoppingCart);
            JiaYiIntentUtils.enterIntoMarketingPlaceOrder(JyWriteApplyInfoActivity.this, 503,
                    mList, 1, getIntent().getIntExtra("marketingCampaignId", 0));
        }
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    /**
     * Fetches the marketing details for the product (productId defaults to -1) and passes the
     * result or failure to setMarkeingInfo.
     */
    public void getMarkeingInfo() {
        addDisposable(BaseRetrofit.jiayi()
                .getMarkeingInfo(getIntent().getIntExtra("productId", -1))
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<MarketingInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String message) {
                        setMarkeingInfo(false, null);
                    }

                    @Override
                    public void onSuccess(MarketingInfoBean marketingInfoBean, String message) {
                        setMarkeingInfo(true, marketingInfoBean);
                    }
                }));
    }

    /**
     * Called from initData and again from the empty and error state callbacks, so each retry asks
     * the server once more for the product's discount.
     */
    public void getDiscountsInfo() {
        addDisposable(BaseRetrofit.jiayi()
                .getDiscountsInfo(getIntent().getIntExtra("productId", -1))
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<DiscountsInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorCode, String message) {
                        setDiscountsInfo(false, null);
                    }

                    @Override
                    public void onSuccess(DiscountsInfoBean discountsInfoBean, String message) {
                        setDiscountsInfo(true, discountsInfoBean);
                    }
                }));
    }

    public void setDiscountsInfo(boolean isSuccess, final DiscountsInfoBean discountsInfoBean) {
        // On failure nothing changes, so the banner keeps whatever visibility the layout gave it.
        if (isSuccess) {
            // isShow alone decides whether the banner is visible; the tag text and countdown are
            // still set when it is hidden.
            mAjcdCountDownRl.setVisibility(discountsInfoBean.isShow ? View.VISIBLE : View.GONE);
            mAjcdMarketingInfoTv.setText(DevCommonUtils.toCheckValue(discountsInfoBean.courseTagName));
            mAjcdDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Starts or restarts the countdown from the server's remainingSeconds; a value of 0 or
            // less leaves the countdown text untouched.
            operateCountDown(discountsInfoBean.remainingSeconds);
            mAjcdDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener keeps the bean it was given, so the dialog always shows the
                    // marketing text from the most recent successful lookup.
                    IntroduceDialog introduceDialog = new IntroduceDialog(JyWriteApplyInfoActivity.this, "活动介绍", discountsInfoBean.marketingInfo);
                    introduceDialog.show();
                }
            });
        }
    }

    public void setMarkeingInfo(boolean isSuccess, final MarketingInfoBean marketingInfoBean) {
        if (isSuccess) {
            // Id 0 means no campaign and hides the banner; timeType 1 shows a fixed text built
            // from the start time; timeType 2 runs a live countdown; any other type hides it.
            if (marketingInfoBean.getId() == 0) {
                mAjcdCountDownRl.setVisibility(View.GONE);
            } else if (marketingInfoBean.getTimeType() == 1) {
                mAjcdCountDownRl.setVisibility(View.VISIBLE);
                mAjcdMarketingInfoTv.setText(marketingInfoBean.getCourseTagName());
                mAjcdCountDownTv.setText(CourseUtils.subtimesecondtwo(marketingInfoBean.getMarketingStartTime()));
            } else if (marketingInfoBean.getTimeType() == 2) {
                mAjcdCountDownRl.setVisibility(View.VISIBLE);
                mAjcdMarketingInfoTv.setText(marketingInfoBean.getCourseTagName());
                operateCountDown(marketingInfoBean.getMarketingTime());
            } else {
                mAjcdCountDownRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStateEmpty() {
        getDiscountsInfo();
    }

    @Override
    public void onStateError() {
        getDiscountsInfo();
    }

    private void operateCountDown(long remainingSeconds) {
        // A non-positive value is ignored, so the banner is neither restarted nor hidden here.
        if (remainingSeconds > 0) {
            try {
                // Cancelling the earlier timer first keeps only one countdown writing to
                // mAjcdCountDownTv.
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
                // Seconds become milliseconds with one tick per second, e.g. 90 seconds gives a
                // 90000 ms timer that updates the text about every second.
                mTimeCount = new TimeCount(remainingSeconds * 1000, 1000);
                mTimeCount.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the base teardown so it cannot tick or finish against views
        // of a destroyed activity.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    //  定义一个倒计时的内部类
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the promotion time runs out, the whole banner is hidden rather than left
            // showing zero.
            mAjcdCountDownRl.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds left, with the remainder cut off, are passed on for formatting, e.g.
            // 61500 ms becomes 61.
            mAjcdCountDownTv.setText(DevCommonUtils.toCheckValue(JiaYiPersonalUtils.getCountDownInfotwo(millisUntilFinished / 1000)));
        }
    }
}
