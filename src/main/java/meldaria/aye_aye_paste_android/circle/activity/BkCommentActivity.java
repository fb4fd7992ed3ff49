/*
 * Reads the target article, the reply target and the caller's details from intent extras once, in
 * onCreate. When the send button is tapped, it sends the trimmed text with the logged-in user's
 * ID. Every reply, success or failure, ends in a CommentEvent. Only a success closes the screen,
 * so a failed comment keeps its text for another try.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.CommentEvent;

/**
 * Writes a comment on an encyclopedia article ("CommentsType" "1") or a reply to a comment ("2",
 * to "replayname"). The result is posted as a CommentEvent carrying the caller's "tag", so the
 * screen that opened this one reloads its list.
 */
public class BkCommentActivity extends BaseActivity {
    private EditText commentEt;
    private String articleId;
    private String remindUserId;
    private String circleFloor;
    private String commentsType;
    private String tag;
    /**
     * This is -1 when the caller passes no position; like tag, it is only echoed back unchanged in
     * each CommentEvent.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bk_comment);
        articleId = getIntent().getStringExtra("article_id");
        remindUserId = getIntent().getStringExtra("RemindUserID");
        circleFloor = getIntent().getStringExtra("CircleFloor");
        commentsType = getIntent().getStringExtra("CommentsType");
        tag = getIntent().getStringExtra("tag");
        position = getIntent().getIntExtra("position", -1);
        commentEt = (EditText) findViewById(R.id.bk_comment_et);
        String replyName = getIntent().getStringExtra("replayname");
        // With a reply target the hint names that user; otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(replyName)) {
            commentEt.setHint("回复 " + replyName);
        }
        findViewById(R.id.bk_comment_back_iv).setOnClickListener(v -> finish());
        TextView sendTv = (TextView) findViewById(R.id.bk_comment_send_tv);
        sendTv.setOnClickListener(v -> sendComment());
    }

    private void sendComment() {
        // Declared final so both callbacks can capture it. Trimming means text made only of
        // whitespace counts as empty and sends nothing.
        final String content = commentEt.getText().toString().trim();
        if (content.isEmpty()) {
            showToast(getString(R.string.circle_bk_comment_empty));
            return;
        }
        // Assumes a user is logged in, since loginBean is read directly without a check.
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.execute(ApiRequests.submitComment(articleId, userId, commentsType, content, circleFloor, remindUserId).setExtra(TAG),
                new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                // Posted before the toast and finish(), with the reply's success flag, so
                // listeners also hear about rejected comments.
                EventBus.getDefault().post(new CommentEvent(codeData.isCodeSuccess(), content, commentsType, position, 0, tag));
                if (codeData.isAlertIf()) {
                    showToast(codeData.getMsg());
                }
                if (codeData.isCodeSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A failed request reports false with the same content and position, and the
                // screen stays open.
                EventBus.getDefault().post(new CommentEvent(false, content, commentsType, position, 0, tag));
            }
        });
    }
}
