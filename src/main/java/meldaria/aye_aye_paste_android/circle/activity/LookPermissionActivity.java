/*
 * Lets the user pick one of three visibility rows (public, friend, privacy) and returns the choice
 * to the caller as the int extra "type", set to 1, 0 or -1. The incoming "type" preselects the
 * matching check icon. Picking a row sets RESULT_OK with the updated intent and closes the page.
 * The cancel icon closes the page without setting a result.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LookPermissionActivity extends BaseActivity {

    private String event;
    private int type;

    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_public)
    ImageView ivPublic;
    @BindView(R.id.rl_public)
    RelativeLayout rlPublic;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.rl_friend)
    RelativeLayout rlFriend;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.iv_privacy)
    ImageView ivPrivacy;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_permission);
        ButterKnife.bind(this);
        event = getIntent().getStringExtra("event");
        initView();
    }

    private void initView() {
        // The activity itself is the click listener, so these rows go through onClick below rather
        // than through the annotated handler.
        rlPublic.setOnClickListener(this);
        rlFriend.setOnClickListener(this);
        rlPrivacy.setOnClickListener(this);
        // A missing "type" defaults to 0, so the friend row is preselected. Values other than 1, 0
        // and -1 leave all three icons unselected.
        if (getIntent().getIntExtra("type", 0) == 1) {
            ivPublic.setSelected(true);
            ivFriend.setSelected(false);
            ivPrivacy.setSelected(false);
        }
        if (getIntent().getIntExtra("type", 0) == 0) {
            ivPublic.setSelected(false);
            ivFriend.setSelected(true);
            ivPrivacy.setSelected(false);
        }
        if (getIntent().getIntExtra("type", 0) == -1) {
            ivPublic.setSelected(false);
            ivFriend.setSelected(false);
            ivPrivacy.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_public:
                ivPublic.setSelected(true);
                ivFriend.setSelected(false);
                ivPrivacy.setSelected(false);
                // Reuses the launching intent as the result, so any extras passed in go back to
                // the caller along with the new type.
                setResult(RESULT_OK, getIntent().putExtra("type", 1));
                dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.rl_friend:
                ivPublic.setSelected(false);
                ivFriend.setSelected(true);
                ivPrivacy.setSelected(false);
                setResult(RESULT_OK, getIntent().putExtra("type", 0));
                dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.rl_privacy:
                ivPublic.setSelected(false);
                ivFriend.setSelected(false);
                ivPrivacy.setSelected(true);
                setResult(RESULT_OK, getIntent().putExtra("type", -1));
                dev.utils.app.ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
        }
    }

    /**
     * Closes without calling setResult or OpenRight, so the caller receives the default canceled
     * result and no "type" extra.
     */
    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        //强退
        dev.utils.app.ActivityUtils.getManager().finishActivity(this);
    }

}
