/*
 * Holds the sticker keyboard's user-facing texts as public String fields of an abstract class with
 * no methods. Other code reads and assigns them directly, and a field never assigned stays null.
 */
package app.sticker;

/**
 * detail: 表情键盘文案 (ChineseStrings / EnglishStrings 按语言填写)
 */
public abstract class StringTable {
    /**
     * Every field is public and non-final, so any code holding an instance can replace a text at
     * run time.
     */
    public String networkErrorMessage;
    public String reloadButtonText;
    public String failedGetPackageText;
    public String networkError;
    public String emptyTip;
    public String loadingText;
    public String networkErrorText;
    public String downloadText;
    public String progressPlaceholder;
    public String downloadFinishText;
    public String downloadedText;
    public String myPackagesText;
    public String deleteText;
    public String emojiDetailLineMidText;
    public String emojiDetailCopyrightText;
    public String emojiDetailDeclarationText;
    public String storeTitle;
    public String myEmojiTitle;
    public String packageDetailTitle;
    public String sortText;
    public String finishText;
    public String sortTip;
    public String deletingPackageText;
    public String emptyPackagesText;
    public String refreshText;
    public String favoredEmojis;
    public String downloadList;
    public String downloadingText;
    public String installingText;
    public String emptyText;
    public String resetText;
    public String downloadedProgressText;
    public String completeText;
    public String networkErrorTip;
    public String completedProgressText;
}
