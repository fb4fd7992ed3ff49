/*
 * Picks a Chinese or English text table from the SDK channel setting, publishes it in strings, and
 * copies six download-related texts into DownloadStrings. Calling loadStrings again re-reads the
 * channel and refreshes both.
 */
package app.sticker;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;

public class StringProvider {
    public static StringTable strings = loadStrings();

    public static StringTable loadStrings(){
        String language = SdkConfig.getChannel();
        // Any other channel falls back to Chinese, including null, because the literal-first
        // equals returns false for null.
        if ("Chinese".equals(language)) {
            strings = new ChineseStrings();
        } else if ("English".equals(language)) {
            strings = new EnglishStrings();
        } else {
            strings = new ChineseStrings();
        }
        // strings is assigned before this first use of DownloadStrings, whose static initializers
        // read it; reversing the order would make them dereference a null strings during class
        // initialization.
        DownloadStrings.downloadText = strings.downloadText;
        DownloadStrings.downloadingText = strings.downloadingText;
        DownloadStrings.downloadedText = strings.downloadedText;
        DownloadStrings.completedProgressText = strings.completedProgressText;
        DownloadStrings.networkErrorText = strings.networkErrorText;
        DownloadStrings.reloadButtonText = strings.reloadButtonText;
        return strings;
    }

    /**
     * 下载按钮文案, 取自当前语言的文案表
     */
    public static class DownloadStrings {
        public static String downloadText = strings.downloadText;
        public static String downloadingText = strings.downloadingText;
        public static String downloadedText = strings.downloadedText;
        public static String completedProgressText = strings.completedProgressText;
        public static String networkErrorText = strings.networkErrorText;
        public static String reloadButtonText = strings.reloadButtonText;
    }
}
