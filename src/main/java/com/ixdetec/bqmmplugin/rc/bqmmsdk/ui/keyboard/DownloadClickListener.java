/*
 * Click handler for a recommended package's download button. Without a network connection it only
 * shows a toast. Otherwise it starts the download through EventBus2, marks the package at its
 * position as downloading, puts the matching page's button into a disabled downloading state, and
 * logs an event with the package id and position.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DeviceUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.FileUtils2;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;

import app.sticker.StringProvider;
import data.EmojiPackage;
import data2.EmojiInfo;

class DownloadClickListener implements View.OnClickListener {
	/**
	 * position indexes both displayCategories and pageViews, so the two lists must stay aligned.
	 */
	DownloadClickListener(final RecommendFragment recommendFragment, final EmojiPackage category, final int position) {
		adapter = recommendFragment;
		item = category;
		this.position = position;
	}

    @Override
    public void onClick(final View view) {
        if (!DeviceUtils.isNetworkConnected(adapter.context)) {
            FileUtils2.showToast(adapter.context, StringProvider.strings.networkErrorTip);
        }
        else {
        	EventBus2.getInstance().startDownload(item);
            // Downstate "2" is the same value DownloadProgressListener writes while a task is
            // downloading.
            adapter.displayCategories.get(position).setDownstate("2");
            // 385875971 is the id of the download button inside the page view
            final View viewById = adapter.pageViews.get(position).findViewById(385875971);
            // The lookup may find nothing or a different view type, so the button is changed only
            // when it is a DownloadButton.
            if (viewById != null && viewById instanceof DownloadButton) {
                final DownloadButton downloadButton = (DownloadButton)viewById;
                downloadButton.setState(1);
                viewById.setEnabled(false);
                downloadButton.setCurrentText(StringProvider.strings.downloadingText);
            }
            
            final EmojiInfo emojiInfo = new EmojiInfo();
            emojiInfo.setPackageId(item.getGuid());
            emojiInfo.setIndex(position);
            
            EventManager.logEvent(EventType.downloadRecommendPackage.toString(), emojiInfo);
        }
    }

    final int position;
	final EmojiPackage item;
	final RecommendFragment adapter;
}
