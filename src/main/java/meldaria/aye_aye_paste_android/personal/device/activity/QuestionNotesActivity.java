/*
 * Shows the question stages of one report as a list. initViews reads reportId from the intent and
 * sets a vertical layout. initValues then requests the report for the logged-in user's number and
 * that reportId, parses the reply into a TotalReportBean, and hands its questionStages to a new
 * adapter. Nothing is shown until the reply arrives, and a reply without corporeityReportRes
 * leaves the list empty.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.adapter.QuestionNotesAdapter;
import meldaria.aye_aye_paste_android.personal.device.bean.TotalReportBean;
import meldaria.aye_aye_paste_android.store_share.utils.decoration.LastLineItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import dev.utils.app.ResourceUtils;

/*
问诊记录  页面
 */
public class QuestionNotesActivity extends BaseActivity {


    @BindView(R.id.topView)
    CustomTopView topView;
    @BindView(R.id.vid_rv)
    RecyclerView mVidRv;
    /**
     * Read from the "reportId" string extra and may be null if the caller did not supply it. It is
     * sent unchanged.
     */
    private String reportId;
    private TotalReportBean report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_notes);
        initMethod();
    }

    // 查询报告并展示问诊内容
    @Override
    public void initValues() {
        super.initValues();
        // Needs reportId, read in initViews, and a non-null loginBean in UserLoginManager. The
        // final argument 4 is passed through unchanged.
        HttpRequest.postJsonAction(ApiRequests.createReportRequest(UserLoginManager.INSTANCE.loginBean.getLaiaiNumber(), reportId, 4), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

                Log.e("", e.toString());
                // Unlike a failed request, a reply the server marks unsuccessful is dropped
                // without any message.
                Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    Gson gson = new Gson();
                    report = gson.fromJson(resultCode.getData(), TotalReportBean.class);
                    renderQuestions();
                }
            }
        });

    }

    private void renderQuestions() {
        // Both null checks keep a missing report body from causing a crash. Each call creates a
        // new adapter and adds another decoration.
        if (report != null && report.corporeityReportRes != null) {
            QuestionNotesAdapter adapter = new QuestionNotesAdapter(mContext,report.corporeityReportRes.questionStages);
            mVidRv.setAdapter(adapter);
            // Pads below the last row by the x30 dimension.
            mVidRv.addItemDecoration(new LastLineItemDecoration(ResourceUtils.getDimension(R.dimen.x30)));
        }

    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topView, "问诊记录");
        topView.hideLineSum();

        TopViewUtils.setupTopView(topView);

        // initValues sends this value, so it must be read before that request starts.
        reportId = getIntent().getStringExtra("reportId");
        mVidRv.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
