/*
 * Loads a cost questionnaire for the id passed in the intent, shows its questions in one
 * RecyclerView, and posts the whole questionnaire back when submit is tapped. loadData fills the
 * shared costQuestion field from a successful response, and onSubmitClick reads that same field,
 * so a tap does nothing until a load has succeeded. The list handed to the adapter holds the same
 * question objects that stay inside costQuestion, and costQuestion is the object that gets posted.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiCostQuestionAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.CostQuestionDTO;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 成本统计 ( 填写并提交费用表 )
 */
public class XunaiCostStatisticsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created once with the activity and reused; each load response replaces its rows via
     * setNewData.
     */
    private final XunaiCostQuestionAdapter adapter = new XunaiCostQuestionAdapter();
    /**
     * Set by the last load response: the parsed questionnaire on a success result, null on a
     * failed result code, and submit is skipped while it is null.
     */
    private CostQuestionDTO costQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // Falls back to the default title when the caller puts no "title" extra.
        TopViewUtils.setTitle(topTitle, title == null ? "成本统计" : title);
        TopViewUtils.initBack(topTitle);
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        tvSubmit.setOnClickListener(this::onSubmitClick);
        // A missing "id" extra loads with id 0.
        loadData(getIntent().getIntExtra("id", 0));
    }

    private void loadData(int id) {
        showProgressDialog("加载中");
        HttpRequest.get(ApiRequests.getCostQuestionList(id), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                costQuestion = resultCode.isSuccess() ? JsonUtils.fromJson(resultCode.getData(), CostQuestionDTO.class) : null;
                List<CostQuestionDTO.CostQuestionSubResDTO> list = new ArrayList<>();
                if (costQuestion != null) {
                    // Uncontrollable questions come first, then controllable ones; a null sub-list
                    // is skipped, so either group may be absent.
                    if (costQuestion.uncontrollableQuestionList != null) list.addAll(costQuestion.uncontrollableQuestionList);
                    if (costQuestion.controllableQuestionList != null) list.addAll(costQuestion.controllableQuestionList);
                } else {
                    showToast(resultCode.getMessage());
                }
                adapter.setNewData(list);
                // An empty list shows the empty hint and hides submit; e.g. both sub-lists null
                // gives size 0, hint VISIBLE, submit GONE.
                vidEmptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                tvSubmit.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
                // On a network failure the adapter rows and the submit button keep their previous
                // state; only the empty hint is forced visible.
                vidEmptyTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /** 提交费用表 ( 填写的答案已写回各问题 ) */
    private void onSubmitClick(View v) {
        // Returns before any request while no questionnaire has been loaded, since costQuestion
        // starts as null.
        if (costQuestion == null) return;
        showProgressDialog("提交中");
        HttpRequest.post(ApiRequests.submitCostQuestion(costQuestion), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    showToast("提交成功");
                    // Closes the screen only when the server reports success; a failed result
                    // keeps the form open and shows the server's message.
                    finish();
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("提交失败");
            }
        });
    }
}
