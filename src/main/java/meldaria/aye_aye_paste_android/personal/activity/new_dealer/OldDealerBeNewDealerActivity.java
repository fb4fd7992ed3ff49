/*
 * Lets an existing dealer pick an agent level and enter a superior agent number, then submits an
 * application. Tapping the level row builds the choice list from AgentInfoUtils' allowed levels.
 * It first fetches and stores a retail login response, but only when there are no cached arrays
 * and no allowed levels. Picking a level sets selectedLevel and the label, and confirm checks the
 * level and the number's length before posting both as JSON. After a successful apply the retail
 * token is refreshed, and only if that succeeds is the confirm-info screen opened and this
 * activity finished.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.bean.RetailTokenBean;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.bean.NewApplyAgentBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewApplySuccessBean;
import meldaria.aye_aye_paste_android.retail.dialogs.RetailChoiceDialog;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

//老经销商申请成为新品经销商
public class OldDealerBeNewDealerActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;

    /**
     * Level values as strings, index-aligned with agentLevelNames. loadAgentLevels fills both
     * together, and they stay null until a non-empty allowed-level list is seen.
     */
    private String[] agentLevels;
    private String[] agentLevelNames;
    /**
     * 0 means nothing chosen, so confirm refuses to submit. A dialog value that fails integer
     * parsing also maps back to 0.
     */
    private int selectedLevel;//选择的申请等级

    @BindView(R.id.aodbnd_level_tv)
    TextView mAodbndLevelTv;
    @BindView(R.id.aodbnd_confirm_tv)
    TextView mAodbndConfirmTv;
    @BindView(R.id.aodbnd_iv)
    ImageView mAodbndIv;
    @BindView(R.id.aodbnd_rl)
    RelativeLayout mAodbndRl;
    /**
     * Superior agent number input; spaces are stripped before validation and again before
     * submission.
     */
    @BindView(R.id.anaa_agency_number_et)
    EditText mAnaaAgencyNumberEt;
    /**
     * Turned red when the entered number is shorter than 11 characters.
     */
    @BindView(R.id.anaa_agency_number_line)
    View mAnaaAgencyNumberLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_dealer_be_new_dealer);
        // Must run after setContentView so the views exist to be found by id, and before
        // initTopTitle reads mTopTitle.
        ButterKnife.bind(this);
        initTopTitle();
    }

    @OnClick({R.id.aodbnd_rl, R.id.aodbnd_confirm_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops a repeated tap on the same view id that ClickUtils flags as too fast, so one press
        // does not open two dialogs or send two applications.
        if (dev.utils.app.ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.aodbnd_rl:
                onLevelRowClick();
                break;
            case R.id.aodbnd_confirm_tv:
                if (selectedLevel == 0) {
                    showToast("请选择要成为的等级");
                    return;
                }
                // All spaces are removed, as in the submitted value, so only the remaining
                // characters count toward the length below.
                String agencyNumber = mAnaaAgencyNumberEt.getText().toString().replaceAll(" ", "");
                int length = agencyNumber.length();
                // Empty is checked before short. For example, "138 0000 000" becomes "1380000000",
                // which has 10 characters, so it is rejected as wrong and the underline goes red.
                if (length < 1) {
                    showToast("上级编号不能为空");
                    return;
                }
                if (length < 11) {
                    mAnaaAgencyNumberLine.setBackgroundColor(getResources().getColor(R.color.c_e16a6a));
                    showToast("上级编号错误");
                    return;
                }
                // buildApplyJson reads the field again with the same space stripping, so the
                // submitted number matches the one just validated.
                String json = buildApplyJson();
                submitApply(json);

                break;
        }
    }

    private void openLevelChoice() {
        onLevelRowClick();
    }

    private void onLevelRowClick() {//点击等级
        // Goes to the network only when both cached arrays are missing and AgentInfoUtils has no
        // allowed levels. Otherwise it rebuilds from AgentInfoUtils, and if that list is empty the
        // previous arrays are kept and still shown.
        if ((agentLevels == null || agentLevelNames == null)
                && AppHelper.isListEmpty(AgentInfoUtils.getAllowApplyAgentLevels())) {
            showProgressDialog("请求中...");
            fetchRetailToken();
        } else {
            loadAgentLevels();
            showLevelDialog();
        }

    }

    private void loadAgentLevels() {
        List<RetailTokenBean.DataBean.NewAatLoginResultBean.AllowApplyAgentLevelBean> list = AgentInfoUtils.getAllowApplyAgentLevels();
        // Returns without touching the arrays on a null or empty list, so earlier values survive.
        // The + "" concatenation turns each level and name into its string form.
        if (list == null || list.size() == 0) {
            return;
        }
        agentLevels = new String[list.size()];
        agentLevelNames = new String[list.size()];
        for (int i = 0, size = list.size(); i < size; i++) {
            agentLevels[i] = list.get(i).agentLevel + "";
            agentLevelNames[i] = list.get(i).agentLevelName + "";
        }
    }

    private void showLevelDialog() {
        // Shows nothing when either array is missing or empty, for example when the fetch
        // succeeded but yielded no allowed levels.
        if (agentLevels == null || agentLevelNames == null || agentLevels.length == 0 || agentLevelNames.length == 0) {
            return;
        }


        RetailChoiceDialog retailChoiceDialog = new RetailChoiceDialog(this,
                agentLevels, agentLevelNames, new RetailChoiceDialog.ChoiceListener() {
            @Override
            public void onSelect(String value, String str) {
                mAodbndLevelTv.setText(str);
                mAodbndLevelTv.setTextColor(getResources().getColor(R.color.c_333333));
                mAodbndConfirmTv.setAlpha(1);
                selectedLevel = dev.utils.common.DevConvertUtils.toInt(value, 0);
            }
        });
        retailChoiceDialog.showType(9);
    }

    private void fetchRetailToken() {//获取零售token
        UserLoginManager manager = UserLoginManager.INSTANCE;
        // Sends the login request built from the current user's mobile and token. The spinner
        // opened by onLevelRowClick is dismissed on both success and failure.
        HttpRequest.send(ApiRequests.acmeLogin(
                dev.utils.common.DevCommonUtils.toCheckValue(manager.loginBean.getMobile()),
                dev.utils.common.DevCommonUtils.toCheckValue(manager.loginBean.getToken())),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception exception) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject response) {
                        dismissProgressDialog();
                        ResultCode resultCode = ResultCode.getResultCode(response.toString());
                        // A non-success result code only closes the spinner, with no toast and no
                        // dialog, so the user must tap the row again to retry.
                        if (resultCode.isSuccess()) {
                            RetailTokenBean bean = new Gson().fromJson(response.toString(), RetailTokenBean.class);
                            // Saves the access token, user id and the data object as JSON under
                            // fixed keys, then rebuilds the level arrays and opens the dialog.
                            SharedPreferencesUtils.putObjectToPrefs(BaseApplication.currentActivity,
                                    "retailToken", dev.utils.common.DevCommonUtils.toCheckValue(bean.data.accessToken));
                            SharedPreferencesUtils.putObjectToPrefs(BaseApplication.currentActivity,
                                    "retailUserId", bean.data.userId);
                            SharedPreferencesUtils.putObjectAsJson("na_agent_info", bean.data);//保存到本地
                            loadAgentLevels();
                            showLevelDialog();
                        }
                    }
                });
    }

    private String buildApplyJson() {
        String superiorAgentNumber = mAnaaAgencyNumberEt.getText().toString().replaceAll(" ", "");
        // Wraps selectedLevel and the space-stripped number in a NewApplyAgentBean, which
        // JsonUtils serializes.
        NewApplyAgentBean bean = new NewApplyAgentBean();
        bean.applyAgentLevel = selectedLevel;
        bean.superiorAgentNumber = superiorAgentNumber;
        return JsonUtils.toJson(bean);
    }

    private void submitApply(String json) {//提交申请
        HttpRequest.send(ApiRequests.applyAgent(json), new HttpCallback() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // On success, the returned data goes to AgentInfoUtils.markAgentApplying before
                // the token refresh. On a failure code, the server message is toasted and the
                // screen stays open.
                if (resultCode.isSuccess()) {
                    NewApplySuccessBean bean = new Gson().fromJson(response.toString(), NewApplySuccessBean.class);
                    AgentInfoUtils.markAgentApplying(bean.data);
                    AppHelper.refreshRetailToken(new DevCallback<Boolean>() {
                        @Override
                        public void callback(Boolean result) {
                            super.callback(result);
                            // Navigation happens only when the refresh reports true; otherwise
                            // this screen stays open.
                            if (result) {
                                //申请成功
                                ActivityNavigator.openConfirmApplyInfo(OldDealerBeNewDealerActivity.this,
                                        bean.data);
                                // Runs after the next screen is opened, so that screen is started
                                // before this one is closed.
                                ActivityNavigator.finishActivitiesOf(OldDealerBeNewDealerActivity.class);
                            }
                        }
                    });
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure only closes the spinner; no message is shown.
                dismissProgressDialog();
            }
        });
    }

    private void initTopTitle() {//标题
        TopViewUtils.setLeftButton(mTopTitle, "新品经销商申请");
        TopViewUtils.hideLineSum(mTopTitle);
    }
}
