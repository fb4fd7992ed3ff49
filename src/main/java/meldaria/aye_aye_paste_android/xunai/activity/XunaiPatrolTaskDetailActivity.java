/*
 * Shows one store-patrol task, fetched by the patrolId extra, and lets the user send written
 * feedback for it. onCreate binds the views, wires the copy and submit buttons, then calls
 * loadDetail, whose success callback passes the parsed task to showTask. showTask fills the text
 * views and locks the form when the task is finished. onSubmitClick posts the trimmed feedback for
 * the same patrolId and closes the screen on success. Both requests show a progress dialog and
 * dismiss it first in each callback, before any toast or view change.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.SupervisorDataRspBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import dev.utils.app.ClipboardUtils;

import org.json.JSONObject;

/**
 * 巡店任务详情 ( 查看并提交巡店反馈 )
 */
public class XunaiPatrolTaskDetailActivity extends BaseActivity {

    /** 巡店状态 - 已完成 */
    private static final int STATUS_FINISHED = 1083003;

    @BindView(R.id.top_title)
    CustomTopView top_title;
    @BindView(R.id.lay_root)
    LinearLayout lay_root;
    @BindView(R.id.lay_order)
    LinearLayout lay_order;
    @BindView(R.id.tv_todo_name)
    TextView tv_todo_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    /**
     * Holds the submit area; showTask hides it for finished tasks, so the submit button is out of
     * view once a task is finished.
     */
    @BindView(R.id.lay_bottom)
    RoundLinearLayout lay_bottom;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.edt_feedback)
    EditText edt_feedback;
    @BindView(R.id.lay_voice_input)
    RoundLinearLayout layVoiceInput;

    /**
     * Task id read once in onCreate and reused by both requests; it is 0 when the intent carries
     * no patrolId extra.
     */
    private int patrolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunai_patrol_task_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(top_title, "巡店任务");
        TopViewUtils.initBack(top_title);
        patrolId = getIntent().getIntExtra("patrolId", 0);
        // The content stays hidden until showTask has data, so a failed load never shows empty
        // fields.
        lay_root.setVisibility(View.GONE);
        tv_copy.setOnClickListener(v -> {
            // Copies the address text as it is shown at click time.
            ClipboardUtils.copyText(tv_address.getText().toString());
            showToast("复制成功");
        });
        tv_submit.setOnClickListener(this::onSubmitClick);
        loadDetail();
    }

    private void loadDetail() {
        showProgressDialog("加载中");
        HttpRequest.get(RetailApi.getDetailById(patrolId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                // The JSON is turned back into text for ResultCode to parse; when the result is
                // not a success, or the parse yields null, task is null and the server's message
                // is shown instead.
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO task = resultCode.isSuccess()
                        ? JsonUtils.fromJson(resultCode.getData(), SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO.class) : null;
                if (task == null) {
                    showToast(resultCode.getMessage());
                    return;
                }
                showTask(task);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On a failed request the dialog is dismissed and lay_root stays hidden.
                dismissProgressDialog();
                showToast("加载失败");
            }
        });
    }

    private void showTask(SupervisorDataRspBean.ShopPatrolTaskHomePageVO.ShopPatrolTaskGroupVO.ShopPatrolTaskPageVO task) {
        lay_root.setVisibility(View.VISIBLE);
        tv_todo_name.setText(task.patrolName);
        // A null time shows the bare label rather than the text "null".
        tv_time.setText("巡店时间：" + (task.patrolTime == null ? "" : task.patrolTime));
        tv_name.setText(task.shopName);
        tv_address.setText(task.shopAddress);
        tv_content.setText(task.patrolContent);
        // status is a boxed Integer: the null check comes first because comparing null with the
        // int constant would unbox it and throw; any other value counts as unfinished.
        boolean finished = task.status != null && task.status == STATUS_FINISHED;
        edt_feedback.setText(task.patrolFeedback);
        // Finished tasks still show their saved feedback, but it can no longer be edited.
        edt_feedback.setEnabled(!finished);
        lay_bottom.setVisibility(finished ? View.GONE : View.VISIBLE);
    }

    private void onSubmitClick(View v) {
        // Trimming first means input made only of spaces is rejected like empty input.
        String feedback = edt_feedback.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            showToast("请输入巡店反馈");
            return;
        }
        showProgressDialog("提交中");
        HttpRequest.post(RetailApi.submitPatrolFeedback(patrolId, feedback), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    showToast("提交成功");
                    // Closing the screen on success means nothing is redrawn here; reopening the
                    // task runs loadDetail again.
                    finish();
                } else {
                    // A server-side failure leaves the screen open with the typed feedback intact,
                    // so it can be sent again.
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
