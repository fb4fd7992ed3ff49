/*
 * Holds the views of one package row in the store list so PackageExpandableAdapter.getChildView
 * can refill a recycled row without finding its views again; the adapter reference is fixed when
 * the holder is built.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.DownloadButton;

/**
 * 商店首页 -- 每个表情包 item。
 *
 */
class ChildItemHolder {
    ImageView image;
    ImageView newEmojiImage;
    RelativeLayout root;
    TextView titleText;
    TextView introText;
    TextView timeText;
    DownloadButton downloadButton;
    final PackageExpandableAdapter adapter;

    ChildItemHolder(final PackageExpandableAdapter adapter) {
        this.adapter = adapter;
    }

}
