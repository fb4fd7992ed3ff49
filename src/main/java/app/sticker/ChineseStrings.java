package app.sticker;

public class ChineseStrings extends StringTable {
    /**
     * Sets every text field of StringTable; a field added there must also be set here and in
     * EnglishStrings.
     */
    public ChineseStrings() {
        // This table is also the fallback for any language other than English.
        loadFailedMessage = "页面加载失败，请检查网络后重试";
        reloadButton = "重新加载";
        refreshText = "点击刷新";
        getPackInfoFailed = "获取表情包信息失败";
        keyboardInitFailed = "表情键盘初始化失败，请检查网络后重试";
        emptyDataHint = "糟糕，取不到数据勒，点击重试下吧~";
        loading = "加载中…";
        checkNetwork = "请检查您的网络连接";
        download = "下载";
        progressZero = "0 %";
        downloadComplete = "下载完成";
        downloaded = "已下载";
        downloadedEmojis = "已下载表情";
        favoredEmojis = "我收藏的表情";
        downloadList = "表情下载列表";
        delete = "移除";
        longPressPreview = "长按表情可预览";
        copyright = "Copyright © 表情mm";
        serviceTerms = "服务声明";
        emojiStore = "表情云商店";
        myEmojis = "我的表情";
        emojiCloud = "表情mm";
        sort = "排序";
        done = "完成";
        dragToSort = "拖动调整表情在键盘中的顺序";
        deleting = "删除中...";
        noDownloadedEmojis = "未下载表情";
    }

}
