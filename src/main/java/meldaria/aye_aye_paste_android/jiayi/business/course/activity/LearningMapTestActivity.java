/*
 * Assessment screen for one study-map day. initView reads dayId and the title, then sets up the
 * submit button. initData fetches the note and exam info for that day, which sets the button's
 * state and makes the two rows open LearningMapTestRemarkActivity, type 0 for the note and type 1
 * for the exam, each with its remark and url. Submitting asks for confirmation in a TipDialog,
 * then posts submitStatus and closes the screen on success.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.dialog.TipDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.StudyMapNoteExamVO;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;

import dev.utils.app.toast.ToastUtils;

public class LearningMapTestActivity extends JiaYiBaseActivity {
    @BindView(R.id.lay_node)
    View layNode;
    @BindView(R.id.lay_test)
    View layTest;
    @BindView(R.id.tv_confirm)
    RoundTextView tvSubmit;
    /**
     * Set only in initView, so getNoteExamInfo sends 0 unless initView has already run.
     */
    private int dayId;
    @Override
    protected int contentView() {
        return R.layout.activity_learning_map_test;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getNoteExamInfo(dayId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        dayId = getIntent().getIntExtra("dayId", 0);
        // The incoming title is shown with the assessment suffix appended.
        mNavigationView.setTitle(getIntent().getStringExtra("title") + "考核");
        tvSubmit.setOnClickListener(v -> {
            // submitStatus is sent only from the dialog's confirm callback, never directly from
            // the button tap.
            TipDialog tipDialog = new TipDialog(this, "提示", "请确认所有考核项目都完成后，再提交", confirm -> {
                submitStatus(dayId);
            });
            tipDialog.setHideCancel(false);
            tipDialog.show();
        });
    }

    private void getNoteExamInfo(int dayId) {
        addDisposable(BaseRetrofit.jiayi().getNoteExamInfo(dayId).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<StudyMapNoteExamVO>() {
            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                mStateLayout.setStateLayout(throwable, null);
            }

            @Override
            public void onSuccess(StudyMapNoteExamVO response, String msg) {
                // submitStatus 1 means already submitted: the button shows the done text, is
                // disabled and turns grey. Any other value leaves it enabled with the submit text.
                tvSubmit.setText(response.submitStatus == 1 ? "已考核完成" : "提交考核");
                tvSubmit.setEnabled(response.submitStatus != 1);
                tvSubmit.setDev_backgroundColor(Color.parseColor(response.submitStatus == 1 ? "#C7C7C7" : "#D4B699"));
                // The row listeners are set only after a successful fetch, so tapping the rows
                // before the data arrives does nothing.
                layNode.setOnClickListener(v -> {
                    Intent intent = new Intent(LearningMapTestActivity.this, LearningMapTestRemarkActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("remark", response.noteRemark);
                    intent.putExtra("url", response.noteUrl);
                    startActivity(intent);
                });
                layTest.setOnClickListener(v -> {
                    Intent intent = new Intent(LearningMapTestActivity.this, LearningMapTestRemarkActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("remark", response.examRemark);
                    intent.putExtra("url", response.examUrl);
                    startActivity(intent);
                });
                mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
            }
        }));
    }

    private void submitStatus(int dayId) {
        addDisposable(BaseRetrofit.jiayi().submitStatus(dayId).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<Object>() {
            @Override
            public void onFailure(Throwable throwable, String code, String msg) {
                // A failed submit is shown through the state layout with no data.
                mStateLayout.setStateLayout(throwable, null);
            }

            @Override
            public void onSuccess(Object o, String msg) {
                // On success the user gets a toast and the screen closes.
                ToastUtils.showShort("已提交考核");
                finish();
                mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
            }
        }));
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    /**
     * Both state callbacks are empty, so no request is retried from here.
     */
    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
