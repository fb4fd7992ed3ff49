/*
 * Turns post text into spannable text with clickable topics and web links. linkifyText scans a
 * SpannableString with one combined regex for mentions, #topics#, bracketed emoji and the literal
 * label 网页链接, and sets topic click spans on the text it was given. setExpandableText
 * Base64-decodes the content and may append a ……查看全文 suffix. It then swaps each http(s) URL for
 * the label, recording the label's offset and URL in a map. Finally it colours the suffix, puts
 * click spans on the labels whose offsets are in the map, and sets the result on the view. Both
 * methods install LinkMovementMethod on the view only when the combined regex finds a match.
 */
package meldaria.aye_aye_paste_android.circle.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.other.LinkClickSpan;
import meldaria.aye_aye_paste_android.circle.activity.NewTopicDetailActivity;

import dev.utils.app.logger.DevLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpandableLinkifier {
    /*@提及*/
    private static final String MENTION_PATTERN = "@[\u4E00-\u9FA5\\w]+";

    /*#话题#*/
    private static final String TOPIC_PATTERN = "#([^\\#|.]+)#";

    /*表情*/
    private static final String EMOJI_PATTERN = "\\[[\u4E00-\u9FA5\\w]+\\]";

    private static final String URL_PATTERN_WITH_SCHEME = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
    private static final String URL_PATTERN = "https?://[-a-zA-Z0-9+&@/%?=~_|!:,.;]*[-a-zA-Z0-9+&@/%=~_|]";

    /**
     * Label shown in place of each URL; its length of 4 chars sets where every URL click span
     * ends.
     */
    private static final String WEB_LINK_LABEL = "网页链接";

    /**
     * Alternatives are tried left to right at each position. TOPIC_PATTERN has its own capturing
     * group, so the groups are 1 mention, 2 whole topic, 3 topic body, 4 emoji and 5 the label.
     */
    private static final String COMBINED_PATTERN
            = "("
            + MENTION_PATTERN
            + ")|("
            + TOPIC_PATTERN
            + ")|("
            + EMOJI_PATTERN
            + ")|("
            + WEB_LINK_LABEL
            + ")";

    /**
     * Wraps URL_PATTERN so that the whole URL is group 1.
     */
    private static final String URL_PATTERN2 = "(" + URL_PATTERN + ")";

    public static SpannableString linkifyText(final Context context, SpannableString text, TextView textView) {
        // With no context there is nothing to start activities from, so the input comes back
        // unchanged and the view is not touched.
        if (null == context) return text;

        Pattern pattern = Pattern.compile(COMBINED_PATTERN);

        Matcher matcher = pattern.matcher(text);
        // The first find decides whether LinkMovementMethod is needed to route taps to the spans.
        // The reset rewinds the matcher; without it the loop below would begin after the first
        // match and skip it.
        if (matcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            matcher.reset();
        }

        while (matcher.find()) {
            final String topic = matcher.group(2); // 匹配TOPIC_PATTERN
            final String url = matcher.group(5);// 匹配WEB_LINK_LABEL
            if (null != topic) {
                final String topicMatch = topic;
                int topicStart = matcher.start(2);
                // The range covers both # signs, so the whole #话题# text is clickable.
                int topicEnd = topicStart + topic.length();
                LinkClickSpan topicClick = new LinkClickSpan() {
                    @Override
                    public void onClick(View textView) {
                        // Drops the surrounding # signs: "#旅行#" opens the topic named "旅行".
                        String tag = topicMatch.substring(1, topicMatch.length() - 1);

                        Intent intent = new Intent(context, NewTopicDetailActivity.class);
                        intent.putExtra("TopicName", tag);
                        context.startActivity(intent);
                    }
                };

                // The span is set on the caller's own SpannableString, so the argument is changed
                // as well as returned.
                text.setSpan(topicClick, topicStart, topicEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (null != url && (url.startsWith("https") || url.startsWith("http"))) {
                final String urlMatch = url;
                // String.replace swaps every occurrence, and the new SpannableString is built from
                // a plain String, so spans set earlier in the loop do not carry over. The method
                // returns on the first match that passes this check.
                String newText = text.toString().replace(urlMatch, "网页链接");
                SpannableString textNew = new SpannableString(newText);

                int urlStart = matcher.start(5);
                int urlEnd = urlStart + WEB_LINK_LABEL.length();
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

                if (urlStart >= 0) textNew.setSpan(urlClick, urlStart, urlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                return textNew;

            }
        }

        return text;
    }


    /**
     * Decodes content and sets it on textView. When isExpandedStatus is true and decoding gave
     * text, ……查看全文 is appended and its last four characters are coloured. Each http(s) URL is
     * shown as 网页链接 and, when tapped, opens the original URL in BaseWebActivity.
     */
    public static void setExpandableText(final Context context, String content, boolean isExpandedStatus, TextView textView) {
        if (null == context) return;

        // 解码
        String decodedContent;
        try {
            decodedContent = AppHelper.CryptoUtils.decodeBase64(content);
        } catch (Exception e) {
            e.printStackTrace();
            // Any decoding failure leaves the view with empty text and, because of the check
            // below, no suffix either.
            decodedContent = "";
        }

        // 确定内容,需要时追加“……查看全文”
        String newContent;
        boolean needLink = false;
        if (isExpandedStatus && !"".equals(decodedContent)) {
            newContent = decodedContent + "……查看全文";
            needLink = true;
        } else {
            newContent = decodedContent;
        }

        // 构建富文本
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newContent);

        // 创建Pattern和Matcher,搜索网页链接
        Pattern pattern = Pattern.compile(URL_PATTERN2);
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        Map<Integer, String> mapUrl = new HashMap<Integer, String>();
        while (matcher.find()) {
            String urlText = matcher.group(1); // 匹配URL_PATTERN
            if (null != urlText && (urlText.startsWith("https") || urlText.startsWith("http"))) {
                int start = newContent.indexOf(urlText);
                mapUrl.put(start, urlText);
                // 替换字符串
                String tempText = replaceFirstOccurrence(newContent, urlText, WEB_LINK_LABEL);
                newContent = tempText;
                DevLogger.d("");
            }
        }

        // Rebuilt from the replaced text; all spans below use offsets in this string.
        spannableStringBuilder = new SpannableStringBuilder(newContent);

        // 设置查看全文的颜色
        if (needLink && !"".equals(newContent)) {
            String LINK = "查看全文";
            // lastIndexOf picks the appended suffix even when the content itself contains 查看全文
            // earlier.
            int start = newContent.lastIndexOf(LINK);
            int end = start + LINK.length();

            ForegroundColorSpan foregroundColorSpan;
            foregroundColorSpan = new ForegroundColorSpan(BaseApplication.getAppContext().getResources().getColor(R.color.c_3b75b9));
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern pattern2 = Pattern.compile(COMBINED_PATTERN);
        Matcher matcher2 = pattern2.matcher(spannableStringBuilder);
        // Same probe-and-rewind step as in linkifyText, now run on the final text.
        if (matcher2.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            matcher2.reset();
        }

        while (matcher2.find()) {
            String url2 = matcher2.group(5); // 匹配WEB_LINK_LABEL
            if (null != url2) {
                int urlStart = matcher2.start(5);

                // Only labels created from a URL have a map entry, so a 网页链接 that was already in
                // the content stays plain text.
                if (mapUrl.get(urlStart) != null) {
                    final String urlMatch = mapUrl.get(urlStart);
                    int urlEnd = urlStart + WEB_LINK_LABEL.length();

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

                    if (urlStart >= 0)
                        spannableStringBuilder.setSpan(urlClick, urlStart, urlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(spannableStringBuilder);
    }

    /**
     * Replaces the first literal occurrence of s1, with no regex handling: ("abab", "b", "X")
     * gives "aXab". If s1 is absent, source comes back as is; an empty s1 is found at 0, so s2 is
     * put in front.
     */
    public static String replaceFirstOccurrence(String source, String s1, String s2) {
        int index = source.indexOf(s1);
        if (index == -1) {
            return source;
        }
        String result = source.substring(0, index) + s2 + source.substring(index + s1.length());
        return result;
    }

}
