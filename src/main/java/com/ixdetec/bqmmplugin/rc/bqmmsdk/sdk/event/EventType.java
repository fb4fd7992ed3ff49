package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event;

/**
 * 事件类型
 */
public enum EventType {

    /**
     * These names are passed as event titles through toString(), so renaming a constant changes
     * the title that is recorded and uploaded. Group order here has no effect on the data that is
     * sent.
     */
    clickTabAt,
    clickSendButton,
    
    openKeyboard,
    closeKeyboard,

    clickShopTab,
    clickDefaultTab,
    clickRecommendTab,
    clickPreloadTab,

    clickDownloadedPackage, //已下载列表
    initializeKeyboardSuccess, //键盘初始化成功事件
    initializeKeyboardFail, //键盘初始化失败事件
    visitTimeOnKeyboard, //键盘面板页停留时间事件
    downloadPreloadPackage, //下载预发布表情包事件

    clickBigEmojiOnKeyboard, //表情键盘界面点击大表情事件
    clickSmallEmojiOnKeyboard, //表情键盘界面点击小表情事件
    longPressBigEmojiOnKeyboard, //表情键盘界面长按大表情事件
    longPressSmallEmojiOnKeyboard, //表情键盘界面长按小表情事件
    clickPopupEmoji, //点击弹窗表情事件
    showEmojiPopup, //弹出表情弹窗事件

    downloadRecommendPackage,  //下载推荐表情包事件

    clickBackButtonOnShopPage, //表情商店页点击返回按钮事件
    clickSettingButtonOnShopPage, //表情商店页点击设置按钮事件
    downloadPackageOnShopPage, //表情商店页下载表情包事件
    clickPackageItemOnShopPage, //表情商店页点击表情包条目事件
    clickShopBanner, //表情商店页点击横幅事件
    loadShopPageSuccess, // 表情商店页请求成功事件
    loadShopPageFail, // 表情商店页请求失败事件
    visitTimeOnShopPage, //表情商店页停留时间事件

    downloadPackageOnPackageDetailPage, //表情包详情页下载事件
    longPressEmojiOnPackageDetailPage, //表情包详情页长按大表情图片事件
    clickBackOnPackageDetailPage, //表情包详情页点击返回事件
    loadPackageDetailPageSuccess, // 表情包详情页请求成功事件
    loadPackageDetailPageFail, // 表情包详情页请求失败事件
    visitTimeOnPackageDetailPage, //表情包详情页停留时间事件

    removePackageOnMyEmojisPage, //我的表情列表页移除表情包事件
    clickBackOnMyEmojisPage, //我的表情列表页点击返回按钮事件
    clickSortOnMyEmojisPage, //我的表情列表页点击排序按钮事件
    clickPackageItemOnEmojisPage, //我的表情列表页点击条目事件

    clickBackOnEmojiPreviewPage, //表情包预览页点击返回按钮事件
    downloadPackageOnEmojiPreviewPage, //表情包预览页面点击下载事件
    clickPackageItemOnEmojiPreviewPage, //表情包预览页点击表情包事件
    loadEmojiPreviewPageSuccess, //表情包预览页请求表情包列表成功事件
    loadPackageEmojiPreviewPageFail, //表情包预览页请求表情包列表失败事件
    visitTimeOnEmojiPreviewPage, //表情包预览页停留时间事件
    
    clickUnicodeEmojionKeyboard, // 选中第三方emoji表情
    longPressUnicodeEmojionKeyboard; // 第三方emoji表情长按

}
