/*
 * Shows the signed-in user's study cards in a pull-to-refresh list and lets them use a card or
 * give cards away. A refresh, the first load, an empty or error state retry, or an event with code
 * 112 calls reqData(true); load-more calls reqData(false). The presenter answers through
 * setMyLearningCardListData, LoadMore and finishRefresh. Giving cards away takes several steps:
 * onDonation stores the card's image, name and URL, ShareDialog picks a platform, and the
 * presenter records the gift. When userDonationStudyCard reports success, operateShare builds the
 * link from those stored fields and shares it. Using a card stores mProductId, which useLearnCard
 * later reads to open a class info dialog.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.im.bean.item.ForwardMessageItem;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyMyLearningCardAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyPurchasedStudyCardList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyLearningCardContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyLearningCardPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.FabScrollListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.listener.HideScrollListener;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.RuleDialog;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.ShareDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 我的学习卡
 */


public class JyMyLearningCardActivity extends JiaYiBaseActivity implements JyMyLearningCardContract.View, OnRefreshListener, OnRefreshLoadmoreListener, JyMyLearningCardAdapter.DonationCallBack, View.OnClickListener, HideScrollListener {

    /**
     * Pull-to-refresh list container; onShow and onHide change its bottom margin, and the adapter
     * observer hides it when the list is empty.
     */
    @BindView(R.id.ajmlc_bptrv)
    BasePullToRefreshView mAjmlcBptrv;
    @BindView(R.id.ajmlc_empty_tv)
    TextView mAjmlcEmptyTv;
    @BindView(R.id.ajmlc_tv)
    TextView mAjmlcTv;
    /**
     * Bottom bar that is shown or hidden as the list scrolls, through FabScrollListener calling
     * onShow and onHide.
     */
    @BindView(R.id.ajmlc_rl)
    RelativeLayout mAjmlcRl;
    /**
     * Created on the first data delivery in setMyLearningCardListData and reused after that.
     */
    private JyMyLearningCardAdapter mAdapter;
    /**
     * Assigned inside presenter(); reqData checks it for null before calling it.
     */
    private JyMyLearningCardPresenter mPresenter;
    // 转赠类型
    private int mPlateform;
    /**
     * mImagePath, mCourseName and mLearnCardUrl are set in onDonation and read in operateShare
     * after the presenter replies, so they always hold the most recent donation's values.
     */
    private String mImagePath;
    private String mCourseName;
    private String mLearnCardUrl;

    /**
     * Set in onUseLearnCard because the useLearnCard result only carries a boolean.
     */
    private int mProductId;


    /**
     * 获取分享平台
     *
     * @param plateform 1 微信，2 QQ
     */
    private SHARE_MEDIA getShareMedia(int plateform) {
        // Every value other than 1 maps to QQ; operateShare never passes 3 here, because platform
        // 3 takes the in-app forward branch.
        if (plateform == 1) {
            return SHARE_MEDIA.WEIXIN;
        } else {
            return SHARE_MEDIA.QQ;
        }
    }

    /**
     * Returns an empty string for any value outside 1 to 3.
     */
    private String getShareName(int plateform) {
        if (plateform == 1) {
            return "微信";
        } else if (plateform == 2) {
            return "QQ好友";
        } else if (plateform == 3) {
            return "来艾好友";
        } else {
            return "";
        }
    }


    /**
     * 操作分享
     */
    private void operateShare(int plateform, int giveRecordId, int count) {
        // The user id goes into the shared link as shareUserId; the nickname goes into the message
        // text.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        String nickName = UserLoginManager.INSTANCE.loginBean.getNickName();

        UMImage image = new UMImage(this, mImagePath);//图片分享

        // Example: nickname "A" and count 2 give "您的好友【A】送你了2张学习卡，赶紧领取吧！".
        String shareContent = "您的好友【" + nickName + "】送你了" + count + "张学习卡，赶紧领取吧！";
        // Example: base URL U, giveRecordId 7 and userId "u1" give
        // "U?learnCardGiveRecordId=7&shareUserId=u1", built by plain concatenation.
        String linkUrl = mLearnCardUrl + "?learnCardGiveRecordId=" + giveRecordId + "&shareUserId=" + userId;
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(mCourseName);
        web.setThumb(image);
        web.setDescription(shareContent);
        // Platforms 1 and 2 go through the Umeng ShareAction with the web card; platform 3 skips
        // the SDK and forwards the text, image path and link in the app, so the title and
        // thumbnail are not used there.
        if (plateform != 3) {
            ShareAction shareAction = new ShareAction(this);
            shareAction.setPlatform(getShareMedia(plateform));
            shareAction.withMedia(web);
            shareAction.withText(mCourseName);
            // The outcome is reported to the user only through the toasts in mUMShareListener.
            shareAction.setCallback(mUMShareListener);
            shareAction.share();
        } else {
            // 转发给来艾好友
            ForwardMessageItem.quickJiaYiForward(this, shareContent, mImagePath, linkUrl);
        }
    }

    // 分享回调
    UMShareListener mUMShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(JyMyLearningCardActivity.this, "分享成功!", Toast.LENGTH_SHORT).show();

        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败!");

        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消分享!");
        }
    };

    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_learning_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first screen load requests page one.
        reqData(true);
    }

    @Override
    protected void initListener() {
        // The "规则" text opens a dialog showing rule text cached in shared preferences; if nothing
        // is cached, the dialog gets an empty string.
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rule = SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_LEARN_CARD, "");
                RuleDialog ruleDialog = new RuleDialog(JyMyLearningCardActivity.this, "学习卡规则", rule);
                ruleDialog.show();
            }
        });
        mAjmlcBptrv.setOnRefreshListener(this);
        mAjmlcBptrv.setOnLoadMoreListener(this);
        // The scroll listener calls back into this activity as a HideScrollListener, which drives
        // onShow and onHide.
        mAjmlcBptrv.getRecycler().addOnScrollListener(new FabScrollListener(this));
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        mAjmlcBptrv.setBackgroundColor(getResources().getColor(R.color.white));
        mAjmlcBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        // The success state is set at once; an empty list is shown by the adapter observer
        // toggling mAjmlcEmptyTv, not by StateLayout.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("我的学习卡");
        mNavigationView.setNegativeText("规则", R.color.c_333333);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so receiveEvent gets called; events with code 112 reload the list.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to the share SDK so it can finish the share flow started in
        // operateShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clicks reach here through the binding class's debouncing listener on ajmlc_tv.
     */
    @OnClick({R.id.ajmlc_tv})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ajmlc_tv) {
            // 跳转到学习卡详情
            JiaYiIntentUtils.enterIntoJyLearningCardDetail(JyMyLearningCardActivity.this);

        }
    }

    /**
     * id and quantity are captured for the dialog callback, while the other three values go into
     * fields because operateShare needs them after the presenter's asynchronous reply.
     */
    @Override
    public void onDonation(final int id, String learnCardUrl, final int quantity, String imagePath, String courseName) {
        mImagePath = imagePath;
        mCourseName = courseName;
        mLearnCardUrl = learnCardUrl;
        ShareDialog dialog = new ShareDialog(this, new ShareDialog.OnConfirmListener() {
            @Override
            public void confirm(int plateform) {
                // Stored so that userDonationStudyCard, which gets no platform back, knows where
                // to share.
                mPlateform = plateform;
                mPresenter.userDonationStudyCard(id, plateform, quantity);
            }
        });
        dialog.show();
    }

    @Override
    public void onHide() {
        // The cast requires the list's parent to be a FrameLayout; removing the bottom margin lets
        // the list fill the space left by the hidden bar.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAjmlcBptrv.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mAjmlcBptrv.setLayoutParams(params);
        mAjmlcRl.setVisibility(View.GONE);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        reqData(false);
    }

    @Override
    public void LoadMore(int total) {
        // The pull-to-refresh view decides from the total whether more pages can load.
        mAjmlcBptrv.setLoadMoreByTotal(total);
    }

    @Override
    public void finishRefresh() {
        // The null check covers a presenter reply that arrives after unbind has cleared the bound
        // field.
        if (mAjmlcBptrv != null) {
            mAjmlcBptrv.finishRefresh();
            mAjmlcBptrv.finishLoadmore();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        reqData(true);
    }

    @Override
    public void onShow() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mAjmlcBptrv.getLayoutParams();
        // Reserves room at the bottom, equal to dimen x120, for mAjmlcRl while it is visible.
        params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.x120));
        mAjmlcBptrv.setLayoutParams(params);
        mAjmlcRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateEmpty() {
        // Retrying from the empty or error state reloads page one.
        reqData(true);
    }

    @Override
    public void onStateError() {
        reqData(true);
    }

    @Override
    public void onUseLearnCard(int id, int productId) {
        this.mProductId = productId;
        // The presenter's reply arrives in useLearnCard(boolean).
        mPresenter.useLearnCard(id);
    }

    @Override
    protected BasePresenter presenter() {
        // The same instance is both stored and returned, so the base class and this activity share
        // one presenter.
        return mPresenter = new JyMyLearningCardPresenter(this);
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // Any event with code 112 triggers a full reload from page one; other codes are ignored
        // here.
        if (baseEventBus.code == 112) {
            reqData(true);
        }
    }

    private void reqData(boolean isRefresh) {
        if (mPresenter != null) {
            // Exceptions from the presenter call are printed and swallowed, so a failed request
            // leaves the current list as it is.
            try {
                mPresenter.getMyLearningCardListData(isRefresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setMyLearningCardListData(List<MyPurchasedStudyCardList.UserLearnCardListBean> userLearnCardList) {
        try {
            // The first call builds an adapter over an empty list, registers the observer,
            // attaches the adapter and the layout manager, and then sets the data; later calls
            // only replace the data.
            if (mAdapter == null) {
                mAdapter = new JyMyLearningCardAdapter(this, new ArrayList<>());
                mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    // Only onChanged is overridden, so the empty/list toggle runs only on
                    // full-change notifications. For example, a list of 0 items shows the empty
                    // text and sets the list to GONE.
                    public void onChanged() {
                        super.onChanged();
                        if (mAdapter.getItemCount() > 0) {
                            // 当前有内容
                            mAjmlcEmptyTv.setVisibility(View.GONE);
                            mAjmlcBptrv.setVisibility(View.VISIBLE);
                        } else {
                            // 当前无内容
                            mAjmlcEmptyTv.setVisibility(View.VISIBLE);
                            mAjmlcBptrv.setVisibility(View.GONE);
                        }
                    }
                });
                mAjmlcBptrv.setAdapter(mAdapter);
                mAjmlcBptrv.setLayoutManager(new LinearLayoutManager(this));
                // Registers this activity as the adapter's DonationCallBack, so that card actions
                // come back to onDonation.
                mAdapter.setDonationCallBack(this);
                mAdapter.setNewData(userLearnCardList);
            } else {
                mAdapter.setNewData(userLearnCardList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void useLearnCard(boolean isSuccess) {
        if (isSuccess) {
            // 此时有弹窗跳出。
            JiaYiPersonalUtils.showClassInfoDialog(JyMyLearningCardActivity.this, mProductId);
        } else {
            showToast("使用失败！");
        }
    }

    @Override
    public void userDonationStudyCard(boolean isSuccess, int giveRecordId, int count) {
        if (isSuccess) {
            // 根据选择类型进行分享
            operateShare(mPlateform, giveRecordId, count);
            reqData(true);
        } else {
            showToast("转赠失败！");
        }
    }
}
