/*
 * Runs a three-step store application wizard. Each step is a fragment built from one shared
 * ApplyDetailBean.DataBean; all three are added hidden, and switchToStep shows one at a time. The
 * top bar's right button advances a step or, on the last step, submits the application. Step
 * fragments enable or disable that button by posting a PageState event. stepSelected records which
 * steps have been reached, and the step cards and the back key may only move to steps marked
 * there. initValues must set detailBean before initOtherOperate builds the fragments.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.im.utils.PreDealUtils;
import meldaria.aye_aye_paste_android.retail.bean.ApplyDetailBean;
import meldaria.aye_aye_paste_android.retail.fragments.AuthorizationStoreSteps1Fragment;
import meldaria.aye_aye_paste_android.retail.fragments.AuthorizationStoreSteps2Fragment;
import meldaria.aye_aye_paste_android.retail.fragments.AuthorizationStoreSteps3Fragment;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import data.model.PageState;

/**
 * detail: 申请授权门店
 */
public class ApplyAuthorizedStoreActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    /**
     * Step cards in order; the list index is the step number used by setStepSelected, switchToStep
     * and stepSelected.
     */
    @BindViews({R.id.vid_aaas_1_cardview,R.id.vid_aaas_2_cardview,R.id.vid_aaas_3_cardview})
    List<FrameLayout> cardViewList;

    /**
     * Connector lines; line i joins card i and card i+1.
     */
    @BindViews({R.id.vid_aaas_1_line,R.id.vid_aaas_2_line})
    List<View> viewList;

    /**
     * 当前步骤
     */
    int currentStep = -1;
    /**
     * 各步骤是否已选中
     */
    boolean[] stepSelected = {true,false,false};
    /**
     * 添加的fragment list
     */
    List<BaseFragment> stepFragments = new ArrayList<>();

    /**
     * Set in initStepFragments, so switchToStep cannot run before that method.
     */
    FragmentManager fragmentManager;

    /**
     * 设置cardView状态
     * @param position 角标
     * @param selected 是否选中
     */
    private void setStepSelected(int position, boolean selected){
        // An out-of-range position leaves frameLayout null, and the method returns without
        // changing anything.
        FrameLayout frameLayout = null;
        try {
            frameLayout = cardViewList.get(position);
        }catch (Exception e){}
        if (frameLayout == null) return;
        // 设置状态
        try {
            // Child views 0 and 2 of the card carry the selected state.
            ViewHelper.get().setSelected(selected,frameLayout.getChildAt(0),frameLayout.getChildAt(2));
            if (position > 0){
                // 不为第一项, 就需要设置上一个连接的线条状态
                viewList.get(position-1).setSelected(selected);
            }
            // Recorded last, so the flag is set only if the view updates above did not throw.
            stepSelected[position] = selected;
        }catch (Exception e){}
    }

    /**
     * 更新顶部标题栏显示
     */
    private void updateTopTitle(int hasMore, boolean rightEnabled){
        // The label depends on currentStep at the time of the call. After a step switch it changes
        // only when this method runs again, for example from the PageState event.
        String text = "下一步";
        if (currentStep == 2) text = "提交申请";
        TopViewUtils.setRightText(mTopTitle, text);
        // The enabled state also chooses the text color, so a disabled button looks different.
        mTopTitle.setRightTextState(rightEnabled, getResources().getColor(rightEnabled
                ? R.color.c_ba9242
                :R.color.c_999999));
    }

    // 详情bean
    ApplyDetailBean.DataBean detailBean;
    // 是否由已提交的数据转过来的
    boolean fromExistingData;
    /**
     * 初始化 fragment
     */
    private void initStepFragments(){
        // All three fragments share the same detailBean instance, so edits in one step are seen by
        // the others and by submitApply.
        stepFragments.add(AuthorizationStoreSteps1Fragment.newInstance(detailBean));
        stepFragments.add(AuthorizationStoreSteps2Fragment.newInstance(detailBean));
        stepFragments.add(AuthorizationStoreSteps3Fragment.newInstance(detailBean));
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int size = stepFragments.size();
        // Each fragment is added hidden with its index as tag, so later transactions only toggle
        // visibility and never re-add.
        for (int index = 0; index< size;index++){
            transaction.add(R.id.vid_aaas_root_linear, stepFragments.get(index),index+"");
            transaction.hide(stepFragments.get(index));
        }
        transaction.commit();
        // currentStep is still -1 here, so step 0 is shown without hiding anything.
        switchToStep(0);
    }

    /**
     * 提交申请
     */
    private void submitApply(){
        // Tells the server whether the data came from an existing application (1) or a new one
        // (0).
        int fromExistData = fromExistingData?1:0;
        // 申请的id
        int applyId = getIntent().getIntExtra("applyId",0);
        HttpRequest.execute(RetailApi.submitShopApply(detailBean,applyId,fromExistData), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Re-enables the right button that was disabled before the request, so the user
                // can retry.
                updateTopTitle(0, true);
                dismissProgressDialog();
                ToastUtils.showShort("请求失败, 请稍后重试!");
            }

            @Override
            public void onSuccess(HttpRequest2 request, String json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json);
                if (resultCode.isSuccess()){
                    // A success broadcasts event 102 before leaving this screen.
                    EventBusUtils2.post(new EventMessage<>(102));
                    String dataJson = resultCode.getData();
                    try {
                        // If the data is not valid JSON, the navigation is skipped. A missing
                        // shopApplyId gives 0 from optInt.
                        JSONObject jsonObject = new JSONObject(resultCode.getData());
                        RetailNavigator.openAsApplyDetail(ApplyAuthorizedStoreActivity.this,
                                jsonObject.optInt("shopApplyId"));
                    }catch (Exception e){}
                    // Runs whether or not the detail screen was opened.
                    ActivityNavigator.finishAllActivities(ApplyAuthorizedStoreActivity.this);
                }else{
                    updateTopTitle(0, true);
                    showToast(resultCode.getMessage());
                }
            }
        });
    }

    /**
     * 切换当前步骤
     * @param position 目标步骤
     */
    private void switchToStep(int position){
        // Switching to the step already shown does nothing, so checkOperateMethod is not run
        // again.
        if (position == currentStep) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment showFragment = stepFragments.get(position);
        // currentStep below 0 means no fragment is visible yet, so there is nothing to hide.
        if (currentStep<0){
            transaction.show(showFragment).commit();
        }else{
            transaction.hide(stepFragments.get(currentStep))
                    .show(showFragment)
                    .commit();
        }
        // Updated only after the transaction is queued. The check below then runs on the newly
        // shown fragment.
        currentStep = position;
        showFragment.checkOperateMethod();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initOtherOperate() {
        super.initOtherOperate();
        // Builds the fragments; detailBean was set in initValues.
        initStepFragments();
        // 延迟 300 毫秒后再次校验第一步的 fragment
        dev.DevUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs step one's check again 300 ms later, after the fragment transaction
                // committed above has been applied. Any exception is ignored.
                try {
                    stepFragments.get(0).checkOperateMethod();
                } catch (Exception e) {}
            }
        },300L);
    }

    @Override
    public void initValues() {
        super.initValues();
        // Registered here and unregistered in onDestroy, so onEvent receives PageState posts only
        // while the activity exists.
        EventBusUtils2.register(this);
        TopViewUtils.setTitle(mTopTitle, "门店申请");
        // The button starts disabled until a step fragment reports it can proceed.
        updateTopTitle(0, false);
        TopViewUtils.setRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onClick(View v) {
                // Fast double taps are ignored, so one press cannot advance two steps.
                if (ClickUtils.isFastDoubleClick()) return;
                // 右侧按钮不可用时不处理
                if (!mTopTitle.isRightEnabled())return;
                // Steps 0 and 1 advance. Example: at step 1, step 2 is marked reached, its card
                // and line are selected, and its fragment is shown.
                if (currentStep<2){
                    int position = currentStep + 1;
                    setStepSelected(position,true);
                    switchToStep(position);
                }else{
                    // At step 2, submission needs RetailUtils.isEnabled. The button is disabled
                    // during the request so it cannot be submitted twice; failure paths re-enable
                    // it.
                    if (!RetailUtils.isEnabled()) return;
                    showProgressDialog("提交中");
                    updateTopTitle(0, false);
                    // 进行提交操作
                    submitApply();
                }
            }
        });
        Intent intent = getIntent();
        // Bad or missing "data" extras leave detailBean null, and the activity treats it as a new
        // application.
        if (intent!=null && intent.hasExtra("data")){
            try {
                detailBean = (ApplyDetailBean.DataBean) intent.getSerializableExtra("data");
            }catch (Exception e){}
        }
        // Existing data marks all three steps as reached, so any card can be opened straight away.
        if (detailBean!=null){
            fromExistingData = true;
            setStepSelected(0,true);
            setStepSelected(1,true);
            setStepSelected(2,true);
        }else{
            setStepSelected(0,true);
            // A new application gets an empty bean with agent fields filled from the logged-in
            // user when one exists.
            detailBean =  new ApplyDetailBean.DataBean();
            LoginBean loginBean = UserLoginManager.INSTANCE.getLoginBean();
            String certificateCode = SharedPreferencesUtils.getString("certificateCode",""); //身份证号
            if (loginBean!=null){
                detailBean.agentName = DevStringUtils.toCheckValue(loginBean.getRealName());
                detailBean.agentCode = DevStringUtils.toCheckValue(loginBean.getAgentName());
                detailBean.agentLevel = PreDealUtils.withAgentLevel("");
            }
            // The check runs only for new applications; when it fails, the activity closes.
            if (!RetailUtils.isEnabled()){
                finish();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onBackPressed() {
        // 已是第一步时退出页面, 否则当前步骤与上一步骤均为选中状态时, 切换到上一步骤
        int last = currentStep - 1;
        // currentStep 0 (or -1 before any step is shown) gives last at or below -1, and the screen
        // closes normally.
        if (last<=-1){
            super.onBackPressed();
        }else{
            if (last<=stepSelected.length-1){
                // Goes back only when both steps are marked reached; otherwise back does nothing.
                // Example: at step 2, last is 1, and it switches to step 1.
                if (stepSelected[last] && stepSelected[currentStep]){
                    switchToStep(last);
                }
            }
        }
    }

    @OnClick({R.id.vid_aaas_1_cardview,R.id.vid_aaas_2_cardview,R.id.vid_aaas_3_cardview})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Card taps are ignored while the right button is disabled, so the user cannot leave a
        // step that has not reported it can proceed.
        if (!mTopTitle.isRightEnabled())return;
        switch (v.getId()){
            case R.id.vid_aaas_1_cardview:
                // 切换到第一步
                switchToStep(0);
                break;
            case R.id.vid_aaas_2_cardview:
                // 第二步已选中时切换到第二步
                if (stepSelected[1]){
                    switchToStep(1);
                }
                break;
            case R.id.vid_aaas_3_cardview:
                // 第三步已选中时切换到第三步
                if (stepSelected[2]){
                    switchToStep(2);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.activity_apply_authorized_store);
        // 绑定
        ButterKnife.bind(this);
        // 初始化方法
        initMethod();
    }

    @Override
    protected void onDestroy() {
        // Stops receiving PageState events once the activity is destroyed.
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageState pageState) {
        // A PageState with limit 1 has no lasting effect here.
        if (pageState==null) return;
        // With limit 2, the event's hasMore drives the right button's enabled state, guarded
        // against a null mTopTitle.
        if (pageState.getLimit()==1){
            pageState.getOffset();
        }else if (pageState.getLimit()==2){
            // 更新右侧按钮状态
            if (mTopTitle != null)updateTopTitle(pageState.getOffset(), pageState.hasMore());
        }
    }
}
