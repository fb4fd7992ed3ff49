/*
 * Contact page that reads the logged-in user's ID, fetches a list of hot problems into a
 * RecyclerView and routes taps on five text views. initData loads userID before sending the
 * request, because both the request and the all-problems web address use it. The adapter is
 * created and attached to the list on the first successful response and only given new data on
 * later ones. Three entries start a service by a numeric code, one opens a web page of all
 * problems, and one opens feedback.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.HotHelpAdapter;
import meldaria.aye_aye_paste_android.personal.bean.HotHelpBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.top_view)
    CustomTopView mTopView;
    @BindView(R.id.acp_la_service_tv)
    TextView mAcpLaServiceTv;
    @BindView(R.id.acp_retail_service_tv)
    TextView mAcpRetailServiceTv;
    @BindView(R.id.acp_jy_service_tv)
    TextView mAcpJyServiceTv;
    @BindView(R.id.acp_problem_rv)
    RecyclerView mAcpProblemRv;
    @BindView(R.id.acp_all_problem_tv)
    TextView mAcpAllProblemTv;
    @BindView(R.id.acp_feedback_tv)
    TextView mAcpFeedbackTv;
    /**
     * Read once from the login state; sent with the hot-problem request and appended to the
     * all-problems web address.
     */
    private String userID;
    /**
     * Null until the first successful response, which is how loadHotProblems tells the first load
     * from later ones.
     */
    private HotHelpAdapter adapter;
    private List<HotHelpBean.DataBean> problemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_problem);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopView, "联系客服");
        TopViewUtils.hideRightButton(mTopView);
    }

    private void initData() {
        loadUserId();
        loadHotProblems();
    }

    private void loadHotProblems() {
        // The second argument is always an empty string here.
        HttpRequest.send(ApiRequests.getContentInfo(userID, ""),
                new AbsCallback<JSONObject>() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        showToast("获取热点问题失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject object) {
                        dev.utils.app.logger.DevLogger.e("常见问题 " + object.toString());
                        // The whole response is parsed with Gson into HotHelpBean, and the list is
                        // only used when code equals 1; other codes are ignored without a message.
                        HotHelpBean hotHelpBean = new Gson().fromJson(object.toString(), HotHelpBean.class);
                        if (hotHelpBean.getCode() == 1) {
                            problemList = hotHelpBean.getData();
                            // First success: create the adapter, give the list a vertical linear
                            // layout, turn off its own nested scrolling and attach it; later
                            // successes only replace the data.
                            if(adapter == null) {
                                adapter = new HotHelpAdapter(CommonProblemActivity.this);
                                adapter.setNewData(problemList);

                                mAcpProblemRv.setLayoutManager(new LinearLayoutManager(CommonProblemActivity.this));
                                mAcpProblemRv.setNestedScrollingEnabled(false);
                                mAcpProblemRv.setAdapter(adapter);
                            }else {
                                adapter.setNewData(problemList);
                            }
                        }
                    }
                });
    }

    private void loadUserId() {
        // Precondition: a login must have happened, since loginBean is used with no null check.
        userID = UserLoginManager.INSTANCE.loginBean.getUserID();
    }

    @OnClick({R.id.acp_la_service_tv, R.id.acp_retail_service_tv, R.id.acp_jy_service_tv, R.id.acp_all_problem_tv, R.id.acp_feedback_tv})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.acp_la_service_tv:
                // The three service entries pass 102, 105 and 103 unchanged to
                // AppHelper.startServiceByCode.
                AppHelper.startServiceByCode(CommonProblemActivity.this, 102);
                break;
            case R.id.acp_retail_service_tv:
                AppHelper.startServiceByCode(CommonProblemActivity.this, 105);
                break;
            case R.id.acp_jy_service_tv:
                AppHelper.startServiceByCode(CommonProblemActivity.this, 103);
                break;
            case R.id.acp_all_problem_tv:
                //跳转到所有常见问题界面
                ActivityNavigator.openShareWeb(this, "https://help.sample.example/AHelpProblem/index.html?uid=" + userID, "全部问题");
                break;
            case R.id.acp_feedback_tv:
                //意见反馈
                ActivityNavigator.openAdvise(CommonProblemActivity.this);
                break;
        }
    }
}
