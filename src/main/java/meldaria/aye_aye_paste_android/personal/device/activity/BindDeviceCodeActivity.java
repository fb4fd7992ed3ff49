/*
 * Lets the user type a device code and bind it, together with the shop id from the launching
 * intent. A text watcher dims the bind button while the trimmed input is empty. A tap sends the
 * trimmed code only when it is not empty. On a successful response the screen shows a toast,
 * closes any open AddDeviceActivity and finishes itself, so the user goes back past the add-device
 * screen. Otherwise it shows the server's message.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

public class BindDeviceCodeActivity extends BaseActivity {

	@BindView(R.id.topView)
	CustomTopView topView;
	@BindView(R.id.vid_code_et)
	EditText mVidCodeEt;
	@BindView(R.id.vid_bind_tv)
	TextView mVidBindTv;


	private int shopId;

	private void initView() {
		// A missing extra gives 0; shopId is read here, and bindDevice sends it.
		shopId=getIntent().getIntExtra("shopId",0);
		ButterKnife.bind(this);
		TopViewUtils.setTitle(topView, "手动绑定");
		TopViewUtils.initBack(topView);
		mVidCodeEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, e.g. "  " trims to "".
                boolean empty = DevStringUtils.isEmpty(s.toString().trim());
                // Alpha is only visual and the button stays clickable, so bkOnClick checks the
                // input again before sending.
                mVidBindTv.setAlpha(empty ? 0.3f : 1);
			}
		});
	}

	private void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_device);
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@OnClick(R.id.vid_bind_tv)
	public void bkOnClick(View view) {
		super.onClick(view);
        switch (view.getId()) {
            case R.id.vid_bind_tv:
                // The text is trimmed before the check and again for the request, so " AB12 " is
                // sent as "AB12".
                boolean notEmpty = DevStringUtils.isNotEmpty(mVidCodeEt.getText().toString().trim());
                if (notEmpty) {
                    bindDevice(mVidCodeEt.getText().toString().trim());
                }
				break;
			default:
				break;
		}
	}

	private void bindDevice(String qrCode){
		HttpRequest.execute(ApiRequests.bindAgentRelation(qrCode,1,shopId), new AbsCallback<String>() {
			@Override
			public void onFailure(HttpRequest2 request, Exception e) {
				// Failures of the request itself show a fixed toast; a rejection from the server
				// arrives in onSuccess instead.
				ToastUtils.showShort("绑定失败");
			}

			@Override
			public void onSuccess(HttpRequest2 request, String body) {
				ResultCode resultCode = ResultCode.getResultCode(body);
				// The success flag parsed from the body, not just a delivered response, decides
				// the outcome.
				if(resultCode.getSuccess()){
					ToastUtils.showShort("绑定成功");
					// Closing AddDeviceActivity before finishing this screen means the user does
					// not land back on the choice screen.
					ActivityNavigator.finishActivitiesOf(AddDeviceActivity.class);
					finish();
				}else{
					ToastUtils.showShort(resultCode.getMessage());
				}
			}
		});
	}
}
