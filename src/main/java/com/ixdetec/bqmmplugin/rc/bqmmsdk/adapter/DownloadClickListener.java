/*
 * Handles a tap on a store row's download button. With no network it only shows a toast. Otherwise
 * it starts the package download through EventBus2, marks the package as downloading, switches the
 * row's button to its downloading look and logs a shop-page download event. The row is found by
 * the view id that PackageExpandableAdapter.getChildView sets with flatPosition, so both places
 * must compute the same value from the same group and child positions.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import app.sticker.StringProvider;
import data.EmojiCategory;
import data2.EmojiInfo;

/**
 * 添加下载点击事件
 *
 */
class DownloadClickListener implements View.OnClickListener {

    final PackageExpandableAdapter adapter;
    final EmojiCategory packageItem;
    final int childPosition;
    final ViewGroup parent;
    final int groupPosition;

    /**
     * The category and both positions are captured when the row is bound. childPosition indexes
     * the category's package list, and groupPosition indexes the category within the adapter.
     */
    DownloadClickListener(PackageExpandableAdapter adapter, EmojiCategory type, int position,
                                 ViewGroup parent, int groupPosition) {
        this.adapter = adapter;
        this.packageItem = type;
        childPosition = position;
        this.parent = parent;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        if (!DeviceUtils.isNetworkConnected(adapter.context)) {
            // Not connected.
            FileUtils2.showToast(adapter.context,
                    StringProvider.strings.networkError);
            return;
        }
        EventBus2.getInstance().startDownload(
                packageItem.getEmojiPackages().get(childPosition));
        // State "2" is the value getChildView treats as downloading, so a later rebind of this row
        // keeps the downloading look instead of showing the download prompt again.
        packageItem.getEmojiPackages().get(childPosition).setDownstate("2");
        // Finds the row by the id getChildView assigned it, using the same flatPosition call with
        // the same group and child positions.
        View view = parent.findViewById(adapter.flatPosition(groupPosition, childPosition));
        // id the store layout gives to the download button
        View buttonView= view.findViewById(570425348);
        // The button is changed only when it is present and is a DownloadButton. State 1 with
        // progress -1 matches what getChildView shows for state "2" before any progress is known.
        if (!(buttonView == null) && buttonView instanceof DownloadButton) {
            DownloadButton downloadButton = (DownloadButton) buttonView;
            downloadButton
                    .setTextCoverColor(ResourceHelper.getColor(
                            "bqmm_download_button_text_color_downloading",
                            0xFFFFFFFF));
            downloadButton.setState(1);
            downloadButton.setEnabled(false);
            downloadButton.setProgressText(StringProvider.strings.downloadingText,-1);
        }
        final EmojiInfo emojiInfo = new EmojiInfo();
        emojiInfo.setCategoryId(packageItem.getGuid());
        emojiInfo.setPackageId(packageItem.getEmojiPackages().get(childPosition).getGuid());
        // The logged index here is the zero-based child position.
        emojiInfo.setIndex(childPosition);
        emojiInfo.setPromotion(packageItem.getEmojiPackages().get(childPosition).getPromotion());
        EventManager.logEvent(EventType.downloadPackageOnShopPage.toString(), emojiInfo);
    }


}
