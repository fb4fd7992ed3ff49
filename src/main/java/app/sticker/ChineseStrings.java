/*
 * Chinese text table: the constructor fills the fields inherited from StringTable with Chinese
 * interface text, one value per field, and StringProvider picks this table for the Chinese channel
 * and for any unrecognized channel.
 */
package app.sticker;

public class ChineseStrings extends StringTable {
    public ChineseStrings() {
        networkErrorMessage = "页面加载失败，请检查网络后重试";
        reloadButtonText = "重新加载";
        refreshText = "点击刷新";
        failedGetPackageText = "获取表情包信息失败";
        networkError = "表情键盘初始化失败，请检查网络后重试";
        emptyTip = "糟糕，取不到数据勒，点击重试下吧~";
        loadingText = "加载中…";
        networkErrorText = "请检查您的网络连接";
        downloadText = "下载";
        progressPlaceholder = "0 %";
        downloadFinishText = "下载完成";
        downloadedText = "已下载";
        myPackagesText = "已下载表情";
        favoredEmojis = "我收藏的表情";
        downloadList = "表情下载列表";
        deleteText = "移除";
        emojiDetailLineMidText = "长按表情可预览";
        emojiDetailCopyrightText = "Copyright © 表情mm";
        emojiDetailDeclarationText = "服务声明";
        storeTitle = "表情云商店";
        myEmojiTitle = "我的表情";
        packageDetailTitle = "表情mm";
        sortText = "排序";
        finishText = "完成";
        sortTip = "拖动调整表情在键盘中的顺序";
        deletingPackageText = "删除中...";
        emptyPackagesText = "未下载表情";
        downloadingText = "下载中";
        installingText = "安装中";
        emptyText = "暂无数据";
        resetText = "重新下载";
        // These four copy values already assigned above, so they must stay after those
        // assignments; if moved earlier, they would copy whatever StringTable left in those
        // fields.
        downloadedProgressText = downloadedText;
        completeText = finishText;
        networkErrorTip = networkErrorText;
        completedProgressText = downloadFinishText;
    }

}
