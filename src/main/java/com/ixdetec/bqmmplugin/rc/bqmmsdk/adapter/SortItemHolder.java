/*
 * Holds one sort row's cover, name, sort icon and divider views, along with the adapter that built
 * it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/***
 * 排序列表中每一个item的holder对象
 * 
 * */
class SortItemHolder {
	ImageView image;
	TextView name;
	ImageView sortIcon;
	TextView divider;
	final SortAdapter adapter;

	SortItemHolder(SortAdapter adapter) {
		this.adapter = adapter;
	}
}
