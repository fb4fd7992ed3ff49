/*
 * Shows the personal page: the avatar and nickname from local storage, the credit, points and
 * coupon counts, and an unread-message mark, and opens other screens when entries are tapped. On
 * each resume it asks JyPersonalPresenter for user info and reloads the stored avatar and
 * nickname. UserInfo is the view callback that applies that data, shortens the numbers, switches
 * the notice icon and saves the credit to shared preferences. Three quick taps on the avatar
 * request the privilege list, and UserPrivilegeList opens the common tools screen when that list
 * has items. Taps on entries go through one onClick that drops fast repeats and then dispatches by
 * view id.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.fragment;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.activity.JyMyOrderActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserPrivilegeListBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyPersonalContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyPersonalPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

/**
 * 加一模块 我的Fragment
 *
 */
public class JiaYiPersonalFragment extends JiaYiBaseFragment<JyPersonalPresenter>
        implements JyPersonalContract.View, View.OnClickListener {
    @BindView(R.id.fjp_top_iv)
    ImageView mFjpTopIv;
    @BindView(R.id.fjp_notice_iv)
    ImageView mFjpNoticeIv;
    @BindView(R.id.fjp_unread_message_iv)
    ImageView mFjpUnreadMessageIv;
    @BindView(R.id.fjp_top_rl)
    RelativeLayout mFjpTopRl;
    @BindView(R.id.fjp_credit_tv)
    TextView mFjpCreditTv;
    @BindView(R.id.fjp_integral_tv)
    TextView mFjpIntegralTv;
    @BindView(R.id.fjp_coupon_tv)
    TextView mFjpCouponTv;
    @BindView(R.id.fjp_line_a)
    View mFjpLineA;
    @BindView(R.id.fjp_line_b)
    View mFjpLineB;
    @BindView(R.id.fjp_middle_rl)
    RelativeLayout mFjpMiddleRl;
    @BindView(R.id.fjp_credit_rl)
    RelativeLayout mFjpCreditRl;
    @BindView(R.id.fjp_integral_rl)
    RelativeLayout mFjpIntegralRl;
    @BindView(R.id.fjp_coupon_rl)
    RelativeLayout mFjpCouponRl;
    @BindView(R.id.fjp_bottom_rl)
    RelativeLayout mFjpBottomRl;
    @BindView(R.id.fjp_user_head_civ)
    CircularImageView mFjpUserHeadCiv;
    @BindView(R.id.fjp_icon_a)
    ImageView mFjpIconA;
    @BindView(R.id.fjp_icon_b)
    ImageView mFjpIconB;
    @BindView(R.id.fjp_icon_c)
    ImageView mFjpIconC;
    @BindView(R.id.fjp_nick_name_tv)
    TextView mFjpNickNameTv;
    @BindView(R.id.fjp_course_tv)
    TextView mFjpCourseTv;
    @BindView(R.id.fjp_download_tv)
    TextView mFjpDownloadTv;
    @BindView(R.id.fjp_association_tv)
    TextView mFjpAssociationTv;
    @BindView(R.id.fjp_homework_tv)
    TextView mFjpHomeworkTv;
    @BindView(R.id.fjp_learn_card_tv)
    TextView mFjpLearnCardTv;
    @BindView(R.id.fjp_record_tv)
    TextView mFjpRecordTv;
    @BindView(R.id.fjp_exchange_course_tv)
    TextView fjpExchangeCourseTv;
    @BindView(R.id.fjp_faq_tv)
    TextView mFjpFaqTv;
    @BindView(R.id.fjp_service_tv)
    TextView mFjpServiceTv;
    @BindView(R.id.fjp_invitation_tv)
    TextView mFjpInvitationTv;
    /**
     * Filled from qrNo and classesName on each successful UserInfo result; a failed result keeps
     * the previous values.
     */
    private String mGroupId;
    private String mGroupName;

    @Override
    protected JyPersonalPresenter presenter() {
        // Creates the presenter with this fragment as its view and stores it in mPresenter, which
        // onResume and the avatar listener both use.
        mPresenter = new JyPersonalPresenter(this);
        return mPresenter;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_jiayi_personal;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mFjpUserHeadCiv.setOnClickListener(new View.OnClickListener() {
            // The listener keeps the times of the last COUNTS taps and requests the privilege list
            // only when all three fall within DURATION milliseconds.
            static final int COUNTS = 3;//点击次数
            static final long DURATION = 1500;//规定有效时间
            long[] mHits = new long[COUNTS];

            @Override
            public void onClick(View v) {
                // Shift the history left to drop the oldest time, then append the current one.
                // Example: taps at 10000, 10600 and 11200 ms leave [10000, 10600, 11200], and
                // 10000 is at least 11200 - 1500 = 9700, so the request fires.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // The history is not cleared after a request fires, so a fourth tap soon after,
                // say at 11500, compares 10600 with 10000 and fires again.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    mPresenter.getUserPrivilegeList();
                }
            }
        });

    }

    @Override
    public void initView() {
        // Sets the state layout to its success state right away, then fills the avatar and
        // nickname from storage.
        setStateLayout(StateLayout.STATE_SUCCESS);
        setUserInfo();
    }


    /**
     * 设置优惠券
     */
    private void setCoupon(int couponCount) {
        // The coupon count is shown as is, without the k or w shortening used for credit and
        // points.
        mFjpCouponTv.setText(String.valueOf(couponCount));
    }

    /**
     * 设置积分
     *
     */
    private void setCredit(double credit) {
        // Values of 10000 or more are divided by 10000 and get a w suffix, values from 1000 up to
        // 10000 are divided by 1000 and get k, and smaller ones, negatives included, are formatted
        // unchanged; e.g. 12345 becomes formatDoubleData(1.2345) + "w" and 2500 becomes
        // formatDoubleData(2.5) + "k".
        if (credit >= 1000) {
            if (credit >= 10000) {
                mFjpCreditTv.setText(PriceFormatUtils.formatDoubleData(credit / 10000) + "w");
            } else {
                mFjpCreditTv.setText(PriceFormatUtils.formatDoubleData(credit / 1000) + "k");
            }
        } else {
            mFjpCreditTv.setText(PriceFormatUtils.formatDoubleData(credit));
        }

    }

    /**
     * 设置贡献值
     *
     */
    private void setPoint(double point) {
        // Uses the same thresholds as setCredit but writes to the points view: 10000 or more
        // becomes a w value and 1000 or more a k value.
        if (point >= 1000) {
            if (point >= 10000) {
                mFjpIntegralTv.setText(PriceFormatUtils.formatDoubleData(point / 10000) + "w");
            } else {
                mFjpIntegralTv.setText(PriceFormatUtils.formatDoubleData(point / 1000) + "k");
            }
        } else {
            mFjpIntegralTv.setText(PriceFormatUtils.formatDoubleData(point));
        }

    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        try {
            String jiaYiHead = StorageUtils.getJiaYiHead();
            ImageLoader2.getInstance().display(getContext(), jiaYiHead, mFjpUserHeadCiv, R.drawable.rc_default_portrait, R.drawable.rc_default_portrait, null);
            // getDimension returns the x3 dimension in pixels, and the cast truncates it to an int
            // for the border width.
            int i = (int) getResources().getDimension(R.dimen.x3);
            mFjpUserHeadCiv.setBorderWidth(i);
            mFjpUserHeadCiv.setBorderColor(UiUtils.getColor(R.color.white));
            mFjpNickNameTv.setText(StorageUtils.getJiaYiNick());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({2131364763, 2131364778, 2131364757, 2131364769, 2131364760, 2131364759, 2131364779, 2131364765,
            2131364771, 2131364762, 2131364772, 2131364755, 2131364780, 2131364764, 2131364776})
    public void onClick(View view) {
        // Taps that ClickUtils treats as too fast a repeat for the same view id are dropped before
        // any screen opens.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Each case opens one screen through JiaYiIntentUtils, except the service entry, which
        // calls AppHelper.startServiceByCode with code 103; ids with no case do nothing.
        switch (view.getId()) {
            case R.id.fjp_invitation_tv:
                //邀请好友
                JiaYiIntentUtils.enterIntoMyInvitation(getActivity());
                break;
            case R.id.fjp_credit_rl:
                //积分
                JiaYiIntentUtils.enterIntoMyCredit(getActivity());
                break;
            case R.id.fjp_faq_tv:
                //FAQ
                JiaYiIntentUtils.enterIntoFAQ(getActivity());
                break;
            case R.id.fjp_course_tv:
                // 我的课程
                JiaYiIntentUtils.startActivity(getActivity(), JyMyOrderActivity.class);
                break;
            case R.id.fjp_record_tv:
                // 课程历史
                JiaYiIntentUtils.enterIntoJyCourseHistory(getActivity());
                break;
            case R.id.fjp_integral_rl:
                //贡献值
                JiaYiIntentUtils.enterIntoMyIntegral(getActivity());
                break;
            case R.id.fjp_association_tv:
                //班群
                JiaYiIntentUtils.enterIntoJyMyAssociation(getActivity());
                break;
            case R.id.fjp_coupon_rl:
                //优惠券
                JiaYiIntentUtils.enterIntoMyCoupon(getActivity());
                break;
            case R.id.fjp_notice_iv:
                //消息中心
                JiaYiIntentUtils.enterIntoJyInform(getActivity());
                break;
            case R.id.fjp_learn_card_tv:
                JiaYiIntentUtils.enterIntoMyLearningCard(getActivity());
                break;
            case R.id.fjp_download_tv:
                // 课程下载
                JiaYiIntentUtils.myCourseDownload(mActivity);
                break;
            case R.id.fjp_homework_tv:
                //我的作业
                JiaYiIntentUtils.enterIntoJyMyHomeWork(getActivity());
                break;
            case R.id.fjp_exchange_course_tv:
                JiaYiIntentUtils.enterIntoJyExchangeCourse(getActivity());
                break;
            case R.id.fjp_service_tv:
                AppHelper.startServiceByCode(getContext(), 103);
                break;
        }
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is assigned when presenter() runs, and the null check skips the refresh until
        // then. The stored avatar and nickname are reloaded on every resume, so values changed on
        // another screen appear here.
        if (mPresenter != null) {
            mPresenter.getUserInfo();
            setUserInfo();
        }
    }

    @Override
    public void UserInfo(boolean result, UserInfo data) {
        // A failed call or null data leaves every view and the stored credit unchanged; on success
        // the raw totalCredit, not the shortened text, is saved under
        // PersonalKeyConstants.USER_CREDIT.
        if (result && data != null) {
            setCredit(data.totalCredit);
            setPoint(data.totalPoint);
            setCoupon(data.totalCoupon);
            mGroupId = data.qrNo;
            mGroupName = data.classesName;
            // Any positive unread count shows the red notice icon and the dot; zero or less
            // restores the plain icon and hides the dot with INVISIBLE, which keeps its layout
            // space.
            if(data.totalMessgin>0){
                mFjpNoticeIv.setImageDrawable(getResources().getDrawable(R.drawable.my_notice_red));
                mFjpUnreadMessageIv.setVisibility(View.VISIBLE);
            }else{
                mFjpNoticeIv.setImageDrawable(getResources().getDrawable(R.drawable.my_notice));
                mFjpUnreadMessageIv.setVisibility(View.INVISIBLE);
            }
            // 存储积分
            SharedPreferencesUtils.putObjectToPrefs(getContext(), PersonalKeyConstants.USER_CREDIT, data.totalCredit);
        }
    }



    @Override
    public void UserPrivilegeList(boolean result, UserPrivilegeListBean list) {
        // The tools screen opens only when the call succeeded and optionKeyList has items; list is
        // read only after result is true.
        if (result && !AppHelper.isListEmpty(list.optionKeyList)) {
            JiaYiIntentUtils.enterIntoJyCommonTools(getActivity(), list.optionKeyList);
        }
    }
}
