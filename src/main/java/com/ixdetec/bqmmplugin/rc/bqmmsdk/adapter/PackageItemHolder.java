/*
 * Holds the views of one package row so recycled rows can be bound again without rebuilding;
 * layout is the row root that takes the row click listener.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PackageItemHolder {
    ImageView image;
    TextView title;
    Button deleteButton;
    TextView divider;
    RelativeLayout layout;
    final MyEmojiPackageAdapter adapter;

    PackageItemHolder(MyEmojiPackageAdapter adapter) {
        this.adapter = adapter;
    }
}
