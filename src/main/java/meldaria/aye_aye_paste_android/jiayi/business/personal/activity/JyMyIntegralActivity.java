/*
 * Shows the user's 甲乙币 balance and progress through a seven-day sign-in cycle, with the sign-in
 * state and counts supplied by JyUserIntegralInfoPresenter. initData requests the info.
 * setUserIntegralInfoData stores the totals, switches the sign button's look, builds the
 * horizontal sign-in record list, and fills in the texts through operateSignAfterView(false). A
 * tap on the sign button asks the presenter to sign in only if today is not yet signed. On success
 * the screen refetches the info, and the new data redraws the screen. Other taps open the point
 * details, a calendar dialog, or a rule dialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMySignInAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.UserIntegralInfo;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUserIntegralInfoContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyUserIntegralInfoPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.CalendarDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.RuleDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的甲乙币
 */
public class JyMyIntegralActivity extends JiaYiBaseActivity<JyUserIntegralInfoPresenter>
    implements View.OnClickListener, JyUserIntegralInfoContract.View {


  @BindView(R.id.ajmi_integral_iv)
  ImageView mAjmiIntegralIv;
  @BindView(R.id.ajmi_integral_tv)
  TextView mAjmiIntegralTv;
  @BindView(R.id.ajmi_integral_unit_tv)
  TextView mAjmiIntegralUnitTv;
  @BindView(R.id.ajmi_look_integral_detail_tv)
  TextView mAjmiLookIntegralDetailTv;
  @BindView(R.id.ajmi_award_tv)
  TextView mAjmiAwardTv;
  @BindView(R.id.ajmi_look_si_detail_tv)
  TextView mAjmiLookSiDetailTv;
  @BindView(R.id.ajmi_si_befoer_tv)
  TextView mAjmiSiBefoerTv;
  @BindView(R.id.ajmi_middle_tv)
  TextView mAjmiMiddleTv;
  @BindView(R.id.ajmi_later_tv)
  TextView mAjmiLaterTv;
  @BindView(R.id.ajmi_sign_in_record_rv)
  RecyclerView mAjmiSignInRecordRv;
  @BindView(R.id.ajmi_rule_ib)
  ImageButton mAjmiRuleIb;
  @BindView(R.id.ajmi_si_status_bg_iv)
  ImageView mAjmiSiStatusBgIv;
  @BindView(R.id.ajmi_si_status_hint_tv)
  TextView mAjmiSiStatusHintTv;
  @BindView(R.id.ajmi_si_status_award_tv)
  TextView mAjmiSiStatusAwardTv;
  @BindView(R.id.ajmi_si_status_ll)
  LinearLayout mAjmiSiStatusLl;

  /**
   * Loaded in initView and run on the sign button only while today is unsigned.
   */
  private Animation mAnimation;
  private JyMySignInAdapter mAdapter;
  /**
   * Taken from the server's isSignToday field; userSign skips the request while this is true.
   */
  private boolean mIsHavaSign;
  /**
   * Days signed in the current cycle; the award text treats 7 as a completed cycle.
   */
  private int mSignCount;
  private int mTotalPoint;
  private int mAwardPoint;

  @Override
  protected int contentView() {
    return R.layout.activity_jy_my_integral;
  }

  @Override
  protected JyUserIntegralInfoPresenter presenter() {
    mPresenter = new JyUserIntegralInfoPresenter(this);
    return mPresenter;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // 获取用户甲乙币最新的信息
    mPresenter.getUserIntegralInfo();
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
  protected void initView() {
    setStateLayout(StateLayout.STATE_SUCCESS);
    mNavigationView.setTitle("甲乙币");

    // 加载动画
    mAnimation = AnimationUtils.loadAnimation(this, R.anim.jy_sign_in);

    // 加大按钮范围
    ClickUtils.addTouchArea(mAjmiRuleIb, 20, 20, 20, 20);
  }

  @OnClick({R.id.ajmi_rule_ib, R.id.ajmi_si_status_ll, R.id.ajmi_look_si_detail_tv, R.id.ajmi_si_status_bg_iv, R.id.ajmi_look_integral_detail_tv})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ajmi_look_integral_detail_tv:
        JiaYiIntentUtils.enterIntoIntegralDetail(this);
        break;
      case R.id.ajmi_look_si_detail_tv:
        // The fast-double-click check is keyed by view id, so a quick second tap cannot open a
        // second calendar dialog.
        if (!ClickUtils.isFastDoubleClick(R.id.ajmi_look_si_detail_tv)) {
          new CalendarDialog(this).show();
        }
        break;
      case R.id.ajmi_si_status_bg_iv:
        // The background image and the surrounding layout both start a sign-in. Each has its own
        // double-click key, so one tap cannot send two requests.
        if (!ClickUtils.isFastDoubleClick(R.id.ajmi_si_status_bg_iv)) {
          userSign();
        }
        break;
      case R.id.ajmi_si_status_ll:
        if (!ClickUtils.isFastDoubleClick(R.id.ajmi_si_status_ll)) {
          userSign();
        }
        break;
      case R.id.ajmi_rule_ib:
        // The rule text is read from shared preferences with an empty default, so the dialog is
        // blank if no rule was ever stored.
        String rule = SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_POINT,"");
        new RuleDialog(this,"甲乙币规则",rule).show();
        break;
    }
  }


  @Override
  public void setUserIntegralInfoData(UserIntegralInfo.UserPointInfoBean data) {
    // Only 0 means not signed today; any other value is treated as signed.
    if(data.isSignToday == 0){
      mIsHavaSign = false;
      switchSignInState(false);
    }else{
      mIsHavaSign = true;
      switchSignInState(true);
    }

    mTotalPoint = data.totalPoint;
    mSignCount = data.signCount;
    mAwardPoint = data.awardPoint;

    // The adapter is rebuilt on every info update. Its seven items are placeholders, and the real
    // progress reaches it through the count and award values.
    mAdapter = new JyMySignInAdapter(this, mSignCount, mAwardPoint, getFalseData());
    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    mAjmiSignInRecordRv.setLayoutManager(manager);
    mAjmiSignInRecordRv.setAdapter(mAdapter);
    mAjmiSignInRecordRv.setNestedScrollingEnabled(false);
    // Passing false renders the stored values without changing the balance or the count.
    operateSignAfterView(false);
  }

  @Override
  public void userSign(boolean success) {
    if(success){
      showToast("签到成功");
      // After a successful sign-in the counts are refetched from the server rather than adjusted
      // locally.
      mPresenter.getUserIntegralInfo();
    }else{
      showToast("签到失败");
    }
  }

  /**
   * Error and empty states trigger no retry on this screen.
   */
  @Override
  public void onStateError() {

  }

  @Override
  public void onStateEmpty() {

  }

  /**
   * 假数据,设置签到记录
   */
  private List<UserIntegralInfo.UserPointInfoBean> getFalseData() {
    // The list holds seven references to the same empty bean, one for each day of the cycle.
    List<UserIntegralInfo.UserPointInfoBean> list = new ArrayList<>();
    UserIntegralInfo.UserPointInfoBean number = new UserIntegralInfo.UserPointInfoBean();
    list.add(number);
    list.add(number);
    list.add(number);
    list.add(number);
    list.add(number);
    list.add(number);
    list.add(number);
    return list;
  }

  /**
   * With isChangeData true, it applies a sign-in locally. Signing from count 6 adds the award plus
   * 2 and completes the cycle; any other count adds 2. For example, a total of 10, a count of 6
   * and an award of 5 give 17 and a count of 7. It reads mAdapter, so it needs
   * setUserIntegralInfoData to have run first.
   */
  private void operateSignAfterView(boolean isChangeData) {
    if(isChangeData){
      switchSignInState(true);
      if(mSignCount == 6){
        mTotalPoint = mTotalPoint + mAwardPoint + 2;
      }else{
        mTotalPoint += 2;
      }
      mSignCount += 1;
    }

    if(mSignCount == 7){
      mAjmiAwardTv.setText("签到满7天已获得"+ mAwardPoint +"个甲乙币");
    }else{
      // For example, a count of 4 and an award of 5 produce "再签3天即可获得5个甲乙币!".
      mAjmiAwardTv.setText("再签" + (7 - mSignCount) + "天即可获得"+ mAwardPoint +"个甲乙币!");
    }
    mAjmiIntegralTv.setText(String.valueOf(mTotalPoint));
    mAjmiMiddleTv.setText(String.valueOf(mSignCount));
    mAdapter.setSignInfo(mSignCount, mAwardPoint);
  }

  /**
   * 切换签到状态
   *  @param isSign 是否签到
   */
  private void switchSignInState(boolean isSign) {
    // The signed look is grey, hides the award hint and clears the animation. The unsigned look
    // shows the award hint and restarts the animation.
    if(isSign){
      mAjmiSiStatusBgIv.setBackground(getResources().getDrawable(R.drawable.jy_oval_dddddd));
      mAjmiSiStatusHintTv.setTextColor(getResources().getColor(R.color.c_999999));
      mAjmiSiStatusHintTv.setText("已签到");
      mAjmiSiStatusAwardTv.setVisibility(View.GONE);
      mAjmiSiStatusBgIv.setAnimation(null);
    }else{
      mAjmiSiStatusBgIv.setBackground(getResources().getDrawable(R.drawable.my_sign_in));
      mAjmiSiStatusHintTv.setTextColor(getResources().getColor(R.color.white));
      mAjmiSiStatusHintTv.setText("签到");
      mAjmiSiStatusAwardTv.setVisibility(View.VISIBLE);
      mAjmiSiStatusBgIv.startAnimation(mAnimation);
    }
  }

  /**
   * 用户签到
   */
  private void userSign() {
    // mIsHavaSign changes only when server data arrives, so a repeat tap before the refetch can
    // still send another request.
    if(!mIsHavaSign){
      mPresenter.userSign();
    }
  }
}
