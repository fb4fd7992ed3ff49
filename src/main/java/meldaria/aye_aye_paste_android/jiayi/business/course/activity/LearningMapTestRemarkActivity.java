/*
 * Shows the instructions for either uploading a note (type 0) or taking the exam (type 1), using
 * the remark, url and type extras sent by LearningMapTestActivity. The button opens the url with
 * an ACTION_VIEW intent.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;

import dev.utils.common.DevStringUtils;

public class LearningMapTestRemarkActivity extends JiaYiBaseActivity {
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_confirm)
    RoundTextView tvSubmit;

    @Override
    protected int contentView() {
        return R.layout.activity_learning_map_test_remark;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Nothing is loaded here, so the state layout goes straight to success.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        int type = getIntent().getIntExtra("type", 0);
        // Any type other than 0 is treated as the exam.
        mNavigationView.setTitle(type == 0 ? "上传笔记" : "考试");
        tvRemark.setText(getIntent().getStringExtra("remark"));
        tvSubmit.setText(type == 0 ? "去上传" : "去考试");
        tvSubmit.setOnClickListener(v -> {
            String url = getIntent().getStringExtra("url");
            // Only a non-empty url beginning with "http", which also covers https, is opened; any
            // other value makes the tap do nothing.
            if (!DevStringUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
