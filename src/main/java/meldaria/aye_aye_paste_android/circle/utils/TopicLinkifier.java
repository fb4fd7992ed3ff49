/*
 * Marks up a SpannableString with clickable topics and web links and returns a new
 * SpannableString. One combined regex finds mentions, #topics#, bracketed emoji and http(s) URLs
 * in the unmodified input; the loop acts only on topics and URLs. A topic gets a span that opens
 * NewTopicDetailActivity with the name between the # signs. Each URL is replaced in a builder copy
 * by 网页链接, with a span that opens BaseWebActivity with the original URL. A running shift maps
 * matcher offsets in the input onto the builder as replacements change its length.
 */
package meldaria.aye_aye_paste_android.circle.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.other.LinkClickSpan;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * #话题#
 */

public class TopicLinkifier {

    private static final String MENTION_PATTERN = "@[\u4E00-\u9FA5\\w]+";
    private static final String TOPIC_PATTERN = "#([^\\#|.]+)#";
    private static final String EMOJI_PATTERN = "\\[[\u4E00-\u9FA5\\w]+\\]";

    private static final String URL_PATTERN_WITH_SCHEME = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
    /**
     * Unlike the URL pattern in ExpandableLinkifier, this one allows # inside the URL.
     */
    private static final String URL_PATTERN = "https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";

    /*@提及*/
    /*#话题#*/
    /*表情*/
    /*网页链接*/
    private static final String COMBINED_PATTERN =  "(" + MENTION_PATTERN + ")"
                                                    + "|(" + TOPIC_PATTERN + ")"
                                                    + "|(" + EMOJI_PATTERN + ")"
                                                    + "|(" + URL_PATTERN + ")";

    public static SpannableString linkify(final Context context, SpannableString text, TextView textView) {
        if (null == context) return text;

        Pattern pattern = Pattern.compile(COMBINED_PATTERN);

        Matcher matcher = pattern.matcher(text);
        // LinkMovementMethod is installed only when something matched; the reset lets the loop see
        // that first match again.
        if (matcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            matcher.reset();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int shift = 0;
        while (matcher.find()) {
            final String topic = matcher.group(2); // 匹配TOPIC_PATTERN
            // Group 5 is the URL because TOPIC_PATTERN adds its own inner group 3.
            final String url = matcher.group(5);// 匹配URL_PATTERN
            if (null != topic) {
                final String topicMatch = topic;
                int topicStart = matcher.start(2) + shift;
                int topicEnd = topicStart + topic.length();
                LinkClickSpan topicClick = new LinkClickSpan() {
                    @Override
                    public void onClick(View textView) {
                        String tag = topicMatch.substring(1, topicMatch.length() - 1);

                        Intent intent = new Intent(context, NewTopicDetailActivity.class);
                        intent.putExtra("TopicName", tag);
                        context.startActivity(intent);
                    }
                };

                builder.setSpan(topicClick, topicStart, topicEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (null != url && (url.startsWith("https") || url.startsWith("http"))) {
                final String urlMatch = url;
                // This copy of the URL is replaced by the label in place, keeping existing spans.
                // The loop then goes on to the later matches.
                int urlStart = matcher.start(5) + shift;
                // The replace changes only this range, so topic spans already set earlier in the
                // builder stay where they are.
                builder.replace(urlStart, urlStart + urlMatch.length(), "网页链接");
                // Updated after urlStart has been computed, so the new shift applies only to later
                // matches.
                shift += 4 - urlMatch.length();
                int urlEnd = urlStart + 4; // "网页链接"的长度
                LinkClickSpan urlClick = new LinkClickSpan() {
                    @Override
                    public void onClick(View textView) {
                        /*打开网页*/
                        Intent intent = new Intent(context, BaseWebActivity.class);
                        intent.putExtra("title", "");
                        intent.putExtra("url", urlMatch);
                        context.startActivity(intent);
                    }
                };

                if (urlStart >= 0) builder.setSpan(urlClick, urlStart, urlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        // The builder copied the input's text and spans when it was made, and every span here was
        // set on the builder, so the caller's SpannableString is left as it was.
        return new SpannableString(builder);
    }
}
