/*
 * Shows the user's credit total with an arc progress, a horizontal list of claimable degrees and a
 * page-loaded list of credit detail entries, fed by JyMyCreditPresenter. The total and the arc
 * come from the credit stored in shared preferences when the view is built. initData and the state
 * retries call getCreditData, which requests the detail list and the degree list. Claiming a
 * degree goes from the degree adapter's onReceive to the presenter and comes back through
 * userReceiveDegree, which reloads the degree list on success.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.widget.progress.ArcProgress;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCreditDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyDegreeAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyCreditDetailList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.MyDegreeList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyCreditContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyMyCreditPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.RuleDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * titile: 我的学分
 */

public class JyMyCreditActivity extends JiaYiBaseActivity implements JyMyCreditContract.View
        , View.OnClickListener, OnLoadmoreListener, JyDegreeAdapter.ReceiveDegreeCallBack {

    @BindView(R.id.amc_ap)
    ArcProgress mAmcAp;
    @BindView(R.id.amc_bottom_fl)
    FrameLayout mAmcBottomFl;
    @BindView(R.id.amc_credit_detail_bptrv)
    BasePullToRefreshView mAmcCreditDetailBptrv;
    @BindView(R.id.amc_credit_empty_ll)
    LinearLayout mAmcCreditEmptyLl;
    @BindView(R.id.amc_degree_rv)
    RecyclerView mAmcDegreeRv;
    @BindView(R.id.amc_rule_tv)
    TextView mAmcRuleTv;
    @BindView(R.id.amc_tk_tv)
    TextView mAmcTkTv;
    @BindView(R.id.amc_total_credits_hint_tv)
    TextView mAmcTotalCreditsHintTv;
    @BindView(R.id.amc_total_credits_tv)
    TextView mAmcTotalCreditsTv;

    /**
     * 学分详情适配器
     */
    private JyCreditDetailAdapter mJyCreditDetailAdapter;

    /**
     * Created on the first setDegreeListData call and given this activity as its claim callback.
     */
    private JyDegreeAdapter mJyDegreeAdapter;

    private JyMyCreditPresenter mPresenter;

    @Override
    protected int contentView() {
        return R.layout.activity_my_credit;
    }

    @Override
    protected BasePresenter presenter() {
        // Stored as well as returned, since getCreditData, onReceive and userReceiveDegree call it
        // later; only reqData checks it for null.
        mPresenter = new JyMyCreditPresenter(this);
        return mPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getCreditData();
    }

    @Override
    protected void initListener() {
        mAmcCreditDetailBptrv.setOnLoadMoreListener(this);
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
        mNavigationView.setTitle("我的学分");
        setCreditInfo();
    }



    @Override
    @OnClick({R.id.amc_rule_tv, R.id.amc_tk_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amc_rule_tv:
                // The rule text comes from preferences with an empty default, so the dialog gets
                // an empty string if nothing was saved.
                String rule = SharedPreferencesUtils.getString(PersonalKeyConstants.RULE_USER_CREDIT, "");
                new RuleDialog(this, "我的学分规则", rule).show();
                break;
            // Posts a COURSE event to event-bus subscribers before closing the page.
            case R.id.amc_tk_tv:
                //关闭当前页面
                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.COURSE));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateEmpty() {
        getCreditData();
    }

    @Override
    public void onStateError() {
        getCreditData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        reqData(false);
    }

    /**
     * 设置页面初始化数据 Credit
     */
    private void setCreditInfo() {
        // Pull-down refresh is turned off, so the detail list reloads only through getCreditData
        // and grows through load-more.
        mAmcCreditDetailBptrv.setEnableRefresh(false);
        mAmcCreditDetailBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        // The text and the arc read the same stored credit only here, so both keep the value from
        // when the page was built.
        mAmcTotalCreditsTv.setText(SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0) + "");
        mAmcAp.setProgress(getCredit());
    }


    /**
     * Scales the stored credit to a rounded percentage of 1200: 600 gives 600/1200*100 = 50, and
     * 1300 gives 108.33, rounded to 108, so the result can exceed 100.
     */
    private int getCredit() {
        int credit = SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0);
        float c = Math.round((float) credit / 1200 * 100);
        return (int) c;
    }

    /**
     * getDegreeList is called without a null check, so presenter() must already have set
     * mPresenter.
     */
    private void getCreditData() {
        //学分明细
        reqData(true);
        //学位
        mPresenter.getDegreeList();
    }


    /**
     * 获取学分明细列表
     */
    private void reqData(boolean isRefresh) {
        // Any exception from the request is printed and dropped, leaving the list unchanged.
        if (mPresenter != null) {
            try {
                mPresenter.getCreditDetailList(isRefresh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finishRefreshCreditDetail() {
        // Both indicators are stopped because this callback ends either a first load or a
        // load-more.
        mAmcCreditDetailBptrv.finishRefresh();
        mAmcCreditDetailBptrv.finishLoadmore();
    }

    @Override
    public void LoadMoreCreditDetail(int total) {
        mAmcCreditDetailBptrv.setLoadMoreByTotal(total);
       // A total of 0 or less swaps the list for the empty placeholder; any positive total shows
       // the list and hides the placeholder.
       if (total > 0) {
            mAmcCreditEmptyLl.setVisibility(View.GONE);
            mAmcCreditDetailBptrv.setVisibility(View.VISIBLE);
        } else {
            mAmcCreditEmptyLl.setVisibility(View.VISIBLE);
            mAmcCreditDetailBptrv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCreditDetailListData(List<MyCreditDetailList.UserCreditListBean> userCreditListBeanList) {
        // The adapter and layout manager are set up only on the first call; later calls replace
        // all rows through setNewData.
        if (mJyCreditDetailAdapter == null) {
            mJyCreditDetailAdapter = new JyCreditDetailAdapter(this, userCreditListBeanList);
            mAmcCreditDetailBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAmcCreditDetailBptrv.setAdapter(mJyCreditDetailAdapter);
        } else {
            mJyCreditDetailAdapter.setNewData(userCreditListBeanList);
        }
    }

    @Override
    public void userReceiveDegree(boolean isSuccess) {
        // A failed claim leaves the degree list as it is; a successful one requests the list
        // again.
        if (isSuccess) {
            mPresenter.getDegreeList();
        }
    }

    @Override
    public void onReceive(int id) {
        // Called by JyDegreeAdapter when an item is claimed; the presenter's answer arrives in
        // userReceiveDegree.
        mPresenter.userReceiveDegree(id);
    }

    @Override
    public void setDegreeListData(boolean result, List<MyDegreeList.UserDiplomaListBean> degreeList) {
        // Both branches pass the list through operateDegreeListData, so the adapter only ever
        // holds the filtered list.
        if(mJyDegreeAdapter == null){
            mJyDegreeAdapter = new JyDegreeAdapter(this,
                    operateDegreeListData(degreeList));
            mJyDegreeAdapter.setReceiveDegreeCallBack(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mAmcDegreeRv.setLayoutManager(linearLayoutManager);
            mAmcDegreeRv.setAdapter(mJyDegreeAdapter);
        }else{
            mJyDegreeAdapter.setNewData(operateDegreeListData(degreeList));
        }
    }

    /**
     * Keeps the entries at indexes 0 to 2, unless the stored credit reaches the score at index 3
     * and the entry at index 2 has status 1; then it keeps only index 3 onward. Example with five
     * entries, credit 500, a score of 400 at index 3 and status 1 at index 2: indexes 3 and 4 are
     * returned. With status 0 at index 2, indexes 0 to 2 are returned. A null or empty list gives
     * an empty list.
     */
    private List<MyDegreeList.UserDiplomaListBean> operateDegreeListData(List<MyDegreeList.UserDiplomaListBean> userDegreeList){
        List<MyDegreeList.UserDiplomaListBean> tempList = new ArrayList<>();

        if(!AppHelper.isListEmpty(userDegreeList)){
            if(isCheckCertificate(userDegreeList)){//已经满足获取证书条件
                //判断获取证书 列表是否第三个首选为可以申请
                if(isCanHaveCertificate(userDegreeList)){
                    for (int i = 0, size = userDegreeList.size(); i < size; i++) {
                        if(i>=3){
                            tempList.add(userDegreeList.get(i));
                        }
                    }
                }else{
                    for (int i = 0, size = userDegreeList.size(); i < size; i++) {
                        if(i<3){
                            tempList.add(userDegreeList.get(i));
                        }
                    }
                }

            }else{
                for (int i = 0, size = userDegreeList.size(); i < size; i++) {
                    if(i<3){
                        tempList.add(userDegreeList.get(i));
                    }
                }
            }
        }

        return tempList;
    }

    /**
     * 判断是否有获取证书
     */
    private boolean isCheckCertificate(List<MyDegreeList.UserDiplomaListBean> degreeList){

        // True only when the list has more than three entries and the stored credit is at least
        // the score at index 3; three or fewer entries give false without reading any score.
        int myCredit = SharedPreferencesUtils.getIntFromDefaultPrefs(PersonalKeyConstants.USER_CREDIT, 0);//我的学分

        //判断获取证书 学分是否满足条件
        if (null != degreeList && degreeList.size() > 3 && myCredit >= degreeList.get(3).score) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断获取证书 列表是否第三个首选为可以申请
     */
    private boolean isCanHaveCertificate(List<MyDegreeList.UserDiplomaListBean> userDegreeList){

        // The loop acts only at index 2, so the result is whether that entry's status is 1; a list
        // shorter than three entries gives false.
        for (int i = 0, size = userDegreeList.size(); i < size; i++) {
            if(i==2){
                if(userDegreeList.get(i).status == 1){//可以获取证书
                    return true;
                }else{
                    return false;
                }
            }

        }
        return false;
    }
}
