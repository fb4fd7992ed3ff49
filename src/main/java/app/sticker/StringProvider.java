package app.sticker;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.SdkConfig;

public class StringProvider {
    public static StringTable strings = loadStrings();

    /**
     * Also assigns the shared field, so calling it again swaps the table for every reader.
     */
    public static StringTable loadStrings(){
        String language = SdkConfig.getChannel();
        if ("Chinese".equals(language)) {
            strings = new ChineseStrings();
        } else if ("English".equals(language)) {
            strings = new EnglishStrings();
        } else {
            // Any other value, including null, falls back to Chinese.
            strings = new ChineseStrings();
        }
        return strings;
    }
}
