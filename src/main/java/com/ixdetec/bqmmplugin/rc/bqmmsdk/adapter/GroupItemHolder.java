/*
 * Holds the title view of a category header row in the store list, reused by
 * PackageExpandableAdapter.getGroupView.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.TextView;

/**
 * 商店首页 --每一组具体的item，title。
 *
 */
class GroupItemHolder {
    TextView title;
    final PackageExpandableAdapter adapter;

    GroupItemHolder(final PackageExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
