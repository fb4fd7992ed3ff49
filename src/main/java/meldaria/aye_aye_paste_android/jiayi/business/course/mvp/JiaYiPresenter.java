/*
 * Drives a four-tab screen: it reads two translation offsets from the launching intent, builds the
 * tab fragments and hands them to the view, and starts network requests for a rule list, a push,
 * closing that push, claiming a coupon and fetching a service token for the logged-in user. Each
 * request gives back a subscriber that is registered with the view through addDisposable. The push
 * that pushList stores in mPushList is what closePush later reads, so closePush sends nothing
 * until a pushList request has succeeded. The token request reads and writes its cached values
 * through StorageUtils, so once a token is saved, later calls skip the network.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import android.content.Intent;
import android.text.TextUtils;

import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.jiayi.business.activity.ActivitiyFragment;
import meldaria.aye_aye_paste_android.jiayi.business.course.CourseFragment;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.JiaYiToken;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.PushList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.RuleBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.fragment.JiaYiPersonalFragment;
import meldaria.aye_aye_paste_android.jiayi.business.study.StudyFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class JiaYiPresenter extends BasePresenter<JiaYiContract.View, JiaYiContract.Model> implements JiaYiContract.Presenter {

    /**
     * Offsets read from the intent extras translationX and translationY; each is 0 when its extra
     * is absent.
     */
    public int mTranslationX;
    public int mTranslationY;
    /**
     * Last push returned by pushList; it stays null until that request succeeds, and closePush
     * takes its position id and push id from it.
     */
    public PushList mPushList;
    public List<JiaYiBaseFragment> mFragments;

    public JiaYiPresenter(JiaYiContract.View view) {
        mView = view;
        mModel = new JiaYiModel();
    }

    // 接受上个界面传进来的数据
    @Override
    public void getIntentExtras(JiaYiBaseActivity activity) {
        Intent intent = activity.getIntent();
        mTranslationX = intent.getIntExtra("translationX", 0);
        mTranslationY = intent.getIntExtra("translationY", 0);
    }

    @Override
    public void getJiaYiPage() {
        // Each call builds a fresh list of four new fragments in a fixed order, and the view
        // receives that same list, so index 0 is the CourseFragment and index 3 the
        // JiaYiPersonalFragment.
        mFragments = new ArrayList<>();
        mFragments.add(new CourseFragment());
        mFragments.add(new StudyFragment());
        mFragments.add(new ActivitiyFragment());
        mFragments.add(new JiaYiPersonalFragment());
        mView.setJiaYiPage(mFragments);
    }

    @Override
    public void getRuleList() {
        BaseSubscriber<RuleBean> subscriber = mModel.getRuleList()
                .subscribeWith(new BaseSubscriber<RuleBean>() {
                    @Override
                    public void onSuccess(RuleBean ruleBean, String msg) {
                        // If ruleBean is null, reading ruleList throws inside this try and the
                        // exception is only printed, so the view is left unchanged.
                        try {
                            if (mView != null) {
                                mView.setRuleList(ruleBean.ruleList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                    }
                });
        // The subscriber is registered only while a view is attached; with mView null the request
        // still runs, and its success callback skips the view.
        if (mView != null) {
            mView.addDisposable(subscriber);
        }
    }

    @Override
    public void pushList() {
        BaseSubscriber<PushList> subscriber = mModel.pushList()
                .subscribeWith(new BaseSubscriber<PushList>() {
                    @Override
                    public void onSuccess(PushList pushList, String msg) {
                        // Saved before the view is updated so that closePush can later send this
                        // push's ids.
                        mPushList = pushList;
                        mView.setPushList(pushList);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                    }
                });
        if (mView != null) {
            mView.addDisposable(subscriber);
        }
    }

    @Override
    public void closePush() {
        // Without a stored push there are no ids to send, so no request is made.
        if (mPushList == null) return;
        // Both ids come from the nested userPushVo.pushVo of the stored push, with the position id
        // passed first and the push id second.
        BaseEmptySubscriber subscriber = mModel.closePush(mPushList.userPushVo.pushVo.pushPositionId, mPushList.userPushVo.pushVo.pushId)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void orderNo(String couponName) {
        // The coupon name is sent as given; on success the server's message is shown as a toast,
        // and on failure nothing is shown.
        BaseEmptySubscriber subscriber = mModel.receiveCoupon(couponName)
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                    }
                });
        mView.addDisposable(subscriber);
    }

    @Override
    public void laiaiapplogin() {
        // The cached token and the re-request flag decide whether the login below runs. For
        // example, a stored token with the flag false returns at once, while an empty token or a
        // flag of true goes on to request a new one.
        String jiaYiToken = StorageUtils.getJiaYiToken();
        boolean isResumeRequestJiaYiToken = StorageUtils.getIsResumeRequestJiaYiToken();
        // 有本地token且不是重新拉取新的就直接return
        if (!TextUtils.isEmpty(jiaYiToken) && !isResumeRequestJiaYiToken) {
            return;
        }
        // A token can only be requested for a logged-in user; with no login bean nothing is sent
        // and the cache is left as it was.
        LoginBean loginBean = UserLoginManager.INSTANCE.loginBean;

        if (loginBean == null) {
            return;
        }

        String laiaiNumber = loginBean.getLaiaiNumber();
        String mobile = loginBean.getMobile();
        String nickName = loginBean.getNickName();
        String userID = loginBean.getUserID();
        String userHeadImg = loginBean.getUserHeadImg();
        String agentLevel = loginBean.getAgentLevel();

        BaseSubscriber<JiaYiToken> subscriber = mModel.laiaiapplogin(laiaiNumber, mobile, nickName,
                userID, userHeadImg, agentLevel)
                .subscribeWith(new BaseSubscriber<JiaYiToken>() {
                    @Override
                    public void onSuccess(JiaYiToken jiaYiToken, String msg) {
                        // Saves the token with the user's picture and nickname, then clears the
                        // re-request flag so that later calls return early at the check above.
                        StorageUtils.putJiaYiToken(jiaYiToken.token);
                        StorageUtils.putJiaYiHead(jiaYiToken.jiayiUser.userPic);
                        StorageUtils.putJiaYiNick(jiaYiToken.jiayiUser.nickName);
                        StorageUtils.putIsResumeRequestJiaYiToken(false);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                        // On failure only a log line is written, and the cache and flag stay as
                        // they were. A call only reaches the request when the token is empty or
                        // the flag is true, so the next call asks again.
                        LogUtils.e("获取甲乙学院token失败");
                    }
                });

        mView.addDisposable(subscriber);
    }
}
