/*
 * Shows a screen with two ways to add a device, scanning a code or entering one by hand, and hands
 * the shop id it was started with to whichever screen is chosen. onCreate sets the layout before
 * initView binds the views, because binding looks the views up in that layout.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class AddDeviceActivity extends BaseActivity {

	@BindView(R.id.topView)
	CustomTopView topView;
	@BindView(R.id.vid_scan_rl)
	RoundLinearLayout mViScanRl;
	@BindView(R.id.vid_bind_rl)
	RoundLinearLayout mVidBindRl;

	private int shopId;

	private void initView() {
		ButterKnife.bind(this);
		TopViewUtils.setTitle(topView, "添加设备");
		TopViewUtils.initBack(topView);
		// A missing "shopId" extra gives 0, which is passed on unchanged to both target screens.
		shopId = getIntent().getIntExtra("shopId", 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device);
		initView();
	}

	@OnClick({R.id.vid_scan_rl, R.id.vid_bind_rl})
	public void bkOnClick(View view) {
		// The base class handles the click first, then the view id picks which screen to open with
		// shopId.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.vid_scan_rl:
				ActivityNavigator.openScanDeviceCode(mContext, shopId);
				break;
			case R.id.vid_bind_rl:
				ActivityNavigator.openBindDeviceCode(mContext, shopId);
				break;
			default:
				break;
		}
	}
}
