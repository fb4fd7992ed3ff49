/*
 * Mirrors one server-side switch, new-message notification, in a Switch. onCreate attaches the
 * listener and then loads the stored state. User toggles call saveSwitch, which sends the new
 * value and flips the Switch back if saving fails. Every change made by code goes through
 * showSwitch, which detaches the listener while setting the state, so loading or undoing does not
 * send another save.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import org.json.JSONObject;

/**
 * 消息设置：新消息通知开关，开关状态保存在服务端
 */
public class MessageSetActivity extends BaseActivity {
    /** 新消息通知 */
    private static final String SWITCH_NEW_MESSAGE = "1";

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ams_notify_switch)
    Switch mNotifySwitch;

    /**
     * One shared instance, so showSwitch can detach and reattach the same listener.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> saveSwitch(isChecked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "消息设置");
        TopViewUtils.initBack(mTopTitle);
        mNotifySwitch.setOnCheckedChangeListener(checkedListener);
        loadSwitch();
    }

    private void showSwitch(boolean on) {
        // Without removing the listener, setChecked would call saveSwitch, so an undo after a
        // failed save would post again and could repeat.
        mNotifySwitch.setOnCheckedChangeListener(null);
        mNotifySwitch.setChecked(on);
        mNotifySwitch.setOnCheckedChangeListener(checkedListener);
    }

    private void loadSwitch() {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.getUserSetting(userId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                if (ResultCode.getResultCode(response.toString()).isSuccess() && data != null) {
                    // Only "0" means off; a missing SwitchStatus defaults to "1", and any other
                    // value, say "2", also shows the switch on.
                    showSwitch(!"0".equals(data.optString("SwitchStatus", "1")));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("获取设置失败");
            }
        });
    }

    private void saveSwitch(final boolean on) {
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The switch already shows the new state when this is sent; on and off go to the server as
        // "1" and "0".
        HttpRequest.post(ApiRequests.setSwitchStatus(userId, SWITCH_NEW_MESSAGE, on ? "1" : "0"), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (!resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    // Undo: return the switch to its state before the tap, e.g. back to off after
                    // a failed attempt to turn it on.
                    showSwitch(!on);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                showToast("设置失败");
                // A network failure is undone the same way.
                showSwitch(!on);
            }
        });
    }
}
