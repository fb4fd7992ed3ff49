/*
 * Reads the notice JSON from the intent, parses it with readNotice and fills the title, date and
 * content views. A missing or unparsable notice shows the empty-message text in the title view
 * instead.
 */
package meldaria.aye_aye_paste_android.app.message;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.MessageNotifyRspBean;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

/**
 * detail: 消息通知详情
 * <p>
 * MessageListAdapter opens it with the notice as JSON under "data" (a MessageNotifyRspBean); the
 * screen shows its title, date and content (HTML content is rendered, links are tappable).
 */
public class MessageNotifyDetailsActivity extends BaseActivity {

    public static final String EXTRA_DATA = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify_details);
        CustomTopView topView = findViewById(R.id.amnd_top_view);
        TopViewUtils.setTitle(topView, getString(R.string.message_notify_details_title));
        MessageNotifyRspBean bean = readNotice(getIntent().getStringExtra(EXTRA_DATA));
        TextView titleTv = findViewById(R.id.amnd_title_tv);
        TextView dateTv = findViewById(R.id.amnd_date_tv);
        TextView contentTv = findViewById(R.id.amnd_content_tv);
        // Returns early, leaving the date and content views as the layout defines them.
        if (bean == null) {
            titleTv.setText(R.string.message_notify_empty);
            return;
        }
        titleTv.setText(nonNull(bean.getTitle()));
        dateTv.setText(nonNull(bean.getGmtCreate()));
        String content = nonNull(bean.getContent());
        // Only content that holds something shaped like a tag is parsed as HTML. Plain text is
        // shown as-is, so a "<" in ordinary text is not treated as markup.
        if (looksLikeHtml(content)) {
            contentTv.setText(Html.fromHtml(content));
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            contentTv.setText(content);
        }
    }

    /**
     * Returns null both for empty input and for JSON that fails to parse, so the caller checks for
     * null only.
     */
    static MessageNotifyRspBean readNotice(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JsonUtils.fromJson(json, MessageNotifyRspBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Matches text that holds a '<', optional spaces, a letter, and later a '>'; (?s) lets the
     * match span lines. Example: "see <b>this</b>" matches, but "3 < 4" does not, because a digit
     * follows the '<'.
     */
    static boolean looksLikeHtml(String text) {
        return text != null && text.matches("(?s).*<\\s*[a-zA-Z][^>]*>.*");
    }

    /**
     * Makes missing fields display as empty text.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
