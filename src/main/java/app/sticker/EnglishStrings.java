/*
 * English text table: the constructor fills the fields inherited from StringTable with English
 * interface text, and StringProvider picks this table only when the SDK channel is exactly
 * "English".
 */
package app.sticker;

public class EnglishStrings extends StringTable {
    public EnglishStrings() {
        networkErrorMessage = "Loading failed, please check your network and connect later";
        reloadButtonText = "Reload";
        refreshText = "Try Again";
        failedGetPackageText = "Failed to get sticker pack";
        networkError = "Initialize failed, please check your network and connect later";
        emptyTip = "Oops, no data. Touch to retry.";
        loadingText = "Loading";
        networkErrorText = "Please check your network and connect later";
        downloadText = "Download";
        progressPlaceholder = "0 %";
        downloadFinishText = "Download Completed";
        downloadedText = "Downloaded";
        myPackagesText = "Downloaded Stickers";
        favoredEmojis = "Favored Stickers";
        // In this table downloadList and myPackagesText hold the same text, while the Chinese
        // table gives them different values.
        downloadList = "Downloaded Stickers";
        deleteText = "Delete";
        emojiDetailLineMidText = "Long Press to Preview";
        emojiDetailCopyrightText = "Copyright © 表情mm";
        emojiDetailDeclarationText = "Service Terms";
        storeTitle = "Sticker Store";
        myEmojiTitle = "My Stickers";
        packageDetailTitle = "Sticker Cloud";
        sortText = "Sort";
        finishText = "Done";
        sortTip = "Hold and drag to sort";
        deletingPackageText = "deleting...";
        emptyPackagesText = "No Downloaded Stickers";
        downloadingText = "Downloading";
        installingText = "Installing";
        emptyText = "No Data";
        resetText = "Download Again";
        // These four copy fields assigned earlier in this constructor, so they must keep this
        // position; placed earlier, they would copy the values StringTable started with.
        downloadedProgressText = downloadedText;
        completeText = finishText;
        networkErrorTip = networkErrorText;
        completedProgressText = downloadFinishText;
    }
}
