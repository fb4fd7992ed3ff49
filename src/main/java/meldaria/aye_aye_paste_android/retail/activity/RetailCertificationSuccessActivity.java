/*
 * Displays the certified name and id card passed in as the intent extras realName and idCard. Each
 * value is run through DevCommonUtils.toCheckValue before it is shown. The screen has a title bar
 * back action and a back text that closes it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.common.DevCommonUtils;

/**
 * Result screen after a successful real-name certification: the name and the id card taken from
 * the intent extras.
 */
public class RetailCertificationSuccessActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arcs_real_name_tv)
    TextView mArcsRealNameTv;
    @BindView(R.id.arcs_id_card_tv)
    TextView mArcsIdCardTv;
    @BindView(R.id.arcs_back_tv)
    TextView mArcsBackTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_certification_success);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "实名认证");
        TopViewUtils.bindBack(mTopTitle);
        // No masking is applied here, unlike in showCertified in RetailCertificationActivity.
        mArcsRealNameTv.setText(DevCommonUtils.toCheckValue(getIntent().getStringExtra("realName")));
        mArcsIdCardTv.setText(DevCommonUtils.toCheckValue(getIntent().getStringExtra("idCard")));
    }

    @OnClick({R.id.arcs_back_tv})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The base class's onClick runs first for every click. Only the back text finishes the
        // activity.
        if (view.getId() == R.id.arcs_back_tv) {
            finish();
        }
    }
}
