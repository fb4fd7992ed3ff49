package app.sticker;

public class EnglishStrings extends StringTable {
    /**
     * Must set the same fields as ChineseStrings, so switching language leaves no text unset.
     */
    public EnglishStrings() {
        loadFailedMessage = "Loading failed, please check your network and connect later";
        reloadButton = "Reload";
        refreshText = "Try Again";
        getPackInfoFailed = "Failed to get sticker pack";
        keyboardInitFailed = "Initialize failed, please check your network and connect later";
        emptyDataHint = "Oops, no data. Touch to retry.";
        loading = "Loading";
        checkNetwork = "Please check your network and connect later";
        download = "Download";
        progressZero = "0 %";
        downloadComplete = "Download Completed";
        downloaded = "Downloaded";
        downloadedEmojis = "Downloaded Stickers";
        favoredEmojis = "Favored Stickers";
        // Same text as downloadedEmojis, so the two labels look identical in English.
        downloadList = "Downloaded Stickers";
        delete = "Delete";
        longPressPreview = "Long Press to Preview";
        copyright = "Copyright © 表情mm";
        serviceTerms = "Service Terms";
        emojiStore = "Sticker Store";
        myEmojis = "My Stickers";
        emojiCloud = "Sticker Cloud";
        sort = "Sort";
        done = "Done";
        dragToSort = "Hold and drag to sort";
        deleting = "deleting...";
        noDownloadedEmojis = "No Downloaded Stickers";
    }
}
