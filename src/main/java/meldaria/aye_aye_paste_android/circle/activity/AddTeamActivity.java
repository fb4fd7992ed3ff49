/*
 * A form screen: the user types a reason and submits it. On a success code, the join type in the
 * reply is broadcast and the screen closes. Otherwise the screen stays open and shows the server's
 * message or a failure toast.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.bean.AddTeamBean;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.JoinTypeEvent;

/**
 * Applies to join a group that needs approval ("groupId"), with the reason the user writes. The
 * group's new join state is posted as a JoinTypeEvent, so the group page updates its button.
 */
public class AddTeamActivity extends BaseActivity {
    private EditText reasonEt;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team);
        groupId = getIntent().getStringExtra("groupId");
        reasonEt = (EditText) findViewById(R.id.add_team_reason_et);
        findViewById(R.id.add_team_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.add_team_submit_tv).setOnClickListener(v -> apply());
    }

    private void apply() {
        String reason = reasonEt.getText().toString().trim();
        HttpRequest.execute(ApiRequests.sendGroupMessage(reason, groupId, "666").setExtra(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                // The server's message is shown whenever its alert flag is set, for success and
                // error replies alike.
                if (codeData.isAlertIf()) {
                    showToast(codeData.getMsg());
                }
                if (codeData.isCodeSuccess()) {
                    // The reply is parsed a second time into AddTeamBean, only on success, to read
                    // data.joinType.
                    AddTeamBean addTeamBean = new Gson().fromJson(response.toString(), AddTeamBean.class);
                    // Posted before finish(), so whatever receives the JoinTypeEvent can update
                    // while this screen closes.
                    EventBus.getDefault().post(new JoinTypeEvent(addTeamBean.getData().getJoinType()));
                    finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A failed request leaves the form open with the typed reason, so the user can
                // submit again.
                showToast("申请失败");
            }
        });
    }
}
